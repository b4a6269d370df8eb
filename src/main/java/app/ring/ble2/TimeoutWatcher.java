/*
 * Tracks the command awaiting a ring reply and raises timeouts through
 * RingResponseParser.onCommandTimeout. One main-looper Handler holds two kinds of pending work:
 * delayed messages 0x101 to 0x103, and Runnables (ReadTimeoutTask, CommandTimeoutTask) that call
 * handleTimeout. onCharacteristicNotify cancels or re-arms that work depending on which
 * characteristic notified and which first byte arrived. A single instance is shared through
 * getInstance, and RingGattManager clears its state on every connection-state change.
 */
package app.ring.ble2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import logging.AppContextHolder;
import app.ring.data.TimingParser;
import app.ring.data.RingSampleStore;
import device.CharacteristicEvent;
import app.bluetooth.prefs.BtMacStore;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import commands.CommandLookup;
import app.util.RingByteUtil;

public final class TimeoutWatcher {
    public static TimeoutWatcher instance;
    /**
     * Static, so it outlives any instance; RingGattManager clears it on each connection-state
     * change.
     */
    public static HashMap<RingCommandEnum, Long> commandTimes = new HashMap<>();
    /**
     * Maps a string key to request bytes that become msg.obj whenever a 0x101 timeout is re-armed
     * for that key.
     */
    public HashMap<String, byte[]> pendingData = new HashMap<>();

    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be a byte array of at least one byte, whose first byte selects the
                // command; a command-21 timeout is dropped while TimingParser is syncing.
                case 0x101: {
                    byte[] timeoutData = (byte[]) msg.obj;
                    AppContextHolder.log("执行超时，开始处理超时数据 = " + RingByteUtil.toHexString(timeoutData));
                    int commandType = RingByteUtil.toUnsigned(timeoutData[0]);
                    AppContextHolder.log(String.format(Locale.US, "超时指令command = %02X", commandType));
                    if (commandType == 21) {
                        if (TimingParser.instance.syncing) {
                            return;
                        }
                        AppContextHolder.log("心率数据接收完成,但是数据丢包了");
                    }
                    ConnectionCallbacks callback = owner.connection;
                    if (callback != null) {
                        ((RingResponseParser) callback).onCommandTimeout(timeoutData, null);
                    }
                    return;
                }
                // 0x102 and 0x103 carry no bytes and report the fixed EXT_READ_FIRMWARE or
                // EXT_REQ_MTU command instead.
                case 0x102: {
                    AppContextHolder.log("读取特征超时！！！！");
                    ConnectionCallbacks callback = owner.connection;
                    if (callback != null) {
                        ((RingResponseParser) callback).onCommandTimeout(null, RingCommandEnum.EXT_READ_FIRMWARE);
                    }
                    return;
                }
                case 0x103: {
                    AppContextHolder.log("请求MTU超时！！！！");
                    ConnectionCallbacks callback = owner.connection;
                    if (callback != null) {
                        ((RingResponseParser) callback).onCommandTimeout(null, RingCommandEnum.EXT_REQ_MTU);
                    }
                    return;
                }
                default:
                    return;
            }
        }
    };
    /**
     * -1 means no command is awaited; RingGattManager resets it to -1 on each connection-state
     * change.
     */
    public int pendingCommand = -1;
    public byte[] pendingBytes = null;
    public RingBleManager owner;

    public TimeoutWatcher(RingBleManager manager) {
        this.owner = manager;
    }

    /**
     * Lazily creates the shared instance; later calls return it unchanged even when given a
     * different manager, so owner stays the one from the first call.
     */
    public static TimeoutWatcher getInstance(RingBleManager manager) {
        synchronized (TimeoutWatcher.class) {
            if (instance == null) {
                instance = new TimeoutWatcher(manager);
            }
        }
        return instance;
    }

    /**
     * Same rule as message 0x101, but it takes the command from pendingCommand and passes
     * pendingBytes, which may be null, as the payload.
     */
    public static void handleTimeout(TimeoutWatcher parser) {
        String pendingCmd = String.format(Locale.US, "超时指令command = %02X", parser.pendingCommand);
        AppContextHolder.log(pendingCmd);
        if (parser.pendingCommand == 21) {
            if (TimingParser.instance.syncing) {
                return;
            }
            AppContextHolder.log("心率数据接收完成,但是数据丢包了");
        }
        ConnectionCallbacks callback = parser.owner.connection;
        if (callback != null) {
            ((RingResponseParser) callback).onCommandTimeout(parser.pendingBytes, null);
        }
    }

    public final void onCharacteristicNotify(CharacteristicEvent event, byte[] bytes) {
        UUID uuid = event.uuid;
        if (BleUuids.uartTxCharacteristic.equals(uuid)) {
            // bytes needs at least one byte, and three when the first is 27; CommandLookup sees
            // every tx command byte before the pending check.
            int ct = RingByteUtil.toUnsigned(bytes[0]);
            CommandLookup.INSTANCE.onCommand(ct);
            // A reply matching the pending command cancels all queued work; for 27 (unless byte 2
            // is 0xFF) and for 21 a timeout is re-armed, e.g. with settings present each reply to
            // 21 pushes it 500 ms further, so it fires 500 ms after the last reply.
            if (pendingCommand == ct) {
                if (ct != 98 && ct != 99) {
                    int syncTimeoutDelay = 320;
                    try {
                        // stays at 320 ms when the SDK settings are missing
                        Objects.requireNonNull(BtMacStore.instance.settings);
                        syncTimeoutDelay = 500;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (ct == 27 && (bytes[2] & 0xff) != 255) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        timeoutHandler.postDelayed(new ReadTimeoutTask(this), syncTimeoutDelay);
                    } else if (ct == 21) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        timeoutHandler.postDelayed(new CommandTimeoutTask(this), syncTimeoutDelay);
                    } else {
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }
                } else {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
            } else if (ct == 98 || ct == 99) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        } else if (BleUuids.customDataCharacteristic.equals(uuid)) {
            // While the sample store is syncing, each packet pushes the 0x101 timeout for the
            // BC410400 key 1.5 s later; when not syncing, that timeout and its key are dropped.
            boolean syncing = RingSampleStore.instance.syncing;
            if (syncing) {
                AppContextHolder.log("isReceivingSportData = " + syncing + " -> " + RingByteUtil.toHexString(bytes));
                if (pendingData.containsKey("BC410400")) {
                    AppContextHolder.log("当前正在接收运动数据，移除本次超时，开始下一条超时");
                    timeoutHandler.removeMessages(0x101);
                    Message msg = new Message();
                    msg.what = 0x101;
                    msg.obj = pendingData.get("BC410400");
                    timeoutHandler.sendMessageDelayed(msg, 1500L);
                }
            } else if (pendingData.containsKey("BC410400")) {
                AppContextHolder.log("当前没在接收运动数据，移除本次超时");
                timeoutHandler.removeMessages(0x101);
                pendingData.remove("BC410400");
            }
            // For the BC430500 key, a packet starting 188, 68 re-arms a 150 ms timeout and 188, 69
            // cancels it and removes the key; removeMessages(0x101) drops every queued 0x101
            // message, including one armed for the other key.
            if (pendingData.containsKey("BC430500")) {
                AppContextHolder.log("接收到了运动的详情数据");
                if (RingByteUtil.toUnsigned(bytes[0]) == 188) {
                    int cmdCode = RingByteUtil.toUnsigned(bytes[1]);
                    if (cmdCode == 68) {
                        timeoutHandler.removeMessages(0x101);
                        Message msg = new Message();
                        msg.what = 0x101;
                        msg.obj = pendingData.get("BC430500");
                        timeoutHandler.sendMessageDelayed(msg, 150L);
                    } else if (cmdCode == 69) {
                        timeoutHandler.removeMessages(0x101);
                        pendingData.remove("BC430500");
                    }
                }
            }
        } else if (BleUuids.softwareRevisionCharacteristic.equals(uuid)) {
            // Arrival of the software revision cancels only the 0x102 read timeout.
            AppContextHolder.log("读取到了版本号，移除超时");
            timeoutHandler.removeMessages(0x102);
        }
    }
}
