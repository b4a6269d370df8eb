/*
 * Performs one of several jobs picked by actionId, casting target and argument to the types that
 * job needs. Id 0 sends an encoded sync command, id 1 calls a_2.r, and id 2 hands a list to a
 * DataCallback. Any other id processes a chunk of bytes received from a device. That path joins
 * the chunk to bytes the PacketParser cached earlier, cuts out each framed packet and parses it
 * into a BasePacket. Device-initiated packets go straight to the callback, and responses are
 * matched to the pending command with the same opCode and sn, which is then removed and finished.
 */
package app.devicesdk;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import app.ble.BandCommandSender;
import app.ble.DeviceCommandEncoder;
import app.ble.SyncTimeoutTask;
import app.ble.bond.BluetoothSession;
import com.jieli.jl_lansanix.FatFileSystem;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;
import protocol.data.ResponseHolder;
import protocol.handler.CommandConverter;
import protocol.handler.DataHandler;
import protocol.handler.PacketParser;
import protocol.packet.BaseError;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.util.ByteUtils;
import bt.util.PrefixedLog;
import protocol.util.LogFormat;
import app.callback2.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public MultiActionRunnable(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                UteSdkManager uteSdkManager = (UteSdkManager) this.target;
                String str = (String) this.argument;
                LogUtils.e("UteSdkManager", "\u540c\u6b65\u5fc3\u7387\u6570\u636e");
                BluetoothLeService bluetoothLeService;
                int syncType;
                BandCommandSender bandCommandSender = uteSdkManager.bleOperate;

                // A SyncTimeoutTask thread with timeout 20000 starts only when the service exists.
                // It uses sync type 95 if second-list flag 16384 is supported, else 94. The
                // command encoded with code 3 is sent either way.
                if (bandCommandSender.bluetoothLeService != null) {
                    if (GetFunctionList.isSupportFunction_Second(bandCommandSender.context, 16384)) {
                        bluetoothLeService = bandCommandSender.bluetoothLeService;
                        syncType = 95;
                    } else {
                        bluetoothLeService = bandCommandSender.bluetoothLeService;
                        syncType = 94;
                    }
                    new Thread(new SyncTimeoutTask(bluetoothLeService, 20000, syncType)).start();
                }

                uteSdkManager.bleOperate.sendCommand(DeviceCommandEncoder.getInstance(uteSdkManager.bleOperate.context).encode(3, str));
                return;
            case 1:
                com.jieli.jl_bt_ota.impl.a_2.r((com.jieli.jl_bt_ota.impl.a_2) this.target, (BluetoothDevice) this.argument);
                return;
            case 2:
                DataCallback dataCallback = (DataCallback) this.target;
                ArrayList result = (ArrayList) this.argument;
                String[] names = FatFileSystem.m;
                // A null callback drops the result.
                if (dataCallback != null) {
                    dataCallback.onData(result);
                }
                return;
            default:
                DataHandler dataHandler = (DataHandler) this.target;
                ResponseHolder responseHolder = (ResponseHolder) this.argument;
                PacketParser packetParser = dataHandler.packetParser;
                BluetoothDevice bluetoothDevice = responseHolder.device;
                int mtu = dataHandler.bluetoothHelper.getMtu(bluetoothDevice);
                byte[] received = responseHolder.data;
                ArrayList<BasePacket> findPacketData;
                // An MTU of 0 or a null or empty chunk yields no packets, which leads to the "Not
                // found command" log at the end.
                if (mtu != 0 && received != null && received.length != 0) {
                    findPacketData = new ArrayList<>();
                    int length = received.length;
                    byte[] byteArray = packetParser.cacheBuffer.toByteArray();
                    int cachedLength = byteArray.length;
                    byte[] buffer;
                    // prepend the bytes left over from the previous chunk
                    if (cachedLength > 0) {
                        buffer = new byte[cachedLength + length];
                        System.arraycopy(byteArray, 0, buffer, 0, cachedLength);
                        System.arraycopy(received, 0, buffer, cachedLength, length);
                        // The cache is reset once its bytes are joined, so they are not joined
                        // again. The cacheRemaining calls below may refill it with a new
                        // incomplete tail.
                        packetParser.cacheBuffer.reset();
                    } else {
                        buffer = received.clone();
                    }
                    int bufferLength = buffer.length;
                    PrefixedLog.debug(packetParser.tag, "-findPacketData- mtu = " + mtu);
                    int prefixIndex;
                    int paramLen;
                    // After each packet, start moves just past its 0xEF end byte: prefixIndex has
                    // had 4 added, so start = head end + 4 + paramLen + 1. With a 2-byte head at 0
                    // and paramLen 3, the end byte sits at 9 and the next scan starts at 10.
                    for (int start = 0; start < bufferLength; start = prefixIndex + paramLen + 1) {
                        int searchEnd = buffer.length;
                        // find the head prefix followed by a complete packet ending in 0xEF
                        while (true) {
                            if (start < searchEnd) {
                                // A candidate head must begin with 0xFE, so headPrefix can only
                                // match if its first byte is 0xFE.
                                if (buffer[start] != -2) {
                                    start++;
                                    continue;
                                }
                                int remaining = searchEnd - start;
                                byte[] head = packetParser.headPrefix;
                                // Too few bytes remain for the head, for the head plus the 4
                                // header bytes, or for the full packet. In each case the tail is
                                // cached for the next chunk and the scan ends.
                                if (remaining < head.length) {
                                    packetParser.cacheRemaining(start, remaining, buffer);
                                } else {
                                    int headLength = head.length;
                                    byte[] candidate = new byte[headLength];
                                    System.arraycopy(buffer, start, candidate, 0, headLength);
                                    if (!Arrays.equals(candidate, packetParser.headPrefix)) {
                                        start++;
                                        continue;
                                    }
                                    byte[] matchedHead = packetParser.headPrefix;
                                    if (remaining <= matchedHead.length + 4) {
                                        packetParser.cacheRemaining(start, remaining, buffer);
                                    } else {
                                        prefixIndex = matchedHead.length + start;
                                        byte[] lengthBytes = new byte[2];
                                        System.arraycopy(buffer, prefixIndex + 2, lengthBytes, 0, 2);
                                        int dataLength = ByteUtils.toShortValue(lengthBytes[0], lengthBytes[1]);
                                        // A length below zero or above mtu - 8 is treated as
                                        // noise, and the search resumes just after the head. With
                                        // mtu 20, at most 12 parameter bytes are accepted.
                                        if (dataLength < 0 || dataLength > mtu - 8) {
                                            PrefixedLog.warn(packetParser.tag,
                                                    LogFormat.format("findPacketData :: data length[%d] over MAX_RECEIVE_MTU[%d], cast away",
                                                    dataLength, mtu));
                                            start = prefixIndex;
                                            continue;
                                        }
                                        if (remaining > packetParser.headPrefix.length + 4 + dataLength) {
                                            // The byte right after the parameters must be 0xEF.
                                            // Otherwise only the head is skipped and the search
                                            // goes on.
                                            if (buffer[prefixIndex + 4 + dataLength] == -17) {
                                                break;
                                            }
                                            start = prefixIndex;
                                            continue;
                                        }
                                        packetParser.cacheRemaining(start, remaining, buffer);
                                    }
                                }
                            }
                            // -1 marks that no complete packet was found, including the case where
                            // a tail was just cached. It stops the outer loop, because a real
                            // prefixIndex is at least the head length.
                            prefixIndex = -1;
                            break;
                        }
                        if (prefixIndex < packetParser.headPrefix.length) {
                            PrefixedLog.error(packetParser.tag, "-findPacketData- not find head data : ");
                            break;
                        }
                        // The copied packet starts after the head and spans the flags, opCode,
                        // 2-byte length and parameters, leaving out the 0xEF end byte.
                        paramLen = ByteUtils.readValue(prefixIndex + 2, 2, buffer);
                        PrefixedLog.debug(packetParser.tag, "-findPacketData- prefixIndex = " + prefixIndex + ", paramLen = " + paramLen);
                        int packetLength = paramLen + 4;
                        byte[] packetBytes = new byte[packetLength];
                        System.arraycopy(buffer, prefixIndex, packetBytes, 0, packetLength);
                        BasePacket basePacket;
                        if (packetLength >= 4) {
                            byte[] flagBits = ByteUtils.toBitArray(packetBytes[0]);
                            int opCode = packetBytes[1] & 255;
                            int paramLength = ByteUtils.readValue(2, 2, packetBytes);
                            basePacket = new BasePacket();
                            // Type and hasResponse come from elements 7 and 6 of the bit array
                            // built from the flags byte.
                            int packetType = flagBits[7] & 255;
                            int hasResponse = flagBits[6] & 255;
                            basePacket.type = packetType;
                            basePacket.hasResponse = hasResponse;
                            basePacket.opCode = opCode;
                            basePacket.paramLength = paramLength;
                            // A zero parameter length keeps the packet but leaves status, sn and
                            // paramData unset.
                            if (paramLength > 0) {
                                // Type 0 packets need room for status and sn, other types for sn
                                // only, plus one byte for xmOpCode when opCode is 1. A packet that
                                // is too short, or whose length runs past the copied bytes, is
                                // dropped.
                                int headerSize = (packetType == 0 ? 2 : 1) + (opCode == 1 ? 1 : 0);
                                if (paramLength < headerSize || paramLength + 4 > packetBytes.length) {
                                    PrefixedLog.error(packetParser.tag, "-parsePacketData- param length too short : " + paramLength);
                                    basePacket = null;
                                } else {
                                    int position = 4;
                                    // responses carry a status byte before the sequence number
                                    if (packetType == 0) {
                                        basePacket.status = packetBytes[4] & 255;
                                        position = 5;
                                    }
                                    basePacket.sn = packetBytes[position] & 255;
                                    int next = position + 1;
                                    if (opCode == 1) {
                                        basePacket.xmOpCode = packetBytes[next] & 255;
                                        next++;
                                    }
                                    // Take type 0, opCode 1 and paramLength 5: status is at 4, sn
                                    // at 5 and xmOpCode at 6, and dataSize = 5 - (7 - 4) = 2 bytes
                                    // are taken from 7 and 8.
                                    int dataSize = paramLength - (next - 4);
                                    byte[] paramData = new byte[dataSize];
                                    System.arraycopy(packetBytes, next, paramData, 0, dataSize);
                                    basePacket.paramData = paramData;
                                    PrefixedLog.info(packetParser.tag,
                                            LogFormat.format("-parsePacketData- packet type : %d, opCode : %d, sn :%d", basePacket.type,
                                            basePacket.opCode, basePacket.sn));
                                }
                            }
                        } else {
                            basePacket = null;
                        }
                        if (basePacket != null) {
                            findPacketData.add(basePacket);
                        }
                        prefixIndex += 4;
                    }
                } else {
                    findPacketData = null;
                }
                if (findPacketData != null && !findPacketData.isEmpty()) {
                    for (BasePacket packet : findPacketData) {
                        // Type 1 packets are passed on without a search for a pending command.
                        if (packet.type == 1) {
                            dataHandler.callback.receiveDataFromDevice(responseHolder.device, packet);
                            continue;
                        }
                        // match the response with the pending command by opCode and sn
                        Iterator<ResponseHolder> iterator = dataHandler.pendingCommands.iterator();
                        ResponseHolder pending;
                        BasePacket pendingPacket;
                        do {
                            if (!iterator.hasNext()) {
                                pending = null;
                                break;
                            }
                            pending = iterator.next();
                            pendingPacket = pending.packet;
                        } while (pendingPacket.opCode != packet.opCode || pendingPacket.sn != packet.sn);
                        // A response with no matching pending command is only logged and stays
                        // unprocessed.
                        if (pending == null) {
                            PrefixedLog.error(dataHandler.tag, "addRecvData : not found cache data info. " + packet);
                        } else {
                            CommandBase commandBase = CommandConverter.toCommand(pending.device, packet);
                            // If the response cannot be converted, the pending command gets
                            // BaseError 12289 instead of a callback. Either way it is then removed
                            // and finished.
                            if (commandBase == null) {
                                dataHandler.notifyError(pending, new BaseError(12289));
                            } else {
                                dataHandler.callback.receiveDataFromDevice(responseHolder.device, packet);
                            }
                            dataHandler.pendingCommands.remove(pending);
                            Handler handler = dataHandler.handler;
                            BasePacket commandPacket = pending.packet;
                            int snBits = commandPacket.sn << 16;
                            // Handler messages for a command are keyed by opCode in the low bits
                            // and sn shifted left 16. For example, opCode 6 with sn 3 clears what
                            // = 0x30006.
                            handler.removeMessages(commandPacket.opCode | snBits);
                            dataHandler.finishCommand(pending, commandBase);
                            // The session also receives the response, tied to the device recorded
                            // on the pending command.
                            BluetoothSession.getInstance().handleReceivedPacket(pending.device, packet);
                        }
                    }
                } else {
                    PrefixedLog.error(dataHandler.tag, "addRecvData : Not found command.");
                }
                return;
        }
    }
}
