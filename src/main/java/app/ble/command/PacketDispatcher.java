/*
 * Routes every packet received from the wearable to the code that handles it. The route is picked
 * by a 16-bit command read from the packet's first two bytes. Many replies are handled in place: a
 * 16-bit key from bytes 2 and 3 picks the branch, the parsed result goes onto a shared singleton,
 * its status is set to 100000, and then the latch a caller waits on is released. Long replies come
 * as numbered frames that are collected on the singleton and parsed only at the closing frame, so
 * frames must arrive in order. Unprompted device events are wrapped in a Notify for
 * UteListenerManager, and the other commands go whole to their own handlers.
 */
package app.ble.command;

import android.text.TextUtils;

import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.ElectronicCardActivation;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FitnessUpdateNotify;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.LogFeedback;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import app.ble.dispatch.AlarmHandler;
import app.ble.dispatch.AlarmManagerData;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.BleSyncManager;
import app.ble.dispatch.ChatGptRequest;
import app.ble.dispatch.ContactsSyncManager;
import app.ble.dispatch.ConventionManager;
import app.ble.dispatch.DataPacketParser;
import app.ble.dispatch.DeviceInfoManager;
import app.ble.dispatch.DoNotDisturbHandler;
import app.ble.dispatch.DownloadState;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.JlOtaCommandHandler;
import app.ble.dispatch.MenstrualCommandHandler;
import app.ble.dispatch.MotionSensingManager;
import app.ble.dispatch.MusicCommandHandler;
import app.ble.dispatch.SleepDataCache;
import app.ble.dispatch.TwoWaySettingHolder;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WeatherManager;
import app.ble.dispatch.WorkoutSyncManager;
import app.ble.dispatch.WorldClockManager;
import j4.ErrorDetail;
import listener.PacketListener;
import app.protocol.BaseError;
import app.protocol.CommandBase;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements PacketListener with fixed answers. All packet routing is in the static handlePacket,
 * which needs no instance.
 */
public final class PacketDispatcher implements PacketListener {
    /**
     * Holds the shared instance that getInstance creates on first use. The field is public, so
     * other code can also assign it directly.
     */
    public static PacketDispatcher instance;

    /**
     * Class-level synchronization means concurrent first calls through this method create only one
     * instance.
     */
    public static synchronized PacketDispatcher getInstance() {
        if (instance == null) {
            instance = new PacketDispatcher();
        }
        return instance;
    }

    /**
     * Builds a 16-byte key from three UTF-8 strings: bytes 0-7 come from sonce, bytes 8-11 from ts
     * and bytes 12-15 from pk. Only the leading bytes of each string are used and the rest is
     * ignored, so "abcdefghXYZ" adds just "abcdefgh". Lengths are counted in encoded bytes, not
     * characters, so two 2-byte characters already meet a 4-byte minimum. A null argument fails at
     * getBytes.
     */
    public static byte[] buildKey(String sonce, String ts, String pk) throws Exception {
        byte[] key = new byte[16];
        byte[] a = sonce.getBytes(StandardCharsets.UTF_8); //编码设置为UTF-8
        //SONCE 8bytes
        if (a.length < 8) {
            // A short sonce fails before any part of the key is filled, and the exception carries
            // only this message.
            throw new Exception("sonce 小于8字节");
        } else {
            for (int i = 0; i < 8; i++) {
                key[i] = a[i];
            }
        }

        //TS 4bytes
        byte[] b = ts.getBytes(StandardCharsets.UTF_8);
        if (b.length < 4) {
            throw new Exception("ts 小于4个字节");
        } else {
            // Offsets the source index by 8, so key[8] takes b[0] and key[11] takes b[3].
            for (int i = 8; i < 12; i++) {
                key[i] = b[i - 8];
            }
        }

        //PK 4bytes
        byte[] c = pk.getBytes(StandardCharsets.UTF_8);
        if (c.length < 4) {
            throw new Exception("pk 小于4个字节");
        } else {
            // Offsets the source index by 12, so key[12] takes c[0] and key[15] takes c[3].
            for (int i = 12; i < 16; i++) {
                key[i] = c[i - 12];
            }
        }
        return key;
    }

    /**
     * Answers Boolean true for every command, null included, without reading it.
     */
    @Override

    public Object describe(CommandBase command) {
        return true;
    }

    /**
     * Does nothing on reset. Partial buffers and results are kept on the handler singletons, not
     * on this object.
     */
    @Override
    public void reset() {
    }


    /**
     * Pairs the code with its fixed text from getErrorMessage; for example, newResult(12291)
     * carries "System is busy.". Codes not listed there get "Unknown Error".
     */
    public static BaseError newResult(int e) {
        return new BaseError(e, getErrorMessage(e));
    }

    /**
     * Puts the code, HTTP status, standard text and HTTP message into an ErrorDetail. That
     * object's string form becomes the BaseError message, while the BaseError code stays the plain
     * error value.
     */
    public static BaseError newDetailedResult(int error, int httpCode, String httpMsg) {
        final ErrorDetail detail = new ErrorDetail(error, httpCode, getErrorMessage(error), httpMsg);
        return new BaseError(error, detail.toString());
    }

    /**
     * A null or empty httpMsg gives exactly newResult(error). Any other text goes into the
     * detailed form with httpCode fixed at 0, so (12290, "timeout") becomes
     * newDetailedResult(12290, 0, "timeout").
     */
    public static BaseError newResultWithMessage(int error, String httpMsg) {
        if (TextUtils.isEmpty(httpMsg)) {
            return newResult(error);
        } else {
            return newDetailedResult(error, 0, httpMsg);
        }
    }

