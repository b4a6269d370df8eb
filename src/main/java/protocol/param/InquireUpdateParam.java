/*
 * Wraps the firmware info bytes sent when asking whether an update is available and passes them
 * through unchanged.
 */
package protocol.param;

import java.util.Arrays;

import app.protocol.BaseParameter;

/**
 * 询问更新参数类
 * <p>
 * 用于封装询问设备是否有可用固件更新时的相关参数
 */
public final class InquireUpdateParam extends BaseParameter {

    public byte[] updateFileFlagData;//固件信息

    public InquireUpdateParam(byte[] updateFileFlagData) {
        this.updateFileFlagData = updateFileFlagData;
    }

    @Override
    public byte[] toBytes() {
        // No copy is made; null is returned as is, and toString prints it as "null".
        return updateFileFlagData;
    }

    @Override
    public String toString() {
        return "InquireUpdateParam{" +
                "updateFileFlagData=" + Arrays.toString(updateFileFlagData) +
                '}';
    }
}
