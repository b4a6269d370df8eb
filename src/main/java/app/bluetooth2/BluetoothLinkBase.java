/*
 * Base for Bluetooth links that holds a connected device and a pending one; subclasses supply
 * handleConnection.
 */
package app.bluetooth2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

@SuppressLint("MissingPermission")
public abstract class BluetoothLinkBase {

    public abstract void handleConnection();

    public BluetoothDevice connectedDevice;
    public BluetoothDevice pendingDevice;
}
