/*
 * Turns incoming Bluetooth protocol packets into command objects for one of two opcode families,
 * chosen by the kind given at construction: kind 0 handles opcodes 26 and 214, and any other kind
 * handles 192 to 196. Within a family, a packet whose type is 1 is treated as a command pushed by
 * the device. It becomes a newly built command object carrying the decoded parameters and the
 * packet's sequence number. Any other type is a reply to a command the app sent: the pending
 * command is looked up in the BluetoothSession singleton by device, opcode and sequence number,
 * and the decoded reply and the packet status are written onto it. Null packets and opcodes
 * outside the selected family yield null.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.response.ADVInfoResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ble.bond.BluetoothSession;
import app.ble.bond.ConnectionManager;
import protocol.parser.DataParser;
import app.protocol.custom.AdvInfoResponse;
import app.protocol.custom.DeviceInfoResponse;
import app.protocol.custom.PayloadResponse;
import app.protocol.custom.RawResponse;
import app.protocol.custom.ValueResponse;
import app.protocol.params.ByteValue;
import app.protocol.params.DeviceInfoParam;
import protocol.param.DeviceStatus;
import app.protocol.params.IntPayload;
import app.protocol.params.RawBytes;
import app.protocol.params.StatusValue;
import app.protocol.requests.Request214;
import app.protocol.requests.Request26Plain;
import app.protocol.requests.Request26Typed;
import protocol.response.ExtendedConfig;
import protocol.response.ExtendedStatus;
import app.protocol.responses.RawResult;
import app.protocol.responses.ValueResult;
import bluetooth.util.BluetoothUtils;
import bt.util.ByteUtils;
import bt.util.PrefixedLog;
import bt.util.LogFormat;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/**
 * Holds no state besides kind, and the device arrives with each call. Any per-command state lives
 * in the objects found through BluetoothSession or built here.
 */
