// Stand-in for the vendor SDK's GBUtils (vendor AAR not available): hex, ASCII and UTF-16 conversions.
package com.yc.nadalsdk.utils.open;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class GBUtils {
    private static final GBUtils INSTANCE = new GBUtils();

    public static GBUtils getInstance() { return INSTANCE; }

    public String bytes2HexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public byte[] hexStringToBytes(String hex) {
        if (hex == null) return new byte[0];
        hex = hex.replace(" ", "");
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return out;
    }

    /** Hex of the text's ASCII bytes. */
    public String stringToASCII(String s) {
        return s == null ? "" : bytes2HexString(s.getBytes(StandardCharsets.US_ASCII));
    }

    public String asciiByteToString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.US_ASCII);
    }

    /** Hex of the text's UTF-16 (big-endian) code units. */
    public String string2unicode(String s) {
        return s == null ? "" : bytes2HexString(s.getBytes(StandardCharsets.UTF_16BE));
    }

    public String unicode2String(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_16BE);
    }

    public byte[] double2byte(double value) {
        return ByteBuffer.allocate(8).putDouble(value).array();
    }

    public byte[] float2byte(float value) {
        return ByteBuffer.allocate(4).putFloat(value).array();
    }
}
