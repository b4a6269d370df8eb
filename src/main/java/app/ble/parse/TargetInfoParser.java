/*
 * Decodes the target-info reply (opcode 3) into a TargetInfo by walking a chain of
 * length-type-value records, and returns it as a TargetInfoResult. A type 1 packet is a
 * notification and only yields a header holding a size value and a flags byte. Otherwise the
 * pending command is looked up in BluetoothSession before parsing, each record fills fields of the
 * TargetInfo, and the info is attached to that command or to a fresh result when none is pending.
 * Record lengths are checked against ConnectionManager's MTU for the device, and record type 13
 * also writes connection parameters into ConnectionManager.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import app.ble.bond.ConnectionManager;
import codec.ByteUtils;
import bluetooth.util.BluetoothUtils;
import device.DeviceState;
import header.PacketHeader;
import info.TargetInfo;
import protocol.parser.DataParser;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import result.TargetInfoResult;
import bt.util.PrefixedLog;
import bt.util.LogFormat;

public final class TargetInfoParser implements DataParser {
    /**
     * Log tag passed to every PrefixedLog call in this parser.
     */
    private static final String TAG = "ParseHelper";

    /**
     * Returns null for a null packet or any opcode but 3; for opcode 3 a result object is always
     * returned.
     */
    @Override
    public final CommandBase parse(BluetoothDevice device, BasePacket basePacket) {
        TargetInfo targetInfo;
        // A null packet yields null before any field is read.
        if (basePacket == null) {
            return null;
        }
        switch (basePacket.opCode) {
            // Only opcode 3 is handled; every other opcode falls through to the final null.
            case 3:
                byte[] dataBuf = basePacket.paramData; // data字段
                if (basePacket.type == 1) {
                    int iMTUSize, iFlags;
                    // With fewer than four bytes, including a null buffer, both size and flags are
                    // 0. The flags byte is optional even when the size is present.
                    if (dataBuf != null && dataBuf.length >= 4) {
                        byte[] mtu_buf = new byte[4];
                        System.arraycopy(dataBuf, 0, mtu_buf, 0, 4);
                        // The first four bytes are copied out and turned into an int by
                        // bytesToInt.
                        iMTUSize = bt.util.ByteUtils.bytesToInt(mtu_buf);
                        iFlags = 0;
                        if (dataBuf.length >= 5) {
                            iFlags = dataBuf[4];
                        }
                    } else {
                        iMTUSize = 0;
                        iFlags = 0;
                    }
                    // The header is built from the size value, and the flags int is narrowed back
                    // to a byte.
                    PacketHeader header = new PacketHeader(iMTUSize);
                    header.flags = (byte) iFlags;
                    // The notification result carries only the header and the packet's sequence
                    // number; no status or TargetInfo is set.
                    TargetInfoResult result = new TargetInfoResult(header);
                    result.opCodeSn = basePacket.opCodeSn;
                    return result;
                }
                // The pending command is looked up before parsing and used at the end to decide
                // whether to fill it or build a new result.
                CommandBase cmdItem = BluetoothSession.getInstance().findCommand(device, basePacket.opCode, basePacket.opCodeSn);
                targetInfo = new TargetInfo();
                // The raw payload is kept alongside the parsed fields.
                targetInfo.data = dataBuf;
                char[] hexChars = bt.util.ByteUtils.HEX_DIGITS;
                byte[] value_buffer = basePacket.paramData;
                // Labeled block: a fatal record error breaks out of it, ending the walk and
                // skipping the closing log, but fields already parsed are still returned below.
                parsing:
                {
                    if (value_buffer != null && value_buffer.length > 0) {
                        // indexStart is the offset of the current record; indexEnd is the payload
                        // length.
                        int indexStart = 0;
                        int indexEnd = value_buffer.length;
                        // Each record is one length byte, one type byte and length-1 data bytes,
                        // so it takes length+1 bytes in total. The loop stops when fewer than two
                        // bytes are left. For example, 03 05 12 34 is length 3, type 5, data 12
                        // 34, and the next record starts four bytes later.
                        while (indexStart + 2 <= indexEnd) {
                            int len = value_buffer[indexStart] & 0xff; // tlv的长度
                            char[] hexDigits = bt.util.ByteUtils.HEX_DIGITS;
                            // A length of 0, or one not below the device MTU, is fatal and
                            // abandons the remaining records.
                            if (len > 0 && len < ConnectionManager.getInstance().getMtu(device)) {
                                int type = value_buffer[indexStart + 1] & 0xff; // tlv的类型
                                // From here len is the data length, and the advance at the end of
                                // the loop is len+2.
                                len--; // 去掉类型字节后的数据长度
                                byte[] dataBuf1 = new byte[len]; // tlv的 数据域
                                // Data must be nonempty and lie inside the buffer. This also
                                // guarantees that dataBuf1[0] exists for the cases below that read
                                // it without a length check.
                                if (dataBuf1.length > 0 && dataBuf1.length + indexStart + 2 <= indexEnd) {
                                    System.arraycopy(value_buffer, indexStart + 2, dataBuf1, 0, dataBuf1.length);
                                    // Every accepted record is logged with its type and its data
                                    // as hex before it is decoded.
                                    PrefixedLog.debug(TAG, "-parseTargetInfo- : type= " + type + "\t data=" + bt.util.ByteUtils.bytesToHex(dataBuf1));
                                    switch (type) {
                                        case 0:
                                            byte ver_value = dataBuf1[0];
                                            // The high nibble is the major part and the low nibble
                                            // the minor part, so 0x21 gives V_2.1. Masking after
                                            // the shift removes the byte's sign extension.
                                            targetInfo.protocolVersion = "V_" + (ver_value >> 4 & 0x0F) + "." + (ver_value & 0x0F);
                                            PrefixedLog.info(TAG, "-parseTargetInfo- >> protocolVer : " + targetInfo.protocolVersion);
                                            break;
                                        case 1:
                                            // Battery is read unsigned; volume and maxVolume are
                                            // read as signed bytes. The sync flag and the
                                            // low-power limit are optional trailing bytes.
                                            if (len >= 3) {
                                                targetInfo.battery = dataBuf1[0] & 0x0FF;
                                                targetInfo.volume = dataBuf1[1];
                                                targetInfo.maxVolume = dataBuf1[2];
                                                if (len > 3) {
                                                    targetInfo.supportVolumeSync = (dataBuf1[3] & 0x1) == 1; // 支持同步音量
                                                }
                                                if (len > 4) {
                                                    targetInfo.lowPowerLimit = dataBuf1[4] & 0xFF;
                                                    PrefixedLog.debug(TAG, "-parseTargetInfo- >> LowPowerLimit = " + targetInfo.lowPowerLimit);
                                                }
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> powerup sys info : " + bt.util.ByteUtils.bytesToHex(dataBuf1));
                                            }
                                            break;
                                        case 2:
                                            // The six address bytes are formatted by
                                            // BluetoothUtils.formatMacAddress; profile and
                                            // connection status need two more bytes.
                                            if (len >= 6) { // edr address
                                                byte[] addr = new byte[6];
                                                System.arraycopy(dataBuf1, 0, addr, 0, 6);
                                                targetInfo.edrAddress = BluetoothUtils.formatMacAddress(addr, false);
                                                if (len >= 8) {
                                                    byte profile_gdr = dataBuf1[6];
                                                    byte connect_status = dataBuf1[7]; // 连接状态
                                                    targetInfo.edrProfile = profile_gdr;
                                                    targetInfo.edrStatus = connect_status;
                                                }
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> edr address=" + targetInfo.edrAddress + "\tprofile=" + targetInfo.edrProfile + "\tedr connect status =" + targetInfo.edrStatus);
                                            }
                                            break;
                                        case 3:
                                            // Needs the platform byte plus at least eight license
                                            // bytes.
                                            if (len > 8) {
                                                // The platform id is the first data byte, kept as a
                                                // signed byte.
                                                targetInfo.platform = dataBuf1[0]; // 平台Id
                                                String license = null;
                                                try {
                                                    // Decodes the len-1 bytes after the platform byte
                                                    // with the default charset; any exception leaves the
                                                    // license null.
                                                    license = new String(dataBuf1, 1, len - 1); // 授权
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                targetInfo.license = license; // license
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> platform =" + targetInfo.platform + "\tlicense=" + targetInfo.license);
                                            }
                                            break;
                                        case 4:
                                            // The first four bytes form the function mask and the
                                            // fifth is the current function.
                                            if (len >= 5) {
                                                byte[] funMask = new byte[4];
                                                System.arraycopy(dataBuf1, 0, funMask, 0, 4);
                                                targetInfo.functionMask = bt.util.ByteUtils.bytesToInt(funMask);
                                                targetInfo.curFunction = dataBuf1[4];
                                                if (len > 5) { // 当前支持播放源
                                                    // Bit 0 of the sixth byte is showOffline, and bits 1
                                                    // to 4 are USB, SD0, SD1 and hideRadio; 0x06 sets
                                                    // USB and SD0 only.
                                                    byte source = dataBuf1[5];
                                                    boolean supportUsb = (source & 2) == 2;
                                                    boolean supportSd0 = (source & 4) == 4;
                                                    boolean supportSd1 = (source & 8) == 8;
                                                    boolean hideRadio = (source & 16) == 16;
                                                    targetInfo.showOffline = (source & 1) == 1;// show offline
                                                    targetInfo.supportUsb = supportUsb;
                                                    targetInfo.supportSd0 = supportSd0;
                                                    targetInfo.supportSd1 = supportSd1;
                                                    targetInfo.hideRadio = hideRadio;
                                                }
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> functionMask =" +
                                                        bt.util.ByteUtils.bytesToHex(dataBuf1) + ", CurFunction = " + targetInfo.curFunction +
                                                        ", showOffline = " + targetInfo.showOffline + ", supportUsb = " + targetInfo.supportUsb +
                                                        ", supportSd0 = " + targetInfo.supportSd0 + ", supportSd1 = " + targetInfo.supportSd1 +
                                                        ", hideRadio = " + targetInfo.hideRadio);
                                            }
                                            break;
                                        case 5:
                                            if (len >= 2) {
                                                // The two bytes form one value whose four nibbles,
                                                // high to low, become the dotted name: 0x1234 gives
                                                // V_1.2.3.4.
                                                int s_value = bt.util.ByteUtils.bytesToShort(dataBuf1[0], dataBuf1[1]);
                                                String s_vername = "V_" + (s_value >> 12 & 0x0F) + "." + (s_value >> 8 & 0x0F) + "." + (s_value >> 4 & 0x0F) + "." + (s_value & 0x0F);
                                                targetInfo.firmwareVersion = s_value;
                                                targetInfo.firmwareVersionName = s_vername;
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> firmware version = " + s_value + "\tversion name = " + s_vername);
                                            }
                                            break;
                                        case 6:
                                            // Read unsigned. Types 2 and 4 only turn
                                            // supportVolumeSync on, never off, while a type 1
                                            // record parsed later with a fourth byte overwrites
                                            // it.
                                            int sdkType = dataBuf1[0] & 0xFF;
                                            targetInfo.sdkType = sdkType;
                                            if (!targetInfo.supportVolumeSync) {
                                                targetInfo.supportVolumeSync = sdkType == 2 || sdkType == 4;
                                            }
                                            PrefixedLog.info(TAG, "-parseTargetInfo- >> SdkType =" + targetInfo.sdkType + "\tisSupportVolumeSync=" + targetInfo.supportVolumeSync);
                                            break;
                                        case 7:
                                            // Two-byte binary form: each byte is spread into eight
                                            // bits, most significant first. Each four-bit group is
                                            // then copied into the low half of temp, whose upper
                                            // half stays zero, before bitsToInt turns it into one
                                            // dotted part.
                                            if (len == 2) {
                                                byte high = dataBuf1[0];
                                                byte low = dataBuf1[1];
                                                byte[] db = new byte[8];
                                                // Shifting the signed byte right copies the sign bit
                                                // in, but only the lowest bit is taken each time, so
                                                // all eight original bits come out correctly.
                                                for (int i = 7; i >= 0; i--) {
                                                    db[i] = (byte) (high & 1);
                                                    high = (byte) (high >> 1);
                                                }
                                                byte[] db1 = new byte[8];
                                                for (int i = 7; i >= 0; i--) {
                                                    db1[i] = (byte) (low & 1);
                                                    low = (byte) (low >> 1);
                                                }
                                                byte[] temp = new byte[8];
                                                // temp is reused for all four parts; only indices 4
                                                // to 7 are ever rewritten.
                                                System.arraycopy(db, 0, temp, 4, 4);
                                                int v1 = ByteUtils.bitsToInt(temp);
                                                System.arraycopy(db, 4, temp, 4, 4);
                                                int v2 = ByteUtils.bitsToInt(temp);
                                                System.arraycopy(db1, 0, temp, 4, 4);
                                                int v3 = ByteUtils.bitsToInt(temp);
                                                System.arraycopy(db1, 4, temp, 4, 4);
                                                int v4 = ByteUtils.bitsToInt(temp);
                                                targetInfo.ubootVersionName = v1 + "." + v2 + "." + v3 + "." + v4;
                                                // The numeric version is the same two bytes combined
                                                // by bytesToShort.
                                                targetInfo.ubootVersion = bt.util.ByteUtils.bytesToShort(dataBuf1[0], dataBuf1[1]);
                                            } else {
                                                targetInfo.ubootVersionName = new String(dataBuf1).replace("V", "").replace("v", "");
                                                char[] temps = targetInfo.ubootVersionName.replace(".", "").toCharArray();
                                                if (temps.length >= 4) {
                                                    targetInfo.ubootVersion = bt.util.ByteUtils.bytesToShort(bt.util.ByteUtils.hexCharsToByte(temps[0], temps[1]), bt.util.ByteUtils.hexCharsToByte(temps[2], temps[3]));
                                                }
                                            }
                                            PrefixedLog.info(TAG, "-parseTargetInfo- >> uboot version : " + targetInfo.ubootVersion + ", name : " + targetInfo.ubootVersionName);
                                            break;
                                        case 8:
                                            // Only the first flag byte is required; done and state
                                            // follow when the record is longer.
                                            targetInfo.keyUpdateEnabled = (dataBuf1[0] & 0xFF) == 1;
                                            if (len >= 2) {
                                                targetInfo.keyUpdateDone = (dataBuf1[1] & 0xFF) == 1;
                                                if (len >= 3) {
                                                    targetInfo.keyUpdateState = dataBuf1[2] & 0xFF;
                                                }
                                            }
                                            break;
                                        case 9:
                                            targetInfo.mandatoryUpgradeFlag = dataBuf1[0] & 0xFF; // 强制升级标志
                                            // The request and config flags are each read only when
                                            // the record is long enough to hold them.
                                            if (len >= 2) {
                                                targetInfo.requestOtaFlag = dataBuf1[1] & 0xFF; // 请求升级标志位
                                                if (len >= 3) {
                                                    targetInfo.configUpgradeFlag = dataBuf1[2] & 0xFF;
                                                }
                                            }
                                            PrefixedLog.info(TAG, "-parseTargetInfo- >> MandatoryUpgradeFla =" + targetInfo.mandatoryUpgradeFlag + "\tRequestOtaFlag=" + targetInfo.requestOtaFlag);
                                            break;
                                        case 10:
                                            if (len >= 4) { // vid pid uid信息
                                                targetInfo.vid = bt.util.ByteUtils.bytesToShort(dataBuf1[0], dataBuf1[1]);
                                                targetInfo.pid = bt.util.ByteUtils.bytesToShort(dataBuf1[2], dataBuf1[3]);
                                                // uid falls back to vid unless a third pair of bytes
                                                // is present.
                                                targetInfo.uid = targetInfo.vid;
                                                if (len >= 6) {
                                                    targetInfo.uid = bt.util.ByteUtils.bytesToShort(dataBuf1[4], dataBuf1[5]);
                                                }
                                                PrefixedLog.info(TAG, "-parseTargetInfo- >> vid : " + targetInfo.vid + ", pid : " + targetInfo.pid + ", uid : " + targetInfo.uid);
                                            }
                                            break;
                                        case 11:
                                            // Text records (types 11, 12, 16 and 31) are decoded
                                            // with the platform default charset, and an exception
                                            // leaves the field null or unchanged.
                                            String socid = null;
                                            try {
                                                socid = new String(dataBuf1); // socid
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            targetInfo.socId = socid;
                                            break;
                                        case 12:
                                            String temper = null;
                                            try {
                                                temper = new String(dataBuf1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            targetInfo.temperature = temper;
                                            break;
                                        case 13:
                                            if (len >= 2) {
                                                // A positive first value is passed to
                                                // setConnectParam and stored in the device's
                                                // DeviceState, which is created when
                                                // ConnectionManager has none.
                                                int connParam = bt.util.ByteUtils.bytesToShort(dataBuf1[0], dataBuf1[1]);
                                                if (connParam > 0) {
                                                    ConnectionManager.getInstance().setConnectParam(device, connParam);
                                                    ConnectionManager manager = ConnectionManager.getInstance();
                                                    DeviceState state = manager.getDeviceState(device);
                                                    if (state == null) {
                                                        state = new DeviceState();
                                                    }
                                                    state.connectParam = connParam;
                                                    manager.setDeviceState(device, state);
                                                }
                                                // With four bytes, a positive second value is passed
                                                // to setConnectParam after the first, while
                                                // DeviceState.connectParam keeps the first value.
                                                if (len >= 4) {
                                                    int connParam2 = bt.util.ByteUtils.bytesToShort(dataBuf1[2], dataBuf1[3]);
                                                    if (connParam > 0) {
                                                        ConnectionManager manager = ConnectionManager.getInstance();
                                                        DeviceState state = manager.getDeviceState(device);
                                                        if (state == null) {
                                                            state = new DeviceState();
                                                        }
                                                        state.connectParam = connParam;
                                                        manager.setDeviceState(device, state);
                                                    }
                                                    if (connParam2 > 0) {
                                                        ConnectionManager.getInstance().setConnectParam(device, connParam2);
                                                    }
                                                }
                                            }
                                            break;
                                        case 14:
                                            // The debug switch is the first byte, read unsigned.
                                            targetInfo.debugSwitch = dataBuf1[0] & 0xFF;
                                            break;
                                        case 16:
                                            try {
                                                targetInfo.productNumber = new String(dataBuf1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 17:
                                            // Only a first byte of exactly 1 sets cannotEnterHid.
                                            // The HID address needs bytes 1 to 6, and the flag is
                                            // bit 0 of byte 7.
                                            targetInfo.cannotEnterHid = dataBuf1[0] == 1;
                                            if (len > 6) {
                                                byte[] tmp = new byte[6];
                                                System.arraycopy(dataBuf1, 1, tmp, 0, 6);
                                                // The address is formatted the same way as the EDR
                                                // address in type 2.
                                                targetInfo.hidDeviceAddress = BluetoothUtils.formatMacAddress(tmp, false);
                                            }
                                            if (len > 7) {
                                                targetInfo.hidBitFlag = (dataBuf1[7] & 1) == 1;
                                            }
                                            break;
                                        case 18:
                                            boolean isSupportTemperProtect;
                                            // A low nibble equal to 1 means temperature protection
                                            // is supported. The high nibble is the level status,
                                            // masked so the byte's sign does not leak in.
                                            isSupportTemperProtect = (dataBuf1[0] & 0xF) == 1;
                                            int lvSpStatus = (dataBuf1[0] >> 4) & 0xF;
                                            targetInfo.supportTemperProtect = isSupportTemperProtect;
                                            targetInfo.levelStatus = lvSpStatus;
                                            break;
                                        case 19:
                                            // Decoding of this record is left to
                                            // TargetInfo.parseExtra.
                                            targetInfo.parseExtra(dataBuf1);
                                            break;
                                        case 21:
                                            // All data bytes go through bytesToInt; bits 0, 1 and
                                            // 2 flag USB, SD and AUX sources.
                                            int source2 = bt.util.ByteUtils.bytesToInt(dataBuf1);
                                            boolean supportUsbSource2 = (source2 & 1) == 1;
                                            boolean supportSdSource2 = (source2 & 2) == 2;
                                            boolean supportAuxSource2 = (source2 & 4) == 4;
                                            targetInfo.supportUsbSource = supportUsbSource2;
                                            targetInfo.supportSdSource = supportSdSource2;
                                            targetInfo.supportAuxSource = supportAuxSource2;
                                            break;
                                        case 31:
                                            try {
                                                targetInfo.customInfo = new String(dataBuf1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // Unknown types are skipped, and the walk still advances
                                        // past them.
                                        default:
                                            break;
                                    }
                                } else {
                                    // An original length of 1 (type byte only) leaves no data: it
                                    // is logged and the walk moves two bytes on. Data running past
                                    // the buffer end aborts the walk instead.
                                    if (len == 0) { // 消息体为空
                                        PrefixedLog.warn(TAG, "-parseTargetInfo- dataBuf is empty.");
                                    } else {
                                        PrefixedLog.warn(TAG, "-parseTargetInfo- over limit.");
                                        break parsing;
                                    }
                                }
                            } else {
                                // Logs the rejected length against the MTU and abandons the
                                // remaining records.
                                PrefixedLog.error(TAG, LogFormat.format("parseTargetInfo :: data length[%d] over MAX_COMMUNICATION_MTU[%d], cast away", len, ConnectionManager.getInstance().getMtu(device)));
                                break parsing;
                            }
                            // 跳到下一个tlv
                            indexStart += len + 2;
                        }
                    }
                    // Reached only when the walk ends without a fatal record.
                    PrefixedLog.warn(TAG, "-parseTargetInfo- >> end ....... =" + targetInfo);
                }
                // A pending command must be a TargetInfoResult; it receives the packet status and
                // the parsed info.
                if (cmdItem != null) {
                    TargetInfoResult ack = (TargetInfoResult) cmdItem;
                    ack.status = basePacket.status;
                    ack.response = targetInfo; // 回调解析结果
                    return ack;
                }
                // Without a pending command, a fresh result with a zero-size, zero-flag header
                // carries the sequence number, status and info.
                PacketHeader packetHeader = new PacketHeader(0);
                packetHeader.flags = 0;
                TargetInfoResult result = new TargetInfoResult(packetHeader);
                result.opCodeSn = basePacket.opCodeSn;
                result.status = basePacket.status;
                result.response = targetInfo;
                return result;
            default:
                break;
        }
        // Other opcodes return null.
        return null;
    }
}
