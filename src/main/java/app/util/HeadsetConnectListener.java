/*
 * Connects a bonded device's hands-free headset profile once the headset proxy is bound. It sets
 * the device's priority through the hidden setPriority, then invokes the hidden
 * connect(BluetoothDevice), both by reflection, and logs whether connect went through.
 */
package app.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.yc.pedometer.utils.LogUtils;

import java.lang.reflect.Method;

public final class HeadsetConnectListener implements BluetoothProfile.ServiceListener{
    public final BluetoothDevice device;
    public final BluetoothProfileHelper owner;

    public HeadsetConnectListener(BluetoothProfileHelper owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        BluetoothHeadset headset = (BluetoothHeadset) proxy;
        BluetoothDevice dev = device;
        // Priority failures are printed and ignored so the connect attempt still runs.
        if (headset != null) {
            try {
                Method method1 = BluetoothHeadset.class.getMethod("setPriority", BluetoothDevice.class, int.class);
                method1.setAccessible(true);
                method1.invoke(headset, dev, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean connectResult;

        // A null proxy skips the priority step but gets here, where getClass throws a
        // NullPointerException that the catch turns into a false result; true only means the call
        // didn't throw.
        try {
            Method method2 = headset.getClass().getMethod("connect", BluetoothDevice.class);
            method2.invoke(headset, dev);
            connectResult = true;
        } catch (Exception e) {
            e.printStackTrace();
            connectResult = false;
        }
        LogUtils.i("BT 3.0 连接结果 HEADSET=" + connectResult);
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
