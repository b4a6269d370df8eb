/*
 * Shared state for ring transport managers. The adapter, the pending and connected devices and the
 * connecting flag are public for subclasses to set, and disconnect is left to them.
 */
package app.ring.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** Base of the older ring transport: its context, the adapter, and the device being connected or connected. */
public abstract class BleBaseManager {
    public final Context context;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice pendingDevice;
    public BluetoothDevice connectedDevice;
    public boolean connecting;

    public BleBaseManager(Context context) {
        this.context = context;
    }

    public abstract void disconnect();
}
