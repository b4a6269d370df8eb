// Stand-in for the watch SDK's BaseBleScanner (vendor code not available): a scan that starts and stops.
package com.zaldevel.ble.scan;

public abstract class BaseBleScanner {
    public abstract void onStartBleScan();

    public abstract void onStopBleScan();
}
