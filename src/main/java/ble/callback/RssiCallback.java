/*
 * Declares a listener that receives a device and its RSSI reading, annotated as ranging from -128
 * to 20.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface RssiCallback {

    void onRssiRead(@NonNull final BluetoothDevice device,
                    @IntRange(from = -128, to = 20) final int rssi) ;


}
