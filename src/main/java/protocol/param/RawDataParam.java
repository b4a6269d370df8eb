/*
 * Passes caller-supplied bytes through as the parameter.
 */
package protocol.param;

import app.protocol.BaseParameter;

/**
 * 原始数据参数
 * <p>
 * 用于传输原始二进制数据到设备
 */
public final class RawDataParam extends BaseParameter {

    /**
     * 原始数据
     */
    public final byte[] data3;

    public RawDataParam(byte[] data) {
        data3 = data;
    }

    @Override
    public byte[] toBytes() {
        // The stored array itself is returned, including null.
        return data3;
    }
}
