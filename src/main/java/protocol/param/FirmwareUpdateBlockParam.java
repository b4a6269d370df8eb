/*
 * Describes the next firmware block to read as a start offset and a length, and encodes them as a
 * 6-byte parameter.
 */
package protocol.param;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.protocol.BaseParameter;
import bt.util.ByteUtils;

/**
 * 固件升级块参数
 * 用于定义固件升级时的基本数据块参数
 */
public class FirmwareUpdateBlockParam extends BaseParameter {
    public int nextBlockOffset;//下一个读取的起始地址
    public int nextBlockLength;//下一个读取的长度

    /**
     * Leaves offset and length at 0; FirmwareUpdateBlockResponseParam goes through this
     * constructor.
     */
    public FirmwareUpdateBlockParam() {
    }

    /**
     * 构造函数
     *
     * @param nextUpdateBlockOffsetAddr 下一个读取块的起始地址偏移量
     * @param nextUpdateBlockLen        下一个读取块的长度
     */
    public FirmwareUpdateBlockParam(int nextUpdateBlockOffsetAddr, int nextUpdateBlockLen) {
        nextBlockOffset = nextUpdateBlockOffsetAddr;
        nextBlockLength = nextUpdateBlockLen;
    }

    @Override
    public byte[] toBytes() {
        // The 6 bytes are the offset bytes from intToBytes followed by the length bytes from
        // uint16ToBytes; put throws BufferOverflowException if they exceed 6 together, and each
        // field's byte order comes from those helpers, not from the buffer's order setting.
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(ByteUtils.intToBytes(nextBlockOffset));
        buffer.put(ByteUtils.uint16ToBytes(nextBlockLength));
        return buffer.array();
    }

    @Override
    public String toString() {
        return "FirmwareUpdateBlockParam{" +
                "nextUpdateBlockOffsetAddr=" + nextBlockOffset +
                ", nextUpdateBlockLen=" + nextBlockLength +
                '}';
    }
}
