/*
 * Holds a response's custom op code, -1 until set, and its raw result bytes; toString shows only
 * the op code.
 */
package protocol.packet;

/**
 * 通用响应数据 - 响应结果封装类
 */
public class CommonResponse {
    public int xmOpCode = -1;  // 自定义操作码
    public byte[] data;        // 响应结果数据

    @Override
    public String toString() {
        return "CommonResponse{" +
                "xmOpCode=" + xmOpCode +
                '}';
    }
}
