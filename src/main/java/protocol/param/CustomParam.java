package protocol.param;

import app.protocol.BaseParameter;
import app.util.ByteUtil2;

/**
 * 自定义数据参数
 * <p>
 * 用于传输任意格式的自定义二进制数据
 */
public final class CustomParam extends BaseParameter {
    /**
     * 自定义二进制数据
     */
    public byte[] data2;

    /**
     * 构造函数
     *
     * @param data 自定义二进制数据
     */
    public CustomParam(byte[] data) {
        data2 = data;
    }

    @Override
    public byte[] toBytes() {
        // A null payload serializes as an empty array; otherwise the stored array itself is
        // returned.
        return data2 == null ? new byte[0] : data2;
    }

    @Override
    public String toString() {
        return "CustomParam{" +
                "data=" + ByteUtil2.format(data2) +
                '}';
    }
}
