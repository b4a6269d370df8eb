/*
 * Passes Bluetooth events on to listeners the app registers: connection-state changes, device
 * notifications and raw GATT characteristic callbacks. A connection change is stored in
 * connectState, then sent to the state listener and also to the GATT listener as a
 * connection-state event. Notifications are queued on a dedicated HandlerThread and delivered to
 * the notify listener there, not on the caller's thread. GATT callbacks pass straight through, or
 * are dropped while no GATT listener is set.
 */
package com.yc.nadalsdk.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.log.LogUtils;

import app.ble.command.BleDeviceHelper;

/**
 * 绑定监听实例
 */
public class UteListenerManager implements BleConnectStateListener, GattCallbackListener {
    public BleConnectStateListener connectStateListener;
    public DeviceNotifyListener deviceNotifyListener;
    public GattCallbackListener gattCallbackListener;
    public Handler handler;
    public static UteListenerManager instance;
    public int connectState = BluetoothProfile.STATE_DISCONNECTED;
    public final int mode = 1;
    public boolean delayCallBack = false;
    public int delayTime = 0;

    /**
     * Creates one shared instance lazily under the class lock. The constructor is public, so other
     * instances can still be made, and each one starts its own thread.
     */
    public static synchronized UteListenerManager getInstance() {
        if (instance == null) {
            instance = new UteListenerManager();
        }
        return instance;
    }

    public UteListenerManager() {
        // Starts the background thread here so the handler exists before any notification can be
        // queued.
        initHandler();
    }

    public int getBleConnectState() {
        return connectState;
    }

    /**
     * 设置连接状态监听
     */
    public void setConnectStateListener(BleConnectStateListener listener) {
        // A null listener is ignored, so this cannot clear a listener that is already registered.
        if (listener == null) return;
        this.connectStateListener = listener;
    }

    /**
     * 通知蓝牙关闭
     */
    public void notifyBluetoothOff() {
        // Only the stored state is reset; no listener is told.
        connectState = BluetoothProfile.STATE_DISCONNECTED;
    }

    /**
     * 设置是否延迟返回
     */
    public void setDelayCallBack(boolean delayBack, int delayTime) {
        this.delayCallBack = delayBack;
        this.delayTime = delayTime;
    }

    /**
     * 通知连接变化
     *
     * @param status 连接状态
     */
    @Override
    public void onConnecteStateChange(int status) {
        // Without a state listener the event is logged and dropped: connectState is not updated
        // and the GATT listener is not told.
        if (connectStateListener == null) {
            LogUtils.initializeLog("UteBleConnection.setConnectStateListener");
            return;
        }
        this.connectState = status;
        LogUtils.i("onConnectStateChange status =" + status);
        connectStateListener.onConnecteStateChange(status);
        onConnectionStateChange(status);
    }

    /**
     * 设置设备返回对象监听
     */
    public void setDeviceNotifyListener(DeviceNotifyListener listener) {
        if (listener == null) return;
        this.deviceNotifyListener = listener;
    }

    /**
     * 设置GATT回调监听
     */
    public void setOnGattCallbackListener(GattCallbackListener listener) {
        // Unlike the other setters this accepts null, which makes the three GATT forwarding
        // methods do nothing.
        this.gattCallbackListener = listener;
    }

    /**
     * 通知需要上报数据
     */
    public void onNotify(@NonNull Notify notify) {
        if (deviceNotifyListener == null) {
            LogUtils.initializeLog("UteBleConnection.setDeviceNotifyListener");
            return;
        }
        // Queuing with what = 1 moves delivery to the handler thread, so this returns before the
        // listener runs, and notifications arrive in the order they were queued.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = notify;
        handler.sendMessage(msg);
    }

    public final void initHandler() {
        HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The device is looked up when the message is handled, not when it was
                        // queued.
                        deviceNotifyListener.onNotify(BleDeviceHelper.getDevice(), (Notify) msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gattCallbackListener == null) {
            return;
        }
        gattCallbackListener.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (gattCallbackListener == null) {
            return;
        }
        gattCallbackListener.onCharacteristicWrite(gatt, characteristic, status);
    }

    /**
     * Also called from onConnecteStateChange after the state listener, so the GATT listener sees
     * each connection change that was recorded.
     */
    @Override
    public void onConnectionStateChange(int i) {
        if (gattCallbackListener == null) {
            return;
        }
        gattCallbackListener.onConnectionStateChange(i);
    }
}
