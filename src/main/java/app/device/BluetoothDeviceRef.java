/*
 * Exposes BaseDevice's connected device through a getter and a setter. close() only drops that
 * reference and leaves pairedDevice as it is.
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * 对 BluetoothDevice 的引用。
 */
@SuppressLint("MissingPermission")
public final class BluetoothDeviceRef extends BaseDevice {

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(BluetoothDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    @Override
    public void close() {
        if (connectedDevice != null) {
            connectedDevice = null;
        }
    }
}
