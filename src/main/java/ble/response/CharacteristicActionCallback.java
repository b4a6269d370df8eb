/*
 * Maps the IntCallback and SimpleCallback entry points onto two overridable hooks that ignore the
 * incoming arguments and use the stored fields instead. Both hooks do nothing unless overridden.
 */
package ble.response;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.callback.IntCallback;
import ble.callback.SimpleCallback;

public abstract class CharacteristicActionCallback implements IntCallback, SimpleCallback {


    public Object target;

    public byte[] value;

    public CharacteristicActionCallback(byte[] value, Object target) {
        this.target = target;
        this.value = value;
    }


    @Override
    public final void onInt(int retry) {
        // The retry argument is discarded, so onValue always sees the bytes given at construction.
        onValue(value);
    }

    @Override
    public final void onEvent() {
        // target must be a BluetoothGattCharacteristic or null, otherwise this cast throws
        // ClassCastException.
        onCharacteristic((BluetoothGattCharacteristic) target);
    }

    public void onCharacteristic(BluetoothGattCharacteristic characteristic) {//特征
    }


    public void onValue(byte[] value) {
    }


}
