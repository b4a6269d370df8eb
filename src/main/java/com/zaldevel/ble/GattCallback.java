/*
 * Receives the Android GATT callbacks for the connection held by BluetoothService and drives its
 * state directly through the service's public fields. On connect it marks the service connected
 * and starts service discovery. On disconnect it closes the client and, if the adapter is on and a
 * device is still bound, reconnects. After discovery, a worker thread enables notify
 * characteristics one at a time, coordinating with onDescriptorWrite through shared flags. It then
 * queues the configuration command and reports state 2. Incoming notifications are handed to the
 * main thread for dispatchCharacteristic.
 */
package com.zaldevel.ble;

import static com.zaldevel.ble.BluetoothService.TAG;
import static com.zaldevel.ble.BluetoothService.bindAddress;
import static com.zaldevel.ble.BluetoothService.bindName;
import static com.zaldevel.ble.BluetoothService.reconnectAfterDisconnect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import bluetooth.util.BluetoothUtils;

import ble2.BleUuids;
import ble2.ProtoCmdEncoder;
import protocol.UploadPacketState;

import com.zaldevel.ble.callback.CallBackUtils;

import java.util.List;

/**
 * BLE 状态回调类
 */
public class GattCallback extends BluetoothGattCallback {
    /**
     * The service whose public fields and methods this callback drives; all connection state lives
     * there.
     */
    private final BluetoothService bluetoothService;

    public GattCallback(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }

