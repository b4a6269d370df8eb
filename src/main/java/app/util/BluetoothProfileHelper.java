/*
 * Raises a device's A2DP priority through the hidden BluetoothA2dp.setPriority(BluetoothDevice,
 * int), found by reflection.
 */
package app.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.lang.reflect.Method;

public final class BluetoothProfileHelper {
    public static BluetoothProfileHelper instance;
    public Context context;

    public BluetoothProfileHelper(Context context) {
        this.context = context;
    }

    /**
     * A null proxy returns at once; otherwise the value 100 is passed, and a missing method or
     * failed call is printed and swallowed, so callers go on to their connect or disconnect step.
     */
    public static void setA2dpPriority(BluetoothA2dp a2dp, BluetoothDevice dev) {
        if (a2dp == null) {
            return;
        }
        try {
            Method method1 = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            method1.setAccessible(true);
            method1.invoke(a2dp, dev, 100);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
