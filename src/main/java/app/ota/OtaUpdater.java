/*
 * Drives a firmware-over-the-air update through one updater that owns the transfer, the target
 * device, the file path and the current status. After ConnectServiceThread binds the device, the
 * service callback sets the MTU and, 1.5 s later, posts message 2. Message 2 opens the file,
 * starts the transfer worker, reads the firmware header and sends the handshake parameters.
 * Transfer status reports come back through the transfer listener, which mirrors them into status,
 * starts the upload once prepared and queues state and failure messages. OtaHandler delivers every
 * user-facing callback on the main looper, and releaseOta resets the shared state after success or
 * failure.
 */
package app.ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import app.bluetooth2.ReadDataBuffer;
import app.bluetooth2.WriteDataBuffer;
import app.devicepage.listeners.OtaProgressRunnable;
import app.devicepage.listeners.OtaStateCallback;
import app.devicepage.listeners.OtaSuccessRunnable;
import app.state.BleScanManager;

import com.actions.aticonsota.OtaStatus;
import com.bumptech.glide.manager.RingFrameBuilder;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import device.callback.DeviceEventListeners;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

import otadevice.OtaDevice;
import transfer.OtaTransfer;

public final class OtaUpdater {

    @SuppressLint("StaticFieldLeak")
    public  static OtaUpdater instance;
    public UteBleConnection bleConnection;
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * ConnectServiceThread installs this as the device's connect listener; its two methods decide
     * whether the update starts or is torn down.
     */
    public final OtaServiceCallback serviceCallback = new OtaServiceCallback();
    /**
     * Turns the transfer's reports into handler messages 1, 3 and 5 and into the next step of the
     * update.
     */
    public final OtaTransferListenerImpl transferListener = new OtaTransferListenerImpl();
    private static final UUID mCharacterConfigurationDescriptorUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Must be non-null when message 2 runs, because that code writes fileLength and the file
     * handle into it with no null check. releaseOta and onServiceConnectFail set it to null.
     */
    public OtaTransfer transfer;
    public OtaDevice device;
    /**
     * Must be non-null when message 2 runs, since length() is called on it first. It is read again
     * when the transfer reports STATE_PREPARED.
     */
    public String path;
    /**
     * Holds the last status the transfer reported. Message 2 only starts an update while this is
     * STATE_IDLE, and releaseOta returns it there.
     */
    public OtaStatus status = OtaStatus.STATE_IDLE;
    /**
     * Cast to OtaStateCallback when messages 3, 4 and 5 are handled, so any other implementation
     * throws ClassCastException. A null value drops these notifications.
     */
    public OtaCallback callback;