    /**
     * Maps a numeric code to a fixed English sentence. The listed codes fall in blocks starting at
     * 4097, 8194, 12290, 16385 and 20481. Any other value, negative ones included, reaches the
     * default text.
     */
    public static String getErrorMessage(int error) {
        String msg;

        switch (error) {
            case 0:
                msg = "Success.";
                break;
            case 4097:
                msg = "Parameter error.";
                break;
            case 4099:
                msg = "Bluetooth is close.";
                break;
            case 4114:
                msg = "Bluetooth device is disconnected.";
                break;
            case 8194:
                msg = "Searching for a Device Exception.";
                break;
            case 12290:
                msg = "Failed to send data.";
                break;
            case 12291:
                msg = "System is busy.";
                break;
            case 12292:
                msg = "Abnormal data format.";
                break;
            case 12293:
                msg = "Failed to parse data.";
                break;
            case 12295:
                msg = "Command waiting for the device to reply timed out.";
                break;
            case 12296:
                msg = "Device returned the failed result.";
                break;
            case 12298:
                msg = "Device returned an error result.";
                break;
            case 12299:
                msg = "Waiting command timeout.";
                break;

            /*OTA upgrade error codes.*/
            case 16385:
                msg = "Update failed.";
                break;
            case 16386:
                msg = "Device is in low charge.";
                break;
            case 16387:
                msg = "Corrupted upgrade file.";
                break;
            case 16388:
                msg = "Data offset error.";
                break;
            case 16389:
                msg = "Data verification failure.";
                break;
            case 16390:
                msg = "Key of the upgrade file does not match.";
                break;
            case 16391:
                msg = "The type of the upgrade file is incorrect.";
                break;
            case 16392:
                msg = "OTA is in progress.";
                break;
            case 16393:
                msg = "Data length error.";
                break;
            case 16394:
                msg = "Flash IO exception.";
                break;
            case 16395:
                msg = "Command processing timeout.";
                break;
            case 16396:
                msg = "File version is the same as the device version.";
                break;
            case 16397:
                msg = "The TWS is not connected.";
                break;
            case 16398:
                msg = "The headphones are not in the charging bin.";
                break;
            case 16399:
                msg = "Same upgrade file.";
                break;
            // This listed code has its own sentence, worded differently from the default used for
            // unlisted codes.
            case 16400:
                msg = "Unknown error code.";
                break;
            case 16401:
                msg = "Reconnecting to the device timed out.";
                break;
            case 16402:
                msg = "Failed to reconnect the device.";
                break;

            case 20481:
                msg = "Device authentication fails.";
                break;
            case 20484:
                msg = "Not found file.";
                break;
            case 20485:
                msg = "No upgrade data found.";
                break;
            case 20486:
                msg = "I/O exception.";
                break;

            default:
                msg = "Unknown Error";
                break;

        }

        return msg;
    }

