/*
 * isRequiredServiceSupported stores the discovered BluetoothGatt on the owner and returns true for
 * every device, so no service check ever rejects a connection, and onDeviceReady passes readiness
 * on to the owner's onReady.
 */
package ble;

import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;


import logging.AppContextHolder;

/** The GATT steps of a BleConnectionManager; the manager calls them from the library's hooks. */
public final class GattCallbackAdapter {
    public final BleConnectionManager owner;

    public GattCallbackAdapter(BleConnectionManager owner) {
        this.owner = owner;
    }

    public final void initialize() {
        AppContextHolder.log("initialize");
    }

    public final boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        owner.gatt = gatt;
        return true;
    }

    public final void onServicesInvalidated() {
    }

    public final void onDeviceReady() {
        owner.onReady();
    }

    public final void onDeviceDisconnected() {
        AppContextHolder.log("onDeviceDisconnected-->mGattCallback");
    }

}
