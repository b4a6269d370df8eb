/*
 * Encodes the reboot option as a single-byte parameter.
 */
package protocol.param;

import app.protocol.BaseParameter;

/**
 * 重启设备参数类
 * <p>
 * 用于定义重启设备操作的参数配置
 */
public final class RebootDeviceParam extends BaseParameter {
    /**
     * 重启参数
     */
    public int param;

    public RebootDeviceParam(int param) {
        this.param = param;
    }

    @Override
    public byte[] toBytes() {
        // The cast keeps the low 8 bits, so 1 is sent as {1} and 256 as {0}.
        return new byte[]{(byte) param};
    }

    @Override
    public String toString() {
        return "RebootDeviceParam{" +
                "param=" + param +
                '}';
    }
}
