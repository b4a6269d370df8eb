/*
 * Routes bytes received on a characteristic into the ring GATT manager's response parser.
 * onDataReceived casts this object to BleConnectionManager.Listener and its outer object to
 * RingGattManager, so a subclass must be such a listener owned by that manager, or the casts
 * throw. The payload and a CharacteristicEvent keyed by the characteristic's UUID go to the
 * manager's callbacks. Those callbacks must be a RingResponseParser.
 */
package ble.response;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.annotation.NonNull;

import app.bluetooth.prefs.BtMacStore;
import app.ring.ble.BleRingManager;
import app.ring.ble2.ConnectionCallbacks;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.RingResponseParser;

import logging.AppContextHolder;
import ble.BleConnectionManager;
import ble.callback.DataReceivedCallback;
import device.CharacteristicEvent;
import app.util.RingByteUtil;

import java.util.Objects;
import java.util.UUID;

import no.nordicsemi.android.ble.data.Data;

/**
 * 描述 当收到特征的回调数据的时候调用
 */


public abstract class CharacteristicDataCallback implements DataReceivedCallback {

    public BluetoothGattCharacteristic characteristic;

    public CharacteristicDataCallback(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }


    @Override
    public final void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        BluetoothGattCharacteristic characteristic = this.characteristic;
        byte[] value = data.a;
        // the enclosing manager of the listener subclass
        RingGattManager manager = (RingGattManager) ((BleConnectionManager.Listener) this).outer;
        characteristic.getService().getUuid();
        UUID uuid = characteristic.getUuid();
        // The event carries only the characteristic UUID, and the parser gets the raw bytes
        // separately alongside it.
        CharacteristicEvent event = new CharacteristicEvent(uuid);
        Objects.toString(uuid);
        RingByteUtil.format(value);
        Context context = AppContextHolder.context;
        // Catching Exception also absorbs a ClassCastException from a callbacks object that is not
        // a RingResponseParser, so such a failure is printed rather than thrown back into the data
        // callback.
        try {
            ConnectionCallbacks callbacks = manager.callbacks;
            // With no callbacks set on the manager, the payload is dropped without any error.
            if (callbacks != null) {
                ((RingResponseParser) callbacks).onReceive(event, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For the BleRingManager characteristic, the ring manager instance is looked up using the
        // MAC currently held in BtMacStore.
        if (characteristic.getUuid().equals(BleRingManager.CHARACTERISTIC_UUID)) {
            BleRingManager.getInstance(BtMacStore.current);
            Context appContext = AppContextHolder.context;
        }
    }


}
