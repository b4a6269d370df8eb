/*
 * Static helpers that turn little-endian byte runs into ints and turn bytes into hex text; the
 * three value readers all delegate to combineBytes.
 */
package app.util;

/** Byte helpers for the ring protocol, whose multi-byte values are little-endian (lowest byte first). */
public class RingByteUtil {

    public static int unsignedValue(byte... bytes) {
        return combineBytes(bytes);
    }

    public static int toUnsigned(byte b) {
        // Masking removes the sign extension, so byte -1 gives 255.
        return b & 0xFF;
    }

    public static int readValue(byte... bytes) {
        return combineBytes(bytes);
    }

    public static int readInt(byte... bytes) {
        return combineBytes(bytes);
    }

    public static int combineBytes(byte... bytes) {
        int value = 0;
        // Walks from the last byte down, shifting left each time: {0x34, 0x12} gives 0x1234 =
        // 4660, and an empty array gives 0. Beyond four bytes, the earliest-shifted high bytes
        // fall off.
        for (int i = bytes.length - 1; i >= 0; i--) value = (value << 8) | (bytes[i] & 0xFF);
        return value;
    }

    public static byte[] reversed(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = bytes[bytes.length - 1 - i];
        return out;
    }

    public static String toHexString(byte... bytes) {
        // Null and empty arrays both give an empty string.
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** Hex with a space between bytes, for logs. */
    public static String format(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X ", b & 0xFF));
        return sb.toString().trim();
    }
}
