/*
 * Keeps one process-wide instance, created lazily under the class lock. Callers set manager and
 * gatt directly, and reset clears both, so a later transfer has to set them again.
 */
package channel;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import no.nordicsemi.android.ble.BleManager;

/** The shared link the ring's file transfers go over: the connected manager and its GATT. */
public final class BleChannel {
    private static BleChannel instance;
    public BleManager manager;
    public BluetoothGatt gatt;

    public static synchronized BleChannel getInstance(Context context) {
        if (instance == null) instance = new BleChannel();
        return instance;
    }

    public void reset() {
        manager = null;
        gatt = null;
    }
}
