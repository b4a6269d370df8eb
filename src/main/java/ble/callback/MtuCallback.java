/*
 * Extends the library MtuCallback and redeclares onMtuChanged so the reported MTU is annotated as
 * lying between 23 and 517.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface MtuCallback extends no.nordicsemi.android.ble.callback.MtuCallback {

    void onMtuChanged(@NonNull final BluetoothDevice device,
                      @IntRange(from = 23, to = 517) final int mtu);

}
