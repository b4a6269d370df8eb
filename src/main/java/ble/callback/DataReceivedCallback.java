/*
 * Declares a listener that takes a non-null Bluetooth device and the non-null Data received from
 * it.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.data.Data;

public interface DataReceivedCallback {

    void onDataReceived(@NonNull final BluetoothDevice device,
                        @NonNull final Data data);


}
