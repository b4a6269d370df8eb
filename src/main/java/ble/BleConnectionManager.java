/*
 * Base BLE connection manager built on the library's BleManager. It reports connection progress
 * through the abstract onConnectionStateChanged and routes the library's setup hooks to a
 * GattCallbackAdapter. It also exposes public wrappers around the library's protected read, write,
 * MTU, notification and disconnect calls. Connection events arrive through the callbacks set in
 * the constructor, and only connecting and one specific error produce a state change. Readiness
 * goes from onDeviceReady through the adapter back to onReady, which subclasses override.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.ReadRequest;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.ValueChangedCallback;

import sdk.cy.ring.part_sdk.enums.BtConnState;

import logging.AppContextHolder;

/**
 * 蓝牙连接管理类，转发连接状态变化并设置数据通知回调
 */
@SuppressWarnings("unused")
public abstract class BleConnectionManager extends BleManager {

    /**
     * Created during field initialization with this, after super(context) but before the rest of
     * the constructor runs; the adapter only stores the reference, so the manager need not be
     * fully built yet.
     */
    public final GattCallbackAdapter gattCallback = new GattCallbackAdapter(this);

    /**
     * Filled in by GattCallbackAdapter.isRequiredServiceSupported when the library checks the
     * discovered services.
     */
    public BluetoothGatt gatt;

    /**
     * Static, so one flag is shared by every manager instance; here it is only cleared, in the
     * connection-state error branch of onError.
     */
    public static boolean reconnecting = false;

    public BleConnectionManager(@NonNull Context context) {
        super(context);
        // Every method except onDeviceConnecting and onError is left empty, so connected,
        // disconnected, link loss and bonding events produce no state change through this object.
        callbacks = new BleManagerCallbacks() {
            @Override
            public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
                String s = "onDeviceConnecting : " + device.getAddress() + "======>连接中";
                AppContextHolder.log(s);
                onConnectionStateChanged(BtConnState.CONNECTING);
            }

            @Override
            public void onError(@NonNull final BluetoothDevice device, @NonNull final String error, final int errorCode) {
                String s = "onError : " + device.getAddress() + "==========>连接异常" + error + "，errorCode = " + errorCode;
                AppContextHolder.log(s);
                // Exact string comparison: only this library error text resets reconnecting and
                // reports CONNEXCEPTION; every other error, whatever its code, is only logged.
                if (error.equals("Error on connection state change")) {
                    reconnecting = false;
                    onConnectionStateChanged(BtConnState.CONNEXCEPTION);
                }
            }

            public void onDeviceConnected(@NonNull BluetoothDevice device) {}
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {}
            public void onDeviceDisconnected(@NonNull BluetoothDevice device) {}
            public void onLinkLossOccurred(@NonNull BluetoothDevice device) {}
            public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {}
            public void onDeviceReady(@NonNull BluetoothDevice device) {}
            public void onBondingRequired(@NonNull BluetoothDevice device) {}
            public void onBonded(@NonNull BluetoothDevice device) {}
            public void onBondingFailed(@NonNull BluetoothDevice device) {}
            public void onDeviceNotSupported(@NonNull BluetoothDevice device) {}
        };
    }

    @Override
    protected void initialize() {
        gattCallback.initialize();
    }

    @Override
    protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        return gattCallback.isRequiredServiceSupported(gatt);
    }

    @Override
    protected void onServicesInvalidated() {
        gattCallback.onServicesInvalidated();
    }

    @Override
    protected void onDeviceReady() {
        gattCallback.onDeviceReady();
    }

    /**
     * Returns the request without enqueuing it, so the caller must enqueue it and may attach
     * callbacks first; readRequest and mtuRequest work the same way.
     */
    public final WriteRequest writeRequest(BluetoothGattCharacteristic characteristic, byte[] data) {
        return writeCharacteristic(characteristic, data);
    }

    public final ReadRequest readRequest(BluetoothGattCharacteristic characteristic) {
        return readCharacteristic(characteristic);
    }

    public final MtuRequest mtuRequest(int mtu) {
        return requestMtu(mtu);
    }

    /** Called once the link is ready (services found, initialization done). */
    public void onReady() {
    }

    public final void enableNotify(BluetoothGattCharacteristic characteristic) {
        // Unlike the request wrappers, this enqueues at once, so the caller cannot attach a
        // success or failure callback.
        enableNotifications(characteristic).enqueue();
    }

    /**
     * 提供主动断开连接的操作
     */
    public final void disconnectDevice() {
        AppContextHolder.log("disConnectDevice() => isConnected() = " + isConnected());
        // The isConnected guard means a call when no link is up queues nothing.
        if (isConnected()) disconnect().enqueue();
    }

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
    @Override
    public final ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        // Public pass-through of the library method; a handler such as CharacteristicDataCallback
        // can be attached to the returned ValueChangedCallback.
        return super.setNotificationCallback(characteristic);
    }
}
