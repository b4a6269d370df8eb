// Stand-in for the watch SDK's SimpleScanCallback (vendor code not available): what a scanner reports.
package com.zaldevel.ble.scan;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public interface SimpleScanCallback {
    void onBleScan(List<ScanResult> results);

    void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBleScanStop(MyBleScanState state);
}
