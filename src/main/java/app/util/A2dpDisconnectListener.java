/*
 * Disconnects a device's A2DP audio once the A2DP proxy is bound, but only when the proxy reports
 * that device as connected; any other state leaves it untouched.
 */
package app.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.yc.pedometer.utils.LogUtils;

import java.lang.reflect.Method;

public final class A2dpDisconnectListener implements BluetoothProfile.ServiceListener{
    public final BluetoothDevice device;
    public final BluetoothProfileHelper owner;

    public A2dpDisconnectListener(BluetoothProfileHelper owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
        int headsetProfileState = a2dp.getConnectionState(device);
        LogUtils.d("连接状态 Headset =" + headsetProfileState);
        // Priority is set again before the hidden disconnect(BluetoothDevice) is invoked by
        // reflection; a missing method or a failed call is printed and otherwise ignored.
        if (headsetProfileState == BluetoothProfile.STATE_CONNECTED) {
            BluetoothDevice dev = device;
            BluetoothProfileHelper.setA2dpPriority(a2dp, dev);
            try {
                Method method2 = a2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
                method2.invoke(a2dp, dev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
