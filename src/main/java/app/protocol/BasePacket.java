/*
 * Mutable holder for one protocol packet. It does no validation, so nothing checks paramLen
 * against the length of paramData.
 */
package app.protocol;

import bt.util.ByteUtils;

public final class BasePacket {
    /**
     * 命令类型
     */
    public int type;
    /**
     * 是否需要应答
     */
    public int hasResponse;
    /**
     * 操作码
     */
    public int opCode;
    /**
     * 参数
     */
    public byte[] paramData;
    /**
     * 参数长度
     */
    public int paramLen;
    /**
     * 状态
     */
    public int status;
    /**
     * 软件操作序列号
     */
    public int opCodeSn = -1;
    /**
     * Defaults to 0, unlike opCodeSn, which starts at -1.
     */
    public int xmOpCode;

    @Override
    public String toString() {
        // The "unused" entry always prints 0, and paramData is printed as hex through
        // ByteUtils.bytesToHex.
        return "BasePacket{" +
                "type=" + type +
                ", hasResponse=" + hasResponse +
                ", unused=" + 0 +
                ", opCode=" + opCode +
                ", paramLen=" + paramLen +
                ", status=" + status +
                ", opCodeSn=" + opCodeSn +
                ", xmOpCode=" + xmOpCode +
                ", paramData=" + ByteUtils.bytesToHex(paramData) +
                '}';
    }
}
