package protocol.param;

import app.util.ByteUtil2;

/**
 * 固件更新块响应参数类
 * 用于表示固件更新过程中的块响应数据
 */
public final class FirmwareUpdateBlockResponseParam extends FirmwareUpdateBlockParam {
    public byte[] blockData;

    /**
     * 构造函数
     * 初始化固件更新块响应参数对象
     */
    public FirmwareUpdateBlockResponseParam(byte[] data) {
        blockData = data;
    }

    @Override
    public byte[] toBytes() {
        // Sends only the raw block bytes; the inherited offset and length stay zero and are not
        // serialized.
        return blockData;
    }

    /**
     * 返回该对象的字符串表示形式
     * 主要用于调试和日志记录，便于观察对象状态
     *
     * @return 返回该对象的字符串表示形式
     */
    @Override
    public String toString() {
        return "FirmwareUpdateBlockResponseParam{" +
                "blockData=" + ByteUtil2.format(blockData) +
                '}';
    }
}
