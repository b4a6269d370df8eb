/*
 * Sends an int parameter encoded by ByteUtils.uint16ToBytes; this class adds no range check of its
 * own.
 */
package protocol.param;

import app.protocol.BaseParameter;
import bt.util.ByteUtils;

/**
 * 整数参数类
 * <p>
 * 用于传输整数类型参数到设备
 */
public final class IntegerParam extends BaseParameter {
    /**
     * 整数值
     */
    public int value;

    public IntegerParam(int value) {
        this.value = value;
    }

    @Override
    public final byte[] toBytes() {
        return ByteUtils.uint16ToBytes(value);
    }
}
