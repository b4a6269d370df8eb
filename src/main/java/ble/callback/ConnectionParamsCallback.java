/*
 * Declares a listener that receives a Bluetooth device together with its interval, latency and
 * timeout values, each limited to the integer range annotated on its parameter.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface ConnectionParamsCallback {

    void onConnectionParams(
            @NonNull final BluetoothDevice device,
            @IntRange(from = 4, to = 3200) final int interval,
            @IntRange(from = 0, to = 499) final int latency,
            @IntRange(from = 10, to = 3200) final int timeout);



}
