/*
 * Converts between bytes and their hex-string, bit-string, integer and GBK-text forms. Multi-byte
 * integers are written and read with the most significant byte first. This lets intToBytes and
 * bytesToInt undo each other, as do uint16ToBytes and bytesToShort for values 0..65535. readValue
 * picks the 2- or 4-byte reader from a count. bytesToGbkString runs its input through bytesToHex
 * before decoding. All members are static and no mutable state is shared.
 */
package bt.util;

import android.text.TextUtils;


import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class ByteUtils {

    /**
     * <p>0-F的基础字符</p>
     */
    public final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * <p>获取一个 Hex 的二进制</p>
     * <p>若传入的 Hex 不是合法字符 {@link  ByteUtils#HEX_DIGITS }，则返回 ""</p>
     */
    public static String hexCharToBits(char hex) {
        // Stays empty for any char outside 0-9, A-F and a-f. Letters match in either case, so 'b'
        // and 'B' both give "1011".
        String bits = "";
        if (hex == '0') {
            bits = "0000";
        } else if (hex == '1') {
            bits = "0001";
        } else if (hex == '2') {
            bits = "0010";
        } else if (hex == '3') {
            bits = "0011";
        } else if (hex == '4') {
            bits = "0100";
        } else if (hex == '5') {
            bits = "0101";
        } else if (hex == '6') {
            bits = "0110";
        } else if (hex == '7') {
            bits = "0111";
        } else if (hex == '8') {
            bits = "1000";
        } else if (hex == '9') {
            bits = "1001";
        } else if (hex == 'A' || hex == 'a') {
            bits = "1010";
        } else if (hex == 'B' || hex == 'b') {
            bits = "1011";
        } else if (hex == 'C' || hex == 'c') {
            bits = "1100";
        } else if (hex == 'D' || hex == 'd') {
            bits = "1101";
        } else if (hex == 'E' || hex == 'e') {
            bits = "1110";
        } else if (hex == 'F' || hex == 'f') {
            bits = "1111";
        }
        return bits;
    }

    /**
     * byte数组转换为HEX字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // A null array gives "" here; otherwise every byte of the array is converted by the
        // length-taking overload.
        if (bytes == null) {
            return "";
        } else {
            return bytesToHex(bytes.length, bytes);
        }
    }

    public static byte hexCharsToByte(char hexHigh, char hexLow) {
        String high = hexCharToBits(hexHigh);
        String low = hexCharToBits(hexLow);
        high = TextUtils.isEmpty(high) ? "" : high;
        // When only one char is valid, its four bits stand alone: ('Z', 'A') gives "1010", which
        // is 10. When both are invalid the method returns 0 below.
        if (!TextUtils.isEmpty(low)) {
            high = high + low;
        }
        if (TextUtils.isEmpty(high)) {
            return 0;
        }
        byte value = 0;
        int length = high.length();
        if (length == 4 || length == 8) {
            // Eight bits with a leading '1' parse to 128..255, and subtracting 256 maps them to
            // -128..-1. For example, "11111111" gives 255 - 256 = -1.
            if (length == 8) {
                byte firstEntry = (byte) high.charAt(0);
                if (firstEntry == '0') {
                    value = (byte) Integer.parseInt(high, 2);
                } else {
                    value = (byte) (Integer.parseInt(high, 2) - 256);
                }
            } else {
                value = (byte) Integer.parseInt(high, 2);
            }
        }
        return value;
    }

    /**
     * Bits are stored least significant first, so 0x05 gives {1,0,1,0,0,0,0,0}. The sign-extending
     * shift does not matter because only the low bit is read on each of the 8 passes.
     */
    public static byte[] byteToBits(byte octet) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) (octet & 0x1);
            octet >>= 1;
        }
        return bits;
    }

    /**
     * Big-endian, and bits above the low 16 are dropped: 0x12345 gives {0x23, 0x45}.
     */
    public static byte[] uint16ToBytes(int sint) {
        final byte[] result = new byte[2];
        result[1] = (byte) (sint & 0xff); // 最低位
        result[0] = (byte) ((sint >> 8) & 0xff); // 最高位
        return result;
    }
    /**
     * The same layout for a signed short, so (short) -1 gives {0xFF, 0xFF}.
     */
    public static byte[] shortToBytes(short shortValue) {
        final byte[] result = new byte[2];
        result[1] = (byte) (shortValue & 0xff); // 最低位
        result[0] = (byte) ((shortValue >> 8) & 0xff); // 最高位
        return result;
    }

    /**
     * @param input int value
     * @return byte array
     */
    public static byte[] intToBytes(int input) {
        // Big-endian, the inverse of bytesToInt: 0x01020304 gives {1, 2, 3, 4}.
        final byte[] result = new byte[4];
        result[3] = (byte) (input & 0xff); // 最低位
        result[2] = (byte) ((input >> 8) & 0xff); // 次低位
        result[1] = (byte) ((input >> 16) & 0xff); // 次高位
        result[0] = (byte) ((input >> 24) & 0xff); // 最高位
        return result;
    }

    /**
     * <p>byte数组转换为HEX字符串</p>
     *
     * @param length 需要转换的字节个数
     */
    public static String bytesToHex(int length, byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        // length must not exceed bytes.length or indexing throws. A length of 0 yields "".
        for (int i = 0; i < length; i++) {
            ret.append(HEX_DIGITS[(bytes[i] & 0xFF) >> 4]);
            ret.append(HEX_DIGITS[bytes[i] & 0x0F]);
            ret.append(" ");
        }
        // Each byte becomes two uppercase digits plus a space, and trim removes the last space:
        // {0x0A, (byte) 0xFF} gives "0A FF".
        return ret.toString().trim().toUpperCase(Locale.US);
    }

    /**
     * Both bytes are masked, so the result is unsigned 0..65535: (0x01, 0xFF) gives 511.
     */
    public static int bytesToShort(byte first, byte second) {
        return (((first & 0xff) << 8) + ((second & 0xff)));
    }

    public static int bytesToInt(byte[] data) {
        // Fewer than 4 bytes yields 0, and bytes after the fourth are ignored.
        if (data.length < 4) {
            return 0;
        }
        int r0 = (data[0] & 0xFF) << 24;
        int r1 = (data[1] & 0xFF) << 16;
        int r2 = (data[2] & 0xFF) << 8;
        int r3 = data[3] & 0xFF;
        return r0 | r1 | r2 | r3;
    }

    public static int readValue(int offset, int bytesCount, byte[] data) {
        int result = 0;
        // Only counts of 4 and 2 are read; any other count returns 0. offset plus the count must
        // lie inside data, or the copy or index throws.
        if (bytesCount == 4) {
            byte[] ser = new byte[4];
            System.arraycopy(data, offset, ser, 0, bytesCount);
            result = ByteUtils.bytesToInt(ser);
        } else if (bytesCount == 2) {
            result = ByteUtils.bytesToShort(data[offset], data[offset + 1]);
        }
        return result;
    }

    public static String bytesToGbkString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        String dataStr;
        String fromStr = bytesToHex(bytes);
        if (fromStr == null) {
            dataStr = null;
        } else {
            // Spaces are stripped so that each pair of chars is one byte's two hex digits.
            fromStr = fromStr.trim().replace(" ", "").toUpperCase(Locale.US);
            final char[] chars = fromStr.toCharArray();
            int iLen = fromStr.length() / 2;
            final byte[] bytes_2 = new byte[iLen];
            // Each pair rebuilds the byte it came from, high digit shifted into the upper nibble.
            for (int i = 0; i < iLen; i++) {
                // 每2个字符创建一个字节，第一个字节移位放到字节高4位同时或上第2个字节得一个byte
                bytes_2[i] = (byte) ((("0123456789ABCDEF".indexOf(chars[i * 2]) << 4) | ("0123456789ABCDEF".indexOf(chars[i * 2 + 1]))) & 0xFF);
            }
            String gbkStr = "";
            try {
                // If the GBK charset is unavailable, the stack trace is printed and "" is
                // returned.
                gbkStr = new String(bytes_2, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            dataStr = gbkStr;
        }
        return dataStr;
    }
}
