// Stand-in for the vendor SDK's ByteUtil (vendor AAR not available): big-endian integer reads and
// watch-face ids as hex text.
package com.yc.nadalsdk.utils.open;

public class ByteUtil {
    /** Reads length bytes from offset as one big-endian unsigned number. */
    public static int byteArrayToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) value = (value << 8) | (data[offset + i] & 0xFF);
        return value;
    }

    /** A watch-face id as the hex of its ASCII bytes, the way the app sends names and versions. */
    public static String watchFaceIdToByteStr(String id) {
        return GBUtils.getInstance().stringToASCII(id == null ? "" : id);
    }
}
