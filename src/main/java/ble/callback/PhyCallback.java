/*
 * Declares a listener told of a device's txPhy and rxPhy values, which are passed as plain ints.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public interface PhyCallback  {


    public void onPhyChanged(@NonNull final BluetoothDevice device,
                             final int txPhy,
                             final int rxPhy);
}
