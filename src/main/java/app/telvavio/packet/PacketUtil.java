/*
 * Serialises a BasePacket into the bytes between head and end byte. The optional fields are
 * written into a separate body first, so that the body's length can be written before it.
 */
package app.telvavio.packet;

import app.protocol.BasePacket;
import java.io.ByteArrayOutputStream;

/** Packet helpers of the decoders. */
public final class PacketUtil {
    public static final byte[] DEFAULT_BYTES = new byte[0];

    /**
     * The packet as it travels between head and end byte: flags (bit 7 type, bit 6 answer wanted),
     * op code, 2-byte length, the status for type 0, the sequence number, xmOpCode for op code 1,
     * then the data.
     */
    public static byte[] rawBytes(BasePacket packet) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (packet.type == 0) body.write(packet.status);
        body.write(packet.opCodeSn);
        if (packet.opCode == 1) body.write(packet.xmOpCode);
        if (packet.paramData != null) body.write(packet.paramData, 0, packet.paramData.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Any type other than 1 clears bit 7, and any hasResponse other than 1 clears bit 6.
        out.write((packet.type == 1 ? 0x80 : 0) | (packet.hasResponse == 1 ? 0x40 : 0));
        out.write(packet.opCode);
        // The length is the body's size, high byte then low. For example, type 0, status 0,
        // sequence 5, op code 2 with an answer wanted gives 40 02 00 02 00 05.
        out.write(body.size() >> 8);
        out.write(body.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }
}
