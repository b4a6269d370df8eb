/*
 * Runnable that arms a timeout for a command write. It records the bytes and the command code on
 * the shared TimeoutWatcher and replaces any pending message 257 with one carrying the data, due
 * after a delay chosen per command. Null data, writes to the custom command characteristic, writes
 * while syncing and BS_ECG devices arm nothing, and command 14 only updates the recorded command.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;

import java.util.UUID;

import sdk.cy.ring.part_data.data.BtDevType;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

import app.ring.ble2.BleUuids;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.RingParserHost;
import app.ring.ble2.TimeoutWatcher;

import app.sync.SyncState;
import commands.CommandLookup;
import logging.AppContextHolder;
import app.util.RingByteUtil;

public final class WriteCommandTask implements Runnable {
    public final BluetoothGattCharacteristic characteristic;
    public final UUID uuid;
    public final byte[] data;
    public final BleConnectionManager owner;

    public WriteCommandTask(BluetoothGattCharacteristic characteristic, UUID uuid, RingGattManager owner, byte[] data) {
        this.owner = owner;
        this.characteristic = characteristic;
        this.uuid = uuid;
        this.data = data;
    }

    @Override
    public final void run() {
        TimeoutWatcher watcher = TimeoutWatcher.getInstance(((RingGattManager) owner).owner);
        if (data != null) {
            if (uuid.equals(BleUuids.customCommandCharacteristic)) {
                // writes to this characteristic get no timeout
            } else if (SyncState.INSTANCE.syncing) {
                // no timeout is recorded while syncing
            } else if (RingParserHost.instance.devType == BtDevType.BS_ECG) {
                AppContextHolder.log("ecg设备，不记录写(超时)");
            } else {
                watcher.pendingBytes = data;
                // The first byte is the command code.
                int command = RingByteUtil.toUnsigned(data[0]);
                watcher.pendingCommand = command;
                // pendingBytes and pendingCommand are updated even for command 14, which gets no timeout.
                if (command != 14) {
                    AppContextHolder.log("准备标记数据 " + RingByteUtil.toHexString(data));
                    long timeout;
                    try {
                        // Starts from 2000 ms and takes the commandTimes entry when the code maps
                        // to one; if the lookup throws, 2000 ms stays.
                        timeout = 2000;
                        RingCommandEnum commandEnum = CommandLookup.INSTANCE.fromCode(command);
                        if (TimeoutWatcher.commandTimes.containsKey(commandEnum)) {
                            timeout = TimeoutWatcher.commandTimes.get(commandEnum).longValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        timeout = 2000L;
                    }
                    // Fixed delays then override the table: 98 and 99 get 100 ms, 21 and 27 get
                    // 500 ms, 100 gets 3000 ms, and 188 keeps the table value. For example,
                    // data[0] = 21 gives 500 ms whatever commandTimes holds.
                    if (command != 98 && command != 99) {
                        if (command != 21 && command != 27) {
                            if (command != 100) {
                                if (command == 188) {
                                    // contains matches anywhere in the hex text, and the two
                                    // patterns are tested independently; a later request of the
                                    // same kind overwrites the earlier entry under its key.
                                    if (RingByteUtil.toHexString(data).contains("BC410400") && data.length == 10) {
                                        AppContextHolder.log("记录运动概览数据（请求数据），方便做超时处理");
                                        watcher.pendingData.put("BC410400", data);
                                    }
                                    if (RingByteUtil.toHexString(data).contains("BC430500") && data.length == 11) {
                                        AppContextHolder.log("记录运动详情数据（请求数据），方便做超时处理");
                                        watcher.pendingData.put("BC430500", data);
                                    }
                                }
                            } else {
                                timeout = 3000;
                            }
                        } else {
                            timeout = 500L;
                        }
                    } else {
                        timeout = 100L;
                    }
                    // Only one 257 message is pending at a time, so a new write cancels the
                    // previous write's timeout.
                    watcher.timeoutHandler.removeMessages(257);
                    Message message = new Message();
                    message.what = 257;
                    message.obj = data;
                    watcher.timeoutHandler.sendMessageDelayed(message, timeout);
                }
            }
        }
    }
}
