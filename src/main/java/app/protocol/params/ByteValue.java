/*
 * Parameter of one int; keeping it within a byte is left to the caller.
 */
package app.protocol.params;

import protocol.packet.BaseParameter;

/** One-byte value of command 195. */
public class ByteValue extends BaseParameter {
    public int value;

    public ByteValue(int value) {
        this.value = value;
    }
}