    /**
     * Reads the command from bytes 0 and 1 as an unsigned big-endian value and switches on it. A
     * null or one-byte packet leaves the command at 0, which no case matches, so nothing happens.
     * Inside the cases, bytes from index 2 on are read directly, so each handled command relies on
     * the device sending at least that much.
     */
    public static void handlePacket(byte[] value) {
        int command = 0;
        if (value != null && value.length >= 2) {
            // The masks stop sign extension. Bytes 0x01 and 0xA2 give (0x01 << 8) | 0xA2 = 418,
            // and a high byte of 0xAB gives 0xAB00 rather than a negative number.
            command = (value[0] << 8) & 0xff00 | value[1] & 0xff;
        }

        switch (command) {
            // Keys 43777 and 43778 are acknowledgements; each one releases its own electronic-card
            // latch. Key 44033 is an unprompted event forwarded as Notify 6659. Any other key is
            // dropped without a signal.
            case 418: {
                SleepDataCache cache = SleepDataCache.getInstance();
                // Decodes bytes 2 and 3 the same way as the command, so 0xAB followed by 0x01
                // gives 43777.
                int key = (value[2] << 8) & 0xff00 | value[3] & 0xff;
                if (key == 43777) {
                    cache.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(cache.electronicCardLatch);
                } else if (key == 43778) {
                    cache.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(cache.electronicCardStateLatch);
                } else if (key == 44033) {
                    ElectronicCardActivation activation = new ElectronicCardActivation();
                    // The operation byte is optional. A packet of five bytes or fewer still sends
                    // the activation, with its operation left unset.
                    if (value.length > 5) {
                        activation.setOperation(value[5] & 0xff);
                    }
                    // Goes through the listener manager rather than a latch, since nothing waits
                    // on an unprompted event.
                    UteListenerManager.getInstance().onNotify(new Notify(6659, activation));
                }
                break;
            }
            case 419: {
                SleepDataCache cache = SleepDataCache.getInstance();
                // Byte 2 picks the reply: 1 releases the time latch, and 4 or 8 release the
                // time-format latch. 170 carries a full clock reading to parse, and any other
                // value is dropped.
                int type = value[2] & 0xff;
                if (type == 1) {
                    cache.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(cache.timeLatch);
                } else if (type == 4 || type == 8) {
                    cache.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(cache.timeFormatLatch);
                } else if (type == 170) {
                    TimeClock clock = new TimeClock();
                    // Splits the packet from offset 3 into flag-tagged entries. Flag 1 gives the
                    // seconds value, flag 16 gives the zone bytes, and other flags are skipped.
                    ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(3, 1, 1, value);
                    for (int i = 0; i < list.size(); i++) {
                        int flag = list.get(i).getFlag();
                        list.get(i).getLength();
                        byte[] packetData = list.get(i).getPacketData();
                        int packetValue = list.get(i).getPacketValue();
                        if (flag == 1) {
                            clock.setTimeSeconds(packetValue);
                        } else if (flag == 16) {
                            // values from 128 upward are positive zones, lower values negative ones
                            int timeZone = packetData[0] & 0xff;
                            // A zone byte of 136 becomes +8 and a byte of 5 becomes -5. A byte of
                            // exactly 128 gives zone 0.
                            if (timeZone >= 128) {
                                timeZone -= 128;
                            } else {
                                timeZone = -timeZone;
                            }
                            // The second zone byte is kept as an unsigned minute offset from 0 to
                            // 255.
                            int minuteOffset = packetData[1] & 0xff;
                            clock.setTimeZone(timeZone);
                            clock.setMinuteOffset(minuteOffset);
                        }
                    }
                    LogUtils.i(new StringBuilder("timeDisplay =").append(new Gson().toJson(clock))
                            .toString());
                    // The clock is stored before the status and the signal, so the released waiter
                    // finds it in place.
                    cache.timeClock = clock;
                    cache.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(cache.timeClockLatch);
                }
                break;
            }
            case 420: {
                DeviceInfoManager manager = DeviceInfoManager.getInstance();
                int key = 0xff00 & value[2] << 8 | value[3] & 0xff;
                // Key 43542 is a direct battery reply, and key 43690 is a device-info reply sent
                // in frames. Key 44033 is an unprompted battery report pushed as Notify 264,
                // without touching the manager.
                if (key == 43542) {
                    manager.batteryInfo = DeviceInfoManager.parseBatteryInfo(value);
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(manager.batteryInfoLatch);
                } else if (key == 43690) {
                    // Byte 4 is the frame index and the payload starts at byte 5. Index 0 replaces
                    // the buffer, other indexes except 253 append to it, and 253 ends the stream
                    // and triggers parsing. Appending with no prior index 0 builds on whatever
                    // buffer was left from earlier.
                    int packetIndex = value[4] & 0xff;
                    if (packetIndex != 253) {
                        // A 20-byte frame gives 15 payload bytes, copied from index 5.
                        int length = value.length - 5;
                        byte[] data = new byte[length];
                        System.arraycopy(value, 5, data, 0, length);
                        if (packetIndex == 0) {
                            manager.deviceInfoData = data;
                        } else {
                            manager.deviceInfoData = ByteDataUtil.getInstance().copyTwoArrays(manager.deviceInfoData, data);
                        }
                        // Leaves command 420 here, so only the frame with index 253 reaches the
                        // parsing below.
                        break;
                    }
                    byte crc = value[5];
                    StringBuilder builder = new StringBuilder("numbercontactData =");
                    LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(manager.deviceInfoData)).toString());
                    // Splits the gathered buffer into entries with two-byte flags from 43521 to
                    // 43541. Each flag fills one DeviceInfo field, either as ASCII text from the
                    // raw bytes or from the entry's numeric value. Unknown flags are ignored.
                    ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(0, 2, 1, manager.deviceInfoData);
                    DeviceInfo info = new DeviceInfo();
                    for (int i = 0; i < list.size(); i++) {
                        int flag = list.get(i).getFlag();
                        list.get(i).getLength();
                        byte[] packetData = list.get(i).getPacketData();
                        int packetValue = list.get(i).getPacketValue();
                        switch (flag) {
                            case 43521: {
                                String hex = GBUtils.getInstance().bytes2HexString(packetData);
                                // Only a 6-byte value, 12 hex characters, becomes colon-separated
                                // pairs: "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6". Any other
                                // length leaves the address unset.
                                if (!TextUtils.isEmpty(hex) && hex.length() == 12) {
                                    info.setAddress(String.format(Locale.US, "%s:%s:%s:%s:%s:%s",
                                            hex.substring(0, 2), hex.substring(2, 4), hex.substring(4, 6),
                                            hex.substring(6, 8), hex.substring(8, 10), hex.substring(10, 12)));
                                }
                                break;
                            }
                            case 43522:
                                info.setCertModel(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43523:
                                info.setDeviceBtModel(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43524:
                                info.setDeviceIdToServerType(packetValue);
                                break;
                            case 43525:
                                info.setDeviceType(packetValue);
                                break;
                            case 43526:
                                info.setDeviceUdId(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43527:
                                info.setDeviceUdIdParameter(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43528:
                                info.setDeviceVersion(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43529:
                                info.setDeviceVersionType(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43530:
                                info.setEmmc(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43531:
                                info.setImei(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43532:
                                info.setLinkId(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43533:
                                info.setModel(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43534:
                                info.setOpensourceVersion(packetValue);
                                break;
                            case 43535:
                                info.setOtaArea(packetValue);
                                break;
                            case 43536:
                                info.setOtaPackageName(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43537:
                                info.setPhoneNumber(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43538:
                                info.setPowerSaveModel(packetValue);
                                break;
                            case 43539:
                                info.setProtocolVersion(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43540:
                                info.setSerialNumber(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            case 43541:
                                info.setSystemVersion(GBUtils.getInstance().asciiByteToString(packetData));
                                break;
                            default:
                                break;
                        }
                    }
                    // The parsed info replaces the earlier one. Its system version is also handed
                    // to SPUtil as the firmware version before the waiter is released.
                    manager.deviceInfo = info;
                    SPUtil.getInstance().setDeviceFirmwareVersion(manager.deviceInfo.getSystemVersion());
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(manager.deviceInfoLatch);
                } else if (key == 44033) {
                    BatteryInfo info = DeviceInfoManager.parseBatteryInfo(value);
                    UteListenerManager.getInstance().onNotify(new Notify(264, info));
                }
                break;
            }
            // Carries many setting replies, told apart by the key in bytes 2 and 3. Keys up to
            // 43947 answer app requests and release a BleCommandManager latch. Keys from 44033 up
            // are changes started by the device and go out as Notify objects.
            case 421: {
                BleCommandManager manager = BleCommandManager.getInstance();
                int key = (value[2] << 8) & 0xff00 | value[3] & 0xff;
                switch (key) {
                    case 43521: {
                        int packetIndex = value[4] & 0xff;
                        // Default-configuration reply, built from frames as for device info. Index
                        // 253 parses the buffer; other indexes collect payload from byte 5.
                        if (packetIndex == 253) {
                            byte crc = value[5];
                            StringBuilder builder = new StringBuilder("mDefaultConfigurationData =");
                            LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(manager.defaultConfigurationData)).toString());
                            byte[] data = manager.defaultConfigurationData;
                            DefaultConfiguration configuration = new DefaultConfiguration();
                            // Entries here have one-byte flags 1 to 7. Each becomes a boolean that
                            // is true only when its value is exactly 1, so 0, 2 or anything else
                            // reads as disabled.
                            ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1, data);
                            for (int i = 0; i < list.size(); i++) {
                                int flag = list.get(i).getFlag();
                                boolean enable = list.get(i).getPacketValue() == 1;
                                switch (flag) {
                                    case 1:
                                        configuration.setSciSleepEnable(enable);
                                        break;
                                    case 2:
                                        configuration.setContinuousHeartRateEnable(enable);
                                        break;
                                    case 3:
                                        configuration.setRunningCourseEnable(enable);
                                        break;
                                    case 4:
                                        configuration.setAutoHeartRateEnable(enable);
                                        break;
                                    case 5:
                                        configuration.setSupportJumpRopeEnable(enable);
                                        break;
                                    case 6:
                                        configuration.setSupportScientificFatLoss(enable);
                                        break;
                                    case 7:
                                        configuration.setSupportFitnessAge(enable);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Stored before the status and the signal, as in the other replies.
                            manager.defaultConfiguration = configuration;
                            manager.status = 100000;
                            CountDownLatchUtil.getInstance().mySignal(manager.defaultConfigurationLatch);
                        } else {
                            int length = value.length - 5;
                            byte[] data = new byte[length];
                            System.arraycopy(value, 5, data, 0, length);
                            if (packetIndex == 0) {
                                manager.defaultConfigurationData = data;
                            } else {
                                manager.defaultConfigurationData = ByteDataUtil.getInstance()
                                        .copyTwoArrays(manager.defaultConfigurationData, data);
                            }
                        }
                        break;
                    }
                    // Supported-language list, collected over frames like the configuration above.
                    case 43523: {
                        int packetIndex = value[4] & 0xff;
                        if (packetIndex == 253) {
                            byte crc = value[5];
                            StringBuilder builder = new StringBuilder("mDeviceSupportLanguageListData =");
                            LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(manager.deviceSupportLanguageListData)).toString());
                            byte[] data = manager.deviceSupportLanguageListData;
                            // A null or empty buffer adds nothing but still reports success and
                            // releases the latch. Each later byte adds one unsigned code, so a
                            // buffer of 03 01 02 05 adds 1, 2 and 5.
                            if (data != null && data.length > 0) {
                                // entries are read from the second byte on
                                int index = 1;
                                while (index < data.length) {
                                    manager.deviceSupportLanguageList.add(data[index] & 0xff);
                                    index += 1;
                                }
                            }
                            manager.status = 100000;
                            CountDownLatchUtil.getInstance().mySignal(manager.supportLanguageListLatch);
                        } else {
                            int length = value.length - 5;
                            byte[] data = new byte[length];
                            System.arraycopy(value, 5, data, 0, length);
                            if (packetIndex == 0) {
                                manager.deviceSupportLanguageListData = data;
                            } else {
                                manager.deviceSupportLanguageListData = ByteDataUtil.getInstance()
                                        .copyTwoArrays(manager.deviceSupportLanguageListData, data);
                            }
                        }
                        break;
                    }
                    // An acknowledgement only; no payload byte is read.
                    case 43525:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43525Latch);
                        break;
                    case 43526: {
                        // Byte 5 is the switch state. The type is set to 0 here, while the
                        // unprompted key 44036 uses type 1, so the two sources can be told apart
                        // by type.
                        int state = value[5] & 0xff;
                        manager.screenAutoLightSwitch = new ScreenAutoLightSwitch();
                        manager.screenAutoLightSwitch.setSwitchType(0);
                        manager.screenAutoLightSwitch.setSwitchState(state);
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.screenAutoLightLatch);
                        break;
                    }
                    case 43527: {
                        int state = value[5] & 0xff;
                        manager.findWearState = new FindWearState(state);
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.findWearStateLatch);
                        break;
                    }
                    // Keys 43528 and 43529 each store byte 5 as an unsigned value from 0 to 255
                    // for the waiting caller.
                    case 43528:
                        manager.key43528Value = value[5] & 0xff;
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43528Latch);
                        break;
                    case 43529:
                        manager.key43529Value = value[5] & 0xff;
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43529Latch);
                        break;
                    case 43531: {
                        // Guards the read of byte 4. The length is then capped at what the packet
                        // actually holds.
                        if (value.length < 5) {
                            break;
                        }
                        // An 11-byte packet that declares 8 bytes copies only 6, which give three
                        // values. An odd byte count leaves its last byte unread.
                        int length = Math.min(value[4] & 0xff, value.length - 5);
                        byte[] data = new byte[length];
                        System.arraycopy(value, 5, data, 0, length);
                        // Each reply gets a new list, so values from an earlier reply are not
                        // carried over.
                        manager.valueList = new ArrayList<>();
                        // two bytes per value
                        int index = 0;
                        while (index + 1 < length) {
                            // Reads a big-endian pair, so 0x01 0x2C gives 300.
                            manager.valueList.add(data[index] << 8 & 0xff00 | data[index + 1] & 0xff);
                            index += 2;
                        }
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.valueListLatch);
                        break;
                    }
                    case 43533:
                        // Delegates parsing to BleCommandManager.parseSwitchInfo, the same parser
                        // used for the unprompted keys 44040 and 44041.
                        manager.switchInfo = BleCommandManager.parseSwitchInfo(value);
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.switchInfoLatch);
                        break;
                    // Five setting keys share one latch, so a waiter cannot tell from the signal
                    // which of them was confirmed.
                    case 43777:
                    case 43778:
                    case 43779:
                    case 43780:
                    case 43781:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.settingLatch);
                        break;
                    // The language setting can finish in two ways: this direct acknowledgement, or
                    // the 253 end frame under key 43947. Both release setLanguageLatch.
                    case 43782:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.setLanguageLatch);
                        break;
                    case 43783:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43783Latch);
                        break;
                    case 43784:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43784Latch);
                        break;
                    case 43785:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43785Latch);
                        break;
                    case 43786:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43786Latch);
                        break;
                    case 43787:
                        manager.status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(manager.key43787Latch);
                        break;
                    case 43947:
                        // Only the end frame with index 253 finishes; earlier frames under this
                        // key are ignored. Byte 5 is only logged.
                        if ((value[4] & 0xff) == 253) {
                            LogUtils.i("setLanguage 完成 bleCrc =" + (value[5] & 0xff));
                            manager.status = 100000;
                            CountDownLatchUtil.getInstance().mySignal(manager.setLanguageLatch);
                        }
                        break;
                    // From here on the keys are started by the device. Nothing waits on them, so
                    // no status is set and no latch is released; each value is packed into a
                    // Notify with its own code.
                    case 44033: {
                        int instruction = value[5] & 0xff;
                        CameraControl control = new CameraControl();
                        control.setInstruction(instruction);
                        UteListenerManager.getInstance().onNotify(new Notify(297, control));
                        break;
                    }
                    case 44034: {
                        // Any byte 5 other than 1 is reported as false.
                        FindMyPhoneNotify notify = new FindMyPhoneNotify((value[5] & 0xff) == 1);
                        UteListenerManager.getInstance().onNotify(new Notify(2817, notify));
                        break;
                    }
                    case 44035: {
                        // Byte 4 gives the number of results that follow. Only counts 1 and 2 are
                        // read; any other count sends an empty list.
                        int count = value[4] & 0xff;
                        ArrayList<Integer> list = new ArrayList<>();
                        if (count == 1) {
                            list.add(value[5] & 0xff);
                        } else if (count == 2) {
                            list.add(value[5] & 0xff);
                            list.add(value[6] & 0xff);
                        }
                        AppPermissionSet set = new AppPermissionSet();
                        set.setPermissionResultList(list);
                        UteListenerManager.getInstance().onNotify(new Notify(312, set));
                        break;
                    }
                    case 44036: {
                        // Type 1 marks this as the device-initiated version of the key 43526
                        // reply, which uses type 0.
                        ScreenAutoLightSwitch autoLightSwitch = new ScreenAutoLightSwitch();
                        autoLightSwitch.setSwitchState(value[5] & 0xff);
                        autoLightSwitch.setSwitchType(1);
                        UteListenerManager.getInstance().onNotify(new Notify(323, autoLightSwitch));
                        break;
                    }
                    case 44037: {
                        int state = value[5] & 0xff;
                        FindWearState findWearState = new FindWearState();
                        findWearState.setFindWearState(state);
                        UteListenerManager.getInstance().onNotify(new Notify(325, findWearState));
                        break;
                    }
                    case 44038:
                        // Byte 5 goes unchanged, as an unsigned value, into the switch object.
                        UteListenerManager.getInstance().onNotify(new Notify(605,
                                new TimeFollowsAppSwitch(value[5] & 0xff)));
                        break;
                    case 44039:
                        UteListenerManager.getInstance().onNotify(new Notify(606,
                                new LanguageFollowsAppSwitch(value[5] & 0xff)));
                        break;
                    case 44040:
                        UteListenerManager.getInstance().onNotify(new Notify(612,
                                BleCommandManager.parseSwitchInfo(value)));
                        break;
                    case 44041:
                        UteListenerManager.getInstance().onNotify(new Notify(613,
                                BleCommandManager.parseSwitchInfo(value)));
                        break;
                    default:
                        break;
                }
                break;
            }
            case 422: {
                // Creates the holder on first use. The second check inside the lock stops two
                // racing callers from each creating one through this path.
                if (TwoWaySettingHolder.instance == null) {
                    synchronized (TwoWaySettingHolder.class) {
                        if (TwoWaySettingHolder.instance == null) {
                            TwoWaySettingHolder.instance = new TwoWaySettingHolder();
                        }
                    }
                }
                TwoWaySettingHolder holder = TwoWaySettingHolder.instance;
                // Only key 43521 is handled; every other key under this command is dropped.
                if (((value[2] << 8) & 0xff00 | value[3] & 0xff) != 43521) {
                    break;
                }
                int packetIndex = value[4] & 0xff;
                if (packetIndex == 253) {
                    byte crc = value[5];
                    StringBuilder builder = new StringBuilder("mTwoWaySettingConfigData =");
                    LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(holder.data)).toString());
                    // One-byte flags 1 to 17 each set one config field to the raw entry value
                    // rather than a boolean, so callers see values other than 0 and 1 as sent.
                    ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1, holder.data);
                    TwoWaySettingConfig config = new TwoWaySettingConfig();
                    for (int i = 0; i < list.size(); i++) {
                        int flag = list.get(i).getFlag();
                        int packetValue = list.get(i).getPacketValue();
                        switch (flag) {
                            case 1:
                                config.setTwoWayHeartIntervalFlag(packetValue);
                                break;
                            case 2:
                                config.setTwoWayBloodOxygenIntervalFlag(packetValue);
                                break;
                            case 3:
                                config.setTwoWayPressureIntervalFlag(packetValue);
                                break;
                            case 4:
                                config.setTwoWayEmotionIntervalFlag(packetValue);
                                break;
                            case 5:
                                config.setTwoWayBloodPressureIntervalFlag(packetValue);
                                break;
                            case 6:
                                config.setTwoWayHeartAutoTestingFlag(packetValue);
                                break;
                            case 7:
                                config.setTwoWayBloodOxygenAutoTestingFlag(packetValue);
                                break;
                            case 8:
                                config.setTwoWayPressureAutoTestingFlag(packetValue);
                                break;
                            case 9:
                                config.setTwoWayEmotionAutoTestingFlag(packetValue);
                                break;
                            case 10:
                                config.setTwoWayBloodPressureAutoTestingFlag(packetValue);
                                break;
                            case 11:
                                config.setTwoWayHeartHighestRemindFlag(packetValue);
                                break;
                            case 12:
                                config.setTwoWayHeartLowestRemindFlag(packetValue);
                                break;
                            case 13:
                                config.setTwoWayBloodOxygenLowestRemindFlag(packetValue);
                                break;
                            case 14:
                                config.setTwoWayRaiseTheWristSwitchFlag(packetValue);
                                break;
                            case 15:
                                config.setTwoWayNotDisturbSettingFlag(packetValue);
                                break;
                            case 16:
                                config.setTwoWayDisplayTimeSettingFlag(packetValue);
                                break;
                            case 17:
                                config.setTwoWayLanguageSettingFlag(packetValue);
                                break;
                            default:
                                break;
                        }
                    }
                    // The config, then the status, is set before the wait list is released.
                    holder.config = config;
                    holder.statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(holder.waitList);
                    break;
                }
                // Non-final frames: index 0 starts a new buffer and later indexes append to it,
                // with the payload taken from byte 5.
                int length = value.length - 5;
                byte[] data = new byte[length];
                System.arraycopy(value, 5, data, 0, length);
                if (packetIndex == 0) {
                    holder.data = data;
                } else {
                    holder.data = ByteDataUtil.getInstance()
                            .copyTwoArrays(holder.data, data);
                }
                break;
            }
            case 432: {
                ConventionManager manager = ConventionManager.getInstance();
                // Only the closing frame, key 43947 with index 253, finishes a sent message. Other
                // frames for this command are ignored here.
                if (((value[2] << 8) & 0xff00 | value[3] & 0xff) != 43947 || (value[4] & 0xff) != 253) {
                    break;
                }
                LogUtils.i("SendMessage 完成 bleCrc =" + (value[5] & 0xff));
                manager.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(manager.sendMessageLatch);
                break;
            }
            case 433:
                // ConventionManager parses the whole payload itself.
                ConventionManager.getInstance().parseConventionData(value);
                break;
            case 434: {
                ConventionManager manager = ConventionManager.getInstance();
                // Each recognised key sets the status and then releases its own latch. The
                // notification-config key finishes only on its 253 end frame, and other keys are
                // dropped.
                int key = (value[2] << 8) & 0xff00 | value[3] & 0xff;
                if (key == 43777) {
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(manager.key43777Latch);
                } else if (key == 43778) {
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal();
                } else if (key == 43781) {
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(manager.key43781Latch);
                } else if (key == 43947 && (value[4] & 0xff) == 253) {
                    LogUtils.i("setNotificationConfig 完成 bleCrc =" + (value[5] & 0xff));
                    manager.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(manager.notificationConfigLatch);
                }
                break;
            }
            case 435: {
                ConventionManager manager = ConventionManager.getInstance();
                // Only key 43690 is handled. The status is set before parsing, and the entries are
                // read straight from the packet from offset 4, with two-byte flags.
                if ((0xff00 & value[2] << 8 | value[3] & 0xff) != 43690) {
                    break;
                }
                manager.status = 100000;
                ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(4, 2, 1, value);
                ArrayList<Integer> messageTypes = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    int flag = list.get(i).getFlag();
                    int packetValue = list.get(i).getPacketValue();
                    // Flag 43521 with value 1 adds message type 2, and flag 43778 with value 1
                    // adds type 1. Other values add nothing, so a reply with both off gives an
                    // empty list that still signals.
                    if (flag == 43521) {
                        if (packetValue == 1) {
                            messageTypes.add(2);
                        }
                    } else if (flag == 43778 && packetValue == 1) {
                        messageTypes.add(1);
                    }
                }
                LogUtils.i(new StringBuilder("analySupportMessageType mList =")
                        .append(new Gson().toJson(messageTypes)).toString());
                manager.supportMessageTypeList = messageTypes;
                CountDownLatchUtil.getInstance().mySignal(manager.supportMessageTypeLatch);
                break;
            }
            case 448:
                // This command and those from 449 to 495 below go whole to their own handlers,
                // which do their own parsing and signalling.
                ContactsSyncManager.getInstance().onDataReceived(value);
                break;
            // Three commands share the notify-packet path.
            case 449:
            case 450:
            case 451:
                DataPacketParser.getInstance().handleNotifyPacket(value);
                break;
            case 452:
                DataPacketParser.getInstance().handleContactPacket(value);
                break;
            case 453: {
                DataPacketParser parser = DataPacketParser.getInstance();
                // Each key reads one integer through DataPacketParser.readVariableInt and stores
                // it on the parser before releasing that key's wait list. Keys 43521 and 43524
                // update the same motion index.
                int key = (value[2] << 8) & 0xff00 | value[3] & 0xff;
                switch (key) {
                    case 43521:
                    case 43524: {
                        int lastIndex = DataPacketParser.readVariableInt(value);
                        parser.responseCode = 100000;
                        parser.motionFrameIndex.setLastIndex(lastIndex);
                        CountDownLatchUtil.getInstance().mySignal(parser.motionIndexWaitList);
                        break;
                    }
                    case 43522: {
                        int count = DataPacketParser.readVariableInt(value);
                        parser.responseCode = 100000;
                        parser.statusFrameCount.setCount(count);
                        CountDownLatchUtil.getInstance().mySignal(parser.statusCountWaitList2);
                        break;
                    }
                    case 43523: {
                        int frameCount = DataPacketParser.readVariableInt(value);
                        parser.responseCode = 100000;
                        parser.stateFrameIndex.setFrameCount(frameCount);
                        CountDownLatchUtil.getInstance().mySignal(parser.motionCountWaitList2);
                        break;
                    }
                    case 44204: {
                        // Unprompted: the integer becomes the update type and goes out as Notify
                        // 1807, with no latch.
                        FitnessUpdateNotify notify = new FitnessUpdateNotify();
                        notify.setType(DataPacketParser.readVariableInt(value));
                        UteListenerManager.getInstance().onNotify(new Notify(1807, notify));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 454:
                DataPacketParser.getInstance().handleStatePacket(value);
                break;
            case 455:
                AlarmManagerData.getInstance().handleData(value);
                break;
            case 456:
                JlOtaCommandHandler.getInstance().handlePacket(value);
                break;
            case 465: {
                // DownloadState is created on first use and then read inside the same class lock.
                DownloadState state;
                synchronized (DownloadState.class) {
                    if (DownloadState.instance == null) {
                        DownloadState.instance = new DownloadState();
                    }
                    state = DownloadState.instance;
                }
                int key = (value[2] << 8) & 0xff00 | value[3] & 0xff;
                // Key 43524 streams a log file in frames; key 44033 is a device event sent as
                // Notify 2571.
                if (key == 43524) {
                    // Here the frame index takes two bytes, 4 and 5, so payload starts later than
                    // in the other streams. 65021, bytes 0xFD 0xFD, marks the final frame.
                    int packetIndex = (value[4] << 8) & 0xff00 | value[5] & 0xff;
                    if (packetIndex == 65021) {
                        byte crc = value[6];
                        LogUtils.debug(new StringBuilder("betaData =")
                                .append(GBUtils.getInstance().bytes2HexString(state.buffer)).toString());
                        // The buffer becomes hex text, two characters per byte, written 320
                        // characters (160 bytes) per line. A 400-byte buffer gives 800 characters
                        // on lines of 320, 320 and 160.
                        String hex = GBUtils.getInstance().bytes2HexString(state.buffer);
                        int length = hex.length();
                        // one line per 320 hex characters
                        StringBuilder builder = new StringBuilder();
                        int end;
                        for (int i = 0; i < hex.length(); i = end) {
                            end = i + 320;
                            builder.append(hex.substring(i, Math.min(end, length)));
                            builder.append("\n");
                        }
                        File outFile = state.file;
                        String content = builder.toString();
                        // Nothing is written if onStart supplied no file or the buffer gave no
                        // text, but the completion callback below still runs.
                        if (!TextUtils.isEmpty(content) && outFile != null) {
                            LogUtils.i(new StringBuilder("writeFile eists=").append(outFile.exists())
                                    .append(",outFile=").append(outFile).toString());
                            if (!outFile.exists()) {
                                try {
                                    outFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // FileWriter without the append flag starts the file empty, so
                                // each completed download replaces earlier content.
                                Writer writer = new FileWriter(outFile);
                                writer.flush();
                                writer.write(content);
                                writer.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            LogUtils.i(new StringBuilder("outFile.length() =").append(outFile.length())
                                    .toString());
                        }
                        // Reports completion with the file name, or failure code 701 when onStart
                        // never supplied a file. The latch is released in every case, with or
                        // without a callback.
                        FileService.MultiCallback callback = state.callback;
                        if (callback != null) {
                            File file = state.file;
                            if (file != null) {
                                callback.onCompleted(file.getName());
                            } else {
                                callback.onFail(701, new Throwable("no data"));
                            }
                        }
                        CountDownLatchUtil.getInstance().mySignal(state.list);
                    } else {
                        FileService.MultiCallback callback;
                        int progress;
                        if (packetIndex == 0) {
                            // Frame 0 carries the total length as a 4-byte big-endian value in
                            // bytes 6 to 9, so 00 00 10 00 gives 4096. Its payload starts at byte
                            // 10.
                            state.length = (value[6] & 0xff) << 24 | (value[7] & 0xff) << 16 | (value[8] & 0xff) << 8
                                    | value[9] & 0xff;
                            LogUtils.i(new StringBuilder("betaData total=").append(state.length).toString());
                            int length = value.length - 10;
                            byte[] data = new byte[length];
                            System.arraycopy(value, 10, data, 0, length);
                            state.buffer = data;
                            LogUtils.i(new StringBuilder("betaData 1=")
                                    .append(GBUtils.getInstance().bytes2HexString(state.buffer)).toString());
                            String deviceAddress = UteBleClient.getUteBleClient().getDeviceAddress();
                            String fileName;
                            if (!TextUtils.isEmpty(deviceAddress)) {
                                Date date = new Date(System.currentTimeMillis());
                                // Names the file after the current local time and the connected
                                // device's address. Without an address it falls back to a fixed
                                // name.
                                fileName = (new SimpleDateFormat("yyyyMMddHHmmss").format(date) + "_" + deviceAddress + "_runtimeBetaLogFile.log");
                            } else {
                                fileName = "runtimeBetaLogFile.log";
                            }
                            String[] fileNames = {fileName};
                            // The callback is told the names first, then asked for a File for
                            // each. A null answer keeps any file already set.
                            if (state.callback != null) {
                                state.callback.onFound(fileNames);
                                for (int i = 0; i < fileNames.length; i++) {
                                    String name = fileNames[i];
                                    File file = state.callback.onStart(name);
                                    LogUtils.i("onstart file=" + file);
                                    if (file != null) {
                                        state.file = file;
                                    }
                                }
                            }
                            callback = state.callback;
                            if (callback == null) {
                                // Without a callback the method returns at once. The buffer is
                                // already stored, but the offset and progress are not updated.
                                return;
                            }
                            // The first frame's progress is its payload size, its length minus 10
                            // header bytes: 250 - 10 = 240.
                            progress = value.length - 6 - 4;
                        } else {
                            // A later frame appends everything after its two-byte index to the
                            // buffer.
                            int length = value.length - 6;
                            byte[] data = new byte[length];
                            System.arraycopy(value, 6, data, 0, length);
                            state.buffer = ByteDataUtil.getInstance().copyTwoArrays(state.buffer, data);
                            LogUtils.debug(new StringBuilder("betaData 2=")
                                    .append(GBUtils.getInstance().bytes2HexString(state.buffer)).toString());
                            callback = state.callback;
                            if (callback == null) {
                                return;
                            }
                            // Later frames add their payload to the running offset: 240 + (250 -
                            // 6) = 484, reported against the total from frame 0.
                            progress = value.length - 6 + state.offset;
                        }
                        state.offset = progress;
                        // Progress is reported only after onStart has supplied a file, because the
                        // report is labelled with its name.
                        if (state.file != null) {
                            callback.onProgress(state.file.getName(), state.offset, state.length);
                        }
                    }
                } else if (key == 44033) {
                    // Byte 4 counts the event bytes that follow. A count of 1 gives just the type,
                    // 2 adds the info, and any other count sends a feedback with neither set.
                    int count = value[4] & 0xff;
                    LogFeedback feedback = new LogFeedback();
                    if (count == 1) {
                        feedback.setEventType(value[5] & 0xff);
                    } else if (count == 2) {
                        feedback.setEventType(value[5] & 0xff);
                        feedback.setEventInfo(value[6] & 0xff);
                    }
                    UteListenerManager.getInstance().onNotify(new Notify(2571, feedback));
                }
                break;
            }
            case 480:
                // The remaining commands are parsed entirely by their handlers; the packet is
                // passed unchanged, header included.
                WeatherManager.getInstance().handleData(value);
                break;
            case 481:
                WearableDataManager.getInstance().onDataReceived(value);
                break;
            case 482:
                MusicCommandHandler.getInstance().handlePacket(value);
                break;
            case 483:
                ImageWatchFaceState.getInstance().parseCommand483(value);
                break;
            case 484:
                ImageWatchFaceState.getInstance().parseCommand484(value);
                break;
            case 485:
                WorkoutSyncManager.getInstance().handleDeviceOperatorData(value);
                break;
            case 486:
                MenstrualCommandHandler.getInstance().handlePacket(value);
                break;
            case 487:
                AlarmHandler.getInstance().parseCommand487(value);
                break;
            case 488:
                WorkoutSyncManager.getInstance().handleWorkOutManageData(value);
                break;
            case 489:
                BleSyncManager.getInstance().parseResponse(value);
                break;
            case 490:
                DoNotDisturbHandler.getInstance().handlePacket(value);
                break;
            case 491:
                AlarmHandler.getInstance().parseCommand491(value);
                break;
            case 492:
                WorkoutSyncManager.getInstance().handleWorkoutData(value);
                break;
            case 493:
                WorldClockManager.getInstance().onDataReceived(value);
                break;
            case 494:
                // MotionSensingManager is created on first use with the same check-then-lock
                // pattern as TwoWaySettingHolder.
                if (MotionSensingManager.instance == null) {
                    synchronized (MotionSensingManager.class) {
                        if (MotionSensingManager.instance == null) {
                            MotionSensingManager.instance = new MotionSensingManager();
                        }
                    }
                }
                MotionSensingManager.instance.onDataReceived(value);
                break;
            case 495:
                ChatGptRequest.getInstance().parseResponse(value);
                break;
            // Commands not listed are dropped without a log or a signal.
            default:
                break;
        }
    }
}
