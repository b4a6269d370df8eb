/*
 * Handles Bluetooth GATT events by sending every callback through the same two steps: read the
 * static BlockingBle.status, then execute throw null. No state is kept here and none of the event
 * arguments change the outcome, so each delivered event ends in a NullPointerException raised on
 * the thread that calls the handler.
 */
package com.ralmetro.ble.gr.lib.com.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

class BlockingBle$1 extends BluetoothGattCallback {
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.getValue();
        // Because status is a blank final set in a static block rather than a constant, this read
        // is a real field access, and the first such read runs BlockingBle's static initializer.
        int unused = BlockingBle.status;
        // Throwing a null reference is defined by the language to raise NullPointerException.
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        characteristic.getValue();
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServiceChanged(@NonNull BluetoothGatt gatt) {
        int unused = BlockingBle.status;
        throw null;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        int unused = BlockingBle.status;
        // Like every other handler here, this one lets the exception propagate out of the callback
        // instead of returning normally.
        throw null;
    }
}
