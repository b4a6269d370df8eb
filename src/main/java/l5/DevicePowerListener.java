/*
 * Callback that pairs each battery report with the Bluetooth device it came from.
 */
package l5;

import android.bluetooth.BluetoothDevice;

import e6.DevicePower;

/** Listener of a device's battery power reports. */
public interface DevicePowerListener {
    void onDevicePower(BluetoothDevice device, DevicePower power);
}
