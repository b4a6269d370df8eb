/*
 * Fills the 256 entries once at class load: each index is shifted right eight times, with the
 * polynomial XORed in whenever the low bit is set.
 */
package checksum;

/** The standard reflected CRC-32 table (polynomial 0xEDB88320). */
public final class Crc32Table {
    private Crc32Table() {}

    public static final int[] table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            table[i] = c;
        }
    }
}
