/*
 * Passes its characteristic to CharacteristicCallback and reacts to no completion, for callers
 * that need a CharacteristicCallback with no effect.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.response.CharacteristicCallback;

public final class ConnectedNotifyTask extends CharacteristicCallback {

    public ConnectedNotifyTask(final BluetoothGattCharacteristic ch) {
        super(ch);
    }

    @Override
    public final void onCharacteristic(final BluetoothGattCharacteristic ch) {
        // intentionally empty
    }

}
