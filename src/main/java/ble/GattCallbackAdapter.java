package ble;

import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;

import ble.response.ManagerCallbacks;
import logging.AppContextHolder;

public final class GattCallbackAdapter extends BleManager<ManagerCallbacks>.BleManagerGattCallback {
    public final BleConnectionManager owner;

    public GattCallbackAdapter(BleConnectionManager owner) {
        // The inner gatt callback needs an enclosing BleManager, and this call binds it to owner.
        owner.super();
        this.owner = owner;
    }

    @Override
    public final void onInitialize() {
        AppContextHolder.log("initialize");
    }

    @Override
    public final void onServicesDiscovered(@NonNull BluetoothGatt gatt) {
        // Stored so owner can reach the gatt once services are known.
        owner.gatt = gatt;
    }

    @Override
    public final void onDeviceDisconnected() {
        AppContextHolder.log("onDeviceDisconnected-->mGattCallback");
    }

}
