/*
 * Turns per-bit byte arrays from packets into integers.
 */
package codec;

/** Bit helpers of the packet parsers. */
public final class ByteUtils {
    /** Reads an array of 0/1 values, most significant first, as a number: {0,0,0,0,0,1,0,1} gives 5. */
    public static int bitsToInt(byte[] bits) {
        int value = 0;
        for (byte bit : bits) {
            // Only bit 0 of each entry counts; an empty array gives 0, and beyond 32 entries the
            // earliest bits shift out of the int.
            value = (value << 1) | (bit & 1);
        }
        return value;
    }
}
