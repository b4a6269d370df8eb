/*
 * Completion callback that only logs the UUID of the characteristic whose notification enable
 * request was sent; it changes no state.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.response.CharacteristicCallback;
import logging.AppContextHolder;

public final class EnableNotifyCallback extends CharacteristicCallback {
    public EnableNotifyCallback(BluetoothGattCharacteristic ch) {
        super(ch);
    }

    @Override
    public final void onCharacteristic(BluetoothGattCharacteristic ch) {
        AppContextHolder.log("使能通知 -> onDataSent : " + ch.getUuid().toString() + "{ enableNotifications }");
    }
}
