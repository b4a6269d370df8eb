/*
 * Receives the device MD5 result and stores it in the outer OTA object's per-device status cache;
 * failures are only logged.
 */
package com.jieli.jl_bt_ota.impl;

import callback.DataCallback;
import app.protocol.BaseError;
import log.OtaLog;
import model.DeviceStatus;

public final class Md5Callback implements DataCallback {
    public final OtaImpl.DeviceCallback parent;

    public Md5Callback(OtaImpl.DeviceCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object o) {
        String md5 = (String) o;
        OtaLog.e(this.parent.this$0.TAG, "getDevMD5 ok, MD5 : " + md5);

        DeviceStatus status = this.parent.this$0.mDeviceStatusCache.get(this.parent.val$device);
        // Starts a fresh status when the device has none cached. The put afterwards adds that new
        // entry, or rewrites an existing one.
        if (null == status) {
            status = new DeviceStatus();
        }
        status.md5 = md5;
        this.parent.this$0.mDeviceStatusCache.put(this.parent.val$device, status);
    }

    @Override
    public final void onError(BaseError error) {
        OtaLog.e(this.parent.this$0.TAG, "getDevMD5 failed, " + error);
    }
}
