/*
 * Turns notifications from a ring's BLE characteristics into typed RingData objects and passes
 * them on, and turns command timeouts into RingTimeout calls to listeners. onDataReceived chooses
 * a branch by characteristic UUID. For UART frames it resolves the first byte to a RingCommandEnum
 * and reads fixed byte offsets into the matching model. Replies that span several frames are
 * collected across calls in the shared EventStore, StepParser and SwimStore singletons, so their
 * frames must arrive in order. Every notification then goes to TimeoutWatcher and to the
 * dispatcher, while onCommandTimeout sends RingTimeout to listeners whose flag is set.
 */
package app.ring.ble2;

import android.content.Context;

import decoder.PacketDecoder;

import app.ring.data.EventStore;
import app.ring.data.StepParser;
import app.ring.data.SwimStore;

import device.CharacteristicEvent;

import app.host.CallbackHost;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import commands.CommandLookup;

import logging.AppContextHolder;

import app.util.RingByteUtil;

import sdk.cy.ring.part_data.ble.wristband.RingDataOpsType;
import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.RingNULL;
import sdk.cy.ring.part_data.data.ring.RingSetResult;
import sdk.cy.ring.part_data.data.ring.RingWearingHabits;
import sdk.cy.ring.part_data.data.ring.RingWearingState;
import sdk.cy.ring.part_data.data.ring.battery.RingBattery;
import sdk.cy.ring.part_data.data.ring.controlCommand.RingControl;
import sdk.cy.ring.part_data.data.ring.function.RingFunction;
import sdk.cy.ring.part_data.data.ring.game.RingGsensorGame;
import sdk.cy.ring.part_data.data.ring.hr.RingTimingHrSwitch;
import sdk.cy.ring.part_data.data.ring.measure.RingMeasureResult;
import sdk.cy.ring.part_data.data.ring.name.RingAdvName;
import sdk.cy.ring.part_data.data.ring.name.RingRealName;
import sdk.cy.ring.part_data.data.ring.sport.RingTotalSport;
import sdk.cy.ring.part_data.data.ring.step.RingStepDetail;
import sdk.cy.ring.part_data.data.ring.swim.RingSwim;
import sdk.cy.ring.part_data.data.ring.swim.SwimPartLapInfo;
import sdk.cy.ring.part_data.data.ring.swim.SwimPartRealtimeInfo;
import sdk.cy.ring.part_data.data.ring.swim.SwimPartTotalData;
import sdk.cy.ring.part_data.data.ring.target.RingTarget;
import sdk.cy.ring.part_data.data.ring.timeUnitUser.RingTimeUnitUser;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;
import sdk.cy.ring.part_data.data.ring.version.RingFirmware;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;
import sdk.cy.ring.part_data.enums.wristband.RingSex;

import app.ring.listener.DataListener;

/**
 * Gets each characteristic notification and each command timeout through ConnectionCallbacks. It
 * keeps no parsing state of its own beyond owner; multi-frame data lives in the shared stores.
 */
public final class RingResponseParser implements ConnectionCallbacks {

    /**
     * Both callbacks read the dispatcher from here on every call instead of caching it, so a
     * dispatcher set or replaced on the owner later is picked up.
     */
    public final RingParserHost owner;

    public RingResponseParser(RingParserHost owner) {
        this.owner = owner;
    }

