/*
 * Runs as an Android bound service that owns one Bluetooth LE link to a bracelet: it connects by a
 * stored address, discovers services, enables notifications on the system and protobuf
 * characteristics one at a time, and only then lets commandSender dispatch. Many public setters
 * write a value into settingsStore and pass the same value to commandSender; the rest just forward
 * a request. Connection state lives in gatt, connected and three volatile flags, shared between a
 * worker thread, GATT callbacks and main-thread handlers. Adapter off, a dropped link or a failed
 * channel tears the link down and, while an address is stored, goes back through a short scan to
 * connect again, with ConnectorListeners told of each connect and disconnect.
 */
package com.melrenia.zhbraceletsdk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.bean.MesureInfo;
import com.melrenia.zhbraceletsdk.bean.ScreensaverSetInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserCalibration;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.common.IntHolder;
import com.melrenia.zhbraceletsdk.common.cache.CacheRegistry;
import com.melrenia.zhbraceletsdk.linstener.ConnectorListener;
import com.melrenia.zhbraceletsdk.linstener.DeviceProtoOtaPrepareStatusListener;
import com.melrenia.zhbraceletsdk.linstener.SimplePerformerListener;
import com.melrenia.zhbraceletsdk.linstener.UploadBigDataListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class BraceletService extends Service {
    /**
     * Holds the saved device address among other settings; an empty or null address means there is
     * nothing to reconnect to, and the reconnect paths check for exactly that.
     */
    public DeviceSettings settingsStore;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Current GATT client; replaced by connectToAddress and by the connected callback, and set to
     * null only in closeGatt.
     */
    public BluetoothGatt gatt;
    public BraceletGattCallback gattCallback;
    /**
     * When true, the worker loop in setupCharacteristics exits; it is reset to false on each
     * service discovery and set true on the last descriptor write, on any failure or on timeout.
     */
    private volatile boolean channelEnabling = false;
    /**
     * True once the previous descriptor write has completed, which lets the worker loop start the
     * next one; false while a write is outstanding.
     */
    private volatile boolean notifying = false;
    /**
     * Set false by any failure so that the worker, after its loop ends, skips enabling dispatch
     * and announcing the connection. The flags are volatile because callbacks and handlers write
     * them while the worker thread spins on them.
     */
    private volatile boolean ready = true;
    private BluetoothGattCharacteristic systemCharacteristic;
    private BluetoothGattService systemService = null;
    private BluetoothGattService protoService = null;
    private BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic protoWriteCharacteristic;
    public BluetoothGattCharacteristic protoReadCharacteristic;
    public BluetoothGattCharacteristic protoNotifyCharacteristic;
    public BluetoothGattCharacteristic protoIndicateCharacteristic;
    public BleProtocol2 commandSender;
    /**
     * Written only through setConnectedState, so that commandSender's writable flag always matches
     * it.
     */
    public boolean connected = false;
    /**
     * Created when the service object is built, so it posts to the main thread; the scan stop, the
     * discovery delay and the system-channel enable all run on it.
     */
    public Handler handler = new Handler();
    /**
     * Listener list; addConnectorListener skips duplicates, so each listener is notified at most
     * once per event.
     */
    public ArrayList<ConnectorListener> connectorListeners;
    public final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance.
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        CacheRegistry.registerIfAbsent(this);
        this.connectorListeners = new ArrayList<>();
        new ArrayList();
        this.settingsStore = new DeviceSettings(this);
        // Beyond logging, this runs initBluetooth, which caches the manager and adapter;
        // connectToAddress and scanForDevices do nothing useful until the adapter is cached.
        logBluetoothState();
        this.gattCallback = new BraceletGattCallback();
        this.commandSender = new BleProtocol2(this);
        // Six custom actions and the adapter state change are registered, but stateReceiver acts
        // only on the state change and returns early for the others.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_START");
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_START");
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_APP_CONFIRM");
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_CONFIRM");
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_GET_SPORT");
        intentFilter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_TRANSMISSION_DATA");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.setPriority(1000);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        registerReceiver(this.stateReceiver, intentFilter);
    }

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            action.getClass();
            if (!action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                return;
            }
            // A missing extra yields 0, which matches neither branch, so the broadcast is ignored.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
            // 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON; intermediate states such as
            // turning on or off are ignored.
            if (intExtra != 10) {
                if (intExtra != 12) {
                    return;
                }
                // The address is read before disconnectDevice because that call blanks it; writing
                // it back afterwards lets reconnect find it. For example, a stored address
                // survives the adapter turning on and is reconnected about a second later after
                // the scan.
                String address = settingsStore.getDeviceAddress();
                if (address == null || address.equals("")) {
                    disconnectDevice();
                    LogUtils2.logInfo("FatherBraceletService.class", "BluetoothAdapter STATE_ON \u91cd\u8fdemac = \u4e3a\u7a7a");
                    return;
                }
                disconnectDevice();
                settingsStore.setDeviceAddress(address);
                LogUtils2.logInfo("FatherBraceletService.class", "BluetoothAdapter STATE_ON \u91cd\u8fdemac = " + address);
                reconnect();
                return;
            }
            // Adapter off: marks the link down, notifies listeners only if a GATT client existed,
            // and reports any running upload as failed even when there was no client.
            setConnectedState(false);
            if (gatt != null) {
                ConnectionNotifier.notifyDisconnected(connectorListeners);
                disconnectDevice();
            }
            commandSender.onUploadFail();
        }
    };
    /**
     * Queue of characteristics whose notifications still need enabling; setupCharacteristics fills
     * it and removes from the head, and each service discovery clears it.
     */
    private ArrayList<BluetoothGattCharacteristic> pendingCharacteristics = new ArrayList<>();
    private Handler channelHandler = new Handler();

    @SuppressLint({"NewApi"})
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        }
    };
    /**
     * Posted two seconds after each descriptor write starts; if no write callback cancels it
     * first, it ends the worker loop as a failure and starts a reconnect.
     */
    private Runnable enableTimeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtils2.logInfo("FatherBraceletService.class", " enableNotification channel timeout ");
            BraceletService.this.ready = false;
            BraceletService.this.notifying = false;
            BraceletService.this.channelEnabling = true;
            BraceletService.this.onConnectBleRxError();
        }
    };

    /**
     * Reuses a cached manager or fetches the bluetooth system service, caches the adapter too, and
     * returns true only when an adapter exists.
     */
    private boolean initBluetooth() {
        BluetoothManager bluetoothManager = this.bluetoothManager;
        if (bluetoothManager != null || (bluetoothManager = (BluetoothManager) getSystemService("bluetooth")) != null) {
            this.bluetoothManager = bluetoothManager;
            BluetoothAdapter adapter = bluetoothManager.getAdapter();
            this.bluetoothAdapter = adapter;
            return adapter != null;
        }
        return false;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public void onDestroy() {
        // commandSender is stopped and the receiver removed before the GATT client is closed, so
        // no adapter broadcast can start a reconnect during teardown.
        this.commandSender.shutdown();
        CacheRegistry.unregisterIfPresent(this);
        unregisterReceiver(this.stateReceiver);
        closeGatt();
        super.onDestroy();
    }

    /**
     * This and the following request methods up to getDeviceBindResult forward one request to
     * commandSender and touch neither settingsStore nor connection state.
     */
    public void input_dfu() {
        this.commandSender.sendInputDfu();
    }

    public void getDeviceInfo() {
        this.commandSender.requestDeviceInfo();
    }

    public void sendCloseCall() {
        this.commandSender.sendCloseCall();
    }

    public void getDeviceCheckValue() {
        this.commandSender.requestCheckValue();
    }

    public void getDeviceScreensaverInfo() {
        this.commandSender.requestScreensaverInfo();
    }

    public void sendShowPhoto() {
        this.commandSender.sendShowPhoto();
    }

    public void openMeasurement() {
        this.commandSender.sendOpenMeasurement();
    }

    public void closeMeasurement() {
        this.commandSender.sendBasicCommand();
    }

    public void restore_factory() {
        this.commandSender.sendRestoreFactory();
    }

    public void findDevice() {
        this.commandSender.sendFindDevice();
    }

    public void getDeviceBindResult() {
        this.commandSender.requestBindResult();
    }

    public boolean getBleConnectState() {
        // Turns true as soon as the link connects, before services are discovered and
        // notifications enabled, so true does not mean commands can already be dispatched.
        return this.connected;
    }

    public void sendScreensaverData(Bitmap bitmap, int i) {
        // The bitmap is converted before the index is checked; the index is clamped to 0..4, so 7
        // becomes 4 and -1 becomes 0, and it is saved before the pixel data is sent.
        byte[] bitmapToRgb565 = BraceletUtils.bitmapToRgb565(bitmap);
        if (i < 0) {
            i = 0;
        } else if (i > 4) {
            i = 4;
        }
        this.settingsStore.setScreensaverIndex(i);
        this.commandSender.sendData(bitmapToRgb565);
    }

    public void getDeviceProtoOtaPrepareStatus(boolean mode, String targetName, String targetAddress, DeviceProtoOtaPrepareStatusListener deviceProtoOtaPrepareStatusListener) {
        // Each call replaces the listener and posts another ten-second timeout; the success event
        // removes every callback on otaTimeoutHandler, so earlier timeouts are cancelled too.
        this.otaPrepareListener = deviceProtoOtaPrepareStatusListener;
        if (this.otaTimeoutHandler == null) {
            this.otaTimeoutHandler = new Handler();
        }
        this.otaTimeoutHandler.postDelayed(this.timeoutRunnable, 10000L);
        // The request parameters go into static fields, so they are shared by all instances and
        // hold only the most recent request.
        otaMode = mode;
        otaTargetName = targetName;
        otaTargetAddress = targetAddress;
        pendingCommand = "APP_REQUEST_DEVICE_OTA_PREPARE";
        // The header is added straight to commandSender's queue rather than sent through a
        // commandSender method.
        this.commandSender.commandQueue.add(BleProtocol2.buildOtaHeader("APP_REQUEST_DEVICE_OTA_PREPARE"));
    }

    /**
     * Despite the name of the method it calls, this reports the OTA prepare timeout to the
     * listener.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            BraceletService.this.onEnableTimeout();
        }
    };
    private Handler otaTimeoutHandler;
    private DeviceProtoOtaPrepareStatusListener otaPrepareListener;
    public static String pendingCommand;
    public static boolean otaMode;
    public static String otaTargetName;
    public static String otaTargetAddress;

    private void onEnableTimeout() {
        // With no listener set, the timeout is only logged.
        LogUtils2.logInfo("ContentValues", " getDeviceProtoOtaPrepareStatus Time Out");
        DeviceProtoOtaPrepareStatusListener deviceProtoOtaPrepareStatusListener = this.otaPrepareListener;
        if (deviceProtoOtaPrepareStatusListener != null) {
            deviceProtoOtaPrepareStatusListener.timeOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceProtoOtaPrepareStatusSuccessEvent(IntHolder intHolder) {
        this.otaTimeoutHandler.removeCallbacksAndMessages(null);
        DeviceProtoOtaPrepareStatusListener deviceProtoOtaPrepareStatusListener = this.otaPrepareListener;
        if (deviceProtoOtaPrepareStatusListener != null) {
            deviceProtoOtaPrepareStatusListener.onSuccess(intHolder.value);
        }
    }

    /**
     * Any existing GATT client is closed and dropped first, so each call starts a new client.
     * Returns false for a missing adapter, a null address or an unknown device; true means only
     * that the connection attempt started, and the outcome arrives in onConnectionStateChange.
     */
    public boolean connectToAddress(String address) {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            closeGatt();
        }
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        BluetoothGatt bluetoothGatt2 = this.gatt;
        if (bluetoothGatt2 != null) {
            return bluetoothGatt2.connect();
        }
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
        if (remoteDevice == null) {
            return false;
        }
        // autoConnect false asks for a direct connection; the new client is shared with
        // commandSender so it writes over the same link.
        this.gatt = remoteDevice.connectGatt(this, false, this.gattCallback);
        this.commandSender.setGatt(this.gatt);
        return true;
    }

    /**
     * Blanking the stored address means the disconnected callback will not reconnect; callers that
     * want a reconnect, such as stateReceiver and onConnectBleRxError, put the address back
     * themselves. The client is only disconnected here; it is closed later in the disconnected
     * callback.
     */
    public void disconnectDevice() {
        this.commandSender.setDispatchEnabled(false);
        setConnectedState(false);
        this.settingsStore.setDeviceAddress("");
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    public void setTaiWan(boolean enabled) {
        // Pattern shared by the simple setters below: the value is persisted in settingsStore
        // first, then sent to the device.
        this.settingsStore.setTaiWan(enabled);
        this.commandSender.sendTaiWan(enabled);
    }

    public void setNotDisturb(boolean enabled) {
        this.settingsStore.setNotDisturb(enabled);
        this.commandSender.sendNotDisturb(enabled);
    }

    public void setTimeFormat(boolean value) {
        this.settingsStore.setTimeFormat(value);
        this.commandSender.sendTimeFormat(value);
    }

    public void setUnit(boolean value) {
        this.settingsStore.setUnit(value);
        this.commandSender.sendUnit(value);
    }

    public void syncTime() {
        this.commandSender.sendSyncTime();
    }

    public void setUserTargetStep(int steps) {
        this.settingsStore.setTargetStep(steps);
        this.commandSender.sendCountCommand(steps);
    }

    public void setAlarmData(ArrayList<AlarmInfo> arrayList) {
        // Alarms, switch, sit, drink, measure, medical and meeting settings are only sent and
        // never stored in settingsStore.
        this.commandSender.sendAlarms(arrayList);
    }

    public void setSwitchState(SwitchInfo switchInfo) {
        this.commandSender.sendSwitch(switchInfo);
    }

    public void setContinuousHr(boolean enabled) {
        this.settingsStore.setContinuousHr(enabled);
        this.commandSender.sendToggle(enabled);
    }

    public void setRemind(String message, int i) {
        this.commandSender.sendStringCommand(message, i);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.settingsStore.setUserHeight(userInfo.getUserHeight());
        this.settingsStore.setUserWeight(userInfo.getUserWeight());
        this.settingsStore.setUserAge(userInfo.getAge());
        // getSex is unboxed, so a null sex throws after height, weight and age are already stored
        // and before anything is sent.
        this.settingsStore.setUserSex(userInfo.getSex().booleanValue());
        this.commandSender.setUserInfo(userInfo);
    }

    public void setSitInfo(SitInfo sitInfo) {
        this.commandSender.sendSit(sitInfo);
    }

    public void setDrinkInfo(DrinkInfo drinkInfo) {
        this.commandSender.sendDrink(drinkInfo);
    }

    public void setMeasureInfo(MesureInfo mesureInfo) {
        this.commandSender.sendMeasure(mesureInfo);
    }

    public void setDeviceScreensaverInfo(ScreensaverSetInfo screensaverSetInfo) {
        // Only settings are updated here; the device receives them through syncCommandQueue at the
        // end.
        int screenSetTextColor = screensaverSetInfo.getScreenSetTextColor();
        int screenCoordinatX = screensaverSetInfo.getScreenCoordinatX();
        int screenCoordinatY = screensaverSetInfo.getScreenCoordinatY();
        int screenWidth = this.settingsStore.getScreenWidth();
        int screenHeight = this.settingsStore.getScreenHeight();
        int textWidth = this.settingsStore.getScreensaverTextWidth();
        int textHeight = this.settingsStore.getScreensaverTextHeight();
        // Clamp the text position to the screen when its sizes are known
        int i;
        if (screenWidth != 0 && textWidth != 0) {
            if (screenCoordinatX < 0) {
                screenCoordinatX = 0;
            }
            // For example, with a 240-wide screen and 100-wide text, x 180 is capped at 140, x -5
            // becomes 0 and x 50 stays 50.
            i = screenWidth - textWidth;
            if (screenCoordinatX <= i) {
                i = screenCoordinatX;
            }
        } else {
            // When either width is unknown (zero), x is passed through unchanged, even if
            // negative.
            i = screenCoordinatX;
        }
        int i2;
        if (screenHeight != 0 && textHeight != 0) {
            if (screenCoordinatY < 0) {
                screenCoordinatY = 0;
            }
            // Same as x: with a 240-high screen and 40-high text, y 230 becomes 200.
            i2 = screenHeight - textHeight;
            if (screenCoordinatY <= i2) {
                i2 = screenCoordinatY;
            }
        } else {
            i2 = screenCoordinatY;
        }
        this.settingsStore.setScreensaverTextColor(screenSetTextColor);
        this.settingsStore.setScreensaverX(i);
        this.settingsStore.setScreensaverY(i2);
        this.settingsStore.setScreensaverEnabled(screensaverSetInfo.isScreenEnable());
        syncCommandQueue();
    }

    public void startUploadBigData(String name, byte[] data, UploadBigDataListener uploadBigDataListener) {
        this.commandSender.startUpload(name, data, uploadBigDataListener);
    }

    public void syncCommandQueue() {
        // Only asks commandSender to restore the screensaver, the step that follows storing
        // screensaver settings.
        this.commandSender.restoreScreensaver();
    }

    public void setMedicalInfo(MedicalInfo medicalInfo) {
        this.commandSender.sendMedical(medicalInfo);
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.commandSender.sendMeeting(meetingInfo);
    }

    public void reconnectSavedDevice() {
        String address = settingsStore.getDeviceAddress();
        // Nothing happens when no address is stored.
        if (address == null || address.equals("")) {
            return;
        }
        connectToAddress(address);
    }

    private void closeGatt() {
        // The link is marked down even when there is no client to close.
        setConnectedState(false);
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.close();
        this.gatt = null;
    }

    private void setConnectedState(boolean connected) {
        this.connected = connected;
        // Keeps the sender's writable flag in step with connected, so commands stop as soon as the
        // link is marked down.
        this.commandSender.setWritable(connected);
    }

    public void scanForDevices() {
        // With no adapter cached, nothing is scanned and no reconnect follows.
        if (this.bluetoothAdapter != null) {
            this.bluetoothAdapter.startLeScan(this.scanCallback);
            // After one second the scan stops and a connection to the stored address is attempted,
            // whatever the scan saw.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BraceletService.this.bluetoothAdapter.stopLeScan(BraceletService.this.scanCallback);
                    BraceletService.this.reconnectSavedDevice();
                }
            }, 1000L);
        }
    }

    public void reconnect() {
        // Reconnecting is always the scan-then-connect cycle above.
        scanForDevices();
    }

    private void logBluetoothState() {
        if (initBluetooth()) {
            // 10 and 12 are STATE_OFF and STATE_ON; other states are not logged.
            if (this.bluetoothAdapter.getState() == 10) {
                LogUtils2.logInfo("FatherBraceletService.class", "Bluetooth state = STATE_OFF");
            }
            if (this.bluetoothAdapter.getState() == 12) {
                LogUtils2.logInfo("FatherBraceletService.class", "Bluetooth state = STATE_ON");
            }
        }
    }

    public void connectDevice(String address) {
        // The address is stored even when null; a null address stores null and starts no
        // connection.
        this.settingsStore.setDeviceAddress(address);
        if (address != null) {
            reconnect();
        }
    }

    /**
     * GATT callbacks arrive on a Bluetooth binder thread, so work that needs the main thread is
     * posted to handler.
     */
    public class BraceletGattCallback extends BluetoothGattCallback {
        public BraceletGattCallback() {
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            // newState values 1, 2 and 0 are STATE_CONNECTING, STATE_CONNECTED and
            // STATE_DISCONNECTED; STATE_DISCONNECTING (3) falls through unhandled.
            if (newState == 1) {
                LogUtils2.logInfo("FatherBraceletService.class", "STATE_CONNECTING");
                return;
            }
            if (newState == 2) {
                LogUtils2.logInfo("FatherBraceletService.class", "\u5df2\u8fde\u63a5");
                // The link is marked connected here; service discovery is then delayed 300 ms on
                // the main thread after the connection event.
                setConnectedState(true);
                BraceletService.this.gatt = bluetoothGatt;
                LogUtils2.logInfo("FatherBraceletService.class", "STATE_CONNECTED = " + BraceletService.this.gatt.getDevice().getAddress() + "  Name = " + BraceletService.this.gatt.getDevice().getName());
                BraceletService.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bluetoothGatt.discoverServices();
                    }
                }, 300L);
                return;
            }
            if (newState == 0) {
                LogUtils2.logInfo("FatherBraceletService.class", "STATE_DISCONNECTED");
                // closeGatt drops the stored client before listeners are notified; reconnect runs
                // only while an address is stored, and its one-second scan means the callback's
                // own client is closed here before the new attempt begins.
                BraceletService.this.closeGatt();
                ConnectionNotifier.notifyDisconnected(BraceletService.this.connectorListeners);
                String address = BraceletService.this.settingsStore.getDeviceAddress();
                if (address != null && !address.equals("")) {
                    BraceletService.this.reconnect();
                }
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                }
                // Any upload in progress is failed on every disconnect.
                BraceletService.this.commandSender.onUploadFail();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
            // Every notification from the device is handed to commandSender for decoding.
            BraceletService.this.commandSender.onCharacteristicChanged(bluetoothGattCharacteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
            LogUtils2.logInfo("FatherBraceletService.class", " onDescriptorWrite status = " + status);
            super.onDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, status);
            // Status 0 is GATT_SUCCESS. For example, with the system characteristic and four
            // protobuf characteristics queued, the first four successes only set notifying so the
            // worker writes the next; after the fifth the queue is empty, so the timer is
            // cancelled and the loop ends with ready still true.
            if (status == 0) {
                BraceletService.this.notifying = true;
                if (BraceletService.this.pendingCharacteristics.size() == 0) {
                    BraceletService.this.removeChannelTimer();
                    BraceletService.this.channelEnabling = true;
                    return;
                }
                return;
            }
            // A failed write stops the worker loop with ready false and starts a reconnect.
            BraceletService.this.ready = false;
            BraceletService.this.notifying = false;
            BraceletService.this.channelEnabling = true;
            BraceletService.this.onConnectBleRxError();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            // On success the channel state is reset and the blocking setup runs on its own thread,
            // since it spins and sleeps and must not hold this callback thread.
            if (status == 0) {
                BraceletService.this.pendingCharacteristics.clear();
                BraceletService.this.channelEnabling = false;
                BraceletService.this.ready = true;
                new Thread(() -> setupCharacteristics(bluetoothGatt)).start();
            }
            // Separately from the worker, the system service is looked up here and its
            // characteristic is enabled 300 ms later on the main thread; on success the address is
            // stored and listeners are told connected, so they can hear it from this path and from
            // the worker.
            if (status == 0) {
                Iterator it = BraceletService.this.getGattServices().iterator();
                boolean systemServiceFound = false;
                while (it.hasNext()) {
                    BluetoothGattService bluetoothGattService = (BluetoothGattService) it.next();
                    // If several services match, the last one wins.
                    if (bluetoothGattService.getUuid().equals(GattUuids.UUID_SYSTEM_SERVICE)) {
                        BraceletService.this.systemService = bluetoothGattService;
                        systemServiceFound = true;
                    }
                }
                if (systemServiceFound) {
                    BraceletService.this.commandCharacteristic = BraceletService.this.systemService.getCharacteristic(GattUuids.UUID_SYSTEM_COMMAND);
                    BraceletService.this.systemCharacteristic = BraceletService.this.systemService.getCharacteristic(GattUuids.UUID_SYSTEM_CHARACTERISTIC);
                    BraceletService.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils2.logInfo("FatherBraceletService.class", "enableNotificationBoolean");
                            if (BraceletService.this.enableNotification(BraceletService.this.gatt, BraceletService.this.systemCharacteristic)) {
                                LogUtils2.logInfo("FatherBraceletService.class", "使能服务 = true");
                                BraceletService.this.storeDeviceAddress(bluetoothGatt.getDevice().getName(), bluetoothGatt.getDevice().getAddress());
                                ConnectionNotifier.notifyConnected(BraceletService.this.connectorListeners);
                                return;
                            }
                            // Enabling failed: the link is dropped and the stored address blanked,
                            // so no reconnect follows.
                            BraceletService.this.disconnectDevice();
                            LogUtils2.logInfo("FatherBraceletService.class", "使能服务 = false");
                        }
                    }, 300L);
                }
            }
        }

        private void setupCharacteristics(BluetoothGatt bluetoothGatt) {
            try {
                List services = BraceletService.this.getGattServices();
                // A null or empty service list is treated as a failure and starts a reconnect.
                if (services != null && services.size() == 0) {
                    BraceletService.this.onConnectBleRxError();
                    return;
                }
                if (services == null) {
                    BraceletService.this.onConnectBleRxError();
                    return;
                }
                Iterator it = services.iterator();
                boolean systemServiceFound = false;
                boolean protoServiceFound = false;
                while (it.hasNext()) {
                    BluetoothGattService bluetoothGattService = (BluetoothGattService) it.next();
                    if (bluetoothGattService.getUuid() != null) {
                        if (bluetoothGattService.getUuid().equals(GattUuids.UUID_SYSTEM_SERVICE)) {
                            LogUtils2.logInfo("FatherBraceletService.class", "find UUID_SYSTEM_SERVICE ");
                            systemService = bluetoothGattService;
                            systemServiceFound = true;
                        }
                        if (bluetoothGattService.getUuid().equals(GattUuids.UUID_PROTOBUF_SERVICE)) {
                            LogUtils2.logInfo("FatherBraceletService.class", "find UUID_PROTOBUF_SERVICE ");
                            protoService = bluetoothGattService;
                            protoServiceFound = true;
                        }
                    }
                }
                // Queue order is the system characteristic first, then the protobuf write, read,
                // notify and indicate characteristics; a characteristic the device lacks is queued
                // as null and makes enableNotification fail.
                if (systemServiceFound) {
                    systemCharacteristic = BraceletService.this.systemService.getCharacteristic(GattUuids.UUID_SYSTEM_CHARACTERISTIC);
                    pendingCharacteristics.add(BraceletService.this.systemCharacteristic);
                }
                if (protoServiceFound) {
                    protoWriteCharacteristic = BraceletService.this.protoService.getCharacteristic(GattUuids.UUID_PROTOBUF_WRITE);
                    protoReadCharacteristic = BraceletService.this.protoService.getCharacteristic(GattUuids.UUID_PROTOBUF_READ);
                    protoNotifyCharacteristic = BraceletService.this.protoService.getCharacteristic(GattUuids.UUID_PROTOBUF_NOTIFY);
                    protoIndicateCharacteristic = BraceletService.this.protoService.getCharacteristic(GattUuids.UUID_PROTOBUF_INDICATE);
                    pendingCharacteristics.add(protoWriteCharacteristic);
                    pendingCharacteristics.add(protoReadCharacteristic);
                    pendingCharacteristics.add(protoNotifyCharacteristic);
                    pendingCharacteristics.add(protoIndicateCharacteristic);
                }
                // Starts as if a write had just finished, so the first queued characteristic is
                // enabled straight away.
                notifying = true;
                // Enable one channel at a time; onDescriptorWrite or the timeout task releases the next step
                while (!channelEnabling) {
                    if (notifying) {
                        if (pendingCharacteristics.size() > 0) {
                            // Only the head is taken; notifying stays false until its descriptor
                            // write reports back, so one write is in flight at a time.
                            BluetoothGattCharacteristic characteristic = pendingCharacteristics.remove(0);
                            if (BraceletService.this.enableNotification(BraceletService.this.gatt, characteristic)) {
                                notifying = false;
                                LogUtils2.logInfo("FatherBraceletService.class", characteristic.getUuid().toString() + " enableNotification channel start channel size = " + BraceletService.this.pendingCharacteristics.size());
                                BraceletService.this.removeChannelTimer();
                                // Earlier timeouts are cleared first, so only the most recent
                                // write has a two-second deadline.
                                BraceletService.this.channelHandler.postDelayed(BraceletService.this.enableTimeoutTask, 2000L);
                            } else {
                                // A write that cannot be started ends the setup and starts a
                                // reconnect.
                                channelEnabling = true;
                                BraceletService.this.onConnectBleRxError();
                                return;
                            }
                        } else {
                            // Only onDescriptorWrite or enableTimeoutTask can end the loop from
                            // here by setting channelEnabling.
                            LogUtils2.logInfo("FatherBraceletService.class", "enableNotification  channel size = " + BraceletService.this.pendingCharacteristics.size());
                        }
                    }
                }
                // ready false means a failure path has already begun a reconnect, so nothing is
                // announced.
                if (!ready) {
                    return;
                }
                // Waits 400 ms after the last channel before commandSender may dispatch, then
                // stores the address and tells listeners the link is up.
                Thread.sleep(400L);
                commandSender.setDispatchEnabled(true);
                storeDeviceAddress(bluetoothGatt.getDevice().getName(), bluetoothGatt.getDevice().getAddress());
                ConnectionNotifier.notifyConnected(connectorListeners);
            } catch (Exception e) {
                e.printStackTrace();
                onConnectBleRxError();
            }
        }
    }

    private void storeDeviceAddress(String name, String address) {
        // The name is ignored; only the address is persisted.
        this.settingsStore.setDeviceAddress(address);
    }

    private List<BluetoothGattService> getGattServices() {
        BluetoothGatt bluetoothGatt = this.gatt;
        // Returns null without a client; callers must handle null.
        if (bluetoothGatt == null) {
            return null;
        }
        return bluetoothGatt.getServices();
    }

    private boolean enableNotification(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return false;
        }
        // Enables notifications locally, then writes the client configuration descriptor on the
        // device; the returned value only says whether the write started, and its result arrives
        // in onDescriptorWrite.
        bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(GattUuids.CLIENT_CHARACTERISTIC_CONFIG);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Drops the link, keeps the stored address, then starts the scan-and-connect cycle again.
     */
    private void onConnectBleRxError() {
        LogUtils2.logInfo("FatherBraceletService.class", "connectBleRXError()");
        // Read before disconnectDevice blanks it, then restored so reconnect has an address to
        // connect to.
        String address = this.settingsStore.getDeviceAddress();
        disconnectDevice();
        this.settingsStore.setDeviceAddress(address);
        reconnect();
    }

    public void addConnectorListener(ConnectorListener connectorListener) {
        // Adding an already registered listener is ignored.
        if (this.connectorListeners.contains(connectorListener)) {
            return;
        }
        this.connectorListeners.add(connectorListener);
    }

    public void removeConnectorListener(ConnectorListener connectorListener) {
        // Removing a listener that is not registered does nothing.
        if (this.connectorListeners.contains(connectorListener)) {
            this.connectorListeners.remove(connectorListener);
        }
    }

    public void addSimplePerformerListenerLis(SimplePerformerListener simplePerformerListener) {
        // These listeners are held by commandSender, not by this service.
        this.commandSender.addListener(simplePerformerListener);
    }

    public void removeSimplePerformerListenerLis(SimplePerformerListener simplePerformerListener) {
        this.commandSender.removeListener(simplePerformerListener);
    }

    private void removeChannelTimer() {
        LogUtils2.logInfo("FatherBraceletService.class", " removeChannelTimer");
        // Clears every callback on channelHandler, and enableTimeoutTask is the only one ever
        // posted there.
        this.channelHandler.removeCallbacksAndMessages(null);
    }

    public void setUserCalibration(UserCalibration userCalibration) {
        // Calibration values are persisted before the calibration is sent to the device.
        this.settingsStore.setCalibrationHr(userCalibration.getUserCalibrationHR());
        this.settingsStore.setCalibrationSbp(userCalibration.getUserCalibrationSBP());
        this.settingsStore.setCalibrationDbp(userCalibration.getUserCalibrationDBP());
        this.commandSender.setUserCalibration(userCalibration);
    }
}
