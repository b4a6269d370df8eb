/*
 * Action callback bound to one characteristic: the constructor hands the byte array and UUID to
 * CharacteristicActionCallback and keeps the owning RingGattManager and the characteristic, and
 * onValue overrides the superclass hook that takes bytes.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

import ble.response.CharacteristicActionCallback;
import app.ring.ble2.RingGattManager;
import app.util.RingByteUtil;

public final class ByteDataCallback extends CharacteristicActionCallback {
    public final BleConnectionManager owner;
    public final BluetoothGattCharacteristic characteristic;

    public ByteDataCallback(BluetoothGattCharacteristic characteristic, UUID uuid, RingGattManager owner, byte[] bytes) {
        super(bytes, uuid);
        this.owner = owner;
        this.characteristic = characteristic;
    }

    @Override
    public final void onValue(byte[] bytes) {
        owner.getClass();
        characteristic.getUuid().toString();
        RingByteUtil.toHexString(bytes);
    }
}
