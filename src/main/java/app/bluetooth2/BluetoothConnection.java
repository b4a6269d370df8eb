/*
 * Subclass of BluetoothLinkBase that declares connect, disconnect and device accessors next to the
 * base's connectedDevice and pendingDevice fields, with lint's missing-permission warning
 * suppressed.
 */
package app.bluetooth2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

@SuppressLint("MissingPermission")

public final class BluetoothConnection extends BluetoothLinkBase {

    public void connect(BluetoothDevice device) {
        throw null;
    }

    @Override
    public void handleConnection() {
        throw null;
    }


    public void disconnect() {
        throw null;
    }

    public BluetoothDevice getDevice() {
        throw null;
    }

}
