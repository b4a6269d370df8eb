/*
 * Holds a paired and a connected BluetoothDevice for subclasses, and concrete subclasses must
 * implement close().
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

@SuppressLint("MissingPermission")
public abstract class BaseDevice {

    public BluetoothDevice pairedDevice;
    public BluetoothDevice connectedDevice;

    public abstract void close();
}
