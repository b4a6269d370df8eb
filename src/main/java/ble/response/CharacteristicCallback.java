/*
 * Turns a DataCallback into a characteristic notification. Whenever data arrives, the device and
 * payload are discarded, and the characteristic fixed at construction is passed to the subclass's
 * onCharacteristic.
 */
package ble.response;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import ble.callback.DataCallback;
import no.nordicsemi.android.ble.data.Data;

/**
 * 描述 当收到特征的回调的时候调用
 */


public abstract class CharacteristicCallback implements DataCallback {

    public BluetoothGattCharacteristic characteristic;

    public CharacteristicCallback(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }


    @Override
    public final void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        // The received bytes never reach the subclass, so a subclass that needs the payload has to
        // use another callback type.
        onCharacteristic(characteristic);
    }


    public abstract void onCharacteristic(BluetoothGattCharacteristic characteristic);


}
