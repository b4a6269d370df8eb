// Stand-in for the vendor band SDK's IoT kit (vendor AAR not available): it keeps the latest IoT
// data the band hands it, by key.
package com.yucheng.ycbtsdk.jl;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class ALiIOTKit {
    public final Map<Integer, byte[]> data = new HashMap<>();

    public static void handleIotData(ALiIOTKit kit, BluetoothDevice device, int key, byte[] value) {
        kit.data.put(key, value);
    }
}
