/*
 * Declares a listener that is handed a non-null Bluetooth device and the non-null Data it sent.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.data.Data;

public interface DataCallback {

    void onDataReceived(@NonNull BluetoothDevice device,
                        @NonNull Data data);


}
