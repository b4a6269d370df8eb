/*
 * Forwards the SDK's unbind success to the app's BoolCallback, which it keeps for its whole life;
 * no other method is overridden, so success is the only outcome that reaches the app.
 */
package com.evnenex.devices.zhblesdk;

import app.devicesdk.BoolCallback;

import com.zaldevel.ble.callback.UnbindDeviceCallBack;

/** Tells the app's unbind request that the watch confirmed it. */
class UnbindDeviceResultCallBack implements UnbindDeviceCallBack {
    private final BoolCallback callback;

    UnbindDeviceResultCallBack(BoolCallback callback, int unused) {
        this.callback = callback;
    }

    @Override
    public void unbindDeviceSuccess() {
        // A null callback turns success into a no-op.
        if (callback != null) callback.onResult();
    }
}
