// Stand-in for the vendor band SDK's data processor (vendor AAR not available): only the IoT event
// listener type that the app implements.
package com.yucheng.ycbtsdk.jl;

import android.bluetooth.BluetoothDevice;

public class BtDataProcessor {
    public interface OnIOTEventListener {
        void onIotData(BluetoothDevice device, int key, byte[] value);
    }
}