    /**
     * Builds at most one RingData per notification, or null when the characteristic or command is
     * not parsed, then forwards it. Some cases read several notifications before they return a
     * full result.
     */
    @Override
    public final void onDataReceived(CharacteristicEvent event, byte[] data) {
        RingParserBase parser = owner;
        RingDataDispatcher dispatcher = parser.dispatcher;
        // Without a dispatcher the notification is dropped, and the TimeoutWatcher step at the end
        // is skipped too.
        if (dispatcher == null) return;

        if (dispatcher.host == null) {
            dispatcher.host = new CallbackHost();
        }
        // The manager comes from the static RingParserHost.instance, not from owner, and is only
        // used to get the TimeoutWatcher.
        RingBleManager bleManager = RingParserHost.instance.bleManager;
        CallbackHost host = dispatcher.host;

        UUID uuid = event.uuid;
        RingData ringData = null;

        // Only the firmware branch and parsed UART frames give a non-null result; null results
        // still reach the watcher and the dispatcher.
        if (uuid.equals(BleUuids.customStatusCharacteristic)) {
            ringData = null;
        } else if (uuid.equals(BleUuids.softwareRevisionCharacteristic)) {
            RingFirmware firmware = new RingFirmware();
            // The whole value becomes the version string in the platform default charset, with no
            // trimming of padding bytes.
            firmware.version = new String(data);
            firmware.command = RingCommandEnum.EXT_READ_FIRMWARE;
            ringData = firmware;
        } else if (uuid.equals(BleUuids.customDataCharacteristic)) {
            Context appContext = AppContextHolder.context;
        } else if (uuid.equals(BleUuids.uartTxCharacteristic)) {
            // Byte 0 of every UART frame is the command code; an empty array would throw here
            // before any parsing.
            int cmdVal = RingByteUtil.unsignedValue(data[0]);
            RingCommandEnum cmdEnum = CommandLookup.INSTANCE.fromCode(cmdVal);
            String cmdName = String.valueOf(cmdEnum);
            Locale locale = Locale.US;
            // Logs the enum name with the code as two hex digits: code 10 ends with "(0A)", and a
            // code with no enum logs "null".
            AppContextHolder.log("解析的指令枚举是:" + cmdName
                    + String.format(locale, "(%02X)", Integer.valueOf(cmdVal)));

            // An unknown code skips parsing, and null is dispatched.
            if (cmdEnum != null) {
                RingData payload = null;
                // Case labels are values from RingCommandSwitchMap indexed by the enum ordinal, so
                // that table decides which command reaches which case; unmatched values go to
                // default and give null.
                switch (RingCommandSwitchMap.$SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[cmdEnum.ordinal()]) {
                    case 1:
                    case 2:
                        // Commands whose reply has no fields become RingNULL, so listeners still
                        // get an object that carries the command tag.
                        payload = new RingNULL();
                        break;
                    case 3:
                        payload = new RingSetResult();
                        break;
                    case 4: {
                        // The level is the single unsigned byte after the code; a byte of 0x64
                        // gives 100.
                        int batteryLevel = RingByteUtil.unsignedValue(data[1]);
                        payload = new RingBattery(batteryLevel);
                        break;
                    }
                    case 5:
                        payload = new RingSetResult();
                        break;
                    case 6: {
                        // data[1] says whether the frame answers a read or a write: reads carry
                        // the value, writes only confirm, and any other op code gives RingNULL.
                        RingDataOpsType opType = RingDataOpsType.fromCode(RingByteUtil.unsignedValue(data[1]));
                        if (opType == RingDataOpsType.READ) {
                            RingWearingHabits habits = new RingWearingHabits();
                            payload = habits;
                            // data[2] is skipped; the habit value is read from data[3].
                            habits.habit = RingByteUtil.unsignedValue(data[3]); // 解析佩戴习惯
                            break;
                        } else if (opType == RingDataOpsType.WRITE) {
                            payload = new RingSetResult();
                            break;
                        }
                        payload = new RingNULL();
                        break;
                    }
                    case 7: {
                        RingDataOpsType opType = RingDataOpsType.fromCode(RingByteUtil.unsignedValue(data[1]));
                        if (opType == RingDataOpsType.READ) {
                            RingTarget target = new RingTarget();
                            payload = target;
                            // Three 3-byte values follow one another at offsets 2, 5 and 8, so the
                            // frame must be at least 11 bytes.
                            target.step = RingByteUtil.combineBytes(data[2], data[3], data[4]);
                            target.calorie = RingByteUtil.combineBytes(data[5], data[6], data[7]);
                            // Integer division truncates: a raw 5500 becomes 5 and 999 becomes 0.
                            target.distance = RingByteUtil.combineBytes(data[8], data[9], data[10]) / 1000;
                            break;
                        } else if (opType == RingDataOpsType.WRITE) {
                            payload = new RingSetResult();
                            break;
                        }
                        payload = new RingNULL();
                        break;
                    }
                    case 8: {
                        RingFunction func = new RingFunction();
                        payload = func;
                        String rawHex = RingByteUtil.toHexString(data);
                        // One exact packet, compared as hex text, maps to a fixed feature set. In
                        // that branch temp and every flag from the second and third flag bytes
                        // keep their constructed values.
                        if (rawHex.equals("6C00000000000000000000000000006C")) {
                            func.devicePlatform = 1;
                            func.dial = true;
                            func.sleep = true;
                            func.bp = true;
                            func.bo = true;
                            func.distance = false;
                        } else {
                            // data[1] is the platform, and the bits of data[2] are flags. For
                            // 0x43, dial and sleep are true, bp, bo, temp and distance are false,
                            // sportRecord is false because bit 6 is set, and calorie is true
                            // because bit 7 is clear.
                            func.devicePlatform = RingByteUtil.unsignedValue(data[1]);
                            int flags1 = RingByteUtil.unsignedValue(data[2]);
                            func.dial = (flags1 & 0x01) == 0x01;
                            func.sleep = (flags1 & 0x02) == 0x02;
                            func.bp = (flags1 & 0x04) == 0x04;
                            func.bo = (flags1 & 0x08) == 0x08;
                            func.temp = (flags1 & 0x10) == 0x10;
                            func.distance = (flags1 & 0x20) == 0x20;
                            // These two flags are inverted: they are true when their bit is clear.
                            func.sportRecord = (flags1 & 0x40) == 0x00;
                            func.calorie = (flags1 & 0x80) == 0x00;
                            // older firmware may send a shorter packet
                            try {
                                int flags2 = RingByteUtil.unsignedValue(data[3]);
                                func.customDial = (flags2 & 0x01) == 0x01;
                                func.moreScreenLive = (flags2 & 0x02) == 0x02;
                                func.contactSync = (flags2 & 0x04) == 0x04;
                                func.jxBtSppConn = (flags2 & 0x08) == 0x08;
                                func.isSupportGsensorGame = (flags2 & 0x10) == 0x10;
                                func.isSupportSleepDetailData = (flags2 & 0x20) == 0x20;
                                func.deviceResolution = RingByteUtil.unsignedValue(data[4]);
                                int flags3 = RingByteUtil.unsignedValue(data[5]);
                                func.isNewSportMode = (flags3 & 0x01) == 0x01;
                                func.isCardCenter = (flags3 & 0x02) == 0x02;
                                func.isNewSportModeMoreThan255 = (flags3 & 0x04) == 0x04;
                                func.isSupportBleMusicControl = (flags3 & 0x08) == 0x08;
                                func.isSupportAutoReplySms = (flags3 & 0x10) == 0x10;
                                func.isHealthMeasureRecord = (flags3 & 0x20) == 0x20;
                                func.isSupportKakaoTelegramDiscordViber = (flags3 & 0x40) == 0x40;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 9: {
                        // Sub-codes 1, 2 and 3 each give a plain RingControl with no bytes read;
                        // any other sub-code leaves payload null, so null is dispatched.
                        int cmd = data[1] & 0xFF;
                        if (cmd != 1) {
                            if (cmd != 2) {
                                if (cmd != 3) break;
                                payload = new RingControl();
                            } else {
                                payload = new RingControl();
                            }
                        } else {
                            payload = new RingControl();
                        }
                        break;
                    }
                    case 10: {
                        RingTimeUnitUser user = new RingTimeUnitUser();
                        payload = user;
                        // Both flags are true when their byte is 0; any nonzero byte makes them
                        // false.
                        user.time24Hour = RingByteUtil.unsignedValue(data[2]) == 0;
                        user.isFahrenheit = RingByteUtil.unsignedValue(data[3]) == 0;
                        user.height = RingByteUtil.unsignedValue(data[4]);
                        user.weight = RingByteUtil.unsignedValue(data[5]);
                        user.age = RingByteUtil.unsignedValue(data[6]);
                        // Only 0 maps to MAN; every nonzero byte maps to WOMAN.
                        user.sex = RingByteUtil.unsignedValue(data[7]) == 0 ? RingSex.MAN : RingSex.WOMAN;
                        user.wakeHour = RingByteUtil.unsignedValue(data[8]);
                        user.wakeMinute = RingByteUtil.unsignedValue(data[9]);
                        user.reserved = RingByteUtil.unsignedValue(data[10]);
                        break;
                    }
                    case 11: {
                        RingDataOpsType opType = RingDataOpsType.fromCode(RingByteUtil.unsignedValue(data[1]));
                        if (opType == RingDataOpsType.READ) {
                            RingTimingHrSwitch hrs = new RingTimingHrSwitch();
                            payload = hrs;
                            // Only the value 1 counts as enabled; 0, 2 or anything else is stored
                            // as false.
                            hrs.enabled = RingByteUtil.unsignedValue(data[2]) == 1;
                        } else if (opType == RingDataOpsType.WRITE) {
                            payload = new RingSetResult();
                        } else {
                            payload = new RingNULL();
                        }
                        break;
                    }
                    case 12: {
                        RingDataOpsType opType = RingDataOpsType.fromCode(RingByteUtil.unsignedValue(data[1]));
                        if (opType == RingDataOpsType.READ) {
                            RingAdvName adv = new RingAdvName();
                            payload = adv;
                            // data[2] is a signed byte, so a length of 0x80 or more is negative
                            // and clamps to 0; it is also capped by the bytes left. A 20-byte
                            // frame with data[2]=8 copies bytes 3 to 10, and with data[2]=30 it
                            // copies 17 bytes.
                            int len = Math.max(0, Math.min(data[2], data.length - 3));
                            byte[] nameBytes = new byte[len];
                            System.arraycopy(data, 3, nameBytes, 0, len);
                            adv.advName = new String(nameBytes);
                        } else {
                            payload = new RingNULL();
                        }
                        break;
                    }
                    case 13: {
                        RingRealName realName = new RingRealName();
                        payload = realName;
                        // The name is a fixed 15-byte field starting at offset 1; a frame shorter
                        // than 16 bytes makes arraycopy throw.
                        byte[] nameBytes = new byte[15];
                        System.arraycopy(data, 1, nameBytes, 0, 15);
                        int validLen = 0;
                        // Counting stops at the first zero byte: four name bytes followed by zeros
                        // give validLen 4, and a field with no zero gives 15.
                        for (int i = 0; i < nameBytes.length && nameBytes[i] != 0; i++) {
                            validLen++;
                        }
                        byte[] validBytes = new byte[validLen];
                        System.arraycopy(nameBytes, 0, validBytes, 0, validLen);
                        realName.realName = new String(validBytes);
                        break;
                    }
                    case 14: {
                        // The events list in EventStore.instance outlives this call, because the
                        // two frames of one summary arrive in separate notifications.
                        EventStore store = EventStore.instance;
                        int type = RingByteUtil.unsignedValue(data[1]);

                        // A type 0 frame starts a new summary and discards leftovers from an
                        // unfinished one.
                        if (type == 0) {
                            store.events.clear();
                        }

                        store.events.add(data);

                        // A type 1 frame ends the summary. Fields are filled only when exactly two
                        // frames are held; otherwise an empty RingTotalSport is dispatched and the
                        // list stays until the next type 0 frame.
                        if (type == 1) {
                            RingTotalSport sport = new RingTotalSport();
                            payload = sport;

                            int listSize = store.events.size();
                            if (listSize == 2) {
                                byte[] part1 = (byte[]) store.events.get(0);

                                // Each date byte is read as hex text and then parsed as a decimal
                                // number: 0x24 gives "24", then 24, then year 2024. A byte whose
                                // hex form holds A to F makes Integer.valueOf throw
                                // NumberFormatException, which is not caught here.
                                int year  = Integer.valueOf(RingByteUtil.toHexString(part1[3]));
                                int month = Integer.valueOf(RingByteUtil.toHexString(part1[4]));
                                int day   = Integer.valueOf(RingByteUtil.toHexString(part1[5]));
                                sport.date = String.format(Locale.US, "%d-%02d-%02d", 2000 + year, month, day);

                                // Frame one gives distance, sleep time and run steps from offsets
                                // 6 to 13. Frame two gives sport time, total steps and calories
                                // from the same offsets, and its bytes 0 to 5 are not read.
                                sport.distance = RingByteUtil.unsignedValue(part1[6], part1[7], part1[8]);
                                sport.sleepTime = RingByteUtil.unsignedValue(part1[9], part1[10]);
                                sport.runStep = RingByteUtil.unsignedValue(part1[11], part1[12], part1[13]);

                                byte[] part2 = (byte[]) store.events.get(1);
                                sport.sportTime = RingByteUtil.unsignedValue(part2[6], part2[7]);
                                sport.totalStep = RingByteUtil.unsignedValue(part2[8], part2[9], part2[10]);
                                sport.calorie = RingByteUtil.unsignedValue(part2[11], part2[12], part2[13]);

                                // Cleared after use so the next summary starts from an empty list.
                                store.events.clear();
                            }
                        }
                        break;
                    }

                    case 15: {
                        // dataByDate in StepParser.instance keeps the frames for each date across
                        // notifications until that date's last frame arrives.
                        StepParser stepParser = StepParser.instance;
                        AppContextHolder.log("解析分段计步数据 = " + RingByteUtil.toHexString(data));

                        int marker = RingByteUtil.unsignedValue(data[1]);
                        // data[1] picks the frame kind: 0xFF is a date frame, 0xF0 is a status
                        // frame, and any other value is a data frame whose data[1] is the first
                        // date byte.
                        if (marker == 0xFF) {
                            // 日期帧
                            byte[] dateBytes = new byte[3];
                            dateBytes[0] = data[2];
                            dateBytes[1] = data[3];
                            dateBytes[2] = data[4];
                            // The three bytes are reversed to year, month, day: data[2]=0x0F,
                            // data[3]=0x03 and data[4]=0x18 give 2024-03-15.
                            byte[] reversed = RingByteUtil.reversed(dateBytes);
                            int year  = 2000 + RingByteUtil.unsignedValue(reversed[0]);
                            int month = RingByteUtil.unsignedValue(reversed[1]);
                            int day   = RingByteUtil.unsignedValue(reversed[2]);
                            String dateStr = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
                            RingStepDetail stepDetail = new RingStepDetail();
                            stepDetail.date = dateStr;
                            payload = stepDetail;
                        } else if (marker == 0xF0) {
                            int state = RingByteUtil.unsignedValue(data[2]);
                            // Status 0 gives an empty RingStepDetail; any other status leaves
                            // payload null.
                            if (state == 0x00) {
                                payload = new RingStepDetail();
                            }
                        } else {
                            // packets are collected per date until the last one arrives
                            byte[] dateBytes = new byte[3];
                            dateBytes[0] = data[1];
                            dateBytes[1] = data[2];
                            dateBytes[2] = data[3];
                            // The date sits one byte earlier than in the date frame, in data[1] to
                            // data[3], and is reversed the same way.
                            byte[] reversed = RingByteUtil.reversed(dateBytes);
                            int year  = 2000 + RingByteUtil.unsignedValue(reversed[0]);
                            int month = RingByteUtil.unsignedValue(reversed[1]);
                            int day   = RingByteUtil.unsignedValue(reversed[2]);
                            String dateStr = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
                            int packetType  = RingByteUtil.unsignedValue(data[6]);
                            // data[4] is a zero-based frame index and data[5] is the frame count
                            // for this date.
                            int packetCount = RingByteUtil.unsignedValue(data[5]);
                            int packetIndex = RingByteUtil.unsignedValue(data[4]);
                            List<byte[]> packets;
                            // Frames for a date are appended in arrival order, and the list is
                            // created on the date's first frame.
                            if (stepParser.dataByDate.containsKey(dateStr)) {
                                packets = stepParser.dataByDate.get(dateStr);
                            } else {
                                packets = new ArrayList<>();
                            }
                            packets.add(data);
                            stepParser.dataByDate.put(dateStr, packets);
                            // With a count of 3, frames 0, 1 and 2 are stored and buildDetail runs
                            // when index 2 arrives. If that frame comes early, only the frames
                            // stored so far are used.
                            if (packetIndex + 1 == packetCount) {
                                RingStepDetail detailx = null;
                                try {
                                    detailx = stepParser.buildDetail(dateStr);
                                    payload = detailx;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Removing the entry lets a later sync of the same date start with
                                // an empty list.
                                stepParser.dataByDate.remove(dateStr);
                                Objects.toString(detailx);
                                Context appContext = AppContextHolder.context;
                            }
                        }
                        break;
                    }
                    case 16:
                    case 17: {
                        // Both commands go to PacketDecoder.decodeCommon, and whatever it returns,
                        // null included, becomes the payload.
                        payload = PacketDecoder.decodeCommon(data);
                        Objects.toString(payload);
                        break;
                    }
                    case 18: {
                        RingMeasureResult result = new RingMeasureResult();
                        payload = result;
                        int type = RingByteUtil.unsignedValue(data[1]);
                        // isRightData is true only when data[2] is 0, and it is set for every
                        // type, unknown ones too.
                        result.isRightData = RingByteUtil.unsignedValue(data[2]) == 0x00;

                        // data[1] picks the measurement; an unknown type leaves measureType unset
                        // but the result is still dispatched.
                        switch (type) {
                            case 1:
                                result.hr = RingByteUtil.unsignedValue(data[3]);
                                result.measureType = RingHealthEnum.HR;
                                break;
                            case 2:
                                // Blood pressure skips data[3] and reads data[4] and data[5].
                                result.bloodPressureHigh = RingByteUtil.unsignedValue(data[4]);
                                result.bloodPressureLow  = RingByteUtil.unsignedValue(data[5]);
                                result.measureType       = RingHealthEnum.BP;
                                break;
                            case 3:
                                result.bloodOxygen = RingByteUtil.unsignedValue(data[3]);
                                result.measureType = RingHealthEnum.BO;
                                break;
                            default:
                                if (type == 4) {
                                    // The two bytes form a value in tenths: 365 (0x016D) gives
                                    // 36.5. When bit 15 is set, 0xFFFF - packed + 1 is taken
                                    // first, so 0xFF9C becomes 100 and then 10.0.
                                    int packed = RingByteUtil.combineBytes(data[3], data[4]);
                                    boolean negative = (packed & 0x8000) > 0;
                                    if (negative) {
                                        packed = 0xFFFF - packed + 1;
                                    }
                                    result.temp = packed / 10f;
                                    result.measureType = RingHealthEnum.TEMP;
                                    break;
                                }
                                break;
                        }
                        break;
                    }
                    case 19: {
                        int subCmd = RingByteUtil.unsignedValue(data[1]);
                        if (subCmd == 03) {
                            RingGsensorGame gameData = new RingGsensorGame();
                            payload = gameData;
                            // The short cast wraps 16-bit values above 0x7FFF to negatives: 0xFFFE
                            // becomes -2.
                            gameData.devNotifyX = (short) RingByteUtil.combineBytes(data[2], data[3]);
                            gameData.devNotifyY = (short) RingByteUtil.combineBytes(data[4], data[5]);
                            gameData.devNotifyZ = (short) RingByteUtil.combineBytes(data[6], data[7]);
                            break;
                        }
                        // Any other sub-code gives null.
                        payload = null;
                        break;
                    }
                    case 20: {
                        // Parsing is left to PacketDecoder.decodeExtended, and its result, null
                        // included, is used as is.
                        payload = PacketDecoder.decodeExtended(data);
                        Objects.toString(payload);
                        break;
                    }
                    case 21: {
                        SwimStore store = SwimStore.instance;
                        // data[0] is also the command code that picked this case; only 0xF4 goes
                        // on to swim parsing.
                        int totalLength = RingByteUtil.unsignedValue(data[0]);

                        if (totalLength == 0xF4) {
                            // store.swim is created once and reused, so the realtime, lap and
                            // total parts build up in one RingSwim.
                            if (store.swim == null) {
                                store.swim = new RingSwim();
                            }

                            // data[1] picks the part: 2, 3 or 4. Any other value changes nothing,
                            // yet store.swim is still returned.
                            int resultType = RingByteUtil.combineBytes(data[1]);
                            int offset;

                            if (resultType == 2) {
                                // —— 实时数据解析 ——
                                RingSwim swim2 = store.swim;
                                SwimPartRealtimeInfo info = new SwimPartRealtimeInfo();

                                // Sixteen floats come from bytes 2 to 65, four bytes each, through
                                // Float.intBitsToFloat. A frame shorter than 66 bytes throws here,
                                // outside any try.
                                float[] vals = new float[16];
                                offset = 2 + 0;
                                for (int i = 0; i < 16; i++) {
                                    byte[] four = new byte[4];
                                    four[0] = data[offset++];
                                    four[1] = data[offset++];
                                    four[2] = data[offset++];
                                    four[3] = data[offset++];
                                    vals[i] = Float.intBitsToFloat(RingByteUtil.combineBytes(four));
                                }

                                // The timestamp at bytes 66 to 69 is read inside the try, so a
                                // 66-byte frame keeps the floats and leaves the timestamp
                                // unassigned.
                                try {
                                    int intBits = 0;
                                    byte[] b4 = new byte[4];
                                    b4[0] = data[offset++];
                                    b4[1] = data[offset++];
                                    b4[2] = data[offset++];
                                    b4[3] = data[offset++];
                                    intBits = RingByteUtil.combineBytes(b4);
                                    info.timestamp = intBits;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only some slots are used here: 0, 2, 7, 8 and 12 to 15 are read
                                // but ignored.
                                info.totalStrokes = vals[1];
                                info.totalLaps = vals[3];
                                info.totalSwimTime = vals[4];
                                info.strokeRate = vals[5];
                                info.totalCalories = vals[6];
                                info.distance = vals[9];
                                info.paused = vals[10];
                                info.heartRateZone = vals[11];
                                swim2.realtimeInfo = info;

                            } else if (resultType == 3) {
                                // —— Lap info 解析 ——
                                RingSwim swim2 = store.swim;
                                SwimPartLapInfo lap = new SwimPartLapInfo();

                                // Same layout as the realtime part; here slots 1 to 7 are used.
                                float[] vals = new float[16];
                                offset = 2;
                                for (int i = 0; i < 16; i++) {
                                    byte[] four = new byte[4];
                                    four[0] = data[offset++];
                                    four[1] = data[offset++];
                                    four[2] = data[offset++];
                                    four[3] = data[offset++];
                                    vals[i] = Float.intBitsToFloat(RingByteUtil.combineBytes(four));
                                }

                                try {
                                    int intBits = 0;
                                    byte[] b4 = new byte[4];
                                    b4[0] = data[offset++];
                                    b4[1] = data[offset++];
                                    b4[2] = data[offset++];
                                    b4[3] = data[offset++];
                                    intBits = RingByteUtil.combineBytes(b4);
                                    lap.timestamp = intBits;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lap.strokes = vals[1];
                                lap.swimStyle = vals[2];
                                lap.swimTime = vals[3];
                                lap.averageStrokeRate = vals[4];
                                lap.averagePace = vals[5];
                                lap.swimEfficiency = vals[6];
                                lap.maxStrokeRate = vals[7];
                                swim2.lapInfo = lap;

                            } else if (resultType == 4) {
                                // —— Total data 解析 ——
                                RingSwim swim2 = store.swim;
                                SwimPartTotalData tot = new SwimPartTotalData();

                                // Same layout again; the total part uses slots 1 to 12.
                                float[] vals = new float[16];
                                offset = 2;
                                for (int i = 0; i < 16; i++) {
                                    byte[] four = new byte[4];
                                    four[0] = data[offset++];
                                    four[1] = data[offset++];
                                    four[2] = data[offset++];
                                    four[3] = data[offset++];
                                    vals[i] = Float.intBitsToFloat(RingByteUtil.combineBytes(four));
                                }

                                try {
                                    int intBits = 0;
                                    byte[] b4 = new byte[4];
                                    b4[0] = data[offset++];
                                    b4[1] = data[offset++];
                                    b4[2] = data[offset++];
                                    b4[3] = data[offset++];
                                    intBits = RingByteUtil.combineBytes(b4);
                                    tot.timestamp = intBits;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tot.totalStrokes = vals[1];
                                tot.totalCalories = vals[2];
                                tot.totalLaps = vals[3];
                                tot.totalSwimTime = vals[4];
                                tot.averageStrokeRate = vals[5];
                                tot.averagePace = vals[6];
                                tot.averageSwimEfficiency = vals[7];
                                tot.maxStrokeRate = vals[8];
                                tot.bestPace = vals[9];
                                tot.bestSwimEfficiency = vals[10];
                                tot.swimStyle = vals[11];
                                tot.totalDistance = vals[12];
                                swim2.totalData = tot;
                            }

                            // Every 0xF4 frame returns the same RingSwim object, so a listener
                            // holding an earlier reference sees later parts written into it.
                            payload = store.swim;
                        } else {
                            payload = null;
                        }
                        break;
                    }

                    case 22: {
                        RingWearingState wearState = new RingWearingState();
                        payload = wearState;
                        // The raw byte data[1] is stored without mapping.
                        wearState.state = RingByteUtil.unsignedValue(data[1]);
                        break;
                    }

                    default: {
                        payload = null;
                        break;
                    }
                }

                // The command is attached only to a non-null payload; this replaces any command
                // value PacketDecoder may have set.
                if (payload != null) {
                    ringData = payload;
                    ringData.command = cmdEnum;
                } else {
                    ringData = null;
                }

            } else {
                ringData = null;
            }
        }

        if (ringData instanceof RingFunction) {
            ((RingFunction) ringData).getClass();
        }

        // Every notification reaches TimeoutWatcher with the raw event and bytes before dispatch,
        // whatever the characteristic or parse result.
        TimeoutWatcher watcher = TimeoutWatcher.getInstance(bleManager);
        watcher.onCharacteristicNotify(event, data);

        // The dispatcher gets null for anything not parsed.
        dispatcher.dispatchData(ringData);
    }

    /**
     * Builds one RingTimeout per timeout and delivers it to each listener whose map value is true.
     * Nothing happens if the owner has no dispatcher.
     */
    @Override
    public final void onCommandTimeout(byte[] dataBytes, RingCommandEnum command) {
        RingParserBase base = this.owner;
        RingDataDispatcher dispatcher = base.dispatcher;
        if (dispatcher != null) {
            RingTimeout to;
            // With no command given, the code comes from the first byte of the sent bytes. The raw
            // code is kept too, so a code that fromCode cannot resolve can still be identified.
            if (command == null) {
                int value = RingByteUtil.unsignedValue(dataBytes[0]);
                RingCommandEnum cmd = CommandLookup.INSTANCE.fromCode(value);
                to = new RingTimeout();
                to.command = cmd;
                to.code = value;

                try {
                    ConcurrentHashMap<DataListener, Boolean> listeners = dispatcher.listeners;
                    if (listeners != null) {
                        for (Map.Entry<DataListener, Boolean> entry : listeners.entrySet()) {
                            // Entries whose flag is false stay in the map but are skipped.
                            if (entry.getValue().booleanValue()) {
                                entry.getKey().onTimeout(to);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // In this branch only the command is set; code keeps its constructed value.
                    to = new RingTimeout();
                    to.command = command;
                    ConcurrentHashMap<DataListener, Boolean> listeners = dispatcher.listeners;
                    if (listeners != null) {
                        for (Map.Entry<DataListener, Boolean> entry2 : listeners.entrySet()) {
                            if (entry2.getValue().booleanValue()) {
                                entry2.getKey().onTimeout(to);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
