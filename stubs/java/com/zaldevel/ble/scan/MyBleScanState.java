// Stand-in for the watch SDK's MyBleScanState (vendor code not available): why a scan stopped.
package com.zaldevel.ble.scan;

public enum MyBleScanState {
    SCAN_FAILED
}
