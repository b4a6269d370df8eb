/*
 * A write request with opcode 1545 that sends the low 16 bits of imageId as its payload; toString
 * formats it for logs.
 */
package sdk.ble.request;

import protocol.WriteListener;

import java.util.Locale;

public final class GetTargetImageInfoRequest extends WriteListener {
    public int imageId;

    public GetTargetImageInfoRequest(int i) {
        this.imageId = i;
    }

    // Image id as two little-endian bytes
    @Override
    public byte[] getPayload() {
        // e.g. imageId 0x1234 gives {0x34, 0x12}; bits above 16 are dropped.
        return new byte[]{(byte) (this.imageId & 255), (byte) ((this.imageId >> 8) & 255)};
    }

    @Override
    public short getOpcode() {
        // 1545 = 0x0609, which toString shows as 0x0609.
        return 1545;
    }

    public final String toString() {
        short opcode = getOpcode();
        StringBuilder builder = new StringBuilder().append(String.format("GeTargetImageInfoReq(0x%04X) {", Short.valueOf(opcode)));
        // %02X pads to at least two hex digits; wider ids print in full.
        builder.append(String.format(Locale.US, "\n\timageId=0x%02X", Integer.valueOf(imageId)));
        builder.append("\n}");
        return builder.toString();
    }
}
