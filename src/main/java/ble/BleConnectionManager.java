package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.CallbackHolder;

import sdk.cy.ring.part_sdk.enums.BtConnState;

import ble.response.ManagerCallbacks;
import ble.response.NotificationCallback;
import logging.AppContextHolder;

/**
 * 蓝牙连接管理类，转发连接状态变化并设置数据通知回调
 */
@SuppressWarnings("unused")
public abstract class BleConnectionManager extends BleManager<ManagerCallbacks> {

    /**
     * Created while fields initialize, so it is bound to this instance before the constructor body
     * runs.
     */
    public final GattCallbackAdapter gattCallback = new GattCallbackAdapter(this);

    public BluetoothGatt gatt;

    /**
     * Static, so the flag is shared by every instance.
     */
    public static boolean reconnecting = false;

    /**
     * These callbacks route connecting and error events into onConnectionStateChanged.
     */
    public BleConnectionManager(@NonNull Context context) {
        super(context);
        callbacks = new ManagerCallbacks() {
            @Override
            public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
                String s = "onDeviceConnecting : " + device.getAddress() + "======>连接中";
                AppContextHolder.log(s);
                onConnectionStateChanged(BtConnState.CONNECTING);
            }

            @Override
            public void onConnectionError(@NonNull final BluetoothDevice device, final int errorCode, @NonNull final String error) {
                String s = "onError : " + device.getAddress() + "==========>连接异常" + error + "，errorCode = " + errorCode;
                AppContextHolder.log(s);
                // Only this exact message clears reconnecting and reports CONNEXCEPTION. Other
                // errors are only logged.
                if (error.equals("Error on connection state change")) {
                    reconnecting = false;
                    onConnectionStateChanged(BtConnState.CONNEXCEPTION);
                }
            }
        };
    }

    /**
     * 提供主动断开连接的操作
     */
    public final void disconnectDevice() {
        AppContextHolder.log("disConnectDevice() => isConnected() = " + connected);
        // Nothing is queued when not connected.
        if (connected) disconnect().enqueue();
    }

    @Override
    public final void onError(int errorCode, @NonNull String error) {
        AppContextHolder.log(errorCode + "," + error);
    }

    /************************* 状态回调接口 *************************/

    /**
     * 当连接状态发生变化时调用
     *
     * @param state 连接状态
     */
    public abstract void onConnectionStateChanged(BtConnState state);

    /**
     * 设置数据通知
     *
     * @param characteristic 需要接收到数据的特性
     */
    public final void setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        // An existing holder is reused, and each call replaces its callback.
        CallbackHolder callbackHolder = notificationCallbacks.get(characteristic);
        if (callbackHolder == null) {
            callbackHolder = new CallbackHolder();
            // A null characteristic gets a holder that is never stored, so the callback below is
            // not registered.
            if (characteristic != null) notificationCallbacks.put(characteristic, callbackHolder);
        }
        callbackHolder.callback = new NotificationCallback(characteristic) {
        };
    }
}
