/*
 * Keeps one BLE GATT connection to a bound device inside an Android service: it scans, connects
 * with timed retries, and frames traffic over four characteristics of the uuid16186f00 service.
 * Commands queued by writeCmd are sent by a polling thread as a header on uuid16186f02. Once the
 * device answers, handleData2 sends the payload slices; the static sendReady flag gates this
 * exchange. GattCallback hands notifications to dispatchCharacteristic, which hex-formats them and
 * routes them to handleData1 through handleData4 for reassembly, resend requests and confirmation.
 * handleData4 and the theme methods upload UploadPacketState data piece by piece, and resetState
 * clears all transfer state.
 */
package com.zaldevel.ble;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import bluetooth.util.BluetoothUtils;

import ble2.BleUuids;
import ble2.ProtoCmdEncoder;
import ble2.TaskExecutor;
import protocol.UploadPacketState;

import com.zaldevel.ble.bean.ScanDeviceBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.parsing.BleParsing;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.scan.BaseBleScanner;
import com.zaldevel.ble.scan.MyBleScanState;
import com.zaldevel.ble.scan.NordicsemiBleScanner;
import com.zaldevel.ble.scan.SimpleScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import com.zaldevel.ble.utils.BleUtils;

import logging.NotificationContext;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * BLE 服务
 */
public class BluetoothService extends Service {
    /**
     * Log tag, also imported statically by GattCallback so both classes log under the same name.
     */
    public static final String TAG = "BluetoothService";

    /**
     * Static so GattCallback can read it when deciding whether to reconnect. connect stores it
     * upper-cased, reconnectDevice stores it as given, and disconnect(true) empties it. An empty
     * address or name stops GattCallback from reconnecting after a drop. Scan results are compared
     * against it without regard to case.
     */
    public static String bindAddress = "";//绑定需要连接的地址
    public static String bindName = "";//绑定需要连接的名字
    /**
     * Title, content and icon are read in onCreate, so they must be set before the service starts.
     * The foreground notification is shown only when both title and content are non-empty, and
     * removeNotification applies the same test.
     */
    public static String notificationTitle = "";//服务后台标题
    public static String notificationContent = "";//服务后台内容
    public static int notificationIcon = 0;//服务后台图标
    /**
     * Applied before characteristic writes only when it lies between 1 and 200 ms; zero, negative
     * or larger values add no delay.
     */
    public static int writeDelayMs = 0;//写数据延迟,单位毫秒
    /**
     * Basis for slicing outgoing commands: handleData2 puts mtuSize - 2 payload bytes in each
     * slice after a two-byte index, 242 bytes with the default. The polling thread also passes it
     * to ProtoCmdEncoder.buildPacketHeader.
     */
    public static int mtuSize = 244;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;
    public BaseBleScanner scanner;
    public Handler scanHandler;
    public Handler connectTimeoutHandler;
    public BleStateCallBack stateCallBack;
    public ScanDeviceCallBack scanCallBack;
    public final LocalBinder binder = new LocalBinder();
    /**
     * Static gate for the command thread. It is cleared when a header goes out. It is set again by
     * a 01 02 or 01 03 reply on uuid16186f02, by handleData1 after a complete response once
     * pieceSent is true, by the send timeout, or by resetState. While it is false, nothing new is
     * taken from cmdQueue.
     */
    public static boolean sendReady = false; // 是否准备发送cmd指令
    /**
     * Holds a single name, so each writeCmdTimeOut call replaces the previous one. The command
     * thread reads it when a send times out and empties it afterwards; resetState empties it as
     * well.
     */
    public static String pendingCmdName = ""; // 等待超时处理的命令名
    /**
     * The head entry is the command in flight. The command thread reads it without removing it,
     * and handleData2 removes it after sending its slices. After a timeout, the same head is
     * therefore picked up and sent again.
     */
    public ArrayList<byte[]> cmdQueue = new ArrayList<>(); // 用于存储cmd指令的队列

    /**
     * connected is set by GattCallback on STATE_CONNECTED and returned by isConnect. connecting is
     * set once connectGatt returns, and it makes later connect calls return early until a state
     * change or an error clears it.
     */
    public boolean connected = false;    // 连接状态
    public boolean connecting = false;    // 正在连接状态
    /**
     * Body of the command at the head of cmdQueue, taken by reference when its header is sent;
     * handleData2 slices this array when the device asks for the payload.
     */
    public byte[] currentCmdBytes;
    /**
     * Main-thread handler. GattCallback posts notification handling and the final connected report
     * here, so the handleData methods run on the main thread one after another.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 扫描
     */
    public final SimpleScanCallback scanCallback = new SimpleScanCallback() {
        // Only devices with a non-empty name are considered. When a caller's ScanDeviceCallBack is
        // set, the service data hex is turned back into bytes and byte 11 is split by
        // BleUtils.BinstrToIntArray. Element 0 equal to 1 sets isBind, element 1 equal to 0 sets
        // isUserMode, and element 2 equal to 0 sets hasBindingFunction; then the device is
        // reported. Without a caller callback, the scan only logs when the bound address is seen.
        public void onBleScan(List<ScanResult> results) {
            BluetoothUtils.logError(TAG, "onBleScan size = " + results.size());
            for (ScanResult result : results) {
                ScanDeviceBean device = new ScanDeviceBean(result);
                if (device.name != null && device.name.length() > 0) {
                    if (scanCallBack != null) { //用户指定设备扫描
                        if (device.serviceDataString != null) {
                            byte[] ms = BleUtils.hexString2bytes(device.serviceDataString);
                            // Index 11 must exist, so service data of 11 bytes or fewer, or none
                            // at all, keeps the device from being reported.
                            if (ms.length > 11) {
                                int[] manager = BleUtils.BinstrToIntArray(ms[11]);
                                device.isBind = manager[0] == 1;
                                device.isUserMode = manager[1] == 0;
                                device.hasBindingFunction = manager[2] == 0;
                                scanCallBack.onBleScan(device);
                            }

                        }
                    } else {
                        if (device.address.equalsIgnoreCase(bindAddress)) {
                            BluetoothUtils.logInfo(TAG, "onBleScan mac is found");
                        }
                    }
                }
            }
        }

        public void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        }