public final class ResponseParser implements DataParser {
    /**
     * Selects the opcode family parse() accepts: 0 means opcodes 26 and 214, and every other value
     * means opcodes 192 through 196. It is final, so one instance serves one family for its whole
     * life.
     */
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    /**
     * Decodes one packet for the given device. The device is used only to look up pending commands
     * and, for opcode 193 replies, to read the connection MTU. Returns null when the packet is
     * null or its opcode is not in this instance's family.
     */
    @Override
    public final CommandBase parse(BluetoothDevice device, BasePacket basePacket) {
        if (kind == 0) {
            if (basePacket == null) {
                return null;
            }
            // Opcodes other than 26 and 214 fall through to the final null return without touching
            // the parameter bytes.
            int op = basePacket.opCode;
            if (op == 214 || op == 26) {
                // paramData may be null, and every case below that indexes it checks for that
                // first.
                byte[] paramBytes = basePacket.paramData;
                // Type 1 marks a packet the device originated. Every other type is handled further
                // below as the reply to an app-sent command.
                if (basePacket.type == 1) {
                    // 全局解析
                    switch (op) {
                        case 26: {
                            // Defaults for a payload that is null, empty or too short for a field:
                            // function -1 when there is no first byte, operation 0, times 0, an
                            // empty charging array and a null key string.
                            int deviceType = -1;
                            int keyNo = 0;
                            int tempKeyTime = 0;
                            int tempPressTime = 0;
                            byte[] tempChargingInfo = new byte[0];
                            String tempTimeKey = null;
                            short tempPackRtcTime = 0;
                            if (paramBytes != null && paramBytes.length > 0) {
                                // Byte 0 is the function and byte 1 the operation. Both are read
                                // unsigned, so 0xFF becomes 255 rather than -1.
                                deviceType = paramBytes[0] & 0xff;
                                if (paramBytes.length > 1) {
                                    keyNo = paramBytes[1] & 0xff;
                                    int typeMarked;
                                    // typeMarked is 0 for an odd operation byte and 1 for an even
                                    // one. For example, an operation of 3 gives 0, which is the
                                    // only case in which functions 2 and 5 parse further.
                                    if ((keyNo & 1) == 0) {
                                        typeMarked = 1;
                                    } else {
                                        typeMarked = 0;
                                    }
                                    switch (deviceType) {
                                        case 0:
                                            // Function 0 takes the 4-byte value at offset 2 as
                                            // keyTime and copies every byte after byte 5 into
                                            // chargingInfo. With a 9-byte payload that copy is 3
                                            // bytes, indexes 6 to 8. A payload of 2 to 5 bytes
                                            // leaves keyTime at 0 and chargingInfo empty.
                                            if (paramBytes.length >= 6) {
                                                tempKeyTime = ByteUtils.readValue(2, 4, paramBytes);
                                                if (paramBytes.length > 6) {
                                                    int k = paramBytes.length - 6;
                                                    tempChargingInfo = new byte[k];
                                                    System.arraycopy(paramBytes, 6, tempChargingInfo, 0, k);
                                                }
                                            }
                                            break;
                                        case 1:
                                        case 4:
                                            // Functions 1 and 4 share a layout: keyTime comes from
                                            // the 4 bytes at offset 2, and pressTime from the 2
                                            // bytes at offset 6, but only once the payload reaches
                                            // 8 bytes.
                                            if (paramBytes.length >= 6) {
                                                tempKeyTime = ByteUtils.readValue(2, 4, paramBytes);
                                                if (paramBytes.length >= 8) {
                                                    tempPressTime = ByteUtils.readValue(6, 2, paramBytes);
                                                }
                                            }
                                            break;
                                        case 2:
                                            // Function 2 stores the 4 bytes at offset 2 in
                                            // pressTime rather than keyTime. Any bytes from index
                                            // 6 on become timeKey, decoded with the platform
                                            // default charset and trimmed. With an even operation
                                            // nothing beyond the first two bytes is parsed.
                                            if (typeMarked == 0 && paramBytes.length >= 6) {
                                                tempPressTime = ByteUtils.readValue(2, 4, paramBytes);
                                                if (paramBytes.length > 6) {
                                                    // A decoding failure leaves timeKey null instead of
                                                    // aborting the parse.
                                                    try {
                                                        tempTimeKey = new String(paramBytes, 6, paramBytes.length - 6).trim();
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }
                                            break;
                                        case 3:
                                            // Function 3 reads a trimmed string from byte 2 to the
                                            // end, but only for operations 1 through 5 and only
                                            // when at least one byte follows the two header bytes.
                                            if ((keyNo == 1 || keyNo == 2 || keyNo == 3 || keyNo == 4 || keyNo == 5)
                                                    && paramBytes.length > 2) {
                                                int length = paramBytes.length - 2;
                                                try {
                                                    tempTimeKey = new String(paramBytes, 2, length).trim();
                                                } catch (Exception e) {
                                                }
                                            }
                                            break;
                                        case 5:
                                            // Function 5 reads the same trailing string as
                                            // function 3, but the gate is an odd operation instead
                                            // of an operation range.
                                            if (typeMarked == 0 && paramBytes.length > 2) {
                                                int length = paramBytes.length - 2;
                                                try {
                                                    tempTimeKey = new String(paramBytes, 2, length).trim();
                                                } catch (Exception e) {
                                                }
                                            }
                                            break;
                                        case 11:
                                            // Function 11 reads the trailing string whatever the
                                            // operation value is.
                                            if (paramBytes.length > 2) {
                                                int length = paramBytes.length - 2;
                                                try {
                                                    tempTimeKey = new String(paramBytes, 2, length).trim();
                                                } catch (Exception e) {
                                                }
                                            }
                                            break;
                                        case 8:
                                            // Function 8 needs at least 5 bytes and combines bytes
                                            // 2 and 3 through ByteUtils.bytesToShort into
                                            // packRtcTime. Function values not listed keep every
                                            // default beyond function and operation.
                                            if (paramBytes.length > 4) {
                                                byte[] timeBytes = new byte[2];
                                                System.arraycopy(paramBytes, 2, timeBytes, 0, timeBytes.length);
                                                tempPackRtcTime = (short) ByteUtils.bytesToShort(timeBytes[0], timeBytes[1]);
                                            }
                                            break;
                                    }
                                }
                            }
                            // The status is assembled even when the payload was absent, so this
                            // branch returns a DeviceStatus whose function may be -1.
                            DeviceStatus status = new DeviceStatus();
                            status.function = deviceType;
                            status.setOperation(keyNo);
                            status.keyTime = tempKeyTime;
                            status.pressTime = tempPressTime;
                            status.chargingInfo = tempChargingInfo;
                            status.timeKey = tempTimeKey;
                            status.packRtcTime = tempPackRtcTime;
                            // A hasResponse flag of 1 yields the typed request class, and any
                            // other value the plain one. Both copy the packet's sequence number.
                            if (basePacket.hasResponse == 1) {
                                CommandBase request26 = new Request26Typed(status);
                                request26.opCodeSn = basePacket.opCodeSn;
                                return request26;
                            }
                            CommandBase request26 = new Request26Plain(status);
                            request26.opCodeSn = basePacket.opCodeSn;
                            return request26;
                        }
                        case 214: {
                            // An incoming 214 carries no decoded parameters, and only the sequence
                            // number is kept.
                            CommandBase command214 = new Request214();
                            command214.opCodeSn = basePacket.opCodeSn;
                            return command214;
                        }
                    }
                } else {
                    // SDK 发送命令的返回
                    CommandBase command = BluetoothSession.getInstance().findCommand(device, op, basePacket.opCodeSn);
                    switch (op) {
                        case 26: {
                            int tempDeviceType = 0;
                            short tempRtcTime = 0;
                            int tempPackRtcTime1 = 0;
                            String tempNewKey = null;
                            String tempContent = null;

                            Request26Typed request26;
                            DeviceStatus status;
                            // A matched command is cast to Request26Typed, and the function in its
                            // DeviceStatus decides how the reply bytes are read. Without a match
                            // there is no status, so the payload is read by the generic rule
                            // further down.
                            if (command != null) {
                                request26 = (Request26Typed) command;
                                status = request26.param;
                            } else {
                                // The new Request26Typed holds an empty DeviceStatus, so the
                                // caller still receives a typed object carrying the reply.
                                request26 = new Request26Typed(new DeviceStatus());
                                status = null;
                            }

                            if (paramBytes != null && paramBytes.length > 0) {
                                // Byte 0 of a non-empty reply becomes the ExtendedStatus device
                                // type for every function. A null or empty payload leaves it 0.
                                tempDeviceType = paramBytes[0] & 0xff;
                                if (status != null) {
                                    switch (status.function) {
                                        case 1:
                                            if (paramBytes.length > 1) {
                                                int k = paramBytes.length - 1;
                                                byte[] tempBatLevel = new byte[k];
                                                System.arraycopy(paramBytes, 1, tempBatLevel, 0, k);
                                            }
                                            break;
                                        case 3:
                                            // For function 3, operations 0 and 5 take bytes 1
                                            // onward as UTF-8 text into content, and operation 3
                                            // takes them with the platform default charset into
                                            // newKey. Any other operation leaves both null, and
                                            // each string is trimmed.
                                            if (!(status.operation == 0 || status.operation == 5)) {
                                                if (status.operation == 3) {
                                                    if (paramBytes.length > 1) {
                                                        int k = paramBytes.length - 1;
                                                        byte[] isOpenBytes = new byte[k];
                                                        System.arraycopy(paramBytes, 1, isOpenBytes, 0, k);
                                                        try {
                                                            tempNewKey = new String(isOpenBytes).trim();
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }
                                            } else if (paramBytes.length > 1) {
                                                int k = paramBytes.length - 1;
                                                byte[] typeBytes = new byte[k];
                                                System.arraycopy(paramBytes, 1, typeBytes, 0, k);
                                                try {
                                                    tempContent = new String(typeBytes, StandardCharsets.UTF_8).trim();
                                                } catch (Exception e) {
                                                }
                                            }
                                            break;
                                        case 8:
                                            // Function 8 places the 2 bytes at offset 1 into
                                            // value.
                                            if (paramBytes.length >= 3) {
                                                tempPackRtcTime1 = ByteUtils.readValue(1, 2, paramBytes);
                                            }
                                            break;
                                        case 11:
                                            // Function 11 places the 4 bytes at offset 1 into
                                            // value. Given at least 7 bytes, it also combines
                                            // bytes 5 and 6 through bytesToShort into rtcTime.
                                            if (paramBytes.length >= 5) {
                                                tempPackRtcTime1 = ByteUtils.readValue(1, 4, paramBytes);
                                                if (paramBytes.length >= 7) {
                                                    tempRtcTime = (short) ByteUtils.bytesToShort(paramBytes[5], paramBytes[6]);
                                                }
                                            }
                                            break;
                                        case 12:
                                            // Function 12 reads only the 4-byte value at offset 1,
                                            // and any further bytes remain reachable through data.
                                            if (paramBytes.length >= 5) {
                                                tempPackRtcTime1 = ByteUtils.readValue(1, 4, paramBytes);
                                            }
                                            break;
                                    }
                                } else if (paramBytes.length > 1) {
                                    // Without a matched request, every byte after the first
                                    // becomes content, decoded with the platform default charset
                                    // and not trimmed, unlike the typed branches. The string is
                                    // read straight from paramBytes starting at index 1, with its
                                    // length taken from the copy.
                                    int k = paramBytes.length - 1;
                                    byte[] isOpenBytes = new byte[k];
                                    System.arraycopy(paramBytes, 1, isOpenBytes, 0, k);
                                    try {
                                        tempContent = new String(paramBytes, 1, isOpenBytes.length);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // The full raw payload is kept in data next to the decoded fields, so
                            // bytes the parser skips stay available. The packet's status and
                            // sequence number overwrite those on the returned request.
                            ExtendedStatus extendedStatus = new ExtendedStatus(tempDeviceType);
                            extendedStatus.value = tempPackRtcTime1;
                            extendedStatus.content = tempContent;
                            extendedStatus.newKey = tempNewKey;
                            extendedStatus.rtcTime = tempRtcTime;
                            extendedStatus.data = paramBytes;
                            request26.response = extendedStatus;
                            request26.status = basePacket.status;
                            request26.opCodeSn = basePacket.opCodeSn;
                            return request26;
                        }
                        case 214: {
                            // Each field stays 0, and ledEffects stays null, unless the payload is
                            // long enough to reach it. The nested checks stop at the first field
                            // that does not fit, so a 10-byte payload fills only vib, motor,
                            // platform and colorBgEnergy.
                            int platform = 0;
                            int colorBgEnergy = 0;
                            int vib = 0;
                            int motor = 0;
                            int gSensor = 0;
                            int rgbNum = 0;
                            String[] ledEffects = null;
                            int colorString = 0;
                            int colorEqu = 0;
                            int colorMBreath = 0;
                            int rgbLedCount = 0;

                            if (paramBytes != null && paramBytes.length >= 4) {
                                // The fixed layout is bytes 0–3 vib, 4–7 motor, 8 platform and 9
                                // colorBgEnergy, then the 2-byte fields rgbNum at 10, rgbLedCount
                                // at 12 and colorString at 14.
                                vib = ByteUtils.readValue(0, 4, paramBytes);
                                if (paramBytes.length >= 8) {
                                    motor = ByteUtils.readValue(4, 4, paramBytes);
                                    if (paramBytes.length >= 9) {
                                        platform = paramBytes[8] & 0xff;
                                        if (paramBytes.length >= 10) {
                                            colorBgEnergy = paramBytes[9] & 0xff;
                                            if (paramBytes.length >= 12) {
                                                rgbNum = ByteUtils.readValue(10, 2, paramBytes);
                                                if (paramBytes.length >= 14) {
                                                    rgbLedCount = ByteUtils.readValue(12, 2, paramBytes);
                                                    if (paramBytes.length >= 16) {
                                                        colorString = ByteUtils.readValue(14, 2, paramBytes);
                                                        if (paramBytes.length >= 18) {
                                                            // 字节 16-17 为后续灯效字符串的长度
                                                            int rgb = ByteUtils.readValue(16, 2, paramBytes);
                                                            // A payload shorter than 18 + rgb leaves the effect
                                                            // string and all three trailing fields unset.
                                                            if (paramBytes.length >= 18 + rgb) {
                                                                try {
                                                                    byte[] ledEffectBytes = new byte[rgb];
                                                                    System.arraycopy(paramBytes, 18, ledEffectBytes, 0, rgb);
                                                                    // The text is decoded with the platform default
                                                                    // charset, trimmed as a whole and split on commas.
                                                                    // So "a, b" gives the elements "a" and " b", because
                                                                    // the individual elements are not trimmed.
                                                                    ledEffects = new String(ledEffectBytes).trim().split(",");
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                if (paramBytes.length >= 18 + rgb + 2) {
                                                                    gSensor = ByteUtils.readValue(18 + rgb, 2, paramBytes);
                                                                    if (paramBytes.length >= 18 + rgb + 2 + 2) {
                                                                        colorEqu = ByteUtils.readValue(18 + rgb + 2, 2, paramBytes);
                                                                        if (paramBytes.length >= 18 + rgb + 2 + 2 + 2) {
                                                                            colorMBreath = ByteUtils.readValue(18 + rgb + 2 + 2, 2, paramBytes);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            ExtendedConfig extendedConfig = new ExtendedConfig();
                            extendedConfig.vib = vib;
                            extendedConfig.platform = platform;
                            extendedConfig.rgbLedCount = rgbLedCount;
                            extendedConfig.colorBgEnergy = colorBgEnergy;
                            extendedConfig.colorString = colorString;
                            extendedConfig.motor = motor;
                            extendedConfig.ledEffects = ledEffects;
                            extendedConfig.rgbNum = rgbNum;
                            extendedConfig.gSensor = gSensor;
                            extendedConfig.colorEqu = colorEqu;
                            extendedConfig.colorMBreath = colorMBreath;
                            // The raw bytes are attached as well, so anything after colorMBreath
                            // remains readable from data.
                            extendedConfig.data = paramBytes;
                            Request214 request214;
                            // A matched command is reused and its fields are overwritten.
                            // Otherwise a new Request214 is created. The packet's status and
                            // sequence number are applied in both cases.
                            if (command != null) {
                                request214 = (Request214) command;
                            } else {
                                request214 = new Request214();
                            }
                            request214.response = extendedConfig;
                            request214.status = basePacket.status;
                            request214.opCodeSn = basePacket.opCodeSn;
                            return request214;
                        }
                    }
                }
            }
        } else {
            if (basePacket == null) {
                return null;
            }
            int op = basePacket.opCode;
            // This family accepts only opcodes 192 through 196. The type check below again
            // separates device-originated packets from replies.
            if (op == 192 || op == 193 || op == 194 || op == 195 || op == 196) {
                byte[] paramBytes = basePacket.paramData;
                if (basePacket.type == 1) {
                    switch (op) {
                        case 192: {
                            // A device-originated 192 passes paramBytes on unparsed, wrapped in
                            // RawBytes as it arrived.
                            RawResponse rawResponse1 = new RawResponse(new RawBytes(paramBytes));
                            rawResponse1.opCodeSn = basePacket.opCodeSn;
                            return rawResponse1;
                        }
                        case 193: {
                            int payloadValue = 0;
                            // The first 4 bytes are converted by ByteUtils.bytesToInt into an
                            // IntPayload. A shorter or missing payload gives 0, and bytes after
                            // the fourth are ignored.
                            if (paramBytes != null && paramBytes.length >= 4) {
                                byte[] timedData = new byte[4];
                                System.arraycopy(paramBytes, 0, timedData, 0, timedData.length);
                                payloadValue = ByteUtils.bytesToInt(timedData);
                            }
                            AdvInfoResponse variableResponse = new AdvInfoResponse(new IntPayload(payloadValue));
                            variableResponse.opCodeSn = basePacket.opCodeSn;
                            return variableResponse;
                        }
                        case 194: {
                            DeviceInfoParam deviceInfo = new DeviceInfoParam();
                            // A payload under 18 bytes yields the DeviceInfoParam as constructed.
                            // The layout is three 2-byte ids at 0, 2 and 4, a split byte at 6, six
                            // address bytes at 7–12, mode at 13, three battery bytes at 14–16 and
                            // one extra byte at 17. Bytes after 17 are ignored.
                            if (paramBytes != null && paramBytes.length >= 18) {
                                byte[] idBytes = new byte[2];
                                // The same 2-byte buffer is refilled for each id, so each
                                // bytesToShort call sees only the pair just copied.
                                System.arraycopy(paramBytes, 0, idBytes, 0, 2);
                                int firstId = ByteUtils.bytesToShort(idBytes[0], idBytes[1]);
                                System.arraycopy(paramBytes, 2, idBytes, 0, 2);
                                int secondId = ByteUtils.bytesToShort(idBytes[0], idBytes[1]);
                                System.arraycopy(paramBytes, 4, idBytes, 0, 2);
                                int thirdId = ByteUtils.bytesToShort(idBytes[0], idBytes[1]);
                                byte typeByte = paramBytes[6];
                                // The shift acts on the sign-extended byte, so the 0xf mask is
                                // required: 0xA3 gives highNibble 10 and lowNibble 3.
                                int highNibble = typeByte >> 4 & 0xf;
                                int lowNibble = typeByte & 0xf;
                                byte[] macBytes = new byte[6];
                                System.arraycopy(paramBytes, 7, macBytes, 0, 6);
                                // The six bytes go to BluetoothUtils.formatMacAddress in array
                                // order, with false as its second argument.
                                String macAddress = BluetoothUtils.formatMacAddress(macBytes, false);
                                int mode = paramBytes[13] & 0xff;
                                // 最高位为充电标志, 低 7 位为电量
                                byte leftByte = paramBytes[14];
                                // Even though the byte is sign-extended, shifting right by 7 and
                                // masking with 1 still isolates the top bit, and masking with 0x7f
                                // keeps the rest. For example, 0xE4 gives charging true and level
                                // 100 (0x64).
                                int leftCharging = leftByte >> 7 & 1;
                                int leftLevel = leftByte & 0x7f;
                                byte rightByte = paramBytes[15];
                                int rightCharging = rightByte >> 7 & 1;
                                int rightLevel = rightByte & 0x7f;
                                byte boxByte = paramBytes[16];
                                int boxCharging = boxByte >> 7 & 1;
                                int boxLevel = boxByte & 0x7f;
                                byte extraByte = paramBytes[17];
                                deviceInfo.firstId = firstId;
                                deviceInfo.secondId = secondId;
                                deviceInfo.thirdId = thirdId;
                                deviceInfo.highNibble = highNibble;
                                deviceInfo.lowNibble = lowNibble;
                                deviceInfo.macAddress = macAddress;
                                deviceInfo.mode = mode;
                                deviceInfo.leftCharging = leftCharging == 1;
                                deviceInfo.leftLevel = leftLevel;
                                deviceInfo.rightCharging = rightCharging == 1;
                                deviceInfo.rightLevel = rightLevel;
                                deviceInfo.boxCharging = boxCharging == 1;
                                deviceInfo.boxLevel = boxLevel;
                                // The extra byte is stored unsigned, in the range 0 to 255.
                                deviceInfo.extraValue = extraByte & 0xff;
                            }
                            DeviceInfoResponse deviceInfoResponse = new DeviceInfoResponse(deviceInfo);
                            deviceInfoResponse.opCodeSn = basePacket.opCodeSn;
                            return deviceInfoResponse;
                        }
                        case 195: {
                            int countBtClassicAdress = 0;
                            if (paramBytes != null && paramBytes.length > 0) {
                                // Byte 0 is read unsigned into a ByteValue, and a null or empty
                                // payload gives 0.
                                countBtClassicAdress = paramBytes[0] & 0xff;
                            }
                            ValueResponse valueResponse1 = new ValueResponse(new ByteValue(countBtClassicAdress));
                            valueResponse1.opCodeSn = basePacket.opCodeSn;
                            return valueResponse1;
                        }
                        case 196: {
                            int statusValue = 0;
                            if (paramBytes != null && paramBytes.length > 0) {
                                // The same single-byte rule as opcode 195 applies, wrapped in a
                                // StatusValue for a PayloadResponse.
                                statusValue = paramBytes[0] & 0xff;
                            }
                            PayloadResponse payloadResponse1 = new PayloadResponse(new StatusValue(statusValue));
                            payloadResponse1.opCodeSn = basePacket.opCodeSn;
                            return payloadResponse1;
                        }
                    }
                } else {
                    // SDK 发送命令的返回数据包
                    CommandBase command = BluetoothSession.getInstance().findCommand(device, op, basePacket.opCodeSn);
                    switch (op) {
                        case 192: {
                            // The result code is byte 0 read unsigned, or -1 when the payload is
                            // null or empty. Since an unsigned byte is 0 to 255, -1 never collides
                            // with a real value.
                            int result = -1;
                            if (paramBytes != null && paramBytes.length > 0) {
                                result = paramBytes[0] & 0xff;
                            }
                            CommonResponse rawResult = new RawResult(result);
                            // The whole payload also travels in data, next to the single-byte
                            // result.
                            rawResult.data = paramBytes;
                            RawResponse rawResponse;
                            if (command != null) {
                                rawResponse = (RawResponse) command;
                                rawResponse.status = basePacket.status;
                                rawResponse.response = rawResult;
                            } else {
                                // The new RawResponse wraps an empty array, not the reply payload,
                                // which is reachable only through the result's data.
                                rawResponse = new RawResponse(new RawBytes(new byte[0]));
                                rawResponse.opCodeSn = basePacket.opCodeSn;
                                rawResponse.status = basePacket.status;
                                rawResponse.response = rawResult;
                            }
                            return rawResponse;
                        }
                        case 193: {
                            // Replies to 193 are decoded as a series of entries into the imported
                            // library's ADVInfoResponse. paramBytes is assigned to its field a
                            // before decoding starts.
                            ADVInfoResponse advInfoResponse = new ADVInfoResponse();
                            advInfoResponse.a = paramBytes;
                            // 条目格式: [长度][类型][数据], 长度包含类型字节
                            if (paramBytes != null && paramBytes.length > 0) {
                                int currentPos = 0;
                                // Each pass needs a length byte and a type byte, so a lone
                                // trailing byte ends the loop. For example, 04 00 85 64 32 is one
                                // entry with length 4, type 0 and 3 data bytes, after which
                                // currentPos moves to 5.
                                while (currentPos + 2 <= paramBytes.length) {
                                    int packetLength = paramBytes[currentPos] & 0xff;
                                    // A zero length, or a length at or above the MTU that
                                    // ConnectionManager reports for this device, stops the parse.
                                    // Entries already decoded are kept.
                                    if (packetLength <= 0 || packetLength >= ConnectionManager.getInstance().getMtu(device)) {
                                        PrefixedLog.warn("ParseHelper", LogFormat.format("parseADVInfo :: data length[%d] over MAX_COMMUNICATION_MTU[%d], cast away", packetLength, ConnectionManager.getInstance().getMtu(device)));
                                        break;
                                    }
                                    int type = paramBytes[currentPos + 1] & 0xff;
                                    // The length byte counts the type byte, so one is subtracted
                                    // to get the data size.
                                    packetLength--;
                                    byte[] subData = new byte[packetLength];
                                    // A data size of 0 means the entry held only a type byte, so
                                    // it is logged and skipped by advancing 2. A data size whose
                                    // end, currentPos + 2 + size, runs past the payload stops the
                                    // loop instead.
                                    if (packetLength <= 0 || packetLength + 1 + currentPos + 1 > paramBytes.length) {
                                        if (packetLength != 0) {
                                            PrefixedLog.error("ParseHelper", "-parseADVInfo- over limit.");
                                            break;
                                        }
                                        PrefixedLog.error("ParseHelper", "-parseADVInfo- data is empty.");
                                        currentPos += 2;
                                    } else {
                                        // currentPos advances before the type switch, so an entry
                                        // of unknown type is still stepped over and the loop moves
                                        // on to the next one.
                                        System.arraycopy(paramBytes, currentPos + 2, subData, 0, packetLength);
                                        currentPos += 2 + packetLength;
                                        final StringBuilder sb = new StringBuilder("-parseADVInfo- : ");
                                        sb.append(ByteUtils.bytesToHex(packetLength, subData));
                                        PrefixedLog.debug("ParseHelper", sb.toString());
                                        switch (type) {
                                            case 0:
                                                // Type 0 packs up to three bytes, each with a flag
                                                // in bit 7 and a value in the low 7 bits. For
                                                // example, 0x85 gives g true and f 5. A missing
                                                // second or third byte leaves i/h or k/j untouched.
                                                // subData has at least one byte here, because empty
                                                // entries were skipped above.
                                                advInfoResponse.g = ((subData[0] >> 7) & 1) == 1;
                                                advInfoResponse.f = subData[0] & 0x7f;
                                                if (subData.length >= 2) {
                                                    advInfoResponse.i = ((subData[1] >> 7) & 1) == 1;
                                                    advInfoResponse.h = subData[1] & 0x7f;
                                                    if (subData.length >= 3) {
                                                        advInfoResponse.k = ((subData[2] >> 7) & 1) == 1;
                                                        advInfoResponse.j = subData[2] & 0x7f;
                                                    }
                                                }
                                                break;
                                            case 1:
                                                try {
                                                    // Types 1 and 9 decode the whole data with the
                                                    // platform default charset, untrimmed. A failure is
                                                    // printed and the field is left as it was.
                                                    advInfoResponse.l = new String(subData);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 2: {
                                                ArrayList<ADVInfoResponse.KeySettings> keySettings = null;
                                                // Type 2 is read in 3-byte groups into KeySettings.
                                                // Seven data bytes give two entries and drop the
                                                // last byte, and fewer than 3 bytes leave o null.
                                                if (subData.length >= 3) {
                                                    keySettings = new ArrayList<>();
                                                    byte[] ks = new byte[3];
                                                    for (int m = 0; m < subData.length; m += 3) {
                                                        if (m + 3 > subData.length) {
                                                            break;
                                                        }
                                                        System.arraycopy(subData, m, ks, 0, ks.length);
                                                        ADVInfoResponse.KeySettings keySetting = new ADVInfoResponse.KeySettings();
                                                        keySetting.a = ks[0] & 0xFF;
                                                        keySetting.b = ks[1] & 0xFF;
                                                        keySetting.c = ks[2] & 0xFF;
                                                        keySettings.add(keySetting);
                                                    }
                                                }
                                                advInfoResponse.o = keySettings;
                                                break;
                                            }
                                            case 3: {
                                                List<ADVInfoResponse.LedSettings> ledSettings = null;
                                                // Type 3 is read in 2-byte pairs into LedSettings,
                                                // with the list created on the first pair. A single
                                                // data byte leaves p null, and an odd trailing byte
                                                // is dropped.
                                                if (subData.length >= 2) {
                                                    byte[] ks = new byte[2];
                                                    for (int m = 0; m < subData.length; m += 2) {
                                                        if (m + 2 > subData.length) {
                                                            break;
                                                        }
                                                        System.arraycopy(subData, m, ks, 0, ks.length);
                                                        ADVInfoResponse.LedSettings ledSetting = new ADVInfoResponse.LedSettings();
                                                        ledSetting.a = ks[0] & 0xFF;
                                                        ledSetting.b = ks[1] & 0xFF;
                                                        if (ledSettings == null) {
                                                            ledSettings = new ArrayList<>();
                                                        }
                                                        ledSettings.add(ledSetting);
                                                    }
                                                }
                                                advInfoResponse.p = ledSettings;
                                                break;
                                            }
                                            case 4:
                                                // Types 4, 5 and 8 each keep only the first data
                                                // byte, read unsigned.
                                                advInfoResponse.m = subData[0] & 0xFF;
                                                break;
                                            case 5:
                                                advInfoResponse.n = subData[0] & 0xFF;
                                                break;
                                            case 6:
                                                // Type 6 needs at least 6 bytes and combines pairs
                                                // 0–1, 2–3 and 4–5 through bytesToShort. Shorter
                                                // data leaves those three fields unchanged.
                                                if (subData.length >= 6) {
                                                    advInfoResponse.d = ByteUtils.bytesToShort(subData[0], subData[1]);
                                                    advInfoResponse.e = ByteUtils.bytesToShort(subData[2], subData[3]);
                                                    advInfoResponse.c = ByteUtils.bytesToShort(subData[4], subData[5]);
                                                }
                                                break;
                                            case 8:
                                                advInfoResponse.q = subData[0] & 0xFF;
                                                break;
                                            case 9:
                                                try {
                                                    advInfoResponse.r = new String(subData);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 10:
                                                if (subData.length >= 4) {
                                                    // Type 10 reads a 4-byte mask and records the index
                                                    // of every set bit, lowest first, so a mask of 5
                                                    // yields {0, 2}. A zero mask, or data under 4 bytes,
                                                    // leaves s unchanged.
                                                    int bitMask = ByteUtils.readValue(0, 4, subData);
                                                    List<Byte> wakeupKeyList = new ArrayList<>();
                                                    for (int bitIndex = 0; bitIndex < 32; bitIndex++) {
                                                        if (((bitMask >> bitIndex) & 1) == 1) {
                                                            wakeupKeyList.add((byte) bitIndex);
                                                        }
                                                    }
                                                    if (!wakeupKeyList.isEmpty()) {
                                                        byte[] deviceTypeArray = new byte[wakeupKeyList.size()];
                                                        for (int m = 0; m < wakeupKeyList.size(); m++) {
                                                            Byte wakeupKey = wakeupKeyList.get(m);
                                                            if (wakeupKey != null) {
                                                                deviceTypeArray[m] = wakeupKey;
                                                            }
                                                        }
                                                        advInfoResponse.s = deviceTypeArray;
                                                    }
                                                }
                                                break;
                                            default:
                                                // Type 7 and any type above 10 land here, and the
                                                // entry is only logged.
                                                PrefixedLog.error("ParseHelper", "-parseADVInfo- unknown type = " + type);
                                                break;
                                        }
                                    }
                                }
                            }

                            AdvInfoResponse advinfoResponse2;
                            // A matched command is cast to AdvInfoResponse. The decoded library
                            // object becomes its response, and the packet status is set in both
                            // paths.
                            if (command != null) {
                                advinfoResponse2 = (AdvInfoResponse) command;
                            } else {
                                // Without a match, a new AdvInfoResponse with payload 0 is created
                                // and given the packet's sequence number.
                                advinfoResponse2 = new AdvInfoResponse(new IntPayload(0));
                                advinfoResponse2.opCodeSn = basePacket.opCodeSn;
                            }
                            advinfoResponse2.status = basePacket.status;
                            advinfoResponse2.response = advInfoResponse;
                            return advinfoResponse2;
                        }
                        case 195: {
                            // This follows the same pattern as 192: byte 0 unsigned as the result,
                            // -1 when absent, and the raw payload in data, wrapped in a
                            // ValueResult for a ValueResponse.
                            int result = -1;
                            if (paramBytes != null && paramBytes.length > 0) {
                                result = paramBytes[0] & 0xff;
                            }
                            CommonResponse valueResult = new ValueResult(result);
                            valueResult.data = paramBytes;
                            ValueResponse valueResponse;
                            if (command != null) {
                                valueResponse = (ValueResponse) command;
                                valueResponse.status = basePacket.status;
                                valueResponse.response = valueResult;
                            } else {
                                // The new ValueResponse carries a ByteValue of 0. The reply's
                                // content is reachable only through the result.
                                valueResponse = new ValueResponse(new ByteValue(0));
                                valueResponse.opCodeSn = basePacket.opCodeSn;
                                valueResponse.status = basePacket.status;
                                valueResponse.response = valueResult;
                            }
                            return valueResponse;
                        }
                        case 196: {
                            // Replies to 196 carry no decoded result, and only the raw payload is
                            // attached, in a plain CommonResponse.
                            CommonResponse commonResponse2 = new CommonResponse();
                            commonResponse2.data = paramBytes;
                            PayloadResponse payloadResponse12;
                            if (command != null) {
                                payloadResponse12 = (PayloadResponse) command;
                                payloadResponse12.status = basePacket.status;
                                payloadResponse12.response = commonResponse2;
                            } else {
                                // The new PayloadResponse carries a StatusValue of 0, and the
                                // packet's status and sequence number are copied onto it.
                                payloadResponse12 = new PayloadResponse(new StatusValue(0));
                                payloadResponse12.opCodeSn = basePacket.opCodeSn;
                                payloadResponse12.status = basePacket.status;
                                payloadResponse12.response = commonResponse2;
                            }
                            return payloadResponse12;
                        }
                        default:
                            return null;
                    }
                }
            }
        }
        // Reached when the opcode lies outside the family this instance was built for.
        return null;
    }
}
