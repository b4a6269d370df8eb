package protocol.packet;

import app.util.ByteUtil2;

/**
 * 基础数据包协议类
 */
public final class BasePacket {
    /**
     * All fields are public and mutable; nothing here checks that paramLen matches paramData.
     */
    public int type;  // 包类型
    public int hasResponse;  // 是否有响应标志
    public int opCode;  // 操作码
    public byte[] paramData;  // 参数数据
    public int paramLen;  // 参数长度
    public int status;  // 状态码
    /**
     * -1 marks an unassigned sequence number or custom op code, since 0 is already the default for
     * the other int fields.
     */
    public int opCodeSn = -1;  // 操作码序列号  OpCodeSn
    public int xmOpCode = -1;  // 自定义操作码

    @Override
    public String toString() {
        return "BasePacket{" +
                "type=" + type +
                ", hasResponse=" + hasResponse +
                ", unused=" + 0 +
                ", opCode=" + opCode +
                ", paramLen=" + paramLen +
                ", status=" + status +
                ", opCodeSn=" + opCodeSn +
                ", xmOpCode=" + xmOpCode +
                ", paramData=" + ByteUtil2.format(paramData) +
                '}';
    }
}
