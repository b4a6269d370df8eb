// Stand-in for the watch SDK's NordicsemiBleScanner (vendor code not available): scans with the
// Nordic scanner library and hands each batch of results to the callback.
package com.zaldevel.ble.scan;

import android.content.Context;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class NordicsemiBleScanner extends BaseBleScanner {
    private final SimpleScanCallback callback;
    private boolean scanning;
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            callback.onBleScan(java.util.Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            callback.onBleScan(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            callback.onBleScanStop(MyBleScanState.SCAN_FAILED);
        }
    };

    public NordicsemiBleScanner(Context context, SimpleScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartBleScan() {
        if (scanning) return;
        scanning = true;
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000).setUseHardwareBatchingIfSupported(false).build();
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
    }

    @Override
    public void onStopBleScan() {
        if (!scanning) return;
        scanning = false;
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
    }
}