        // Scan stops are only logged; nothing restarts the scan here.
        public void onBleScanStop(MyBleScanState state) {
            BluetoothUtils.logError(TAG, "onBleScanStop Exception");
        }
    };
    /**
     * 连接超时
     */
    public int connectTimeoutCount = 0;
    /**
     * 2 means connected and is set by GattCallback; disconnect restores 0. The command thread
     * sends only in state 2, and the connect timeout returns early in state 2.
     */
    public int connectState = 0;       // 连接状态
    /**
     * 重连
     */
    public Runnable connectTimeoutRunnable = new Runnable() {
        // Posted CONNECT_TIMEOUT ms after every connect call that reaches connectGatt. If the link
        // is not in state 2 by then, pending timeouts are dropped and reconnectDevice calls
        // connect again, which counts another attempt. Repeated timeouts therefore cycle until the
        // attempt limit switches connect to the fixed address path.
        public void run() {
            BluetoothUtils.logError(TAG, "connectTimeOutRunnable  ");
            if (connectState == 2) {
                BluetoothUtils.logInfo(TAG, "connectTimeOutRunable device connect state =true");
                return;
            }
            removeConnectTimeOutHandler();
            reconnectDevice(bindName, bindAddress);
        }
    };
    /**
     * 命令发送线程
     */
    public Runnable cmdRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls every detectBleCmdPeriod ms while running. In state 2, with the gate open and
            // a command queued, it reads the head without removing it, closes the gate, clears
            // pieceSent, stamps lastCmdSendTime and writes the framed header to uuid16186f02. The
            // device's 01 01 reply then lets handleData2 send the body. With the gate closed, the
            // loop only watches for the send timeout.
            while (running) {
                try {
                    // Sleeping first keeps the loop from spinning. The interrupt from onDestroy
                    // ends a sleep early with an InterruptedException, which the catch below
                    // handles; the loop then sees running false and exits.
                    Thread.sleep(BleCommonAttributes.detectBleCmdPeriod);
                    if (connectState == 2) {
                        if (sendReady) {
                            if (cmdQueue.size() > 0) {
                                BluetoothUtils.logError(TAG, "process_cmd_runnable start send cmd size " + cmdQueue.size());
                                currentCmdBytes = cmdQueue.get(0);
                                sendReady = false;
                                pieceSent = false;
                                lastCmdSendTime = System.currentTimeMillis();
                                byte[] mtus = ProtoCmdEncoder.buildPacketHeader(mtuSize, currentCmdBytes);
                                writeCharacteristic(mtus, BleUuids.uuid16186f00, BleUuids.uuid16186f02);
                            }
                        } else {
                            // lastCmdSendTime is 0 after resetState, so no timeout fires until a
                            // command has been sent. Once SEND_CMD_TIME_OUT ms pass without the
                            // gate reopening, it is forced open, so the same queue head is sent
                            // again on a later pass.
                            if (lastCmdSendTime != 0 && System.currentTimeMillis() - lastCmdSendTime > BleCommonAttributes.SEND_CMD_TIME_OUT) {
                                sendReady = true;
                                BluetoothUtils.logError(TAG, "process_cmd_runnable send cmd time out");
                                // Only a pending REQUEST_LARGE_FILE_STATE command notifies a
                                // listener on timeout; any other name is just cleared.
                                switch (pendingCmdName) {
                                    case "REQUEST_LARGE_FILE_STATE":
                                        if (CallBackUtils.deviceLargeFileStatusListener != null) {
                                            CallBackUtils.deviceLargeFileStatusListener.timeOut();
                                        }
                                        break;
                                }
                                pendingCmdName = "";

                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception is printed and swallowed, so one failed pass does not end the
                    // thread.
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * Stamped by enableNotification; GattCallback.onDescriptorWrite subtracts it to log how long
     * the descriptor write took.
     */
    public long descriptorWriteTime = 0;//写描述器的开始时间
    /**
     * Filled by GattCallback.handleServices and drained from the front, one characteristic per
     * successful descriptor write. An empty list at a successful write means the last channel is
     * done.
     */
    public final ArrayList<BluetoothGattCharacteristic> notifyCharacteristics = new ArrayList<>();
    public BluetoothGattCharacteristic currentCharacteristic;
    /**
     * notifyFinished ends the wait loop in handleServices. nextChannelReady lets that loop enable
     * the next channel and is cleared while a descriptor write is pending. initRequired false
     * marks an aborted setup, so the configuration command is not queued.
     */
    public boolean notifyFinished = false;   // 通道初始化是否完成
    public boolean nextChannelReady = false; // 是否可初始化下一个通道
    public boolean initRequired = true;
    /**
     * Created on the thread that builds the service, which is the main thread, so the notify
     * timeout runs there.
     */
    public final android.os.Handler notifyHandler = new android.os.Handler();
    /**
     * Armed for 2 s after each accepted descriptor write, and cancelled by the next one or by the
     * final onDescriptorWrite. If it fires, setup is marked finished and aborted, so
     * handleServices returns without sending init commands; the device is then closed and
     * reconnected.
     */
    public final Runnable notifyTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            BluetoothUtils.logWarning(TAG, " enableNotification channel timeout ");
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("init initDeviceCmd and init device channel over");
            }
            initRequired = false;
            nextChannelReady = false;
            notifyFinished = true;
            reconnectAfterDisconnect(BluetoothService.this);
        }
    };
    /**
     * 蓝牙连接状态改变
     */
    public final BluetoothGattCallback gattCallback = new GattCallback(this);

    /**
     * Reassembly state for uuid16186f01. totalPackets comes from the announcement frame, and
     * bigPacketData holds one hex payload per packet number minus one. bigReceivedCount counts
     * arrivals, including duplicates. bigCompletionBit holds one bit per packet and is only
     * logged.
     */
    public int bigCompletionBit;
    public String[] bigPacketData = null;

    public int curPacket;
    public int totalPackets;
    public int bigReceivedCount;
    /**
     * Static. handleData2 sets it once the payload slices of the current command are sent, and
     * handleData1 requires it before a finished response reopens the command gate.
     */
    public static boolean pieceSent = false;

    /**
     * Runs once per service instance. The foreground notification uses the class hash code as its
     * id and the "channel_ble_service" channel, which must already exist. Handlers made here
     * belong to the main looper. The command thread starts with sendReady false, so nothing is
     * sent before a connection finishes setup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationContent)) {
            NotificationContext notificationContext = new NotificationContext(this);
            Notification.Builder builder = new Notification.Builder(notificationContext.getApplicationContext(), "channel_ble_service") // 必须与渠道id一致
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationContent)
                    .setSmallIcon(notificationIcon)
                    .setAutoCancel(true)
                    .setOngoing(true);

            Notification notification = builder.build();
            //开启前台服务
            startForeground(BluetoothService.class.hashCode(), notification);
            this.notification = notification;
            this.notificationId = BluetoothService.class.hashCode();
        }
        initBluetooth();
        connectTimeoutHandler = new Handler();
        scanHandler = new Handler();
        // The null check keeps a second polling thread from starting; running is already true from
        // its initializer.
        if (cmdThread == null) {
            cmdThread = new Thread(cmdRunnable);
            cmdThread.start();
            running = true;
            sendReady = false;
        }
        UploadPacketState uploadPacketState = UploadPacketState.getInstance();
        // UploadPacketState is a shared singleton, so its timeout handler is created once and
        // later uploads reuse it on the main looper.
        if (uploadPacketState.timeoutHandler == null) {
            uploadPacketState.timeoutHandler = new Handler();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Teardown order matters. The GATT cache is refreshed while gatt is still set, because
     * disconnect closes it and nulls the field. Then scanning stops, all pending handler tasks are
     * dropped, and the polling thread is stopped by clearing running and interrupting its sleep.
     * Exceptions are printed so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            refreshDeviceCache();
            disconnect();
            removeNotification();
            if (scanner != null) {
                scanner.onStopBleScan();
                scanner = null;
                scanCallBack = null;
            }
            stateCallBack = null;
            if (connectTimeoutHandler != null) {
                connectTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (mainHandler != null)
                mainHandler.removeCallbacksAndMessages(null);
            if (notifyHandler != null)
                notifyHandler.removeCallbacksAndMessages(null);
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }

            running = false;
            if (cmdThread != null) {
                cmdThread.interrupt();
                cmdThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 断开后重新连接绑定的设备
     */
    public static void reconnectAfterDisconnect(BluetoothService service) {
        // Static so GattCallback can import it. It closes the current GATT client, resets state,
        // and connects again with the stored bind name and address. Every channel-setup failure
        // comes through here.
        service.disconnect();
        service.reconnectDevice(bindName, bindAddress);
    }

    /**
     * 初始化 BLE
     */
    public final boolean initBluetooth() {
        // Reuses an existing manager but fetches the adapter on each call. Returns false when
        // either is unavailable or the lookup throws, which leaves bluetoothAdapter null.
        try {
            if (bluetoothManager == null) {
                bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager == null) {
                    BluetoothUtils.logError(TAG, "Unable to initialize BluetoothManager.");
                    return false;
                }
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                BluetoothUtils.logError(TAG, "Unable to obtain a BluetoothAdapter.");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 连接BLE设备
     */
    public void connect(String name, String address) {
        // Starts a fresh connection. Empty arguments, or a connect already in progress, are
        // ignored. Otherwise the bind values are stored, the old client is closed, and the
        // Bluetooth lookups are redone. The result arrives later in GattCallback, not as a return
        // value.
        BluetoothUtils.logError(TAG, "connect name = " + name + " address = " + address + " isConnecting " + this.connecting);
        if (isErrorCallBack()) {
            CallBackUtils.errorLogCallBack.onResult("connect name = " + name + " address = " + address + " isConnecting " + this.connecting);
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            return;
        }
        if (connecting) {
            return;
        }
        bindAddress = address.toUpperCase();
        bindName = name;
        disconnect();
        bluetoothManager = null;
        bluetoothAdapter = null;
        gatt = null;
        initBluetooth();
        try {
            BluetoothDevice device;
            // Each call counts one attempt. Once connectTimeoutCount reaches CONNECT_TIMES, the
            // fixed address is used instead and the count restarts at 0. With a limit of 3, as the
            // log text assumes, calls 1 to 3 use the real address and call 4 takes this path.
            // GattCallback also resets the count when a link comes up.
            if (connectTimeoutCount >= BleCommonAttributes.CONNECT_TIMES) {
                device = bluetoothAdapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
                BluetoothUtils.logError(TAG, "connect() timeOutNum >=3 change Gatt");
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("connect() timeOutNum >=3 change Gatt");
                }
                connectTimeoutCount = 0;

            } else {
                device = bluetoothAdapter.getRemoteDevice(address.toUpperCase()); //此地址为新的设备绑定地址
                connectTimeoutCount++;
            }
            BluetoothUtils.logError(TAG, "connect device  = " + device);
            // A null device reports state 4 and leaves connecting false, so a later call can
            // proceed.
            if (device == null) {
                BluetoothUtils.logError(TAG, "connect device  == null");
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("connect device  == null");
                }
                connecting = false;
                if (stateCallBack != null) {
                    stateCallBack.onConnectState(4);
                }
                return;
            }
            // For the real address, a scan runs alongside the connect. It is stopped and restarted
            // here, and stopScanRunnable ends it after SCAN_PERIOD_BLE_SERVICE ms; GattCallback
            // also stops it when the link comes up.
            if (!TextUtils.equals(device.getAddress(), "AA:BB:CC:DD:EE:FF")) {
                if (scanner == null) {
                    scanner = new NordicsemiBleScanner(this, scanCallback);
                }
                scanner.onStopBleScan();
                scanner.onStartBleScan();
                scanHandler.postDelayed(stopScanRunnable, BleCommonAttributes.SCAN_PERIOD_BLE_SERVICE);
            }
            // autoConnect is false, so the stack makes a direct attempt. connectGatt returns at
            // once and the outcome goes to gattCallback, with connectTimeoutRunnable as the
            // fallback if no outcome arrives.
            gatt = device.connectGatt(this, false, gattCallback);
            BluetoothUtils.logError(TAG, gatt + " connect device = " + device.getName() + " name = " + device.getAddress());
            connecting = true;
            if (stateCallBack != null) {
                stateCallBack.onConnectState(1);
            }
            connectTimeoutHandler.postDelayed(connectTimeoutRunnable, BleCommonAttributes.CONNECT_TIMEOUT);
            if (TextUtils.equals(device.getAddress(), "AA:BB:CC:DD:EE:FF")) {
                changeDeviceGatt();
            }
        } catch (Exception e) {
            // Reached, for example, when bluetoothAdapter is still null after initBluetooth, or
            // when getRemoteDevice rejects a malformed address. It reports state 4 and clears
            // connecting.
            BluetoothUtils.logError(TAG, "connect device  Exception e " + e.toString());
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("connect device  Exception e " + e.toString());
            }
            connecting = false;
            if (stateCallBack != null) {
                stateCallBack.onConnectState(4);
            }
            e.printStackTrace();
        }
    }

    /**
     * Called from connect after the fixed address was used. connecting is cleared so the nested
     * connect is not rejected. Because the counter was just reset, that call uses the real bound
     * address, so the recursion stops after one level. One second later, a handler on the calling
     * thread's looper clears the counter, drops timeouts, closes the client and reports state 4.
     */
    public void changeDeviceGatt() {
        BluetoothUtils.logWarning(TAG, "changeDeviceGatt()");
        if (isErrorCallBack()) {
            CallBackUtils.errorLogCallBack.onResult("changeDeviceGatt");
        }
        connecting = false;
        connect(bindName, bindAddress);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                connectTimeoutCount = 0;
                removeConnectTimeOutHandler();
                disconnect();
                if (stateCallBack != null) {
                    stateCallBack.onConnectState(4);
                }
            }
        }, 1000);
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Clears the queue and transfer state through resetState and drops both flags. It reports
        // state 0 only when the link had reached state 2, so a failed attempt produces no drop
        // report. The client is closed without a separate disconnect call, and the field is nulled
        // so GattCallback ignores callbacks from it.
        BluetoothUtils.logDebug(TAG, "disconnect");
        resetState();
        connected = false;
        connecting = false;
        if (connectState == 2 && stateCallBack != null) {
            stateCallBack.onConnectState(0);
        }
        connectState = 0;
        try {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            } else {
                BluetoothUtils.logError(TAG, "disconnect device mBluetoothGatt == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开连接
     *
     * @param unBind 是否解绑 true 解绑 false不解绑
     */
    public void disconnect(boolean unBind) {
        // true empties the bind values, which also stops GattCallback from reconnecting when it
        // later sees a disconnect.
        if (unBind) {
            bindAddress = "";//解绑
            bindName = "";//解绑
        }
        disconnect();
    }

    /**
     * 是否连接
     */
    public boolean isConnect() {
        return connected;
    }

    /**
     * 扫描BLE设备
     */
    public void scanDevice(ScanDeviceCallBack scanCall) {
        // Setting a caller callback switches scanCallback into reporting mode, in which the
        // advertising flags are decoded and each qualifying device is passed on.
        this.scanCallBack = scanCall;
        BluetoothUtils.logWarning(TAG, "start scan device");
        if (scanner == null) {
            scanner = new NordicsemiBleScanner(this, scanCallback);
        }
        scanner.onStartBleScan();
    }

    /**
     * 停止扫描BLE设备
     */
    public void stopDevice() {
        // A scanner is created if missing only so that stop can be called. Clearing scanCallBack
        // returns scanCallback to matching the bound address.
        if (scanner == null) {
            scanner = new NordicsemiBleScanner(this, scanCallback);
        }
        scanner.onStopBleScan();
        scanCallBack = null;
    }

    /**
     * 清除命令队列
     */
    public void cleanCmdList() {
        cmdQueue.clear();
    }

    /**
     * 停止扫描
     */
    public Runnable stopScanRunnable = new Runnable() {
        // Clears every task on scanHandler, including a second copy of this runnable queued by an
        // overlapping connect, then stops the scanner.
        public void run() {
            BluetoothUtils.logError(TAG, "stopScanDeviceRunnable ");
            scanHandler.removeCallbacksAndMessages(null);
            if (scanner != null) {
                scanner.onStopBleScan();
            }
        }
    };

    /**
     * 返回是否正在连接
     */
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 通过反射刷新Gatt缓存
     */
    public boolean refreshDeviceCache() {
        // Looks up a public method named refresh on the runtime BluetoothGatt class by reflection,
        // invokes it, and returns its Boolean result. With no client, or when the lookup or the
        // call throws, it returns false.
        BluetoothUtils.logError(TAG, "refreshDeviceCache mBluetoothGatt = " + gatt);
        if (gatt != null) {
            try {
                Log.e(TAG, "refreshDeviceCache refreshing device");
                BluetoothGatt localBluetoothGatt = gatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    return (Boolean) localMethod.invoke(localBluetoothGatt);
                }
            } catch (Exception e) {
                Log.e(TAG, "An exception occured while refreshing device");
            }
        }
        return false;
    }

    /**
     * Drops every task on connectTimeoutHandler, where connect posts connectTimeoutRunnable, so a
     * pending retry is cancelled.
     */
    public void removeConnectTimeOutHandler() {
        if (connectTimeoutHandler != null) {
            BluetoothUtils.logError(TAG, "removeConnectTimeOutHandler");
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("removeConnectTimeOutHandler");
            }
            connectTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 重连BLE设备
     */
    public void reconnectDevice(String name, String address) {

        // Stores the values as given, without upper-casing, and clears connecting so connect is
        // not skipped. If the adapter is missing, it only retries initBluetooth and starts no
        // connection.
        BluetoothUtils.logWarning(TAG, "reconnectDevice bindName=" + bindName + " bindAddress=" + bindAddress);
        bindAddress = address;
        bindName = name;
        if (bluetoothAdapter != null) {
            connecting = false;
            connect(name, address);
        } else {
            initBluetooth();
        }
    }

    /**
     * 设置状态回调
     */
    public void setBleStateCallBack(BleStateCallBack callBack) {
        this.stateCallBack = callBack;
    }

    /**
     * onBind返回的Binder
     */
    public class LocalBinder extends Binder {
        /**
         * Lets a client bound in the same process reach the service instance directly.
         */
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    /**
     * 蓝牙通道使能监听
     */
    public final boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic channel) {
        // Turns on local notification delivery and writes the enable value to the characteristic's
        // client configuration descriptor. When the write is accepted, nextChannelReady is cleared
        // so handleServices waits for onDescriptorWrite, and the 2 s timeout replaces any earlier
        // one. Returns false when gatt is null, when the write is refused, or on an exception,
        // such as a characteristic without that descriptor.
        descriptorWriteTime = System.currentTimeMillis();
        try {
            if (gatt == null) {
                BluetoothUtils.logInfo(TAG, "enableNotificationBoolean gatt = null false");
                return false;
            }
            BluetoothUtils.logInfo(TAG, "enableNotification  = " + channel.getUuid());
            gatt.setCharacteristicNotification(channel, true);
            BluetoothGattDescriptor descriptor = channel.getDescriptor(BleUuids.uuidCccd);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean value = gatt.writeDescriptor(descriptor);
            if (value) {
                nextChannelReady = false; // 等待onDescriptorWrite回调
                notifyHandler.removeCallbacksAndMessages(null);
                notifyHandler.postDelayed(this.notifyTimeoutRunnable, 2000);
            }
            BluetoothUtils.logInfo(TAG, "enableNotificationBoolean  = " + value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the command queue and all reassembly state for uuid16186f01 and uuid16186f03, resets
     * SportParsing, and opens the send gate; sending still waits for connectState 2. Called by
     * disconnect, and by GattCallback after channel setup just before the configuration command is
     * queued.
     */
    public final void resetState() {
        cmdQueue.clear();
        pendingCmdName = "";
        sendReady = true;
        pieceSent = false;
        lastCmdSendTime = 0;
        currentCmdBytes = null;

        totalPackets = 0;
        curPacket = 0;
        bigCompletionBit = 0;
        bigPacketData = null;
        bigReceivedCount = 0;

        curSmallPacket = 0;
        totalSmallPackets = 0;
        smallReceivedCount = 0;
        smallCompletionBit = 0;

        curBigPacket = 0;
        totalBigPackets = 0;
        smallPacketData = null;

        SportParsing.initParams();

        lastDisplayData = "";
    }

    /**
     * True when a diagnostic listener is registered; every diagnostic message in both classes
     * checks this first.
     */
    public boolean isErrorCallBack() {
        return CallBackUtils.errorLogCallBack != null;
    }

    /**
     * handle notify change
     */
    public final void dispatchCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Synchronized on the service, the same lock used by writeCmd. Each byte becomes two
        // upper-case hex digits and a space, so the bytes 00 00 01 01 00 00 become "00 00 01 01 00
        // 00 ". String.split drops the trailing space, giving six tokens. Empty or null values are
        // skipped, and unknown characteristics are ignored.
        synchronized (this) {
            byte[] values = characteristic.getValue();
            if (values != null && values.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(values.length);
                for (byte byteChar : values) {
                    stringBuilder.append(String.format(Locale.ENGLISH, "%02X ", byteChar));
                }

                if (characteristic.getUuid().equals(BleUuids.uuid16186f01)) {
                    handleData1(stringBuilder.toString());
                } else if (characteristic.getUuid().equals(BleUuids.uuid16186f02)) {
                    handleData2(stringBuilder.toString());
                } else if (characteristic.getUuid().equals(BleUuids.uuid16186f03)) {
                    handleData3(stringBuilder.toString());
                } else if (characteristic.getUuid().equals(BleUuids.uuid16186f04)) {
                    handleData4(stringBuilder.toString());
                }
            }
        }
    }

    /**
     * Upload variant of writeCharacteristic, fixed to uuid16186f04. It returns quietly when there
     * is no client, service or characteristic, and it blocks its caller during the delay and the
     * retries. It is called from the executor thread in sendThemeData and from the main thread for
     * resends and piece announcements.
     */
    public final void writeProtoCharacteristic(byte[] cmd) {
        try {
            BluetoothUtils.logInfo(TAG, "writeCharacteristicProto4 =" + BleUtils.bytes2HexString(cmd));
            if (this.gatt == null) {
                return;
            }
            BluetoothGattService service = this.gatt.getService(BleUuids.uuid16186f00);
            if (service == null) {
                return;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.uuid16186f04);
            if (characteristic == null) {
                return;
            }
            if ((writeDelayMs > 0) && (writeDelayMs <= 200)) {
                try {
                    Thread.sleep(writeDelayMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            characteristic.setValue(cmd);
            boolean status = this.gatt.writeCharacteristic(characteristic);
            int reTryNumber = 1;
            // A false return means the stack did not accept the write. Up to 100 retries follow,
            // sleeping 1, 2, and so on up to 100 ms, at most 5050 ms in total; after that the
            // packet is left unsent and only the status is logged.
            while (reTryNumber <= 100 && !status) {
                BluetoothUtils.logInfo(TAG, "uuid = " + BleUuids.uuid16186f04 + " writeCharacteristic status =  number of reissues " + reTryNumber + " status = " + status);
                try {
                    Thread.sleep(reTryNumber);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                status = this.gatt.writeCharacteristic(characteristic);
                reTryNumber = reTryNumber + 1;
            }
            BluetoothUtils.logInfo(TAG, "uuid = " + BleUuids.uuid16186f04 + " writeCharacteristic status end = " + status);
        } catch (Exception e) {
            e.printStackTrace();
            BluetoothUtils.logInfo(TAG, "writeCharacteristic Exception = " + e);
        }
    }

    /**
     * 写入数据
     */
    public void writeCharacteristic(byte[] cmd, UUID serviceUuid, UUID characteristicUUID) {
        // Writes one value to the given characteristic of the given service, returning quietly
        // when the client, service or characteristic is missing. Here the delay comes after
        // setValue. The retry schedule is the same as in writeProtoCharacteristic, and the final
        // status also goes to the diagnostic listener.
        try {
            BluetoothUtils.logInfo(TAG, "uuid = " + characteristicUUID + " writeRXCharacteristic =" + BleUtils.bytes2HexString(cmd));
            if (this.gatt == null) {
                return;
            }
            BluetoothGattService service = this.gatt.getService(serviceUuid);
            if (service == null) {
                return;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
            if (characteristic == null) {
                return;
            }
            characteristic.setValue(cmd);
            if (writeDelayMs > 0 && writeDelayMs <= 200) {
                try {
                    Thread.sleep(writeDelayMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            boolean status = this.gatt.writeCharacteristic(characteristic);
            int reTryNumber = 1;
            while (reTryNumber <= 100 && !status) {
                BluetoothUtils.logInfo(TAG, "uuid = " + characteristicUUID + " writeCharacteristic status =  number of reissues " + reTryNumber + " status = " + status);
                try {
                    Thread.sleep(reTryNumber);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                status = this.gatt.writeCharacteristic(characteristic);
                reTryNumber = reTryNumber + 1;
            }
            BluetoothUtils.logInfo(TAG, "uuid = " + characteristicUUID + " writeCharacteristic status end = " + status);
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult(characteristicUUID + " writeCharacteristic status end = " + status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BluetoothUtils.logInfo(TAG, "writeCharacteristic Exception = " + e);
        }
    }

    /**
     * 跟设备握手后发送数据
     */
    public synchronized void writeCmd(byte[] cmd) {
        // Synchronized append. The polling thread sends queued commands in order once the link is
        // in state 2 and the gate is open.
        BluetoothUtils.logInfo(TAG, "writeCmd --->" + BleUtils.bytes2HexString(cmd));
        cmdQueue.add(cmd);
    }

    /**
     * Like writeCmd, but it also names the command for the send timeout; any later call overwrites
     * the name.
     */
    public synchronized void writeCmdTimeOut(byte[] cmd, String cmdName) {
        pendingCmdName = cmdName;
        cmdQueue.add(cmd);
    }

    /**
     * Control frames share one layout: two zero bytes, which handleData1 and handleData3 use to
     * tell control from data, then 1, a code byte, and a 16-bit parameter sent low byte first.
     * This frame has code 0 and no parameter.
     */
    public byte[] appConfirm() {
        byte[] appConfirm = {0, 0, 1, 0, 0, 0};
        return appConfirm;
    }

    /**
     * Asks the device to send one packet number again, low byte first. For example, 300 (0x012C)
     * gives {0, 0, 1, 5, 0x2C, 0x01}; numbers above 65535 lose their upper bits.
     */
    public byte[] packetLoss(int packetLoss) {
        byte[] packetLossCmd = new byte[]{0, 0, 1, 5, (byte) (packetLoss & 0xFF), (byte) ((packetLoss & 0xFF00) >> 8)};
        return packetLossCmd;
    }

    /**
     * Code 1 frame, sent in answer to an announcement on uuid16186f01 or uuid16186f03.
     */
    public byte[] deviceStartCmd() {
        byte[] startCmd = {0, 0, 1, 1, 0, 0};
        return startCmd;
    }

    /**
     * Receives responses on uuid16186f01. A frame whose first two bytes are both zero is a control
     * frame, and 00 00 00 00 followed by a count announces the packets; it is answered with a
     * start frame. Other frames are data packets numbered from 1 in their first two bytes, low
     * byte first. When all have arrived, an app confirm is sent, the hex payloads are joined and
     * converted to bytes for BleParsing.parsing, and the command gate may reopen.
     */
    public final void handleData1(String result) {
        if (result != null) {
            // 将字符串按空格分割
            BluetoothUtils.logInfo(TAG, "displayData1 : " + result);
            String[] hexData = result.split(" ");
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("displayData1 : data = " + result);
            }
            try {
                // True for a data packet, since only control frames begin with 00 00.
                boolean isHex = !(hexData[0].equalsIgnoreCase("00") && hexData[1].equalsIgnoreCase("00"));
                if (isHex) {
                    // Data that arrives before an announcement has no slots and is dropped.
                    if (bigPacketData == null) {
                        BluetoothUtils.logError(TAG, "displayData1 \u975e\u6cd5\u6570\u636e -->\u672a\u8be2\u95ee\u53d1\u5305\u6d41\u7a0b\u76f4\u63a5\u53d1\u6570\u636e\u7684 : " + Arrays.toString(hexData));
                        return;
                    }
                    //统计当前包
                    curPacket = Integer.parseInt(hexData[1] + hexData[0], 16);
                    if (curPacket <= 0) {
                        BluetoothUtils.logError(TAG, "displayData1 \u975e\u6cd5\u6570\u636e --> curPacket <= 0 : " + Arrays.toString(hexData));
                        return;
                    }
                    if (curPacket > bigPacketData.length) {
                        BluetoothUtils.logError(TAG, "displayData1 curPacket > totalPackets : " + Arrays.toString(hexData));
                        return;
                    }
                    // Cutting six characters drops the "03 00 " index. The payload hex keeps its
                    // trailing space, so the joined slots stay space-separated.
                    bigPacketData[curPacket - 1] = result.substring(6);
                    bigCompletionBit |= (1L << (curPacket - 1));
                    bigReceivedCount++;
                    // 发包皆一, 遍历所有包是否收齐, 判断是否都以收到包
                    if (curPacket < totalPackets && bigReceivedCount < totalPackets)
                        return;
                    /* 最后一包 */
                    BluetoothUtils.logDebug(TAG, "displayData1 recvMaxPacket  : " + totalPackets + ", completionBit : " + bigCompletionBit);
                    // The gap check runs when the last packet number arrives or the count reaches
                    // the total. With 4 packets arriving as 1, 2, 4, packet 4 triggers the check;
                    // slot 3 is empty, so packetLoss(3) is sent and the method returns. When
                    // packet 3 comes back the count reaches 4, the check runs again and passes.
                    for (int i = 0; i < totalPackets; i++) {
                        if (bigPacketData[i] == null) {
                            Log.d(TAG, "displayData1 \u4e22\u5305 ---> \u7b2c " + (i + 1) + " \u4e2a");
                            writeCharacteristic(packetLoss(i + 1), BleUuids.uuid16186f00, BleUuids.uuid16186f01);
                            return;
                        }
                    }
                    BluetoothUtils.logDebug(TAG, "app confirm");
                    // The confirmation is written before parsing, so an exception during parsing
                    // happens after the device has been answered.
                    writeCharacteristic(appConfirm(), BleUuids.uuid16186f00, BleUuids.uuid16186f01);
                    //对数据进行拼接
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String bigPacket : bigPacketData) {
                        stringBuilder.append(bigPacket);
                    }
                    String sendParsingValue = stringBuilder.toString();
                    String[] sendParsingHexData = sendParsingValue.split(" ");
                    BluetoothUtils.logDebug(TAG, "displayData1 allHexData : " + Arrays.toString(sendParsingHexData));

                    // Each joined token is one byte in hex; for example, "1F" becomes 31.
                    byte[] value = new byte[sendParsingHexData.length];
                    for (int i = 0; i < sendParsingHexData.length; i++) {
                        value[i] = (byte) Integer.parseInt(sendParsingHexData[i], 16);
                    }

                    BleParsing.parsing(value);
                    // The gate reopens here only after handleData2 has sent the current command's
                    // slices; otherwise the send timeout reopens it.
                    if (pieceSent) {
                        sendReady = true;
                    }

                    // With bigPacketData cleared, further data packets are dropped until the next
                    // announcement.
                    bigReceivedCount = 0;
                    bigCompletionBit = 0;
                    bigPacketData = null;
                    return;
                } else {
                    if (hexData[2].equalsIgnoreCase("00") && hexData[3].equalsIgnoreCase("00")) {
                        // Bytes 4 and 5 give the count, low byte first: "00 00 00 00 0A 00"
                        // announces 10 packets and allocates 10 empty slots.
                        totalPackets = Integer.parseInt(hexData[5] + hexData[4], 16);
                        bigPacketData = new String[totalPackets];
                        byte[] cmd = {0, 0, 1, 1, 0, 0};
                        writeCharacteristic(cmd, BleUuids.uuid16186f00, BleUuids.uuid16186f01);
                    } else {
                        BluetoothUtils.logError(TAG, "displayData1 other cmd : " + Arrays.toString(hexData));
                    }
                }
            } catch (Exception e) {
                // Malformed hex, or frames with fewer tokens than are indexed, end up here and are
                // dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles six-byte replies on uuid16186f02 by exact match. 01 01 asks for the current
     * command's body. 01 02 and 01 03 reopen the command gate. 01 05 is only logged.
     */
    public final void handleData2(String data) {
        if (data != null) {
            BluetoothUtils.logInfo(TAG, "displayData2 : " + data);
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("displayData2 : " + data);
            }
            // 将字符串按空格分割
            String[] input = data.split(" ");
            // 进行条件判断
            String condition1 = "00 00 01 01 00 00";
            if (Arrays.equals(condition1.split(" "), input)) {
                // Multi-slice split with the default MTU, 242 bytes per slice. If
                // ProtoCmdEncoder.packetCount is 3 for a 500-byte command, the slices hold bytes 0
                // to 241, bytes 242 to 483, and the last 500 - 484 = 16 bytes, headed 01 00, 02 00
                // and 03 00.
                int readload = mtuSize - 2;
                for (int i = 1; i < ProtoCmdEncoder.packetCount + 1; i++) {
                    try {
                        // With a single slice, the whole body follows the header {1, 0} without
                        // being cut to readload. When no command is current, only the header is
                        // sent.
                        if (ProtoCmdEncoder.packetCount == 1) {
                            //仅发一包
                            byte[] header = {(byte) i, (byte) 0};
                            byte[] mtus = header;
                            if (currentCmdBytes != null) {
                                mtus = new byte[header.length + currentCmdBytes.length];
                                System.arraycopy(header, 0, mtus, 0, header.length);
                                System.arraycopy(currentCmdBytes, 0, mtus, header.length, currentCmdBytes.length);
                            }
                            writeCharacteristic(mtus, BleUuids.uuid16186f00, BleUuids.uuid16186f02);
                            continue;
                        }
                        byte[] sendData;
                        int sendDataLen;
                        if (i == ProtoCmdEncoder.packetCount) {
                            sendDataLen = currentCmdBytes.length - readload * (i - 1);
                            sendData = new byte[sendDataLen];
                        } else {
                            sendDataLen = readload;
                            sendData = new byte[readload];
                        }
                        // 复制当前片段的数据
                        System.arraycopy(currentCmdBytes, readload * (i - 1), sendData, 0, sendDataLen);
                        // Two-byte slice index, low byte first.
                        byte[] header = {(byte) i, (byte) (i >> 8)};
                        byte[] mtus = new byte[header.length + sendData.length];
                        System.arraycopy(header, 0, mtus, 0, header.length);
                        System.arraycopy(sendData, 0, mtus, header.length, sendData.length);
                        writeCharacteristic(mtus, BleUuids.uuid16186f00, BleUuids.uuid16186f02);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BluetoothUtils.logInfo(TAG, "sendBleData2 Exception = " + e);
                        // A failed slice, for example one with a null body, stops the remaining
                        // slices; the queue head is still removed below.
                        break;
                    }
                }
                // Removing the head here means the next gate opening sends the next command.
                // pieceSent lets handleData1 reopen the gate when the response arrives.
                if (cmdQueue.size() > 0) {
                    cmdQueue.remove(0);
                }
                pieceSent = true;
            }

            String condition2 = "00 00 01 02 00 00";
            // Either reply reopens the gate so the polling thread can send the next queued
            // command.
            if (Arrays.equals(condition2.split(" "), input)) {
                sendReady = true; // 设置发送状态为准备发送
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("displayData2 : " + data);
                }
            }

            String condition3 = "00 00 01 03 00 00";
            if (Arrays.equals(condition3.split(" "), input)) {
                sendReady = true; // 设置发送状态为准备发送
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("displayData2 : " + data);
                }
            }

            String condition4 = "00 00 01 05 00 00";
            if (Arrays.equals(condition4.split(" "), input)) {
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("displayData2 : " + data);
                }
            }

            String condition5 = "00 00 01 00 00 00";
            if (Arrays.equals(condition5.split(" "), input)) {
            }
        }
    }

    /**
     * Set false only in onDestroy; the polling loop checks it between sleeps.
     */
    public boolean running = true;// 命令线程运行标志

    /**
     * Kept so onCreate starts one thread per service and onDestroy can interrupt it.
     */
    public Thread cmdThread = null;
    public Notification notification = null;
    public int notificationId = 0;

    /**
     * Null unless onCreate started the service in the foreground.
     */
    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Uses the same test as onCreate, so stopForeground(true), which also removes the
     * notification, is called only when a notification was shown.
     */
    public void removeNotification() {
        if (!TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationContent)) {
            stopForeground(true);
        }
    }

    /**
     * Two-level reassembly state for uuid16186f03. Small packets fill smallPacketData for one big
     * packet. curBigPacket and totalBigPackets come from each batch's first small packet.
     * sportAllData accumulates the payloads of finished big packets until the last one.
     */
    public int curSmallPacket = 0;
    public int totalSmallPackets = 0;
    public int smallReceivedCount = 0;
    public int smallCompletionBit;
    public int curBigPacket = 0;
    public int totalBigPackets = 0;
    public long lastCmdSendTime = 0;
    public String[] smallPacketData = null;
    public String[] sportAllData = null;
    /**
     * Last raw frame seen on uuid16186f04; resetState clears it.
     */
    public String lastDisplayData = "";

    /**
     * 小数据包解析
     */
    public final void handleData3(String data) {
        // Receives bulk data on uuid16186f03 as big packets, each split into small packets. A
        // control frame 00 00 00 00 with a count announces a batch and is answered with a start
        // frame. Small packets are numbered from 1, and the first also carries the total and
        // current big packet numbers. A full batch is confirmed and appended to sportAllData;
        // after the last big packet, all tokens go to SportParsing.parsing.
        if (data != null) {
            try {
                BluetoothUtils.logDebug(TAG, "displayData3 : " + data);
                // 将字符串按空格分割
                String[] hexData = data.split(" ");
                if (isErrorCallBack()) {
                    CallBackUtils.errorLogCallBack.onResult("displayData3 : " + data);
                }
                boolean isHex = !(hexData[0].equalsIgnoreCase("00") && hexData[1].equalsIgnoreCase("00"));
                if (isHex) {
                    //统计当前包
                    curSmallPacket = Integer.parseInt(hexData[1] + hexData[0], 16);
                    // For example, "01 00 03 00 02 00 ..." is small packet 1 of big packet 2, out
                    // of 3 big packets.
                    if (curSmallPacket == 1) { // 第一包携带大包序号和总大包数
                        totalBigPackets = Integer.parseInt(hexData[3] + hexData[2], 16);
                        curBigPacket = Integer.parseInt(hexData[5] + hexData[4], 16);
                    } else if (curSmallPacket <= 0) {
                        BluetoothUtils.logError(TAG, "displayData3 \u975e\u6cd5\u6570\u636e --> curPacket <= 0 : " + Arrays.toString(hexData));
                        if (isErrorCallBack()) {
                            CallBackUtils.errorLogCallBack.onResult("displayData3 \u975e\u6cd5\u6570\u636e --> curPacket <= 0 : " + Arrays.toString(hexData));
                        }
                        return;
                    }

                    // Packets that arrive before an announcement, or are numbered beyond it, are
                    // dropped.
                    if (smallPacketData == null || curSmallPacket > smallPacketData.length) {
                        BluetoothUtils.logError(TAG, "displayData3 curPacket > totalPackets : " + Arrays.toString(hexData));
                        if (isErrorCallBack()) {
                            CallBackUtils.errorLogCallBack.onResult("displayData3 curPacket > totalPackets : " + Arrays.toString(hexData));
                        }
                        return;
                    }

                    if (curSmallPacket == 1) {
                        // The 18 characters are the first packet's six header bytes at three
                        // characters each; later packets drop only their two-byte index.
                        smallPacketData[0] = data.substring(18);// 除去协议的前六个字节
                    } else {
                        smallPacketData[curSmallPacket - 1] = data.substring(6);
                    }

                    smallCompletionBit |= 1L << (curSmallPacket - 1);

                    smallReceivedCount++;
                    // 发包皆一, 遍历所有包是否收齐, 判断是否都以收到包
                    if (curSmallPacket < totalSmallPackets && smallReceivedCount < totalSmallPackets)
                        return;
                    /* 最后一包 */
                    BluetoothUtils.logDebug(TAG, "maxLittlePacket  : " + totalSmallPackets + ", sportLittleCompletionBit : " + smallCompletionBit);
                    for (int i = 0; i < totalSmallPackets; i++) {
                        if (smallPacketData[i] == null) {
                            BluetoothUtils.logDebug(TAG, "\u7b2c" + curBigPacket + "\u4e2a\u5927\u5305\u4e22\u5c0f\u5305 ---> \u7b2c " + (i + 1) + " \u4e2a");
                            writeCharacteristic(packetLoss(i + 1), BleUuids.uuid16186f00, BleUuids.uuid16186f03);
                            return;
                        }
                    }
                    BluetoothUtils.logDebug(TAG, "app confirm");
                    writeCharacteristic(appConfirm(), BleUuids.uuid16186f00, BleUuids.uuid16186f03);

                    // SportParsing's timeout starts as soon as a batch is complete. The batch
                    // counters reset here so the next announcement begins a new batch.
                    SportParsing.startParsingTimeOut();
                    curSmallPacket = 0;
                    totalSmallPackets = 0;
                    smallReceivedCount = 0;
                    smallCompletionBit = 0;

                    // Clones the finished slots and appends them via BleUtils.byteMerger, keeping
                    // big packets in arrival order.
                    if (sportAllData == null) {
                        sportAllData = smallPacketData.clone();
                    } else {
                        sportAllData = BleUtils.byteMerger(sportAllData, smallPacketData.clone());
                    }
                    smallPacketData = null;

                    BluetoothUtils.logDebug(TAG, "\u63a5\u6536\u5b8c\u7b2c" + curBigPacket + "\u4e2a\u5927\u5305 --- \u603b\u5927\u5305\u6570 " + totalBigPackets);

                    // Not the last big packet yet: return, keep sportAllData, and wait for the
                    // next announcement.
                    if (curBigPacket < totalBigPackets) {
                        return;
                    }
                    //==================数据分包后,拼接解析
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String bigPacket : sportAllData) {
                        stringBuilder.append(bigPacket);
                    }
                    String sendParsingValue = stringBuilder.toString();
                    String[] sendParsingHexData = sendParsingValue.split(" ");

                    // The tokens passed on are hex strings, not converted bytes.
                    SportParsing.parsing(sendParsingHexData);
                } else {
                    if (hexData[2].equalsIgnoreCase("00") && hexData[3].equalsIgnoreCase("00")) {
                        // Bytes 4 and 5 give the small packet count, low byte first; the return
                        // keeps the reset below from running.
                        totalSmallPackets = Integer.parseInt(hexData[5] + hexData[4], 16);
                        smallPacketData = new String[totalSmallPackets];
                        byte[] cmd3 = deviceStartCmd();
                        writeCharacteristic(cmd3, BleUuids.uuid16186f00, BleUuids.uuid16186f03);
                        return;
                    } else {
                        BluetoothUtils.logError(TAG, "displayData3 other cmd : " + Arrays.toString(hexData));
                        if (isErrorCallBack()) {
                            CallBackUtils.errorLogCallBack.onResult("displayData3 other cmd : ");
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (e.getStackTrace().length > 0) {
                    StackTraceElement topElement = e.getStackTrace()[0];
                    BluetoothUtils.logError(TAG, "displayData3 Exception = " + topElement.getLineNumber() + " calss = " + topElement.getClassName() + ",msg =" + e.toString());
                }
            }
            // Reached only after the final big packet is parsed or after an exception, because
            // every other path returns early. All batch and accumulated data is cleared so the
            // next transfer starts empty.
            smallReceivedCount = 0;
            smallCompletionBit = 0;
            curSmallPacket = 0;
            totalSmallPackets = 0;
            smallPacketData = null;

            curBigPacket = 0;
            totalBigPackets = 0;
            sportAllData = null;
        }
    }

    /**
     * curThemePiece is the 1-based piece being uploaded and is 0 before the first;
     * startUploadThemePiece increments it before use. themePieceCount is the number of packets in
     * that piece.
     */
    public int curThemePiece = 0;//当前发送的片序号
    public int themePieceCount = 0;//当前片的包数

    /**
     * 手环返回表盘包传输情况
     */
    public final void handleData4(String data) {
        // Handles upload replies on uuid16186f04, keyed on bytes 2 and 3. 01 01 means the device
        // is ready for the announced piece, so all its packets are written from the executor,
        // keeping the blocking writes off the main thread. 01 00 means the piece was accepted, and
        // the next piece or success follows. 01 05 asks for one packet again, numbered in bytes 4
        // and 5.
        if (data != null) {
            Log.i(TAG, "displayData4 : " + data);
            lastDisplayData = data;
            // 将字符串按空格分割
            String[] hexData = data.split(" ");
            if (isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("displayData4 : " + data);
            }
            // Frames with fewer than four tokens throw in the parse below and are dropped by the
            // catch.
            try {
                //准备开始传输
                if (Integer.parseInt(hexData[2], 16) == 1) {
                    if (Integer.parseInt(hexData[3], 16) == 1) {
                        TaskExecutor.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                sendThemeData();
                            }
                        });
                    }
                    //相应结果 成功后继续传输下一包
                    if (Integer.parseInt(hexData[3], 16) == 0) {
                        checkUploadProgress();
                    }
                }
                //从包丢包后，重发
                if (Integer.parseInt(hexData[2], 16) == 1 && Integer.parseInt(hexData[3], 16) == 5) {
                    // For example, "00 00 01 05 03 00" asks for packet 3 of the current piece; a
                    // packet number of 0 is ignored.
                    int piece = Integer.parseInt(hexData[5] + hexData[4], 16);
                    if (piece > 0) {
                        reissueCount++;
                        UploadPacketState.getInstance().timeoutHandler.removeCallbacksAndMessages(null);
                        // Each resend rearms the 15 s upload timeout.
                        UploadPacketState.getInstance().timeoutHandler.postDelayed(uploadTimeoutRunnable, 15 * 1000);
                        writeProtoCharacteristic(sendThemePiece(piece, curThemePiece));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测传输表盘结果
     */
    public final void checkUploadProgress() {
        //如果上次发送成功返回的i=当前发送i ,发送下一包,若全部发完则返回监听
        if (curThemePiece == UploadPacketState.getInstance().pieceCount) {
            // The acknowledged piece was the last one. Success is reported and the timeout
            // cancelled, both only when a listener is registered, and uploading is cleared either
            // way.
            if (CallBackUtils.uploadBigDataListener != null) {
                CallBackUtils.uploadBigDataListener.onSuccess();
                UploadPacketState.getInstance().timeoutHandler.removeCallbacksAndMessages(null);
            }
            UploadPacketState.getInstance().uploading = false;
            BluetoothUtils.logInfo(TAG, "curReissueDataSize = " + reissueCount + "  time = " + (System.currentTimeMillis() - uploadStartTime));
        } else {
            // Otherwise the next piece is announced. Calling setThemeCurPiece(0) and then
            // startUploadThemePiece begins at piece 1.
            startUploadThemePiece();
        }
    }

    public int reissueCount = 0;
    public long uploadStartTime = 0;
    /**
     * Fires when no piece is acknowledged within 15 s. uploading is cleared only when a listener
     * is registered to hear the timeout.
     */
    public Runnable uploadTimeoutRunnable = () -> {
        if (CallBackUtils.uploadBigDataListener != null) {
            CallBackUtils.uploadBigDataListener.onTimeout();
            UploadPacketState.getInstance().uploading = false;
        }
    };

    /**
     * 开始传输表盘的下一片
     */
    public void startUploadThemePiece() {
        // Moves to the next piece and announces it. Each piece before the last gets
        // packetsPerPiece packets, and the last gets lastPiecePackets; with pieceCount 5, pieces 1
        // to 4 use packetsPerPiece and piece 5 uses lastPiecePackets. The count goes out as a
        // single byte after four zeros, so only its low 8 bits reach the device. The device's 01
        // 01 reply triggers sendThemeData.
        curThemePiece++;
        UploadPacketState.getInstance().uploading = true;
        themePieceCount = UploadPacketState.getInstance().pieceCount - curThemePiece >= 1 ? UploadPacketState.getInstance().packetsPerPiece : UploadPacketState.getInstance().lastPiecePackets;
        Log.i(TAG, "startUploadPiece  --- CurPiece =" + curThemePiece);
        UploadPacketState.getInstance().timeoutHandler.removeCallbacksAndMessages(null);
        UploadPacketState.getInstance().timeoutHandler.postDelayed(uploadTimeoutRunnable, 15 * 1000);
        writeProtoCharacteristic(new byte[]{0, 0, 0, 0, (byte) themePieceCount, 0});
    }

    /**
     * 发送
     */
    public void sendThemeData() {
        // Writes packets 1 to themePieceCount of the current piece in order, each call blocking
        // until the stack accepts it. It then reports progress as the piece number over the piece
        // count.
        try {
            for (int i = 1; i < themePieceCount + 1; i++) {
                writeProtoCharacteristic(sendThemePiece(i, curThemePiece));
            }
            if (CallBackUtils.uploadBigDataListener != null) {
                CallBackUtils.uploadBigDataListener.onProgress(curThemePiece, UploadPacketState.getInstance().pieceCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setThemeCurPiece(int curPiece) {
        curThemePiece = curPiece;
    }

    /**
     * 发送表盘数据,包含头+数据
     */
    public byte[] sendThemePiece(int i, int allP) {
        // Builds packet i of piece allP from UploadPacketState.data. Packet 1 has a six-byte
        // header (i, 0, then pieceCount and allP, each low byte first) followed by packetSize
        // bytes. Later packets have a two-byte header followed by packetSize + 4 bytes, so every
        // full packet is packetSize + 6 bytes. In the last piece, the packet numbered
        // lastPiecePackets is trimmed to the remaining data.
        byte[] data;
        byte[] o = new byte[]{};
        if (i == 1) {
            data = new byte[]{(byte) i, 0, (byte) (UploadPacketState.getInstance().pieceCount & 0xff), (byte) ((UploadPacketState.getInstance().pieceCount >> 8) & 0xff), (byte) (allP & 0xff), (byte) ((allP >> 8) & 0xff)};
        } else {
            data = new byte[]{(byte) i, 0};
        }

        if (allP < UploadPacketState.getInstance().pieceCount) {
            int count = 0;
            if (i == 1) {
                o = new byte[UploadPacketState.getInstance().packetSize];
                count = (allP - 1) * (UploadPacketState.getInstance().pieceSize);
            } else {
                o = new byte[UploadPacketState.getInstance().packetSize + 4];
                // Offset of packet i: the piece start, plus packet 1's body, plus the full bodies
                // of packets 2 to i - 1. For example, packetSize 100, pieceSize 520, allP 2 and i
                // 3 give 520 + 100 + 104 = 724, and 104 bytes are copied.
                count = (allP - 1) * (UploadPacketState.getInstance().pieceSize) + (UploadPacketState.getInstance().packetSize) + (UploadPacketState.getInstance().packetSize + 4) * (i - 2);
            }
            System.arraycopy(UploadPacketState.getInstance().data, count, o, 0, o.length);
        } else {
            int count = 0;
            if (i == 1) {
                // In the last piece, when packet 1 is also its final packet, the body is whatever
                // remains after earlier pieces; dataLength 1000 with pieceSize 520 at allP 2
                // leaves 480 bytes.
                int lastLen = (UploadPacketState.getInstance().dataLength) - (UploadPacketState.getInstance().pieceSize) * (allP - 1);
                if (UploadPacketState.getInstance().lastPiecePackets == i) {
                    o = new byte[lastLen];
                } else {
                    o = new byte[UploadPacketState.getInstance().packetSize];
                }
                count = (allP - 1) * (UploadPacketState.getInstance().pieceSize);
            } else {
                count = (allP - 1) * (UploadPacketState.getInstance().pieceSize) + (UploadPacketState.getInstance().packetSize) + (UploadPacketState.getInstance().packetSize + 4) * (i - 2);
                // Same offset as above; when i is the final packet, only the bytes from count to
                // dataLength are copied.
                int lastLen = (UploadPacketState.getInstance().dataLength) - count;
                if (UploadPacketState.getInstance().lastPiecePackets == i) {
                    o = new byte[lastLen];
                } else {
                    o = new byte[UploadPacketState.getInstance().packetSize + 4];
                }
            }
            System.arraycopy(UploadPacketState.getInstance().data, count, o, 0, o.length);
        }
        // 创建新的合并后的字节数组用于发送
        byte[] mtus = new byte[data.length + o.length];
        System.arraycopy(data, 0, mtus, 0, data.length);
        System.arraycopy(o, 0, mtus, data.length, o.length);
        return mtus;
    }
}