    public OtaUpdater(Context context) {
        // this receiver is created but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                String action = intent.getAction();
                LogUtils.i("ActsOtaUtil---","action =" + action);
                if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    LogUtils.i("ActsOtaUtil---","state =" + state);
                    // The MIN_VALUE default can never match STATE_OFF.
                    if (state == BluetoothAdapter.STATE_OFF) {
                        // Clears the state first; the failure itself only reaches the callback
                        // later, through the main-looper handler.
                        releaseOta(OtaUpdater.this);
                        notifyFailure(4, 0, "Bluetooth OFF");
                    }
                }
            }
        };
        this.context = context;
        LogUtils.i("ActsOtaUtil---","升级工具初始化");
        // The GATT callback listener is not attached here; ConnectServiceThread attaches it later
        // on this same connection.
        bleConnection = BleScanManager.Holder.INSTANCE.bleClient.getUteBleConnection();
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so handler exists
     * as soon as the object does. Because it is bound to the main looper, handleMessage runs on
     * the UI thread even for messages sent from ConnectServiceThread.
     */
    public OtaHandler handler = new OtaHandler();

    /**
     * Static and given the updater explicitly, so the handler and the nested callbacks can all
     * call it. It closes the open firmware file, drops transfer and device, sets status to
     * STATE_IDLE and detaches the GATT listener. A repeated call finds transfer and device already
     * null and only resets status and the listener again.
     */
    public static void releaseOta(OtaUpdater instance) {
        LogUtils.i("ActsOtaUtil---","releaseOTA");
        if (instance.transfer != null) {
            if (instance.transfer.randomAccessFile != null) {
                try {
                    instance.transfer.randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            instance.transfer = null;
        }
        if (instance.device != null) {
            instance.device = null;
        }
        instance.status = OtaStatus.STATE_IDLE;
       instance.bleConnection.setOnGattCallbackListener(null);
    }


    /**
     * Dispatches on what: 1 releases after a finished upload, 2 prepares and starts an update, 3
     * reports a state code, 4 reports progress and 5 reports failure.
     */
    final class OtaHandler extends Handler {
        OtaHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://报告成功
                    LogUtils.i("ActsOtaUtil---","升级成功，关闭通知，releaseOTA");
                    // Runs 200 ms after STATE_UPLOADED. Device must still be set at this point,
                    // because the releaseOta call right after it nulls device.
                    device.release();
                    releaseOta(OtaUpdater.this);
                    break;

                case 2://开始OTA
                    // Blocks a second start while a transfer is active. An update that ended in
                    // releaseOta is back at STATE_IDLE and can be started again.
                    if (status == OtaStatus.STATE_IDLE) {
                        LogUtils.i("ActsOtaUtil---","Prepare path=" + path);
                        if (path.length() == 0) {
                            LogUtils.i("ActsOtaUtil---","请先设置OTA文件，再开始！");
                        } else {
                            // open the OTA file
                            boolean readFile;
                            if (path != null && path.length() > 0) {
                                File file = new File(path);
                                if (file.exists()) {
                                    transfer.fileLength = file.length();
                                    Log.v("OTAManager", "setOTAFile length: " + transfer.fileLength);
                                    try {
                                        transfer.randomAccessFile = new RandomAccessFile(path, "r");
                                        readFile = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        readFile = false;
                                    }
                                } else {
                                    readFile = false;
                                }
                            } else {
                                readFile = false;
                            }
                            // readFile is only logged; the worker starts either way. If no file
                            // handle is open, the header read below fails and the transfer is set
                            // to STATE_UNKNOWN.
                            LogUtils.i("ActsOtaUtil---","Prepare readFile=" + readFile);
                            if (!readFile) LogUtils.i("ActsOtaUtil---","无法读取OTA文件！");

                            // start the transfer thread
                            Log.d("OTAManager", "start() called. mRunning: " + transfer.running);
                            if (transfer.workThread != null) {
                                Log.d("OTAManager", "start() thread state: " + transfer.workThread.getState());
                            }
                            // A worker that is still RUNNABLE is reused by raising running. In any
                            // other state, such as ended or blocked, a new thread is started on
                            // the same workRunnable.
                            Thread workThread = transfer.workThread;
                            if (workThread != null && workThread.getState() == Thread.State.RUNNABLE) {
                                transfer.running = true;
                            } else {
                                transfer.running = true;
                                (transfer.workThread = new Thread(transfer.workRunnable)).start();
                            }
                            // Without a listener, the header read and handshake below are skipped.
                            if (transfer.listener != null) {
                                transfer.setStatus(OtaStatus.STATE_PREPARING);
                                // read the firmware version from the file header
                                boolean headerRead;
                                RandomAccessFile otaFile = transfer.randomAccessFile;
                                if (otaFile != null) {
                                    try {
                                        // Two layouts are read. If the file starts with the four
                                        // bytes AOTA (any case), a 32-byte version sits at offset
                                        // 64. Any other file has a 4-byte version at offset 12 and
                                        // a 16-byte checksum at offset 56. A short read or an
                                        // IOException leaves headerRead false.
                                        byte[] magic = new byte[4];
                                        otaFile.seek(0L);
                                        if (transfer.randomAccessFile.read(magic, 0, 4) < 4) {
                                            headerRead = false;
                                        } else if (new String(magic).equalsIgnoreCase("AOTA")) {
                                            transfer.randomAccessFile.seek(64L);
                                            byte[] version = new byte[32];
                                            int count = transfer.randomAccessFile.read(version, 0, 32);
                                            if (count < 32) {
                                                Log.e("main_count_32", "count:" + count);
                                                headerRead = false;
                                            } else {
                                                // new String decodes with the platform charset, and
                                                // any padding bytes in the 32-byte field stay in
                                                // fwVersion and go into the handshake.
                                                transfer.fwVersion = new String(version);
                                                Log.v("OTAManager", "======= count: " + count + " mFwVersion: " + transfer.fwVersion);
                                                headerRead = true;
                                            }
                                        } else {
                                            transfer.randomAccessFile.seek(12L);
                                            int count = transfer.randomAccessFile.read(magic, 0, 4);
                                            if (count < 4) {
                                                Log.e("main_count_4", "count:" + count);
                                                headerRead = false;
                                            } else {
                                                transfer.fwVersion = new String(magic);
                                                Log.v("OTAManager", "======= count: " + count + " mFwVersion: " + transfer.fwVersion);
                                                transfer.randomAccessFile.seek(56L);
                                                // transfer.checksum must hold at least 16 bytes, or
                                                // read throws IndexOutOfBoundsException, which the
                                                // IOException catch does not handle. In the AOTA
                                                // layout the checksum is not read and keeps its
                                                // earlier contents.
                                                int checksumCount = transfer.randomAccessFile.read(transfer.checksum, 0, 16);
                                                if (checksumCount < 16) {
                                                    Log.e("main_count_16", "count:" + checksumCount);
                                                    headerRead = false;
                                                } else {
                                                    headerRead = true;
                                                }
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        headerRead = false;
                                    }
                                } else {
                                    Log.e("main_readOTAHeader", "null");
                                    headerRead = false;
                                }
                                if (!headerRead) {
                                    Log.e("amin_handShake", "!success");
                                    // Failure is reported as STATE_UNKNOWN through the transfer's
                                    // setStatus.
                                    transfer.setStatus(OtaStatus.STATE_UNKNOWN);
                                } else {
                                    String fwVersion = transfer.fwVersion;
                                    // Each parameter is built from a type, a length and the value
                                    // bytes, and all are packed into one message. For example, a
                                    // 4-character version such as 1234 gives type 1 with length 4
                                    // and those four bytes, followed by type 2, type 3 (the
                                    // checksum, 16 bytes when read from the header), type 4 and
                                    // type 9.
                                    ArrayList params = new ArrayList<>();
                                    params.add(OtaTransfer.buildParam(1, fwVersion.length(), fwVersion.getBytes()));
                                    params.add(OtaTransfer.buildParam(2, 2, new byte[]{0, 0}));
                                    byte[] checksum = transfer.checksum;
                                    params.add(OtaTransfer.buildParam(3, checksum.length, checksum));
                                    params.add(OtaTransfer.buildParam(4, 1, new byte[]{0}));
                                    params.add(OtaTransfer.buildParam(9, 1, new byte[]{1}));
                                    transfer.sendData(OtaTransfer.packParams(params, 1));
                                    // Unless something cancels it, timeoutRunnable runs on the
                                    // transfer's executor 20 s after the handshake is sent.
                                    transfer.timeoutFuture = (RunnableScheduledFuture) transfer.executor.schedule(transfer.timeoutRunnable, 20000L, TimeUnit.MILLISECONDS);
                                }
                            }
                        }
                    } else {
                        LogUtils.i("ActsOtaUtil---","状态异常，请稍后！");
                    }
                    break;

                case 3://通知状态
                    if (callback != null) {
                        // arg1 is the code set in onStatus. Only 0 (unknown or unmapped status)
                        // reports failure and only 5 (uploaded) reports success; codes 1 to 4 do
                        // nothing here.
                        int intArg = msg.arg1;
                        OtaStateCallback stateCallback = (OtaStateCallback) callback;
                        if (intArg == 0) {
                            stateCallback.onOtaFailed();
                        } else if (intArg == 5) {
                            // Success and progress are handed to the owner's handler as runnables
                            // instead of being called directly.
                            stateCallback.owner.handler.post(new OtaSuccessRunnable(stateCallback));
                        }
                    }
                    break;

                case 4:
                    if (callback != null) {
                        int intArg = msg.arg1;
                        OtaStateCallback stateCallback = (OtaStateCallback) callback;
                        // arg1 is passed to OtaProgressRunnable unchanged.
                        stateCallback.owner.handler.post(new OtaProgressRunnable(stateCallback, intArg));
                    }
                    break;

                case 5://通知失败
                    if (callback != null) {
                        String s = (String) msg.obj;
                        ((OtaStateCallback) callback).onOtaFailed();
                    }
                    break;
            }
        }
    }


    /**
     * Maps each transfer status to the numeric code of message 3 and drives the next step:
     * PREPARED starts the upload, UPLOADED schedules cleanup, and UNKNOWN reports failure and
     * releases.
     */
    final class OtaTransferListenerImpl implements OtaTransfer.OtaTransferListener {
        @Override
        public void onStatus(OtaStatus otastatus) {
            LogUtils.i("ActsOtaUtil---","OTAListener-- onStatus= " + otastatus);
            // Stored before the switch, so a STATE_UNKNOWN that releases below leaves status back
            // at STATE_IDLE.
            status = otastatus;
            int intStatus = 0;
            switch (otastatus) {
                case STATE_IDLE://待机
                    LogUtils.i("ActsOtaUtil---","OTA status---待机");
                    intStatus = 1;
                    break;

                case STATE_PREPARING://准备中
                    LogUtils.i("ActsOtaUtil---","OTA status---准备中");
                    intStatus = 2;
                    break;

                case STATE_PREPARED://已准备完成,可以升级
                    LogUtils.i("ActsOtaUtil---","OTA status---已准备完成,可以升级");
                    intStatus = 3;
                    // After one second on the main looper, the file is opened again through
                    // setOTAFile and the transfer is started. transfer is checked again because a
                    // release during that second sets it to null.
                    handler.postDelayed(() -> {

                        if (transfer != null) {
                            boolean readFile = transfer.setOTAFile(path);
                            Log.e("transfer_setOTAFile", "readFile:" + readFile);
                            transfer.start();
                        } else {
                            LogUtils.i("ActsOtaUtil---","ERROR transfer=null!");
                        }
                    }, 1000);

                    break;

                case STATE_UPLOADING://升级中
                    LogUtils.i("ActsOtaUtil---","OTA status---升级中");
                    intStatus = 4;
                    break;

                case STATE_UPLOADED://升级完成
                    LogUtils.i("ActsOtaUtil---","OTA status---升级完成");
                    // Cleanup is delayed 200 ms, so the code-5 state message queued below is
                    // handled first and the success runnable is posted while device is still set.
                    handler.sendEmptyMessageDelayed(1, 200);
                    intStatus = 5;
                    break;

                case STATE_UNKNOWN://未知
                    LogUtils.i("ActsOtaUtil---","OTA status---未知");
                    // intStatus stays 0, so onOtaFailed is reached both by this failure message
                    // and by the state message sent below.
                    notifyFailure(1, 0, "UNKNOWN");
                    releaseOta(OtaUpdater.this);
                    break;

            }
            // Sent for every status, including the codes that message 3 ignores.
            Message msg = new Message();
            msg.what = 3;
            msg.arg1 = intStatus;
            handler.sendMessage(msg);
        }


        @Override
        public void onError(int count, String errorMsg) {
            LogUtils.i("ActsOtaUtil---","OTAListener-- onError errorCode" + count + ",errorMsg=" + errorMsg);
            releaseOta(OtaUpdater.this);
            notifyFailure(2, count, errorMsg);
        }

        @Override
        public void onRemoteStatusReceived(RingFrameBuilder remoteStatus) {
            LogUtils.i("ActsOtaUtil---","OTAListener-- onRemoteStatusReceived status" + remoteStatus);
        }

    }

    /**
     * Receives the result of the service setup that ConnectServiceThread starts.
     */
    final class OtaServiceCallback implements DeviceEventListeners.ServiceConnectListener {

        @Override
        public void onServiceConnected() {
            LogUtils.i("ActsOtaUtil---","OTA SDK 设置通知成功 onServiceConnected. mtu=" + SPUtil.getInstance().getPhoneMtu());
            // The MTU is the phone value stored in SPUtil; message 2 then starts the update 1.5 s
            // later on the main looper.
            device.setMtu(SPUtil.getInstance().getPhoneMtu());
            handler.sendEmptyMessageDelayed(2,1500);
        }

        @Override
        public void onServiceConnectFail() {
            LogUtils.i("ActsOtaUtil---","OTA SDK 设置通知失败 onServiceConnectFail");
            // Closes the file and clears transfer itself. The releaseOta call below then finds
            // transfer null and only resets device, status and the GATT listener.
            if (transfer != null) {
                if (transfer.randomAccessFile != null) {
                    try {
                        transfer.randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                transfer = null;
            }
            status = OtaStatus.STATE_IDLE;
            releaseOta(OtaUpdater.this);

            notifyFailure(3, 0, "onServiceConnectFail");
        }
    }

    /**
     * errorCode is only logged. reason becomes arg1 and sReason becomes obj of message 5, which
     * the handler turns into onOtaFailed when a callback is set. It only queues a message, so any
     * thread can call it.
     */
    public final void notifyFailure(int errorCode, int reason, String sReason) {
        LogUtils.e("ActsOtaUtil---","onFail " + errorCode + "," + callback);
        Message message = new Message();
        message.what = 5;
        message.arg1 = reason;
        message.obj = sReason;
        handler.sendMessage(message);
    }

    /**
     * Attached to the connection by ConnectServiceThread and detached by releaseOta. The two data
     * callbacks return early once device is null.
     */
    final class GattCallbackImpl implements GattCallbackListener {

        @Override
        public void onConnectionStateChange(int state) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (device == null) {
                return;
            }
            // A notification is accepted only if its UUID matches the read UUID set in
            // ConnectServiceThread and the characteristic is the same object as the device's
            // readCharacteristic.
            if (!characteristic.getUuid().equals(UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1"))) {
                return;
            }
            OtaDevice otaDevice = device;
            if (characteristic == otaDevice.readCharacteristic) {
                byte[] value = characteristic.getValue();
                // reset the receive buffer before handing over the new data
                ReadDataBuffer readBuffer = otaDevice.readBuffer;
                // The buffer gets a new array sized to this notification and its position is
                // reset, so each notification is appended to an empty buffer of exactly its length
                // and the previous array is dropped.
                readBuffer.data = new byte[value.length];
                readBuffer.position = 0;
                otaDevice.readBuffer.append(value);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            OtaDevice otaDevice = device;
            if (otaDevice == null) {
                return;
            }
            Log.i(otaDevice.tag, "onCharacteristicWrite: characteristic = [" + characteristic.getUuid() + "], status = [" + status);
            // GATT_INVALID_ATTRIBUTE_LENGTH also counts as success. Any other status is only
            // logged, and no further packet is written from here.
            if (status != BluetoothGatt.GATT_SUCCESS && status != BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH) {
                Log.w(otaDevice.tag, "onCharacteristicWrite received: " + status);
            } else {
                Log.i(otaDevice.tag, "write success");
                if (characteristic == otaDevice.writeCharacteristic) {
                    WriteDataBuffer writeBuffer = otaDevice.writeBuffer;
                    // Writes are chained: each acknowledged packet triggers writeNextPacket until
                    // remaining reaches 0, and then complete finishes the buffer. Android's GATT
                    // client accepts one pending write at a time, so the next packet is sent from
                    // this acknowledgement.
                    if (writeBuffer.remaining == 0) {
                        writeBuffer.complete();
                    } else {
                        Log.i(otaDevice.tag, "writeCharacteristic 2");
                        otaDevice.writeNextPacket();
                    }
                }
            }
        }
    }

    public GattCallbackImpl gattCallback = new GattCallbackImpl();



}
