/*
 * Connects a classic Bluetooth device's A2DP audio once the system hands over the A2DP proxy. It
 * first raises the device's priority through BluetoothProfileHelper, then calls the hidden
 * connect(BluetoothDevice) by reflection and logs whether that call went through.
 */
package app.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.yc.pedometer.utils.LogUtils;

import java.lang.reflect.Method;

public final class A2dpConnectListener implements BluetoothProfile.ServiceListener {
    public final BluetoothDevice device;
    public final BluetoothProfileHelper owner;

    public A2dpConnectListener(BluetoothProfileHelper owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Stays true only when the reflective connect call returns without throwing; it does not
        // show whether the audio link actually came up.
        boolean connectResult = true;
        BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
        BluetoothDevice dev = device;
        BluetoothProfileHelper.setA2dpPriority(a2dp, dev);

        try {
            Method method2 = a2dp.getClass().getMethod("connect", BluetoothDevice.class);
            method2.invoke(a2dp, dev);
        } catch (Exception e) {
            e.printStackTrace();
            connectResult = false;
        }
        LogUtils.i("BT 3.0 连接结果 A2DP=" + connectResult);
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
