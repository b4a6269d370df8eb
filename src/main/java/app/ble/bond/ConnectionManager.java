/*
 * States and parameters are stored by device address, so two BluetoothDevice objects for one
 * address share their values. getMtu ignores the device.
 */
package app.ble.bond;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

import device.DeviceState;

/** Connection values of each device: its state and connection parameter. */
public final class ConnectionManager {
    /** Nothing in the build reports a device's MTU here, so every device has the largest BLE attribute size. */
    private static final int MTU = 512;
    private static final ConnectionManager INSTANCE = new ConnectionManager();
    private final Map<String, DeviceState> states = new HashMap<>();
    private final Map<String, Integer> connectParams = new HashMap<>();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public int getMtu(BluetoothDevice device) {
        return MTU;
    }

    public void setConnectParam(BluetoothDevice device, int connectParam) {
        // A later call for the same address replaces the earlier parameter.
        connectParams.put(device.getAddress(), connectParam);
    }

    public DeviceState getDeviceState(BluetoothDevice device) {
        // A device whose state was never set gives null.
        return states.get(device.getAddress());
    }

    public void setDeviceState(BluetoothDevice device, DeviceState state) {
        states.put(device.getAddress(), state);
    }
}
