/*
 * Encodes a bit mask choosing which device info fields to read, as the mask's 4 bytes followed by
 * one pad byte.
 */
package protocol.param;

import app.protocol.BaseParameter;
import bt.util.ByteUtils;

/**
 * 获取目标信息参数类
 * 用于向设备请求特定的信息数据
 */
public final class GetTargetInfoParam extends BaseParameter {
    public int mask;//用来“按位选择”要读取的哪些字段
    public byte pad;

    public GetTargetInfoParam(int mask) {
        this.mask = mask;
        pad = 0;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[5];
        byte[] integer = ByteUtils.intToBytes(mask);
        // Exactly 4 bytes are copied, so intToBytes must return at least 4; byte 4 is the pad, 0
        // unless a caller changes the field.
        System.arraycopy(integer, 0, bytes, 0, 4);
        bytes[4] = pad;
        return bytes;
    }

    @Override
    public String toString() {
        return "GetTargetInfoParam{" +
                "mask=" + mask +
                '}';
    }
}
