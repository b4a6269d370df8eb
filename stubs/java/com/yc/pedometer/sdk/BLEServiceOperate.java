// Stand-in for the band SDK's BLEServiceOperate (vendor AAR not available): called members only.
// It hands out the stand-in BluetoothLeService, reports the service up to its callback, and passes
// connect requests to it.
package com.yc.pedometer.sdk;

import android.content.Context;

public class BLEServiceOperate {
    private static BLEServiceOperate instance;
    public ServiceStatusCallback serviceStatusCallback;

    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (instance == null) instance = new BLEServiceOperate();
        return instance;
    }

    public void setServiceStatusCallback(ServiceStatusCallback callback) { serviceStatusCallback = callback; }

    public BluetoothLeService getBleService() { return BluetoothLeService.getInstance(); }

    public void connect(String address) { getBleService().connect(address); }

    public void disConnect() { getBleService().disconnect(); }
}
