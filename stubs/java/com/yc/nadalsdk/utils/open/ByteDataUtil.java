// Stand-in for the vendor SDK's ByteDataUtil (vendor AAR not available): array joins and TLV splitting.
package com.yc.nadalsdk.utils.open;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;

import java.util.ArrayList;

public class ByteDataUtil {
    private static final ByteDataUtil INSTANCE = new ByteDataUtil();

    public static ByteDataUtil getInstance() { return INSTANCE; }

    public byte[] copyTwoArrays(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Splits data from start into entries of flag (flagLen bytes), length (lenLen bytes) and value, all big-endian. */
    public ArrayList<DevicePacketDataInfo> analysisDeviceData(int start, int flagLen, int lenLen, byte[] data) {
        ArrayList<DevicePacketDataInfo> list = new ArrayList<>();
        int i = start;
        while (data != null && i + flagLen + lenLen <= data.length) {
            int flag = readInt(data, i, flagLen);
            int length = readInt(data, i + flagLen, lenLen);
            i += flagLen + lenLen;
            if (i + length > data.length) break;
            byte[] value = new byte[length];
            System.arraycopy(data, i, value, 0, length);
            i += length;
            list.add(new DevicePacketDataInfo(flag, length, value, readInt(value, 0, Math.min(length, 4))));
        }
        return list;
    }

    private static int readInt(byte[] data, int from, int len) {
        int v = 0;
        for (int k = 0; k < len; k++) v = (v << 8) | (data[from + k] & 0xFF);
        return v;
    }
}