    /**
     * Callbacks arrive off the main thread, so dispatch is posted to the main handler.
     * dispatchCharacteristic reads the characteristic's value when that task runs, not at callback
     * time.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        bluetoothService.mainHandler.post(new Runnable() {
            public void run() {
                bluetoothService.dispatchCharacteristic(characteristic);
            }
        });
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
    }

    /**
     * Runs for every link change of any client created with this callback, including clients from
     * earlier attempts.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        BluetoothUtils.logError(TAG, "onConnectionStateChange status = " + status + "   newState =" + newState);
        // For status 133 the client is closed and the service disconnected. Because disconnect
        // nulls the service's gatt, the rest of the method is skipped, and the connect timeout
        // posted by connect is left to retry.
        if (status == 133) {
            gatt.close();
            bluetoothService.refreshDeviceCache();
            bluetoothService.disconnect();
        }
        // Callbacks from a client other than the current one, such as one from an earlier attempt,
        // are ignored.
        if (bluetoothService.gatt != null) {
            if (bluetoothService.gatt != gatt) {
                BluetoothUtils.logError(TAG, "onConnectionStateChange mBluetoothGatt != gatt");
                return;
            }
            BluetoothUtils.logError(TAG, "onConnectionStateChange mBluetoothGatt == gatt");
            // Marks the link connected, cancels the connect timeout, stops the helper scan and
            // starts service discovery. sendReady is set false here and reopened by resetState at
            // the end of channel setup.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                bluetoothService.connected = true;
                bluetoothService.connecting = false;
                bluetoothService.sendReady = false; // 设备连接成功,此时设为false,会在握手成功后设为true
                bluetoothService.connectState = 2;
                bluetoothService.connectTimeoutCount = 0;
                BluetoothUtils.logError(TAG, "onConnectionStateChange device is connected");
                bluetoothService.removeConnectTimeOutHandler();
                if (bluetoothService.scanner != null) {
                    bluetoothService.scanner.onStopBleScan();
                }
                BluetoothUtils.logWarning(TAG, "onConnectionStateChange discoverServices = " + bluetoothService.gatt.discoverServices());
                if (bluetoothService.isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("\u8bbe\u5907\u8fde\u63a5\u6210\u529f");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closes the client and resets the service. It reconnects only when the adapter is
                // on and a bind name and address remain, with the attempt counter reset so the
                // real address is tried first.
                gatt.close();
                bluetoothService.disconnect();
                if (bluetoothService.isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("\u8bbe\u5907\u65ad\u5f00\u8fde\u63a5");
                }
                bluetoothService.removeConnectTimeOutHandler();
                if (bluetoothService.bluetoothAdapter == null) {
                    return;
                }
                if (bluetoothService.bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    BluetoothUtils.logWarning(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_OFF");
                    if (bluetoothService.isErrorCallBack()) {
                        CallBackUtils.errorLogCallBack.onResult("BluetoothAdapter.STATE_OFF");
                    }
                }
                if (bluetoothService.bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    BluetoothUtils.logWarning(TAG, "onConnectionStateChange = BluetoothAdapter.STATE_ON");
                    if (bluetoothService.isErrorCallBack()) {
                        CallBackUtils.errorLogCallBack.onResult("BluetoothAdapter.STATE_ON");
                    }
                    BluetoothUtils.logWarning(TAG, "bindName=" + bindName + " bindAddress=" + bindAddress);
                    if (TextUtils.isEmpty(bindName) || TextUtils.isEmpty(bindAddress)) { //app不绑定手环了
                        return;
                    }
                    // connecting is cleared so connect is not skipped.
                    bluetoothService.connecting = false;
                    bluetoothService.connectTimeoutCount = 0;
                    bluetoothService.connect(bindName, bindAddress);
                    if (bluetoothService.isErrorCallBack()) {
                        CallBackUtils.errorLogCallBack.onError("\u84dd\u7259\u65ad\u8fde");
                    }
                }
            } else {
                // Other states close the client without changing any service flags.
                Log.e(TAG, "connect other state = " + newState);
                gatt.close();
            }
            return;
        }
        BluetoothUtils.logError(TAG, "onConnectionStateChange mBluetoothGatt == null");
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
    }

    /**
     * Runs after each descriptor write requested by enableNotification. On success, handleServices
     * may enable the next channel; when none are left, the 2 s timeout is cancelled and setup
     * ends. On failure, setup is aborted as with the timeout: initRequired is cleared so no config
     * is queued, and the device is reconnected.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        long descriptorWriteDelay = System.currentTimeMillis() - bluetoothService.descriptorWriteTime;
        BluetoothUtils.logWarning(TAG, "write Descriptor status = " + status + " time = " + descriptorWriteDelay + "ms");
        super.onDescriptorWrite(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            bluetoothService.nextChannelReady = true;
            // The list is empty here at the last channel, because handleServices removes each
            // channel before enabling it.
            if (bluetoothService.notifyCharacteristics.size() == 0) {
                bluetoothService.notifyHandler.removeCallbacksAndMessages(null);
                bluetoothService.notifyFinished = true;
            }
        } else {
            bluetoothService.initRequired = false;
            bluetoothService.nextChannelReady = false;
            bluetoothService.notifyFinished = true;
            reconnectAfterDisconnect(bluetoothService);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);
    }

    /**
     * Clears channel state, then runs handleServices on a new thread. handleServices sleeps while
     * waiting for onDescriptorWrite, which is delivered on the callback thread. A failed discovery
     * only notifies the listener.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        BluetoothUtils.logInfo(TAG, "onServicesDiscovered success state is 0 and now status = " + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            bluetoothService.notifyCharacteristics.clear();
            bluetoothService.notifyFinished = false;
            bluetoothService.initRequired = true;
            new Thread(this::handleServices).start();
        } else {
            if (bluetoothService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onError("\u53d1\u73b0\u670d\u52a1\u5931\u8d25");
            }
        }
    }

    /**
     * Collects one notify characteristic per known service, plus all four of uuid16186f00, then
     * enables them one at a time, waiting for onDescriptorWrite each time. When all succeed, it
     * pauses 200 ms, resets the service, queues the config command (and a second message if an
     * upload is under way), then reports state 2 on the main thread. An empty result or any
     * failure closes the client and reconnects.
     */
    private void handleServices() {
        try {
            // A missing client, or an empty service list, gives nothing usable, so the device is
            // reconnected.
            List<BluetoothGattService> supportedGattServices = bluetoothService.gatt != null ? bluetoothService.gatt.getServices() : null;
            if (supportedGattServices != null && supportedGattServices.size() == 0) {
                reconnectAfterDisconnect(bluetoothService);
                return;
            } else if (supportedGattServices == null) {
                reconnectAfterDisconnect(bluetoothService);
                return;
            }
            for (BluetoothGattService service : supportedGattServices) {
                if (service.getUuid() != null) {
                    BluetoothUtils.logInfo(TAG, "onServicesDiscovered find service =  " + service.getUuid());
                    if (bluetoothService.isErrorCallBack()) {
                        CallBackUtils.errorLogCallBack.onResult("onServicesDiscovered find service =  " + service.getUuid());
                    }
                    if (service.getUuid().equals(BleUuids.uuid0001)) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid0003);
                        bluetoothService.notifyCharacteristics.add(characteristic);
                    }
                    if (service.getUuid().equals(BleUuids.uuid2001)) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid2003);
                        bluetoothService.notifyCharacteristics.add(characteristic);
                    }
                    if (service.getUuid().equals(BleUuids.uuid3e01)) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid3e03);
                        bluetoothService.notifyCharacteristics.add(characteristic);
                    }
                    if (service.getUuid().equals(BleUuids.uuid2c01)) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid2c03);
                        bluetoothService.notifyCharacteristics.add(characteristic);
                    }
                    if (service.getUuid().equals(BleUuids.uuid1601)) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid1603);
                        bluetoothService.notifyCharacteristics.add(characteristic);
                    }
                    if (service.getUuid().equals(BleUuids.uuid16186f00)) {
                        BluetoothGattCharacteristic characteristic1 = service.getCharacteristic(BleUuids.uuid16186f01);
                        BluetoothGattCharacteristic characteristic2 = service.getCharacteristic(BleUuids.uuid16186f02);
                        BluetoothGattCharacteristic characteristic3 = service.getCharacteristic(BleUuids.uuid16186f03);
                        BluetoothGattCharacteristic characteristic4 = service.getCharacteristic(BleUuids.uuid16186f04);
                        bluetoothService.notifyCharacteristics.add(characteristic1);
                        bluetoothService.notifyCharacteristics.add(characteristic2);
                        bluetoothService.notifyCharacteristics.add(characteristic3);
                        bluetoothService.notifyCharacteristics.add(characteristic4);
                    }
                }
            }

            BluetoothUtils.logError(TAG, " onServicesDiscovered enableNotification channel total size = " + bluetoothService.notifyCharacteristics.size());
            if (bluetoothService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("enableNotification channel total size = " + bluetoothService.notifyCharacteristics.size());
            }
            if (bluetoothService.notifyCharacteristics.size() == 0) {
                BluetoothUtils.logError(TAG, "enableNotification channel size = 0");
                reconnectAfterDisconnect(bluetoothService);
                return;
            }
            // Set true so the loop below enables the first channel without waiting.
            bluetoothService.nextChannelReady = true;

            // 等待所有任务完成
            while (!bluetoothService.notifyFinished) {
                // 检查下一个字符特征是否准备好
                if (bluetoothService.nextChannelReady) {
                    // 取出下一个通道并使能通知
                    if (bluetoothService.notifyCharacteristics.size() > 0) {
                        // Channels are taken in discovery order. notifyFinished is set by
                        // onDescriptorWrite after the last channel or on a failed write, or by the
                        // 2 s timeout; the loop checks it every 30 ms.
                        bluetoothService.currentCharacteristic = bluetoothService.notifyCharacteristics.remove(0);
                        BluetoothUtils.logWarning(TAG, bluetoothService.currentCharacteristic.getUuid().toString() + " last channel size = " + bluetoothService.notifyCharacteristics.size());
                        if (bluetoothService.isErrorCallBack()) {
                            CallBackUtils.errorLogCallBack.onResult(bluetoothService.currentCharacteristic.getUuid().toString() + " last channel size = " + bluetoothService.notifyCharacteristics.size());
                        }
                        // A write the stack refuses ends setup at once and reconnects;
                        // initRequired stays true, but the return skips the init steps.
                        if (!bluetoothService.enableNotification(bluetoothService.gatt, bluetoothService.currentCharacteristic)) {
                            bluetoothService.notifyFinished = true;
                            reconnectAfterDisconnect(bluetoothService);
                            return;
                        }
                    } else {
                        // Logged when a channel is ready but none remain; in that case
                        // onDescriptorWrite also ends the loop.
                        BluetoothUtils.logInfo(TAG, "enableNotification channel size = 0");
                        if (bluetoothService.isErrorCallBack()) {
                            CallBackUtils.errorLogCallBack.onResult("enableNotification channel size = 0");
                        }
                    }
                }
                // 轻量级延迟后重新检查集合和状态标志
                Thread.sleep(30);
            }

            // 通道初始化未中断时继续发送初始化命令
            if (bluetoothService.initRequired) {
                // initRequired false means the timeout or a failed write already started a
                // reconnect, so init is skipped. Otherwise the 200 ms pause comes before the first
                // command.
                Thread.sleep(200);
            } else {
                return;
            }

            BluetoothUtils.logError(TAG, "init initDeviceCmd and init device channel over");
            if (bluetoothService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("init initDeviceCmd and init device channel over");
            }
            // resetState empties the queue and opens the send gate. Since connectState is already
            // 2, the polling thread can send as soon as the config command is queued.
            bluetoothService.resetState();  // 重置状态
            // 初始化结束后发送初始化命令
            byte[] cmd = ProtoCmdEncoder.buildBleConfig();
            bluetoothService.writeCmd(cmd);
            if (UploadPacketState.getInstance().uploading) {
                BluetoothUtils.logWarning("a", "REQUEST_BREAKPOINT");
                // While UploadPacketState marks an upload in progress, a buildWearMessage(148)
                // command is queued right after the config command.
                byte[] sendCmd = ProtoCmdEncoder.buildWearMessage(148, null);
                bluetoothService.writeCmd(sendCmd);
            }
            // Posted to the main thread after the commands are queued, so callers see state 2 only
            // once setup is done.
            bluetoothService.mainHandler.post(new Runnable() {
                public void run() {
                    bluetoothService.connecting = false;
                    if (bluetoothService.stateCallBack != null) {
                        bluetoothService.stateCallBack.onConnectState(2);
                    }
                    if (bluetoothService.isErrorCallBack()) {
                        CallBackUtils.errorLogCallBack.onModelFinish("\u8fde\u63a5");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            BluetoothUtils.logInfo(TAG, "onServicesDiscovered is Exception" + e);
            if (bluetoothService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("onServicesDiscovered is Exception" + e);

                // With a listener registered, this worker thread briefly runs its own looper so
                // that a Handler can deliver onError after 100 ms. Quitting the looper inside that
                // task lets Looper.loop return, after which the device is reconnected.
                try {
                    Looper.prepare();//为当前线程创建Looper对象
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Looper.myLooper().quit();
                            CallBackUtils.errorLogCallBack.onError("\u53d1\u73b0\u670d\u52a1\u5931\u8d25");
                        }
                    }, 100);
                    Looper.loop();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            reconnectAfterDisconnect(bluetoothService);
        }

    }

}
