/*
 * Parameter that keeps the array it is given, not a copy.
 */
package app.protocol.params;

import protocol.packet.BaseParameter;

/** Raw bytes of command 192. */
public class RawBytes extends BaseParameter {
    public byte[] bytes;

    public RawBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
