// Stand-in for the vendor SDK's ByteUtil (vendor AAR not available): big-endian integer reads.
package com.yc.nadalsdk.utils.open;

public class ByteUtil {
    /** Reads length bytes from offset as one big-endian unsigned number. */
    public static int byteArrayToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) value = (value << 8) | (data[offset + i] & 0xFF);
        return value;
    }
}
