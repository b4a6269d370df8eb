/*
 * Holds a device, block and status, and when invoke gets a listener, passes them to its
 * onBleDataBlockChanged in device, block, status order.
 */
package com.google.android.material.search;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.events.A2dpCallback;
import callbacks.A2dpProfileListener;

/** Delivers a BLE data block change of a device to one listener. */
public final class BleDataBlockChangedEvent implements A2dpCallback<A2dpProfileListener> {
    public final int block;
    public final int status;
    public final BluetoothDevice device;

    public BleDataBlockChangedEvent(int block, int status, BluetoothDevice device) {
        this.block = block;
        this.status = status;
        this.device = device;
    }

    @Override
    public void invoke(A2dpProfileListener listener) {
        listener.onBleDataBlockChanged(device, block, status);
    }
}
