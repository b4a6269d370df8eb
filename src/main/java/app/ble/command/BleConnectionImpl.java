/*
 * Implements UteBleConnection as a lazily created singleton that turns each API call into a
 * request to the watch and blocks until a reply arrives or the wait ends. Most methods follow one
 * sequence: get a dispatch-side singleton manager, reset its status field to 408 and the result
 * object or buffer it will fill, enqueue a payload through SubPackageUtil (raw bytes, a raw hex
 * string, or a sub-packaged command with two numeric codes), wait on a latch key owned by that
 * manager through CountDownLatchUtil, remove the latch, and wrap the manager's status and result
 * in a Response. The managers are shared mutable state, so the reset must happen before the send,
 * and two overlapping requests on the same manager overwrite each other's fields. Some methods
 * answer locally with 100000 (capability tables, service lookup) or return 701 for unsupported
 * calls and unusable input. The history-sync methods chain several of these requests and assemble
 * FitnessData, WorkoutData, sleep or stress results.
 */
package app.ble.command;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.listener.GattCallbackListener;
import app.ble.dispatch.MusicCommandHandler;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import app.ble.dispatch.ServiceSupport;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.BleSyncManager;
import app.ble.dispatch.ConventionManager;
import app.ble.dispatch.AlarmManagerData;
import app.ble.dispatch.DataPacketParser;
import app.ble.dispatch.DeviceInfoManager;
import app.ble.dispatch.DownloadState;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.JlOtaCommandHandler;
import app.ble.dispatch.SleepDataCache;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WeatherManager;
import app.ble.dispatch.WorkoutSyncManager;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutBloodOxygen;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutSectionData;
import com.yc.nadalsdk.bean.WorkoutSectionDetail;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;
import app.ble.dispatch.AlarmHandler;
import app.ble.dispatch.ContactsSyncManager;
import app.ble.dispatch.DoNotDisturbHandler;
import app.ble.dispatch.MenstrualCommandHandler;
import app.ble.dispatch.MotionSensingManager;
import android.os.Message;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.JLOtaStateInfo;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.google.gson.GsonBuilder;
import app.ble.dispatch.DataTransferState;
import app.ble.dispatch.InstanceHolder;
import app.ble.dispatch.TwoWaySettingHolder;
import app.ble.dispatch.WorldClockManager;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.stream.Collectors;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import app.ble.dispatch.ChatGptRequest;
import com.yc.nadalsdk.bean.FitnessAgeConfig;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import java.nio.charset.StandardCharsets;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import app.ble.dispatch.SleepFileCallback;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import android.graphics.Bitmap;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.SportUtil;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.open.WatchFaceUtil;
import app.ble.dispatch.CycleFileLoadCallback;
import app.ble.dispatch.GpsFileCallback;
import watchface.sync.CompressionHelper;
import net.jpountz.lz4.LZ4Factory;

/**
 * 实现类
 */
@SuppressWarnings("all")
public final class BleConnectionImpl implements UteBleConnection {
    /**
     * The single shared instance that getInstance creates. It is public and not final, so other
     * code can read it or replace it directly without going through the lock.
     */
    public static BleConnectionImpl instance;

    /**
     * 获取实现类实例
     */
    public static synchronized BleConnectionImpl getInstance(Context context) {
        // Creation happens at most once per successful call under the class lock. A null context
        // only logs and leaves instance null, so that call returns null, while a later call that
        // passes a context still creates the instance.
        if (instance == null) {
            if (context == null) {
                LogUtils.i("The provided context must not be null!");
            } else {
                instance = new BleConnectionImpl();
            }
        }
        return instance;
    }

    /**
     * Sends the auto-stress switch and interval. An interval of zero or below goes to
     * setStressSwitch, whose Response is returned unchanged. Otherwise the enable flag (as 1 or 0)
     * and the interval are built into a hex string, converted to bytes and enqueued as a
     * sub-packaged command with codes 481 and 43947.
     */
    @Override
    public Response<?> setAutoStress(AutoStressConfig autoStressConfig) {
        // The SdkContext returned here is discarded; only what getInstance does on its first use
        // has any effect. The same call opens most methods below.
        SdkContext.getInstance();
        WearableDataManager manager = WearableDataManager.getInstance();
        Response response;
        // 间隔不大于 0 时只切换开关
        if (autoStressConfig.getInterval() <= 0) {
            response = manager.setStressSwitch(autoStressConfig.getEnable());
        } else {
            // Status is preset before sending, so the caller receives 408 unless the value is
            // replaced while this thread waits on the latch.
            manager.status = 408;
            StringBuilder builder = new StringBuilder("");
            builder.append(String.format("", new Object[]{autoStressConfig.getEnable() ? 1 : 0})).append("");
            StringBuilder builder1 = builder.append(String.format("", Integer.valueOf(autoStressConfig.getInterval())));
            byte[] data = GBUtils.getInstance().hexStringToBytes(builder1.toString());
            SubPackageUtil.getInstance().enqueueSubPackage(481, 43947, data);
            // sportWaiters is also the key that setHeartRateInterval, setAutoOxygenInterval,
            // setUserPhysicalInfo and setMotionGoal wait on, so replies to all of these commands
            // go through one latch entry.
            CountDownLatchUtil.getInstance().myWait(manager.sportWaiters);
            CountDownLatchUtil.getInstance().removeCountDownLatch(manager.sportWaiters);
            // The status is read only after the wait, so a value written on the reply side
            // replaces the preset 408.
            response = new Response<>(manager.status);
        }
        return response;
    }

    /**
     * 设置语言
     */
    @Override
    public Response<?> setLanguage(int langId, int flag) {
        // Sends the language id and a flag in one eight-byte payload. Each argument is cast to a
        // byte, so values above 255 wrap: 258 is sent as 2.
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        // Only indexes 3 and 7 depend on the arguments; the other six bytes are fixed.
        byte[] data = {-85, 6, 1, (byte) langId, -85, 7, 1, (byte) flag};
        // The logged length is a literal, not read from the array, so it has to be edited by hand
        // whenever the payload above changes size.
        LogUtils.i("mAllSendData.length() =8");
        SubPackageUtil.getInstance().enqueueSubPackage(421, 43947, data);
        // setLanguageLatch is also used by the one-argument setLanguage, so the two overloads
        // share one reply key and must not overlap.
        CountDownLatchUtil.getInstance().myWait(manager.setLanguageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.setLanguageLatch);
        return new Response<>(manager.status);
    }

    /**
     * Resets the wearable manager's status and waits on restHeartRateLatch. The Response carries
     * only the status, with no data object.
     */
    @Override
    public Response<?> setRestHeartRateMeasureType(int mode) {
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.restHeartRateLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.restHeartRateLatch);
        return new Response<>(manager.status);
    }

    /**
     * Same flow as the one-argument overload but keyed on restHeartRatePeriodLatch, so replies to
     * the two overloads are matched to separate waits.
     */
    @Override
    public Response<?> setRestHeartRateMeasureType(int mode, int period) {
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.restHeartRatePeriodLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.restHeartRatePeriodLatch);
        return new Response<>(manager.status);
    }

    /**
     * Switch-only variant. It returns setStressSwitch's Response directly, the same path the
     * config overload takes when its interval is not positive.
     */
    @Override
    public Response<?> setAutoStress(boolean enable) {
        SdkContext.getInstance();
        return WearableDataManager.getInstance().setStressSwitch(enable);
    }

    /**
     * 激活门禁数据
     */
    @Override
    public Response<?> activateElectronicCard(TimeClock timeClock) {
        // Builds an eleven-byte command from the TimeClock: the seconds value big-endian at
        // indexes 5 to 8, an encoded zone byte at 9 and an offset byte at 10. It then waits on
        // electronicCardLatch in the shared SleepDataCache.
        SdkContext.getInstance();
        SleepDataCache cache = SleepDataCache.getInstance();
        cache.status = 408;
        int timeSeconds = timeClock.getTimeSeconds();
        int timeZone = timeClock.getTimeZone();
        int minuteOffset = timeClock.getMinuteOffset();
        byte[] data = new byte[11];
        data[0] = 1;
        data[1] = -94;
        data[2] = -85;
        data[3] = 1;
        data[4] = 6;
        // Big-endian split of the seconds value: for 0x01020304, indexes 5 to 8 become 01, 02, 03,
        // 04.
        data[5] = (byte) (timeSeconds >> 24 & 0xff);
        data[6] = (byte) (timeSeconds >> 16 & 0xff);
        data[7] = (byte) (timeSeconds >> 8 & 0xff);
        data[8] = (byte) (timeSeconds & 0xff);
        // 东时区加 128，西时区取绝对值
        if (timeZone >= 0) {
            timeZone += 128;
        } else {
            timeZone = Math.abs(timeZone);
        }
        // The minute offset becomes hundredths of an hour with the sign dropped, using integer
        // division: 30 gives 30*100/60 = 50, 45 gives 75, and -30 also gives 50.
        int offset = Math.abs(minuteOffset * 100 / 60);
        // Zone byte examples: +8 becomes 136, -5 becomes 5, and 0 becomes 128. East zones land at
        // 128 and above, while west zones with an absolute value below 128 stay below it.
        data[9] = (byte) (timeZone & 0xff);
        data[10] = (byte) (offset & 0xff);
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(cache.electronicCardLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cache.electronicCardLatch);
        return new Response<>(cache.status);
    }

    /**
     * 同步星历参数
     */
    @Override
    public Response<EphemerisParams> getEphemerisParams() {
        // Clears ephemerisParams and receiveBuffer before sending, so neither keeps data from an
        // earlier request. The Response wraps the object the manager holds after the wait.
        SdkContext.getInstance();
        BleSyncManager manager = BleSyncManager.getInstance();
        manager.status = 408;
        manager.ephemerisParams = new EphemerisParams();
        manager.receiveBuffer = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // ephemerisLatch is also the key setEphemerisStatus waits on, so overlapping calls to the
        // two methods would share one latch entry.
        CountDownLatchUtil.getInstance().myWait(manager.ephemerisLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.ephemerisLatch);
        return new Response<>(manager.status, manager.ephemerisParams);
    }

    @Override
    public Response<?> deleteMessage(int messageConventionId) {
        // Waits on deleteMessageLatch in ConventionManager and returns a Response that carries
        // only the status.
        SdkContext.getInstance();
        ConventionManager manager = ConventionManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.deleteMessageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deleteMessageLatch);
        return new Response<>(manager.status);
    }

    /**
     * 获取手表默认配置
     */
    @Override
    public Response<DefaultConfiguration> getDefaultConfiguration() {
        // A fresh DefaultConfiguration and an empty defaultConfigurationData buffer are installed
        // before sending. The Response wraps whatever object the manager holds once the wait ends.
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.defaultConfiguration = new DefaultConfiguration();
        manager.status = 408;
        manager.defaultConfigurationData = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.defaultConfigurationLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.defaultConfigurationLatch);
        return new Response<>(manager.status, manager.defaultConfiguration);
    }

    @Override
    public Response<ScreenAutoLightSwitch> getScreenAutoLightState() {
        // Installs a fresh ScreenAutoLightSwitch, waits on screenAutoLightLatch and returns the
        // switch object held after the wait, paired with the status.
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.screenAutoLightSwitch = new ScreenAutoLightSwitch();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.screenAutoLightLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenAutoLightLatch);
        return new Response<>(manager.status, manager.screenAutoLightSwitch);
    }

    /**
     * 读取当前寻物状态
     */
    @Override
    public Response<FindWearState> getFindWearState() {
        // Same reset, send and wait sequence on BleCommandManager, keyed on findWearStateLatch,
        // returning the FindWearState held after the wait.
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        manager.findWearState = new FindWearState();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.findWearStateLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.findWearStateLatch);
        return new Response<>(manager.status, manager.findWearState);
    }

    /**
     * 查询是否支持获取未来天气
     */
    @Override
    public Response<List<Integer>> getFutureWeatherSupport() {
        // If nothing updates the fields during the wait, the caller receives the empty list
        // created here together with status 408.
        SdkContext.getInstance();
        WeatherManager manager = WeatherManager.getInstance();
        manager.futureWeatherSupportList = new ArrayList<>();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.futureWeatherSupportKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.futureWeatherSupportKeys);
        return new Response<>(manager.status, manager.futureWeatherSupportList);
    }

    /**
     * 取消OTA升级
     */
    @Override
    public Response<?> cancelUpgrade() {
        // JlOtaCommandHandler keeps its result in statusCode rather than status. That field is
        // preset here and returned after waiting on cancelUpgradeLatch.
        SdkContext.getInstance();
        JlOtaCommandHandler handler = JlOtaCommandHandler.getInstance();
        handler.statusCode = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(handler.cancelUpgradeLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(handler.cancelUpgradeLatch);
        return new Response<>(handler.statusCode);
    }

    /**
     * 读取设备基础信息
     */
    @Override
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
        // Resets deviceInfo and its raw deviceInfoData buffer, then waits on deviceInfoLatch. The
        // DeviceInfo returned is the one held after the wait.
        SdkContext.getInstance();
        DeviceInfoManager manager = DeviceInfoManager.getInstance();
        manager.deviceInfo = new DeviceInfo();
        manager.status = 408;
        manager.deviceInfoData = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.deviceInfoLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deviceInfoLatch);
        return new Response<>(manager.status, manager.deviceInfo);
    }

    /**
     * 读取电池信息
     */
    @Override
    public Response<BatteryInfo> getBatteryInfo() {
        // Installs a fresh BatteryInfo on DeviceInfoManager and waits on batteryInfoLatch, the
        // manager's second latch next to deviceInfoLatch.
        SdkContext.getInstance();
        DeviceInfoManager manager = DeviceInfoManager.getInstance();
        manager.batteryInfo = new BatteryInfo();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.batteryInfoLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.batteryInfoLatch);
        return new Response<>(manager.status, manager.batteryInfo);
    }

    @Override
    public Response<ActivityRemind> getActivityRemind() {
        // DataPacketParser keeps its result in responseCode. This read waits on
        // activityRemindWaitList, while setActivityRemind waits on motionDataWaitList, so reads
        // and writes of the reminder go through separate keys.
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        parser.activityRemind = new ActivityRemind();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(parser.activityRemindWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.activityRemindWaitList);
        return new Response<>(parser.responseCode, parser.activityRemind);
    }

    /**
     * 读取设备数据运动汇总
     */
    @Override
    public Response<MotionSummary> getMotionSummaryData() {
        // contactBytes is cleared together with motionSummary before sending, so neither carries
        // bytes or values from an earlier request into this one.
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        parser.contactBytes = new byte[0];
        parser.motionSummary = new MotionSummary();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(parser.motionSummaryWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.motionSummaryWaitList);
        return new Response<>(parser.responseCode, parser.motionSummary);
    }

    /**
     * Delegates entirely to DataPacketParser.requestMotionFrameIndex, the same call
     * syncFitnessHistoryData makes before it pages through frames.
     */
    @Override
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest motionFrameIndexRequest) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().requestMotionFrameIndex(motionFrameIndexRequest);
    }

    /**
     * Passes the three arguments straight to DataPacketParser.requestMotionFrame and returns its
     * Response.
     */
    @Override
    public Response<MotionFrame> getMotionFrame(int frameIndex, int fileOffset, int frameCount) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().requestMotionFrame(frameIndex, fileOffset, frameCount);
    }

    /**
     * 读取设备状态数据
     */
    @Override
    public Response<StateFrameData> getStateFrame(int startTime, int endTime, int type) {
        // Logs a fixed message, clears stateFrameBytes and stateFrameData, then waits on
        // stateFrameWaitList and returns the frame data held after the wait.
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        LogUtils.e("\u8fd9\u4e2astartTime \u548cendTime\u75287.31\u4f20\u5165\u7684\u65f6\u95f4\u6233");
        parser.responseCode = 408;
        parser.stateFrameBytes = new byte[0];
        parser.stateFrameData = new StateFrameData();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(parser.stateFrameWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.stateFrameWaitList);
        return new Response<>(parser.responseCode, parser.stateFrameData);
    }

    /**
     * Reads the sciSleepData field of DataPacketParser without sending anything, so the value
     * depends entirely on what earlier processing left there.
     */
    @Override
    public SciSleepData getSciSleepData() {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().sciSleepData;
    }

    /**
     * Delegates to WorkoutSyncManager.requestRecord, which syncWorkoutHistoryData also calls as
     * its first step.
     */
    @Override
    public Response<Record> getRecordList(RecordRequest recordRequest) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().requestRecord(recordRequest);
    }

    /**
     * 设备操作数据读取请求
     */
    @Override
    public Response<DeviceOperator> getDeviceOperatorState() {
        // WorkoutSyncManager keeps its result in resultCode. The operator object and its raw
        // mDeviceOperatorData buffer are reset before waiting on deviceOperatorWaiters.
        SdkContext.getInstance();
        WorkoutSyncManager manager = WorkoutSyncManager.getInstance();
        manager.deviceOperator = new DeviceOperator();
        manager.mDeviceOperatorData = new byte[0];
        manager.resultCode = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.deviceOperatorWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deviceOperatorWaiters);
        return new Response<>(manager.resultCode, manager.deviceOperator);
    }

    /**
     * 获取运动记录概要
     */
    @Override
    public Response<RecordSummary> getRecordSummary(int summaryRequest) {
        // Delegates to requestRecordSummary; syncWorkoutHistoryData calls it once per record id.
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().requestRecordSummary(summaryRequest);
    }


    /**
     * 获取运动记录详情
     */
    @Override
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest) {
        // Delegates to requestRecordDetail; syncWorkoutHistoryData calls it once per detail page.
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().requestRecordDetail(recordDetailRequest);
    }

    /**
     * @return gps解析之后的对象
     */
    @Override
    public RecordGpsInfo getRecordGpsInfo() {
        // Returns the recordGpsInfo field of WorkoutSyncManager as it stands; no request is sent
        // from here.
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().recordGpsInfo;
    }

    /**
     * Returns the Future produced by WorkoutSyncManager.requestGpsFile for the given record id.
     */
    @Override
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback multiCallback) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().requestGpsFile(recordId, multiCallback);
    }

    /**
     * 设备运行日志请求
     *
     * @param multiCallback 文件下载状态回调
     */
    @Override
    public Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback) {
        // Requests the runtime log file and blocks until the wait on the DownloadState latch ends.
        // It then returns a Future that is already done and reports failure to the callback when
        // no file was recorded.
        SdkContext.getInstance();
        DownloadState downloadState;
        // DownloadState is created lazily inside a class-level lock, so concurrent callers end up
        // with one shared instance.
        synchronized (DownloadState.class) {
            if (DownloadState.instance == null) {
                DownloadState.instance = new DownloadState();
            }
            downloadState = DownloadState.instance;
        }
        // The callback is stored and file cleared before sending, so after the wait a null file
        // means nothing stored a file for this request.
        downloadState.callback = multiCallback;
        downloadState.file = null;
        downloadState.buffer = new byte[0];
        // The Future is created before the request but marked done only after the wait returns, so
        // the caller gets it back only once the wait has ended.
        FutureImpl future = new FutureImpl();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(downloadState.list);
        CountDownLatchUtil.getInstance().removeCountDownLatch(downloadState.list);
        future.setDone(true);
        FileService.MultiCallback callback = downloadState.callback;
        // onFail with 701 is sent only when a callback was supplied and no file was recorded. A
        // recorded file triggers no callback from this method.
        if (callback != null && downloadState.file == null) {
            callback.onFail(701, new Throwable("no data"));
        }
        return future;
    }

    /**
     * Delegates to WearableDataManager.requestStressFile; syncStressHistoryData uses the same call
     * with its own temp file.
     */
    @Override
    public Future<?> downloadStressDataFile(File file, StressFileRequest fileInfo, FileService.Callback callback) {
        SdkContext.getInstance();
        return WearableDataManager.getInstance().requestStressFile(file, fileInfo, callback);
    }

    /**
     * Delegates to DataPacketParser.requestSciSleepFile; syncSleepHistoryData uses the same call
     * with a SleepFileCallback.
     */
    @Override
    public Future<?> downloadSciSleepFile(SciSleepFileRequest fileInfo, FileService.MultiCallback callback) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().requestSciSleepFile(fileInfo, callback);
    }


    /**
     * 获取提醒事项
     * 批量获取提醒
     */
    @Override
    public Response<List<? extends Alarm>> getAlarmList() {
        // Resets alarmList and the raw alarmData buffer on AlarmManagerData, then waits on
        // defaultKeys. setAlarmList waits on a different key, callbackKeys.
        SdkContext.getInstance();
        AlarmManagerData alarmManager = AlarmManagerData.getInstance();
        alarmManager.alarmList = new ArrayList<>();
        alarmManager.status = 408;
        alarmManager.alarmData = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(alarmManager.defaultKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(alarmManager.defaultKeys);
        return new Response<>(alarmManager.status, alarmManager.alarmList);
    }

    /**
     * 获取支持的消息类型
     */
    @Override
    public Response<List<Convention>> getMessageConvention() {
        // Resets weatherSupportList and messageConventionData on ConventionManager, waits on its
        // alarmList key, and returns weatherSupportList as the convention list.
        SdkContext.getInstance();
        ConventionManager manager = ConventionManager.getInstance();
        manager.weatherSupportList = new ArrayList<>();
        manager.status = 408;
        manager.messageConventionData = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.alarmList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.alarmList);
        return new Response<>(manager.status, manager.weatherSupportList);
    }

    @Override
    public Future<?> downloadImageWatchFace(@NonNull File file, String zlpImitateFaceId, int fileTransmissionMode, FileService.Callback callback) {
        // Stores the callback and destination file on ImageWatchFaceState, clears downloadBuffer
        // and waits on downloadLatch. Only then does it return a Future that is already done; the
        // status stays on the state object and is not part of the Future.
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.fileCallback = callback;
        state.watchFaceFile = file;
        state.downloadBuffer = new byte[0];
        state.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(state.downloadLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.downloadLatch);
        FutureImpl future = new FutureImpl();
        future.setDone(true);
        return future;
    }

    /**
     * 读取手表中的图片表盘
     */
    @Override
    public Response<ImageWatchFace> getImageWatchFace() {
        // Installs a fresh ImageWatchFace and clears imageWatchFaceBuffer, then waits on
        // imageWatchFaceLatch and returns the watch face held after the wait.
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.imageWatchFace = new ImageWatchFace();
        state.status = 408;
        state.imageWatchFaceBuffer = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(state.imageWatchFaceLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.imageWatchFaceLatch);
        return new Response<>(state.status, state.imageWatchFace);
    }

    /**
     * @param applyWatchFace 表盘信息
     */
    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        // The result object is replaced before sending, so the returned ApplyWatchFace is the one
        // the state holds after the wait, not the caller's argument.
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.applyWatchFace = new ApplyWatchFace();
        state.status = 408;
        String faceId = applyWatchFace.getId();
        String version = applyWatchFace.getVersion();
        // A null or empty version falls back to 1.0.0 before ASCII encoding, so this payload
        // carries a version string in every case.
        String versionName = TextUtils.isEmpty(version) ? "1.0.0" : version;
        int operate = applyWatchFace.getOperate();
        StringBuilder builder = new StringBuilder("");
        // The payload joins the watch face id bytes, the version as ASCII hex and the operate
        // value.
        String payload = ByteUtil.watchFaceIdToByteStr(faceId) + GBUtils.getInstance().stringToASCII(versionName)
                + String.format("", Integer.valueOf(operate));
        // payload.length()/2 turns a count of hex characters into a byte count: 40 hex characters
        // give 20.
        StringBuilder builder1 = builder.append(String.format("", payload.length() / 2)).append(payload);
        // Sent as a hex string through enqueueRawHex rather than converted to bytes here.
        SubPackageUtil.getInstance().enqueueRawHex(builder1.toString());
        CountDownLatchUtil.getInstance().myWait(state.applyWatchFaceLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.applyWatchFaceLatch);
        return new Response<>(state.status, state.applyWatchFace);
    }

    /**
     * 获取安装包信息
     */
    @Override
    @NonNull
    public PackageHeader getPackageHeader(File file) throws IOException {
        // Reads the package file as text and takes the version from the characters that follow the
        // <ute_version> tag. The returned PackageHeader is also kept on JlOtaCommandHandler.
        SdkContext.getInstance();
        JlOtaCommandHandler handler = JlOtaCommandHandler.getInstance();
        handler.packageHeader = new PackageHeader();
        StringBuilder builder = new StringBuilder();
        InputStream stream = null;
        String content;
        try {
            stream = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            // Each line is appended without its line break, and reading stops at end of file or as
            // soon as the contains test on a line succeeds.
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    builder.append(line);
                    if (!line.contains("")) {
                        continue;
                    }
                }
                break;
            }
            // The stream is closed here and again in finally; a second close of a FileInputStream
            // has no effect. Any IOException from reading propagates to the caller.
            stream.close();
            bufferedReader.close();
            reader.close();
            content = builder.toString();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        // 版本号紧跟在标签后，长度为 12
        if (content.contains("<ute_version>")) {
            // Adding 13 skips the tag itself, since <ute_version> is 13 characters long. The next
            // 12 characters become the version, and substring throws
            // StringIndexOutOfBoundsException if fewer than 12 follow.
            String versionName = content.substring(content.indexOf("<ute_version>") + 13,
                    content.indexOf("<ute_version>") + 13 + 12);
            LogUtils.i("versionName =" + versionName);
            handler.packageHeader.setVersionName(versionName);
        }
        // When the tag is absent, the header comes back with no version name set.
        return handler.packageHeader;
    }

    @Override
    public int querySupportService(int sptFatureValue) {
        // Makes sure the ServiceSupport singleton exists under its class lock, then asks the
        // static querySupportService with the flag true. No device request is sent.
        synchronized (ServiceSupport.class) {
            if (ServiceSupport.instance == null) {
                ServiceSupport.instance = new ServiceSupport();
            }
        }
        return ServiceSupport.querySupportService(sptFatureValue, true);
    }

    @Override
    public Response<List<Integer>> querySupportService(List<Integer> sptFatureValue) {
        synchronized (ServiceSupport.class) {
            if (ServiceSupport.instance == null) {
                ServiceSupport.instance = new ServiceSupport();
            }
        }
        // Maps each requested value to its position in serviceTypes and then queries support by
        // position, answering locally with status 100000.
        List<Integer> serviceTypes = ServiceSupport.getServiceTypes();
        // 请求的服务类型在列表中的位置（从 1 开始）
        List<Integer> serviceSupportList = new ArrayList<>();
        // Positions start at 1, and 0 means absent. With serviceTypes [5, 9, 12], a request for 9
        // gives 2 and a request for 7 gives 0. If a type appears twice in serviceTypes, the first
        // match wins.
        for (int i = 0; i < sptFatureValue.size(); i++) {
            int value = sptFatureValue.get(i).intValue();
            int index = 0;
            int position = 0; // 0 when the type is not in the list
            while (index < serviceTypes.size()) {
                int serviceType = serviceTypes.get(index);
                index++;
                if (value == serviceType) {
                    position = index;
                    break;
                }
            }
            serviceSupportList.add(Integer.valueOf(position));
        }
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < serviceSupportList.size(); i++) {
            // Positions, not the original values, go to the static query, and with the flag false.
            // The single-value overload passes the raw value with true.
            resultList.add(Integer.valueOf(ServiceSupport.querySupportService(serviceSupportList.get(i).intValue(), false)));
        }
        LogUtils.d(new StringBuilder("resultList =").append(new Gson().toJson(resultList)).toString());

        // Answered locally, so the status is the fixed 100000 whatever the device state.
        return new Response<>(100000, resultList);
    }

    @Override
    public Response<?> setLanguage(int language) {
        // One-argument overload. It waits on setLanguageLatch like the two-argument version, so
        // the two must not run at the same time.
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.setLanguageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.setLanguageLatch);
        return new Response<>(manager.status);
    }

    @Override
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex) {
        // 获取DataPacketParser的单例实例
        SdkContext.getInstance().getClass();
        DataPacketParser instance = DataPacketParser.getInstance();

        // 设置响应码为408（超时）
        instance.responseCode = 408;

        // 初始化状态帧索引对象
        instance.stateFrameIndex = new StateFrameIndex();

        // 获取开始和结束时间戳
        int startTime = stateFrameIndex.getStartTime();
        int endTime = stateFrameIndex.getEndTime();

        // 发送状态帧索引查询命令并等待
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // The key here is motionCountWaitList2, separate from statusCountWaitList2, which
        // getStatusFrameCount uses, so the two index queries do not share a reply slot.
        CountDownLatchUtil.getInstance().myWait(instance.motionCountWaitList2);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.motionCountWaitList2);

        // 返回响应结果
        return new Response<>(instance.responseCode, instance.stateFrameIndex);
    }

    @Override
    public Response<StatusFrame> getStatusFrame(int startTime, int endTime, int frameIndex) {
        // 获取DataPacketParser的单例实例
        SdkContext.getInstance().getClass();
        DataPacketParser instance = DataPacketParser.getInstance();
        instance.getClass();
        LogUtils.e("这个startTime 和endTime用7.12传入的时间戳");
        // 设置响应码为408（超时）
        instance.responseCode = 408;

        // 初始化状态帧数据
        instance.statusFrameBytes = new byte[0];

        // statusFrameBytes and statusFrame are both reset, so neither keeps data from an earlier
        // call when the reply path fills them.
        instance.statusFrame = new StatusFrame();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.statusFrameWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.statusFrameWaitList);
        return new Response<>(instance.responseCode, instance.statusFrame);
    }

    @Override
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest statusFrameCount) {
        // 获取DataPacketParser的单例实例
        SdkContext.getInstance().getClass();
        DataPacketParser instance = DataPacketParser.getInstance();

        // 设置响应码为408（超时）
        instance.responseCode = 408;

        // 初始化状态帧计数对象
        instance.statusFrameCount = new StatusFrameCount();

        // 获取开始和结束时间戳
        int startTime = statusFrameCount.getStartTime();
        int endTime = statusFrameCount.getEndTime();

        // 发送状态帧计数查询命令并等待
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // statusCountWaitList2 belongs to DataPacketParser, like the other frame latches; each
        // frame query type waits on its own key.
        CountDownLatchUtil.getInstance().myWait(instance.statusCountWaitList2);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.statusCountWaitList2);

        // 返回响应结果
        return new Response<>(instance.responseCode, instance.statusFrameCount);
    }

    @Override
    public Response<List<Integer>> getSupportMessageType() {
        // 获取ConventionManager的单例实例
        SdkContext.getInstance().getClass();
        ConventionManager instance = ConventionManager.getInstance();

        // 设置响应码为408（超时）
        instance.status = 408;

        // 发送查询命令并等待
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // dataList is not reset here, so the Response carries whatever list ConventionManager
        // holds after the wait on gpsList.
        CountDownLatchUtil.getInstance().myWait(instance.gpsList);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.gpsList);

        // 返回响应结果
        return new Response<>(instance.status, instance.dataList);
    }


    @Override
    public Response<TimeClock> getTimeClock() {
        SdkContext.getInstance().getClass();
        // Installs a fresh TimeClock on SleepDataCache and waits on timeClockLatch. setTimeClock
        // waits on the separate timeLatch.
        SleepDataCache instance = SleepDataCache.getInstance();

        instance.getClass();
        instance.timeClock = new TimeClock();
        instance.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.timeClockLatch);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.timeClockLatch);
        return new Response<>(instance.status, instance.timeClock);
    }

    @Override
    public Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest) {
        SdkContext.getInstance().getClass();
        // Resets warningEvent and the raw warningFrameData buffer, then sends a time-range request
        // built from the WarningEventRequest and waits on warningWaiters.
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.warningEvent = new WarningEvent();
        instance.status = 408;
        instance.warningFrameData = new byte[0];

        int startTime = warningEventRequest.getStartTime();
        int endTime = warningEventRequest.getEndTime();
        int type = warningEventRequest.getType();

        // Fourteen-byte request: five fixed leading bytes, the start time big-endian at 5 to 8,
        // the end time at 9 to 12, and a type byte at 13.
        byte[] data = new byte[14];
        data[0] = 1;
        data[1] = -31;
        data[2] = -86;
        data[3] = 1;
        data[4] = 9;
        data[5] = (byte) ((startTime >> 24) & 255);
        data[6] = (byte) ((startTime >> 16) & 255);
        data[7] = (byte) ((startTime >> 8) & 255);
        data[8] = (byte) (startTime & 255);
        data[9] = (byte) ((endTime >> 24) & 255);
        data[10] = (byte) ((endTime >> 16) & 255);
        data[11] = (byte) ((endTime >> 8) & 255);
        data[12] = (byte) (endTime & 255);

        // Type collapses to one flag: 0 stays 0, and any other value, negatives included, is sent
        // as 1.
        if (type == 0) {
            data[13] = 0;
        } else {
            data[13] = 1;
        }

        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(instance.warningWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.warningWaiters);
        return new Response<>(instance.status, instance.warningEvent);
    }

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo(int index) {
        SdkContext.getInstance().getClass();
        // Resets watchFaceInfo and its raw watchFaceData buffer, then waits on
        // watchFaceInfoWaiters and returns the info held after the wait.
        ImageWatchFaceState instance = ImageWatchFaceState.getInstance();

        instance.getClass();
        instance.watchFaceInfo = new WatchFaceInfo();
        instance.watchFaceData = new byte[0];
        instance.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.watchFaceInfoWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.watchFaceInfoWaiters);
        return new Response<>(instance.status, instance.watchFaceInfo);
    }

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        SdkContext.getInstance().getClass();
        // Resets watchFaceParams and its raw data, then waits on watchFaceParamsWaiters and checks
        // the reported size before building the Response.
        ImageWatchFaceState instance = ImageWatchFaceState.getInstance();

        instance.getClass();
        instance.watchFaceParams = new WatchFaceParams();
        instance.status = 408;
        instance.watchFaceParamsData = new byte[0];

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.watchFaceParamsWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.watchFaceParamsWaiters);
        // A non-positive height or width after the wait counts as no answer: the status is forced
        // to 408 even if the manager holds another value, while the params object is still
        // returned.
        return instance.watchFaceParams.getHeight() <= 0 || instance.watchFaceParams.getWidth() <= 0
                ? new Response<>(408, instance.watchFaceParams)
                : new Response<>(instance.status, instance.watchFaceParams);
    }

    @Override
    public Response<WorkoutAbility> getWorkoutAbility() {
        SdkContext.getInstance().getClass();
        // Installs a fresh WorkoutAbility and waits on abilityWaiters; setWorkoutAbility waits on
        // operatorResultWaiters instead.
        WorkoutSyncManager instance = WorkoutSyncManager.getInstance();

        instance.getClass();
        instance.workoutAbility = new WorkoutAbility();
        instance.resultCode = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.abilityWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.abilityWaiters);
        return new Response<>(instance.resultCode, instance.workoutAbility);
    }

    /**
     * Returns 701 at once, without touching any manager or sending anything.
     */
    @Override
    public Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen workoutBloodOxygenIndex) {
        // 当前版本不支持
        return new Response<>(701);
    }

    @Override
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPaceIndex) {
        SdkContext.getInstance().getClass();
        // Clears workoutPace and the raw mWorkoutPaceData buffer, then sends the record id and
        // pace index and waits on workoutPaceWaiters.
        WorkoutSyncManager instance = WorkoutSyncManager.getInstance();

        instance.getClass();
        instance.workoutPace = new WorkoutPace();
        instance.mWorkoutPaceData = new byte[0];
        instance.resultCode = 408;

        // Eight-byte request. The record id takes two big-endian bytes at 5 and 6, so an id above
        // 65535 loses its high bits: 70000 is sent as 4464.
        byte[] data = new byte[8];
        data[0] = 1;
        data[1] = -24;
        data[2] = -86;
        data[3] = 4;
        data[4] = 3;

        int recordId = workoutPaceIndex.getRecordId();
        data[5] = (byte) ((recordId >> 8) & 255);
        data[6] = (byte) (recordId & 255);
        // The pace index is cast to one byte, so values above 255 wrap.
        data[7] = (byte) workoutPaceIndex.getPaceIndex();

        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(instance.workoutPaceWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.workoutPaceWaiters);
        return new Response<>(instance.resultCode, instance.workoutPace);
    }

    /**
     * Returns 701 at once without sending anything.
     */
    @Override
    public Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData workoutSectionDataIndex) {
        // 当前版本不支持
        return new Response<>(701);
    }

    /**
     * Returns 701 at once without sending anything.
     */
    @Override
    public Response<WorkoutSectionDetail> getWorkoutSectionDetail(WorkoutSectionDetail workoutSectionDetailIndex) {
        // 当前版本不支持
        return new Response<>(701);
    }

    /**
     * 是否进入JL升级等待状态，如果要发升级jl的方法，调用这个
     */
    @Override
    public void isJLUpgrade(boolean isJLUpgrade) {
        // Only sets a flag on DeviceUpgradeState; nothing is sent to the device.
        DeviceUpgradeState.getInstance().isJlUpgrade = isJLUpgrade;
    }

    /**
     * 是否正在设置表盘中,如果要发升级表盘的方法，调用这个方法
     */
    @Override
    public void isSetWatchFace(boolean isSetWatchFace) {
        // Only sets the watch-face flag on DeviceUpgradeState; nothing is sent.
        DeviceUpgradeState.getInstance().isSetWatchFace = isSetWatchFace;
    }

    /**
     * 是否进入升级等待状态，如果要发升级jl的方法/或升级表盘的方法，都调用这个
     */
    @Override
    public void isUpgrade(boolean isUpgrade) {
        // Only sets the general upgrading flag on DeviceUpgradeState; nothing is sent.
        DeviceUpgradeState.getInstance().isUpgrading = isUpgrade;
    }

    @Override
    public Response<?> motionSensingGameEnable(boolean isEnable) {
        SdkContext.getInstance().getClass();
        // 懒加载单例（双重检查锁）
        if (MotionSensingManager.instance == null) {
            synchronized (MotionSensingManager.class) {
                if (MotionSensingManager.instance == null) {
                    MotionSensingManager.instance = new MotionSensingManager();
                }
            }
        }
        // After the lazy creation, status is preset and the request is sent, with the wait on the
        // manager's single latch.
        MotionSensingManager instance = MotionSensingManager.instance;
        instance.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.latch);
        // The Response data is the caller's isEnable echoed back, not a value read from the
        // device.
        return new Response<>(instance.status, Boolean.valueOf(isEnable));
    }

    /**
     * 发送接听
     */
    @Override
    public Response<?> notifyAnswerCall() {
        // Delegates to ContactsSyncManager.sendSwitchCommand with 4; notifyHangup takes the same
        // path with 3.
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendSwitchCommand(4);
    }

    @Override
    public void notifyBluetoothOff() {
        // Forwarded straight to UteListenerManager; no request is sent to the device.
        UteListenerManager.getInstance().notifyBluetoothOff();
    }

    /**
     * 更新经期数据
     */
    @Override
    public Response<?> notifyDeviceUpdateMenstrualDataBle(int status) {
        // Presets statusCode on MenstrualCommandHandler and waits on futureWaitList. The other
        // menstrual setters below wait on clearWaitList and historyWaitList.
        SdkContext.getInstance().getClass();
        MenstrualCommandHandler instance = MenstrualCommandHandler.getInstance();
        instance.statusCode = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.futureWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.futureWaitList);
        return new Response<>(instance.statusCode);
    }

    /**
     * 发送挂断
     */
    @Override
    public Response<?> notifyHangup() {
        // Same path as notifyAnswerCall with switch code 3.
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendSwitchCommand(3);
    }

    /**
     * 发送来电通知
     *
     * @param name 名字
     * @param id   号码
     */
    @Override
    public Response<?> notifyIncomingCall(String name, String id) {
        // The three call notifications differ only in the first argument to sendRejectMessage: 1
        // here, 5 for missed calls and 2 for outgoing calls.
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendRejectMessage(1, name, id);
    }

    /**
     * 发送未接来电
     *
     * @param name 名字
     * @param id   号码
     */
    @Override
    public Response<?> notifyMissedCall(String name, String id) {
        // Uses code 5 on the sendRejectMessage path shared with the incoming and outgoing call
        // notifications.
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendRejectMessage(5, name, id);
    }

    @Override
    public Response<?> notifyNewVersion(VersionConfig versionInfo) {
        // Announces a new firmware version. It builds a hex payload of name, size, check time and
        // check flag, sends it as a sub-package with codes 456 and 43780, and waits on
        // notifyWaitList.
        SdkContext.getInstance().getClass();
        JlOtaCommandHandler instance = JlOtaCommandHandler.getInstance();
        instance.statusCode = 408;

        StringBuilder commandBuilder = new StringBuilder();

        // FW名称
        String stringToASCII = GBUtils.getInstance()
                .stringToASCII(versionInfo.getVersionNumber());
        // The name is preceded by a fixed marker and its byte length, which is the ASCII hex
        // length halved: a 12-character version gives 24 hex characters and a length of 12.
        commandBuilder.append("01");
        commandBuilder.append(String.format("", stringToASCII.length() / 2));
        commandBuilder.append(stringToASCII);

        // 升级包大小
        commandBuilder.append("0204");
        // Fixed hex markers separate the size, check time and detect-flag fields appended after
        // the name.
        commandBuilder.append(String.format("", new Object[]{versionInfo.getSize()})).append("0304");

        // 超时时间
        commandBuilder.append(String.format("", new Object[]{versionInfo.getCheckTime()})).append("0401");

        // 检查版本
        // 0：无需检查版本
        // 1：需要检查版本号
        commandBuilder.append(String.format("", Integer.valueOf(versionInfo.getDetected() ? 1 : 0)));

        // The assembled hex text becomes bytes here; the logged length is the actual array length,
        // useful for checking the payload size.
        byte[] mAllSendData = GBUtils.getInstance().hexStringToBytes(commandBuilder.toString());
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(mAllSendData.length).toString());

        SubPackageUtil.getInstance().enqueueSubPackage(456, 43780, mAllSendData);

        // notifyWaitList belongs to JlOtaCommandHandler alongside crcWaitList, clearWaitList and
        // newVersionWaitList, one key per OTA command.
        CountDownLatchUtil.getInstance().myWait(instance.notifyWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.notifyWaitList);

        return new Response<>(instance.statusCode);
    }

    /**
     * 发送去电通知
     *
     * @param name 名字
     * @param id   号码
     */
    @Override
    public Response<?> notifyOutgoingCall(String name, String id) {
        // Uses code 2 on the shared sendRejectMessage path.
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendRejectMessage(2, name, id);
    }

    /**
     * 对BT3设备执行开关控制
     *
     * @return {@link Response} 对象，包含响应状态
     */
    @Override
    public Response<?> openDeviceBt3(boolean isOpen) {
        // 获取SdkContext单例实例
        SdkContext.getInstance().getClass();

        // 获取AlarmHandler单例实例用于处理BT3相关操作
        AlarmHandler instance = AlarmHandler.getInstance();
        instance.status = 408; // 设置默认状态码（请求超时）

        // 发送数据并等待设备响应
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // openWaiters belongs to AlarmHandler, which also owns the BT3 state, pairing and account
        // latches used further down.
        CountDownLatchUtil.getInstance().myWait(instance.openWaiters);

        // 移除等待锁定
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.openWaiters);

        // 返回设备响应状态
        return new Response<>(instance.status);
    }

    /**
     * 准备升级
     */
    @Override
    public Response<?> prepareUpgrade(@NonNull UpgradeConfig jlUpgradeParams) {
        SdkContext.getInstance().getClass();
        // Sends the upgrade version as a length-prefixed ASCII hex string and waits on
        // crcWaitList.
        JlOtaCommandHandler instance = JlOtaCommandHandler.getInstance();
        instance.statusCode = 408;


        final String gitInfo = jlUpgradeParams.getVersion();
        // The version is ASCII-encoded, and its byte count (hex length halved) is placed before it
        // in the raw hex sent below.
        String stringToASCII = GBUtils.getInstance().stringToASCII(gitInfo);

        String format = String.format("", stringToASCII.length() / 2);
        String conventionFormat = "";
        conventionFormat = conventionFormat + format + stringToASCII;

        SubPackageUtil.getInstance().enqueueRawHex(conventionFormat);

        // Only statusCode is returned; nothing else from the reply reaches the caller.
        CountDownLatchUtil.getInstance().myWait(instance.crcWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.crcWaitList);
        return new Response<>(instance.statusCode);
    }

    /**
     * 查询自动测试血压开关，间隔
     */
    @Override
    public Response<AutoBp> queryAutoBpEnable() {
        // Resets bpConfig and waits on bpWaiters, returning the AutoBp object held after the wait.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.bpConfig = new AutoBp();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.bpWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bpWaiters);
        return new Response<>(wearableManager.status, wearableManager.bpConfig);
    }

    /**
     * 查询自动测量血压间隔
     */
    @Override
    public Response<AutoBpIntervalInfo> queryAutoBpInterval() {
        SdkContext.getInstance().getClass();
        // Installs a fresh AutoBpIntervalInfo and waits on bpIntervalWaiters, the key
        // queryAutoOxygenInterval also uses.
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.bpIntervalInfo = new AutoBpIntervalInfo();
        instance.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.bpIntervalWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.bpIntervalWaiters);
        return new Response<>(instance.status, instance.bpIntervalInfo);
    }

    /**
     * 查询自动测量心情开关，间隔
     */
    @Override
    public Response<AutoMood> queryAutoMoodEnable() {
        // Resets moodConfig and waits on moodWaiters, returning the AutoMood held after the wait.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.moodConfig = new AutoMood();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.moodWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.moodWaiters);
        return new Response<>(wearableManager.status, wearableManager.moodConfig);
    }

    /**
     * 查询自动测量心情间隔
     */
    @Override
    public Response<AutoMoodIntervalInfo> queryAutoMoodInterval() {
        SdkContext.getInstance().getClass();
        // Installs a fresh AutoMoodIntervalInfo and waits on moodIntervalWaiters.
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.moodIntervalInfo = new AutoMoodIntervalInfo();
        instance.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.moodIntervalWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.moodIntervalWaiters);
        return new Response<>(instance.status, instance.moodIntervalInfo);
    }

    /**
     * 查询自动测量血氧间隔
     */
    @Override
    public Response<Integer> queryAutoOxygenInterval() {
        // Neither the latch key nor the returned field is specific to oxygen: it waits on
        // bpIntervalWaiters, as queryAutoBpInterval does, and returns heartRateIntervalValue, as
        // queryHeartRateInterval does.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.bpIntervalWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bpIntervalWaiters);
        // heartRateIntervalValue is not reset before sending, so the number returned is whatever
        // the manager holds after the wait.
        return new Response<>(wearableManager.status, Integer.valueOf(wearableManager.heartRateIntervalValue));
    }

    /**
     * 查询自动测量压力开关，间隔
     */
    @Override
    public Response<AutoStress> queryAutoStress() {
        // Resets stressConfig and waits on stressWaiters, returning the AutoStress held after the
        // wait.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.stressConfig = new AutoStress();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.stressWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.stressWaiters);
        return new Response<>(wearableManager.status, wearableManager.stressConfig);
    }

    /**
     * 查询自动测量压力间隔
     */
    @Override
    public Response<Integer> queryAutoStressInterval() {
        // pressureInterval is not reset, so the value returned is whatever WearableDataManager
        // holds once the wait on pressureLevelWaiters ends.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.pressureLevelWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.pressureLevelWaiters);
        return new Response<>(wearableManager.status, Integer.valueOf(wearableManager.pressureInterval));
    }

    /**
     * 查询血氧持续监测最低提醒设置
     */
    @Override
    public Response<BloodOxygenRemind> queryBloodOxygenLowestRemind() {
        SdkContext.getInstance().getClass();
        // Installs a fresh BloodOxygenRemind and waits on bloodOxygenWaitList. The setter below
        // waits on restingRateWaitList.
        DataPacketParser instance = DataPacketParser.getInstance();
        instance.responseCode = 408;
        instance.bloodOxygenRemind = new BloodOxygenRemind();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.bloodOxygenWaitList);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.bloodOxygenWaitList);
        return new Response<>(instance.responseCode, instance.bloodOxygenRemind);
    }

    /**
     * 获取连续血氧配置
     */
    @Override
    public Response<ContinuousBloodOxygen> queryContinuousBloodOxygen() {
        // Resets bloodOxygenConfig and waits on bloodOxygenWaiters, returning the config held
        // after the wait.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.bloodOxygenConfig = new ContinuousBloodOxygen();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.bloodOxygenWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bloodOxygenWaiters);
        return new Response<>(wearableManager.status, wearableManager.bloodOxygenConfig);
    }

    /**
     * 获取连续心率配置
     */
    @Override
    public Response<ContinuousHeartRate> queryContinuousHeartRate() {

        // Resets heartRateConfig and waits on heartRateWaiters, returning the config held after
        // the wait.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.heartRateConfig = new ContinuousHeartRate();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.heartRateWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.heartRateWaiters);
        return new Response<>(wearableManager.status, wearableManager.heartRateConfig);
    }

    /**
     * 查询 BT3设备状态
     *
     * @return {@link Response} 对象，包含响应状态和设备BT3状态信息
     */
    @Override
    public Response<DeviceBt3StateInfo> queryDeviceBt3State() {
        // 获取SdkContext单例实例
        SdkContext.getInstance().getClass();

        // 获取AlarmHandler单例实例用于处理BT3状态查询
        AlarmHandler instance = AlarmHandler.getInstance();
        instance.getClass();
        // The state object is replaced before sending, so no earlier BT3 state can be returned for
        // this call.
        instance.deviceBt3State = new DeviceBt3StateInfo();
        // 设置默认状态码（请求超时）
        instance.status = 408;

        // 发送数据并等待设备响应
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.bt3StateWaiters);

        // 移除等待锁定
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.bt3StateWaiters);

        // 返回设备响应状态和BT3状态信息
        return new Response<>(instance.status, instance.deviceBt3State);
    }

    /**
     * 查询设备当前语言
     *
     * @return {@link Response} 对象，包含响应状态和当前语言ID
     */
    @Override
    public Response<Integer> queryDeviceCurrentLanguage() {
        // 获取SdkContext单例实例
        SdkContext.getInstance().getClass();

        // 获取BleCommandManager单例实例用于设备语言管理
        BleCommandManager instance = BleCommandManager.getInstance();

        // 设置默认语言ID为2
        instance.maxConcurrent = 2;

        // 设置默认状态码（请求超时）
        instance.status = 408;

        // 发送数据并等待设备响应
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // The key is errorQueue. The language id is read back from maxConcurrent after the wait,
        // so 2 is returned if nothing changes that field.
        CountDownLatchUtil.getInstance().myWait(instance.errorQueue);

        // 移除等待锁定
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.errorQueue);

        // 返回响应状态和语言ID
        return new Response<>(instance.status, Integer.valueOf(instance.maxConcurrent));
    }

    @Override
    public Response<DoNotDisturbInfo> queryDeviceDoNotDisturb() {
        SdkContext.getInstance().getClass();
        // Resets statusCode and info on DoNotDisturbHandler and waits on modeWaitList.
        // setDoNotDisturb waits on waitList instead.
        DoNotDisturbHandler instance = DoNotDisturbHandler.getInstance();
        instance.statusCode = 408;
        instance.info = new DoNotDisturbInfo();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(instance.modeWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.modeWaitList);
        return new Response<>(instance.statusCode, instance.info);
    }

    /**
     * 查询设备版本支持的语言
     *
     * @return {@link Response} 对象，包含响应状态和支持的语言列表
     */
    @Override
    public Response<List<Integer>> queryDeviceSupportLanguage() {
        // 获取SdkContext单例实例
        SdkContext.getInstance().getClass();

        // 获取BleCommandManager单例实例用于设备语言管理
        BleCommandManager instance = BleCommandManager.getInstance();
        instance.getClass();

        // 初始化支持的语言列表
        instance.pendingFrames = new ArrayList<>();

        // 设置默认状态码（请求超时）
        instance.status = 408;

        // 发送数据并等待设备响应
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // The supported-language list lives in pendingFrames, and the key is serviceList; the list
        // returned is the one held after the wait.
        CountDownLatchUtil.getInstance().myWait(instance.serviceList);

        // 移除等待锁定
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.serviceList);

        // 返回响应状态和支持的语言列表
        return new Response<>(instance.status, instance.pendingFrames);
    }

    /**
     * 查询心率最高提醒设置
     */
    @Override
    public Response<RemindConfig> queryHeartRateHighestRemind() {
        // Resets sedentaryRemindConfig, waits on sedentaryWaiters and returns that config as the
        // highest-rate reminder.
        WearableDataManager wearableManager = WearableDataManager.getInstance();
        wearableManager.status = 408;
        wearableManager.sedentaryRemindConfig = new RemindConfig();

        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(wearableManager.sedentaryWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.sedentaryWaiters);
        return new Response<>(wearableManager.status, wearableManager.sedentaryRemindConfig);
    }

    @Override
    public final Response<Integer> queryHeartRateInterval() {
        // Returns heartRateIntervalValue as read after the wait on heartRateIntervalWaiters; the
        // field is not reset first.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.heartRateIntervalWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.heartRateIntervalWaiters);
        return new Response<>(manager.status, manager.heartRateIntervalValue);
    }

    @Override
    public final Response<RemindConfig> queryHeartRateLowestRemind() {
        // Resets drinkRemindConfig, waits on drinkWaiters and returns that config as the
        // lowest-rate reminder.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        manager.drinkRemindConfig = new RemindConfig();
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.drinkWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.drinkWaiters);
        return new Response<>(manager.status, manager.drinkRemindConfig);
    }

    @Override
    public final Response<Integer> queryJlLanguageSizeMax() {
        SdkContext.getInstance().getClass();
        // Returns languageSizeMax as read after the wait on languageSizeMaxLatch; the field is not
        // reset first.
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.languageSizeMaxLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.languageSizeMaxLatch);
        return new Response<>(manager.status, manager.languageSizeMax);
    }

    @Override
    public final Response<?> queryJlOtaStatus() {
        SdkContext.getInstance().getClass();
        // Clears configData and installs a fresh JLOtaStateInfo before waiting on clearWaitList,
        // so the state returned comes only from this request.
        JlOtaCommandHandler manager = JlOtaCommandHandler.getInstance();
        manager.statusCode = 408; // HTTP 408 Request Timeout - 请求超时
        manager.configData = new byte[0];
        manager.otaState = new JLOtaStateInfo();
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.clearWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.clearWaitList);
        return new Response<>(manager.statusCode, manager.otaState);
    }

    @Override
    public final Response<Integer> queryScreenOnDuration() {
        SdkContext.getInstance().getClass();
        // Returns screenOnDuration as read after the wait; the field is not reset before sending.
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.screenOnDurationLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenOnDurationLatch);
        return new Response<>(manager.status, manager.screenOnDuration);
    }

    @Override
    public final Response<List<Integer>> queryScreenOnDurationList() {
        SdkContext.getInstance().getClass();
        // A fresh list is installed first, so the caller gets an empty list with 408 if nothing
        // fills it during the wait.
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.screenOnDurationList = new ArrayList<>();
        manager.status = 408;
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.screenOnDurationListLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenOnDurationListLatch);
        return new Response<>(manager.status, manager.screenOnDurationList);
    }

    @Override
    public final Response<SupportAbilitySet> querySupportAbilitySet() {
        // Built locally from fixed lists: file types 1 and 2, and license values 1, 2, 4, 16 and 8
        // in that order. No request is sent, and the status is 100000 on every call.
        SdkContext.getInstance().getClass();
        BleCommandManager manager = BleCommandManager.getInstance();
        SupportAbilitySet abilitySet = new SupportAbilitySet();

        ArrayList<Integer> fileTypeList = new ArrayList();
        fileTypeList.add(1);
        fileTypeList.add(2);
        abilitySet.setFileTypeList(fileTypeList);

        ArrayList<Integer> licenseList = new ArrayList();
        licenseList.add(1);
        licenseList.add(2);
        licenseList.add(4);
        licenseList.add(16);
        licenseList.add(8);
        abilitySet.setLicenseList(licenseList);

        return new Response<SupportAbilitySet>(100000, abilitySet);
    }
    // 查询从机支持的指令
    @Override
    public final Response<SupportCommand> querySupportCommand(@NonNull SupportCommandRequest request) {
        // Answers locally from a fixed table of service ids and command lists, so no request is
        // sent and the status is 100000.
        InstanceHolder holder;
        // InstanceHolder is created lazily inside its class lock; only its getClass call follows,
        // on the line after the block.
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
            holder = InstanceHolder.instance;
        }
        holder.getClass();
        List<SupportCommandRequest.CommandSet> clientList = request.getCommandSetList();

        // Each server-side command list is built once per call from an int array; these lists,
        // paired with service ids below, form the table the answer comes from.
        List<Integer> capInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> elecInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> list2 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> optionalInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        // service 1 only gets the full list when the device reports this function
        List<Integer> musicInfo16 = !DeviceModeJX.isHasFunction_2(16384)
                ? Arrays.stream(new int[]{}).boxed().collect(Collectors.toList())
                : optionalInfo;
        List<Integer> musicInfo17 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo18 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo9 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo10 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo12 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> clockInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> collect = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo4 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> musicInfo5 = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> ltCapInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> ltMusicInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());
        List<Integer> recordInfo = Arrays.stream(new int[]{}).boxed().collect(Collectors.toList());

        // Seventeen service ids, each paired with one list. The lookup below takes the first entry
        // whose id matches.
        ArrayList<SupportCommandRequest.CommandSet> serverList = new ArrayList<>();

        serverList.add(new SupportCommandRequest.CommandSet(8, capInfo));
        serverList.add(new SupportCommandRequest.CommandSet(4, elecInfo));
        serverList.add(new SupportCommandRequest.CommandSet(3, list2));
        serverList.add(new SupportCommandRequest.CommandSet(1, musicInfo16));
        serverList.add(new SupportCommandRequest.CommandSet(7, musicInfo17));
        serverList.add(new SupportCommandRequest.CommandSet(12, musicInfo18));
        serverList.add(new SupportCommandRequest.CommandSet(25, musicInfo9));
        serverList.add(new SupportCommandRequest.CommandSet(60, musicInfo10));
        serverList.add(new SupportCommandRequest.CommandSet(11, musicInfo12));
        serverList.add(new SupportCommandRequest.CommandSet(10, musicInfo));
        serverList.add(new SupportCommandRequest.CommandSet(50, clockInfo));
        serverList.add(new SupportCommandRequest.CommandSet(37, collect));
        serverList.add(new SupportCommandRequest.CommandSet(2, musicInfo4));
        serverList.add(new SupportCommandRequest.CommandSet(9, musicInfo5));
        serverList.add(new SupportCommandRequest.CommandSet(39, ltCapInfo));
        serverList.add(new SupportCommandRequest.CommandSet(15, ltMusicInfo));
        serverList.add(new SupportCommandRequest.CommandSet(23, recordInfo));

        SupportCommand support = new SupportCommand();
        ArrayList<SupportCommand.CommandSetResult> set = new ArrayList<>();

        // For each requested service, each requested command gets 1 if the server list for that
        // service contains it and 0 otherwise. An unknown service gives all zeros of the same
        // length: service 3 with commands [5, 6] against a server list [6] gives [0, 1].
        for (int i = 0; i < clientList.size(); i++) {
            SupportCommand.CommandSetResult result = new SupportCommand.CommandSetResult();
            List<Integer> value = new ArrayList<>();
            int clientServerId = clientList.get(i).getServiceId();
            List<Integer> clientCommandList = clientList.get(i).getCommandList();
            int serverCounts = 0;

            for (int j = 0; j < serverList.size(); j++) {
                if (serverList.get(j).getServiceId() == clientServerId) {
                    value = serverList.get(j).getCommandList();
                    serverCounts = 1;
                    break;
                }
            }

            result.setServiceId(clientServerId);
            ArrayList<Integer> list;
            // serverCounts acts as a found flag; it is 1 only when the loop above matched the
            // service id.
            if (serverCounts != 0) {
                list = new ArrayList<>();
                for (int i1 = 0; i1 < clientCommandList.size(); i1++) {
                    list.add(Integer.valueOf(value.contains(clientCommandList.get(i1)) ? 1 : 0));
                }
            } else {
                list = new ArrayList<>();
                for (int i1 = 0; i1 < clientCommandList.size(); i1++) {
                    list.add(0);
                }
            }

            result.setCommandList(list);
            set.add(result);
        }

        support.setCommandSetResultList(set);
        return new Response<>(100000, support);
    }

    @Override
    public final Response<Integer> querySupportWorldClockCount() {
        SdkContext.getInstance().getClass();
        // clockState is reset to 0, so a caller gets 0 with status 408 if nothing sets it during
        // the wait on configLatch.
        WorldClockManager manager = WorldClockManager.getInstance();
        manager.status = 408;
        manager.clockState = 0;
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.configLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.configLatch);
        return new Response<>(manager.status, manager.clockState);
    }

    @Override
    public final Response<TwoWaySettingConfig> queryTwoWaySetting() {
        SdkContext.getInstance().getClass();
        // Double-checked lazy creation: the unlocked null check skips the lock once the holder
        // exists, and the second check inside the lock stops two threads from both creating it.
        if (TwoWaySettingHolder.instance == null) {
            synchronized (TwoWaySettingHolder.class) {
                if (TwoWaySettingHolder.instance == null) {
                    TwoWaySettingHolder.instance = new TwoWaySettingHolder();
                }
            }
        }
        TwoWaySettingHolder settingHolder = TwoWaySettingHolder.instance;
        settingHolder.statusCode = 408; // HTTP 408 Request Timeout - 请求超时
        settingHolder.data = new byte[0];
        // data and config are both replaced before sending, so the returned config comes only from
        // this request.
        settingHolder.config = new TwoWaySettingConfig();
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(settingHolder.waitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(settingHolder.waitList);
        return new Response<>(settingHolder.statusCode, settingHolder.config);
    }

    @Override
    public final Response<WorkOutManageInfo> queryWorkOutManageInfo() {
        SdkContext.getInstance().getClass();
        // Resets workOutManageInfo and its raw mWorkOutManageData buffer, then waits on
        // workOutManageWaiters; setWorkOutManageInfo uses setWorkOutManageWaiters.
        WorkoutSyncManager manager = WorkoutSyncManager.getInstance();
        manager.workOutManageInfo = new WorkOutManageInfo();
        manager.mWorkOutManageData = new byte[0];
        manager.resultCode = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.workOutManageWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.workOutManageWaiters);
        return new Response<>(manager.resultCode, manager.workOutManageInfo);
    }

    @Override
    public final Response<List<WorldClockInfo>> queryWorldClock() {
        SdkContext.getInstance().getClass();
        // A fresh cityList is installed first, so the caller gets an empty list with 408 if
        // nothing fills it.
        WorldClockManager manager = WorldClockManager.getInstance();
        manager.status = 408; // HTTP 408 Request Timeout - 请求超时
        manager.cityList = new ArrayList<>();
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.clockLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.clockLatch);
        return new Response<>(manager.status, manager.cityList);
    }

    @Override
    public final Response<?> requestDevicePairBt3() {
        SdkContext.getInstance().getClass();
        // Sends an eleven-byte pairing request that ends with a four-byte random value, reused
        // across calls until the stored regenerate flag is set again.
        AlarmHandler manager = AlarmHandler.getInstance();
        manager.status = 408;//  HTTP 408 Request Timeout - 请求超时
        // Seven fixed leading bytes followed by the four random bytes copied into indexes 7 to 10.
        byte[] payload = new byte[7+4];
        payload[0] = (byte) 1;
        payload[1] = (byte) -21;
        payload[2] = (byte) -85;
        payload[3] = (byte) 1;
        payload[4] = (byte) 6;
        payload[5] = (byte) 2;
        payload[6] = (byte) 0;
        byte[] randomBytes = new byte[4];
        // A new value is generated only when the stored flag asks for it. It is then saved and the
        // flag cleared, so later calls resend the same four bytes.
        if (SPUtil.getInstance().getNeedToRegenerateRandom63E()) {
        // 如果需要重新生成，生成新的随机数组
            new SecureRandom().nextBytes(randomBytes);
            SPUtil.getInstance().setRandomArrayBt3(randomBytes);
            SPUtil.getInstance().setNeedToRegenerateRandom63E(false);
        } else {
            // 如果不需要重新生成，可以从 SPUtil 中获取保存的随机数组
            randomBytes = SPUtil.getInstance().getRandomArrayBt3(randomBytes);
        }
        // If the stored array is shorter than four, fewer bytes are copied and the tail stays
        // zero; a longer one makes arraycopy throw ArrayIndexOutOfBoundsException.
        System.arraycopy(randomBytes, 0, payload, 7, randomBytes.length);
        SubPackageUtil.getInstance().enqueueRaw(payload);
        CountDownLatchUtil.getInstance().myWait(manager.pairBt3Latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.pairBt3Latch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<RequestDevicePairedState> requestDevicePairing(int connType) {
        SdkContext.getInstance().getClass();

        // Installs a fresh RequestDevicePairedState and waits on pairingLatch, returning the state
        // held after the wait.
        AlarmHandler manager = AlarmHandler.getInstance();
        manager.pairedState = new RequestDevicePairedState();
        manager.status = 408; // HTTP 408 Request Timeout - 请求超时
        byte[] data = new byte[]{};
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.pairingLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.pairingLatch);
        return new Response<>(manager.status, manager.pairedState);
    }

    @Override
    public final Response<?> resetFactory(int resetState) {
        // Goes through BleCommandManager.sendCommand with code 2. setCameraStatus uses 3,
        // setFindMyPhone and setFindWearCmd use 4, and setDisconnectRemind uses 5.
        SdkContext.getInstance().getClass();
        return BleCommandManager.getInstance().sendCommand(2, resetState);
    }

    @Override
    public final Response<?> sendCameraPermission(boolean notifyDevice) {
        SdkContext.getInstance().getClass();

        // Six-byte command whose last byte is 1 when notifyDevice is true and 0 otherwise.
        // sendFindPhoneSwitchStatus differs only in byte 3 and its latch key.
        int n = 0;
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -91,
                (byte) -85,
                (byte) 11,
                (byte) 1,
                (byte) 0};

        if (notifyDevice) {
            n = 1;
        }
        data[5] = (byte) n;

        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.key43787Latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.key43787Latch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> sendDataToJlDevice(byte[] payload) {
        // Forwards a payload to BleSyncManager's handler without waiting for any reply.
        SdkContext.getInstance().getClass();
        DataTransferState transferState;
        synchronized (DataTransferState.class) {
            if (DataTransferState.instance == null) {
                DataTransferState.instance = new DataTransferState();
            }
            transferState = DataTransferState.instance;
        }

        // A null payload returns 701 without sending; the DataTransferState singleton has already
        // been created at this point.
        if (payload == null) {
            return new Response<>(701);
        }

        BleSyncManager bleManager =  BleSyncManager.getInstance();
        bleManager.getClass();

        // The payload is posted to BleSyncManager's handler as message what 3, and the method
        // returns at once. The status is DataTransferState.resultCode as it stands at that moment,
        // not a reply to this payload.
        Message message = new Message();
        message.what = 3;
        message.obj = payload;
        bleManager.handler.sendMessage(message);
        return new Response<>(transferState.resultCode);
    }

    @Override
    public final Response<?> sendFindPhoneSwitchStatus(boolean notifyDevice) {
        SdkContext.getInstance().getClass();

        // Same layout as sendCameraPermission with byte 3 set to 10, and the wait is on
        // key43786Latch.
        int n = 0;
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -91,
                (byte) -85,
                (byte) 10,
                (byte) 1,
                (byte) 0};

        if (notifyDevice) {
            n = 1;
        }
        data[5] = (byte) n;

        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(manager.key43786Latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.key43786Latch);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> sendGpsCoordinates(@NonNull GpsCoordinates coordinates) {
        SdkContext.getInstance().getClass();

        // Sends a seventeen-byte fix: the timestamp and both coordinates as big-endian 32-bit
        // values, then waits on gpsLatch.
        BleSyncManager bleManager =  BleSyncManager.getInstance();
        bleManager.resultCode = 408;

        byte[] data = new byte[]{
                (byte) 1,
                (byte) -23,
                (byte) -85,
                (byte) 2,
                (byte) 12,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0};

        int timestamp = coordinates.getTimestamp();
        // Coordinates are scaled by 10^7 and truncated toward zero: 1.25 becomes 12500000. Because
        // int tops out near 2147483647, values up to about ±214.7 degrees fit.
        int latitude = (int) (coordinates.getLatitude() * 1.0E7d);
        int longitude = (int) (coordinates.getLongitude() * 1.0E7d);

        // Timestamp at 5 to 8, latitude at 9 to 12, longitude at 13 to 16, each big-endian.
        // Negative values keep their two's complement bytes, so -1 is FF FF FF FF.
        data[5] = (byte) ((timestamp >> 24) & 255);
        data[6] = (byte) ((timestamp >> 16) & 255);
        data[7] = (byte) ((timestamp >> 8) & 255);
        data[8] = (byte) (timestamp & 255);
        data[9] = (byte) ((latitude >> 24) & 255);
        data[10] = (byte) ((latitude >> 16) & 255);
        data[11] = (byte) ((latitude >> 8) & 255);
        data[12] = (byte) (latitude & 255);
        data[13] = (byte) ((longitude >> 24) & 255);
        data[14] = (byte) ((longitude >> 16) & 255);
        data[15] = (byte) ((longitude >> 8) & 255);
        data[16] = (byte) (255 & longitude);

        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(bleManager.gpsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bleManager.gpsLatch);

        return new Response<>(bleManager.resultCode);
    }

    @Override
    public final Response<?> sendMessage(MessageInfo info) {
        // Builds a notification payload in hex from the optional fields of MessageInfo, converts
        // it to bytes, and sends it through ConventionManager.sendData with code 432, waiting on
        // sendMessageLatch.
        SdkContext.getInstance().getClass();
        ConventionManager instance = ConventionManager.getInstance();
        instance.getClass();
        StringBuilder sb = new StringBuilder();
        // This suffix is appended after the content or title when either is cut short.
        String truncationSuffix = GBUtils.getInstance().string2unicode("");
        // Each optional text field is added only when non-empty, encoded by string2unicode and
        // preceded by its byte length (hex length halved).
        if (!TextUtils.isEmpty(info.getAppName())) {
            String appName = GBUtils.getInstance().string2unicode(info.getAppName());
            sb.append("");
            Object[] appNameArgs = new Object[1];
            appNameArgs[0] = appName.length() / 2;
            sb.append(String.format("", appNameArgs)).append(appName);
        }
        if (!TextUtils.isEmpty(info.getContact())) {
            String contact = GBUtils.getInstance().string2unicode(info.getContact());
            sb.append("");
            Object[] contactArgs = new Object[1];
            contactArgs[0] = contact.length() / 2;
            sb.append(String.format("", contactArgs)).append(contact);
        }
        if (!TextUtils.isEmpty(info.getContent())) {
            String content;
            // Content goes through Gson with HTML escaping off. Quotes, backslashes and control
            // characters become JSON escapes such as \n, while characters like < and & stay
            // literal.
            GsonBuilder ds = new GsonBuilder();
            ds.disableHtmlEscaping();
            String s = ds.create().toJson(info.getContent());
            // Content is non-empty here, so its JSON form has at least three characters and the
            // enclosing quotes are removed.
            if (s.length() >= 3) {
                s = s.substring(1, s.length() - 1);
            }
            String contentUnicode = GBUtils.getInstance().string2unicode(s);
            if (contentUnicode.contains("") || contentUnicode.contains("")) {
                content = contentUnicode.replace("", "").replace("", "");
            } else {
                content = contentUnicode;
            }
            if (content.contains("")) {
                content = content.replace("", "");
            }
            if (!TextUtils.isEmpty(content)) {
                // Hex longer than 488 characters (244 bytes) is cut to its first 476 characters
                // (238 bytes) before the suffix. 476 is even, so the cut lands on a byte boundary.
                // The title below uses the same limits.
                if (content.length() > 488) {
                    content = content.substring(0, 476) + truncationSuffix;
                }
                sb.append("");
                Object[] contentArgs = new Object[1];
                contentArgs[0] = content.length() / 2;
                sb.append(String.format("", contentArgs)).append(content);
            }
        }
        // -1 means no id. Otherwise the id is reduced modulo 255, so 300 is sent as 45 and 255 as
        // 0.
        if (info.getId() != -1) {
            sb.append("");
            sb.append(String.format("", Integer.valueOf(info.getId() % 255)));
        }
        if (!TextUtils.isEmpty(info.getPhoneNumber())) {
            String phoneNumber = GBUtils.getInstance().string2unicode(info.getPhoneNumber());
            sb.append("");
            Object[] phoneNumberArgs = new Object[1];
            phoneNumberArgs[0] = phoneNumber.length() / 2;
            sb.append(String.format("", phoneNumberArgs)).append(phoneNumber);
        }
        if (!TextUtils.isEmpty(info.getSourcePackage())) {
            String sourcePackage = GBUtils.getInstance().string2unicode(info.getSourcePackage());
            sb.append("");
            Object[] sourcePackageArgs = new Object[1];
            sourcePackageArgs[0] = sourcePackage.length() / 2;
            sb.append(String.format("", sourcePackageArgs)).append(sourcePackage);
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            String titleText;
            String title = GBUtils.getInstance().string2unicode(info.getTitle());
            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 488) {
                    titleText = title.substring(0, 476) + truncationSuffix;
                } else {
                    titleText = title;
                }
                sb.append("");
                Object[] titleArgs = new Object[1];
                titleArgs[0] = titleText.length() / 2;
                sb.append(String.format("", titleArgs)).append(titleText);
            }
        }
        // -1 means no type, and the type field is left out.
        if (info.getType() != -1) {
            sb.append("");
            sb.append(String.format("", Integer.valueOf(info.getType())));
        }
        sb.append("");
        // The vibrate flag is appended on every call as 1 or 0, after all optional fields.
        StringBuilder append = sb.append(String.format("", Integer.valueOf(info.getVibrate() ? 1 : 0)));
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(append.toString());
        // An unconvertible hex string returns 701 before status is reset or anything is sent.
        if (bytes == null) {
            return new Response<>(701);
        }
        instance.status = 408;
        // 发送数据
        instance.sendData(432, bytes);
        CountDownLatchUtil.getInstance().myWait(instance.sendMessageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.sendMessageLatch);
        return new Response<>(instance.status);
    }

    @Override
    public final Response<?> sendPermissionResultList(AppPermissionSet permissionSet) {
        SdkContext.getInstance();
        BleCommandManager mgr = BleCommandManager.getInstance();
        // 0x198 is 408 in hex, the same preset used by the methods above.
        mgr.status = 0x198;
        List<Integer> list = permissionSet.getPermissionResultList();
        // A null list counts as zero results. The array leaves room for two result bytes, at 5 and
        // 6: fewer leave zeros, and a third entry throws ArrayIndexOutOfBoundsException.
        int count = ((list == null) ? 0 : list.size());
        byte[] payload = new byte[7];
        payload[0] = (byte) 1;
        payload[1] = (byte) 165;
        payload[2] = (byte) 170;
        payload[3] = (byte) 5;
        payload[4] = (byte) 2;
        for (int i = 0; i < count; i++) {
            payload[i + 5] = (byte) list.get(i).intValue();
        }
        SubPackageUtil.getInstance().enqueueRaw(payload);
        // The wait is on characteristicList in BleCommandManager.
        CountDownLatchUtil.getInstance().myWait(mgr.characteristicList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(mgr.characteristicList);
        return new Response<>(mgr.status);
    }

    @Override
    public final Response<?> setActivityRemind(ActivityRemind remind) {
        SdkContext.getInstance();
        // Encodes the ActivityRemind into a thirteen-byte command and waits on motionDataWaitList.
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 0x198;
        boolean enable = remind.getEnable();
        // Enable flag at 5 (left 0 when false), the interval as two big-endian bytes at 6 and 7,
        // the start and end hour and minute at 8 to 11, and the cycle value at 12. An interval of
        // 300 becomes 0x01 0x2C.
        byte[] cmd = new byte[13];
        cmd[0] = (byte) 1;
        cmd[1] = (byte) 196;
        cmd[2] = (byte) 171;
        cmd[3] = (byte) 1;
        cmd[4] = (byte) 8;
        if (enable) cmd[5] = (byte) 1;
        cmd[6] = (byte) ((remind.getRemindInterval() >> 8) & 0xFF);
        cmd[7] = (byte) (remind.getRemindInterval() & 0xFF);
        cmd[8] = (byte) (remind.getFromTimeHour() & 0xFF);
        cmd[9] = (byte) (remind.getFromTimeMinute() & 0xFF);
        cmd[10] = (byte) (remind.getToTimeHour() & 0xFF);
        cmd[11] = (byte) (remind.getToTimeMinute() & 0xFF);
        cmd[12] = (byte) (remind.getCyclePeriod() & 0xFF);
        SubPackageUtil.getInstance().enqueueRaw(cmd);
        CountDownLatchUtil.getInstance().myWait(parser.motionDataWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.motionDataWaitList);
        return new Response<>(parser.responseCode);
    }

    @Override
    public final Response<?> setAlarmList(List<Alarm> allAlarmList) {
        SdkContext.getInstance();
        // Builds one hex payload covering all five alarm slots and sends it as a sub-package with
        // codes 0x1c7 (455) and 43947, waiting on callbackKeys.
        AlarmManagerData mgr = AlarmManagerData.getInstance();
        StringBuilder payload = new StringBuilder();
        Integer offset = 0;
        // The device has five alarm slots; slots without an alarm get placeholder entries.
        if (allAlarmList != null && allAlarmList.size() != 0) {
            // Slots 1 to 5 are visited in order, and the first alarm whose index matches a slot
            // fills it. A later alarm with the same index is ignored, and an alarm whose index is
            // outside 1 to 5 is not sent.
            for (int desiredId = 1; desiredId < 6; desiredId++) {
                boolean showPlaceholder = true;
                for (int j = 0; j < allAlarmList.size(); j++) {
                    Alarm alarm = allAlarmList.get(j);
                    if (alarm.getIndex() != desiredId) continue;
                    payload.append("");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    payload.append(String.format("", new Object[]{alarm.getIndex()})).append("");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    payload.append(String.format("", new Object[]{alarm.getCycle()})).append("");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    payload.append(String.format("", new Object[]{alarm.getEnable() ? 1 : 0})).append("");
                    payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    payload.append(String.format("", Integer.valueOf(alarm.getHour())));
                    payload.append(String.format("", Integer.valueOf(alarm.getMinute())));
                    String name;
                    // An alarm without a name gets a default entry built from its index. A named
                    // alarm is unicode-encoded, and its declared length is its byte count plus
                    // one.
                    if (TextUtils.isEmpty(alarm.getName())) {
                        payload.append("");
                        name = String.format("", Integer.valueOf(alarm.getIndex()));
                    } else {
                        name = GBUtils.getInstance().string2unicode(alarm.getName());
                        payload.append("");
                        payload.append(String.format("", Integer.valueOf(name.length() / 2 + 1)));
                        payload.append(String.format("", Integer.valueOf(alarm.getIndex())));
                    }
                    payload.append(name);
                    showPlaceholder = false;
                    break;
                }
                // Slots with no matching alarm get placeholder entries built from the slot number
                // and the zero offset.
                if (showPlaceholder) {
                    payload.append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    payload.append(String.format("", new Object[]{desiredId})).append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    payload.append(String.format("", new Object[]{offset})).append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    payload.append(String.format("", new Object[]{offset})).append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                    payload.append(String.format("", offset));
                    payload.append(String.format("", new Object[]{offset})).append("");
                    payload.append(String.format("", Integer.valueOf(desiredId)));
                }
            }
        } else {
            // A null or empty list still sends all five slots, each as a placeholder entry built
            // from the slot number and the zero offset.
            for (int k = 1; k < 6; k++) {
                payload.append("");
                payload.append(String.format("", Integer.valueOf(k)));
                payload.append(String.format("", new Object[]{k})).append("");
                payload.append(String.format("", Integer.valueOf(k)));
                payload.append(String.format("", new Object[]{offset})).append("");
                payload.append(String.format("", Integer.valueOf(k)));
                payload.append(String.format("", new Object[]{offset})).append("");
                payload.append(String.format("", Integer.valueOf(k)));
                payload.append(String.format("", offset));
                payload.append(String.format("", new Object[]{offset})).append("");
                payload.append(String.format("", new Object[]{k}));
            }
        }
        LogUtils.i("setAlarmList =" + payload);
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(payload.toString());
        // An unconvertible payload returns 701 before anything is sent.
        if (bytes == null) {
            return new Response<>(701);
        }
        mgr.status = 0x198;
        // The bytes are kept on the manager as pendingData before the sub-package is queued.
        mgr.pendingData = bytes;
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(mgr.pendingData.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x1c7, 43947, mgr.pendingData);
        CountDownLatchUtil.getInstance().myWait(mgr.callbackKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(mgr.callbackKeys);
        return new Response<>(mgr.status);
    }

    @Override
    public final Response<?> setAppMenstrualCapability(MenstrualCapability capability) {
        SdkContext.getInstance();
        // Presets statusCode and waits on clearWaitList. That key is also named on
        // JlOtaCommandHandler, but this one belongs to MenstrualCommandHandler.
        MenstrualCommandHandler h = MenstrualCommandHandler.getInstance();
        h.statusCode = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(h.clearWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.clearWaitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setAppMenstrualModifyTime(int modifyCount) {
        SdkContext.getInstance();
        // Same sequence as setAppMenstrualCapability but keyed on historyWaitList.
        MenstrualCommandHandler h = MenstrualCommandHandler.getInstance();
        h.statusCode = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(h.historyWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.historyWaitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setAtmospherePressure(AtmosphereQuery data) {
        SdkContext.getInstance();
        // Encodes the pressure reading into a ten-byte command and waits on atmosphereKeys in
        // WeatherManager.
        WeatherManager w = WeatherManager.getInstance();
        w.status = 0x198;
        // Pressure as two big-endian bytes at 5 and 6, the unit at 7, and the decimal part
        // big-endian at 8 and 9. A pressure of 1013 becomes 0x03 0xF5.
        byte[] bytes = new byte[10];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 224;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 5;
        int p = data.getPressure();
        bytes[5] = (byte) ((p >> 8) & 0xFF);
        bytes[6] = (byte) (p & 0xFF);
        bytes[7] = (byte) (data.getUnit());
        int pr = data.getPressureDecimal();
        bytes[8] = (byte) ((pr >> 8) & 0xFF);
        bytes[9] = (byte) (pr & 0xFF);
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(w.atmosphereKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.atmosphereKeys);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoBpEnable(boolean enable) {
        // Waits on spo2Waiters and returns only the status.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(w.spo2Waiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.spo2Waiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoBpInterval(AutoBpIntervalInfo data) {
        // Seven-byte command with the interval as two big-endian bytes at 5 and 6. The wait is on
        // tempWaiters, the same key setHighestRemind uses.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 17;
        bytes[4] = (byte) 2;
        bytes[5] = (byte) ((data.getInterval() >> 8) & 0xFF);
        bytes[6] = (byte) (data.getInterval() & 0xFF);
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(w.tempWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.tempWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoHeartRate(boolean enable) {
        // Byte 5 carries the switch as 1 or 0, and the wait is on dndWaiters.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 1;
        if (enable) {
            bytes[5] = (byte) 1;
        } else {
            bytes[5] = (byte) 0;
        }
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(w.dndWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.dndWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoMoodEnable(boolean enable) {
        // Waits on hrDataWaiters, the key setLowestRemind also uses, so the two commands must not
        // overlap.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(w.hrDataWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.hrDataWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoMoodInterval(AutoMoodIntervalInfo data) {
        // Same layout as setAutoBpInterval except byte 3 (15 instead of 17). The wait is on
        // hrSettingWaiters.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 225;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 15;
        bytes[4] = (byte) 2;
        bytes[5] = (byte) ((data.getInterval() >> 8) & 0xFF);
        bytes[6] = (byte) (data.getInterval() & 0xFF);
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(w.hrSettingWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.hrSettingWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setAutoOxygenInterval(int day) {
        // Waits on sportWaiters, which is shared with the interval, goal and physical-info
        // setters.
        WearableDataManager w = WearableDataManager.getInstance();
        w.status = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(w.sportWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.sportWaiters);
        return new Response<>(w.status);
    }

    @Override
    public final Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind remind) {
        SdkContext.getInstance();
        // Byte 5 is 1 when enabled and left 0 otherwise; the limit is cast to one byte at 6, so
        // values above 255 wrap. The wait is on restingRateWaitList.
        DataPacketParser p = DataPacketParser.getInstance();
        p.responseCode = 0x198;
        boolean en = remind.getEnable();
        int threshold = remind.getLimit();
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 196;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 4;
        bytes[4] = (byte) 2;
        if (en) bytes[5] = (byte) 1;
        bytes[6] = (byte) threshold;
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(p.restingRateWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(p.restingRateWaitList);
        return new Response<>(p.responseCode);
    }

    @Override
    public final Response<?> setBloodOxygenRemind(BloodOxygenRemind remind) {
        // Alias that runs setBloodOxygenLowestRemind with the same argument.
        return setBloodOxygenLowestRemind(remind);
    }

    @Override
    public final Response<?> setCallRemindEnable(boolean enable) {
        SdkContext.getInstance();
        // Waits on sendQueue in ConventionManager and returns only the status.
        ConventionManager c = ConventionManager.getInstance();
        c.status = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(c.sendQueue);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.sendQueue);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setCameraStatus(int status) {
        SdkContext.getInstance();
        // Goes through BleCommandManager.sendCommand with code 3 and the caller's status.
        BleCommandManager mgr = BleCommandManager.getInstance();
        return mgr.sendCommand(3, status);
    }

    @Override
    public final Response<?> setChatGptAnswerContent(ChatGptAnswerContent data) {
        SdkContext.getInstance();
        // A null from buildContentBytes returns 701 before status is reset or anything is sent.
        ChatGptRequest c = ChatGptRequest.getInstance();
        byte[] payload = ChatGptRequest.buildContentBytes(data.getContent());
        if (payload == null) {
            return new Response<>(701);
        }
        c.status = 0x198;
        LogUtils.e(new StringBuilder("setChatGptAnswerContent = ")
                .append(new GBUtils().bytes2HexString(payload)).toString());
        // Sent as a sub-package with codes 0x1ef (495) and 43779. The voice variant uses 43778 and
        // voiceWaiters, while this one waits on contentWaiters.
        SubPackageUtil.getInstance().enqueueSubPackage(0x1ef, 43779, payload);
        CountDownLatchUtil.getInstance().myWait(c.contentWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.contentWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setChatGptStatus(ChatGptStatus data) {
        SdkContext.getInstance();
        // Presets status on ChatGptRequest and waits on statusWaiters.
        ChatGptRequest c = ChatGptRequest.getInstance();
        c.status = 0x198;
        byte[] data2 = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data2);
        CountDownLatchUtil.getInstance().myWait(c.statusWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.statusWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final Response<?> setChatGptVoiceContent(ChatGptVoiceContent data) {
        SdkContext.getInstance();
        ChatGptRequest c = ChatGptRequest.getInstance();
        // Mirror of setChatGptAnswerContent with sub-code 43778 and the voiceWaiters key; a null
        // payload returns 701.
        byte[] payload = ChatGptRequest.buildContentBytes(data.getContent());
        if (payload == null) {
            return new Response<>(701);
        }
        c.status = 0x198;
        LogUtils.e(new StringBuilder("setChatGptVoiceContent = ")
                .append(new GBUtils().bytes2HexString(payload)).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x1ef, 43778, payload);
        CountDownLatchUtil.getInstance().myWait(c.voiceWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(c.voiceWaiters);
        return new Response<>(c.status);
    }

    @Override
    public final void setConnectStateListener(BleConnectStateListener listener) {
        // Forwarded to UteListenerManager; no device request is sent.
        UteListenerManager.getInstance().setConnectStateListener(listener);
    }

    @Override
    public final Response<?> setContinuousBloodOxygen(boolean enable) {
        SdkContext.getInstance();
        // Six-byte command with byte 5 set to 1 when enabled. The wait is on stressWaitList in
        // DataPacketParser.
        DataPacketParser p = DataPacketParser.getInstance();
        p.responseCode = 0x198;
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 196;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 3;
        bytes[4] = (byte) 1;
        if (enable) bytes[5] = (byte) 1;
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(p.stressWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(p.stressWaitList);
        return new Response<>(p.responseCode);
    }

    @Override
    public final Response<?> setContinuousHeartRate(boolean enable) {
        SdkContext.getInstance();
        // Returns WearableDataManager.setHeartRateSwitch's Response directly, the same call
        // setHeartRateInterval makes when the interval is not positive.
        WearableDataManager w = WearableDataManager.getInstance();
        return w.setHeartRateSwitch(enable);
    }

    @Override
    public final void setDelayCallBack(boolean change, int delay) {
        // Forwarded to UteListenerManager. setHonorAccount reads the resulting delayCallBack flag
        // when it decides whether to report a connection state itself.
        UteListenerManager.getInstance().setDelayCallBack(change, delay);
    }

    @Override
    public final void setDeviceNotifyListener(DeviceNotifyListener listener) {
        // Forwarded to UteListenerManager.
        UteListenerManager.getInstance().setDeviceNotifyListener(listener);
    }

    @Override
    public final void setOnGattCallbackListener(GattCallbackListener listener) {
        // Forwarded to UteListenerManager.
        UteListenerManager.getInstance().setOnGattCallbackListener(listener);
    }

    @Override
    public final Response<?> setDeviceOperator(DeviceOperatorConfig data) {
        SdkContext.getInstance();
        // Builds the operator config as a hex string and sends it through
        // WorkoutSyncManager.sendData with codes 0x1e5 (485) and 43947, waiting on
        // setDeviceOperatorWaiters.
        WorkoutSyncManager w = WorkoutSyncManager.getInstance();
        w.resultCode = 0x198;
        StringBuilder b = new StringBuilder("");
        b.append(String.format("", new Object[]{data.getOperatorType()})).append("");
        b.append(String.format("", new Object[]{data.getSportType()})).append("");
        b.append(String.format("", new Object[]{data.getPlanStartDate()})).append("");
        b.append(String.format("", new Object[]{data.getWorkoutType()})).append("");
        b.append(String.format("", Integer.valueOf(data.getOperationTime())));
        b.append("");
        // The order of the appends fixes the field layout, so reordering them moves every later
        // field.
        b.append("0103");
        b.append(String.format("", new Object[]{data.getDistance()})).append("0203");
        b.append(String.format("", new Object[]{data.getCalorie()})).append("0303");
        b.append(String.format("", new Object[]{data.getDuration()})).append("");
        b.append(String.format("", new Object[]{data.getVersion()})).append("");
        b.append(String.format("", new Object[]{data.getStartTime()})).append("");
        b.append(String.format("", new Object[]{data.getRunCourseVersion()})).append("");
        StringBuilder full = b.append(String.format("", Integer.valueOf(data.getForbidPause() ? 1 : 0)));
        byte[] payload = GBUtils.getInstance().hexStringToBytes(full.toString());
        w.sendData(0x1e5, 43947, payload);
        CountDownLatchUtil.getInstance().myWait(w.setDeviceOperatorWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(w.setDeviceOperatorWaiters);
        return new Response<>(w.resultCode);
    }

    @Override
    public final Response<?> setDisconnectRemind(boolean enable) {
        SdkContext.getInstance();
        // The boolean is sent as 1 or 0 through sendCommand with code 5.
        BleCommandManager mgr = BleCommandManager.getInstance();
        return mgr.sendCommand(5, enable ? 1 : 0);
    }

    @Override
    public final Response<?> setDoNotDisturb(DoNotDisturbInfo data) {
        SdkContext.getInstance();
        // Thirteen-byte command: all-day flag at 5, timing flag at 6, from hour and minute at 7
        // and 8, to hour and minute at 9 and 10, close-vibration at 11 and close-message at 12.
        // Time values are cast to single bytes.
        DoNotDisturbHandler h = DoNotDisturbHandler.getInstance();
        h.statusCode = 0x198;
        byte[] bytes = new byte[13];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 234;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 1;
        bytes[4] = (byte) 8;
        int both = data.getAllDayEnable() ? 1 : 0;
        bytes[5] = (byte) both;
        int timing = data.getTimingEnable() ? 1 : 0;
        bytes[6] = (byte) timing;
        int fromTime = data.getFromTimeHour();
        bytes[7] = (byte) fromTime;
        int fromTimeMin = data.getFromTimeMinute();
        bytes[8] = (byte) fromTimeMin;
        int toTime = data.getToTimeHour();
        bytes[9] = (byte) toTime;
        int toTimeMin = data.getToTimeMinute();
        bytes[10] = (byte) toTimeMin;
        boolean closeVibration = data.getCloseVibration();
        int cv = closeVibration ? 1 : 0;
        bytes[11] = (byte) cv;
        boolean closeMsg = data.getCloseMessageRemind();
        int cm = closeMsg ? 1 : 0;
        bytes[12] = (byte) cm;
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        // setDoNotDisturb waits on waitList, while queryDeviceDoNotDisturb waits on modeWaitList.
        CountDownLatchUtil.getInstance().myWait(h.waitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(h.waitList);
        return new Response<>(h.statusCode);
    }

    @Override
    public final Response<?> setDownloadConfirmResponse(@NonNull DownloadConfig data) {
        SdkContext.getInstance();
        // Byte 5 carries the network confirmation as 1 or 0, and byte 6 the app upgrade status
        // cast to a byte. The wait is on newVersionWaitList.
        JlOtaCommandHandler j = JlOtaCommandHandler.getInstance();
        j.statusCode = 0x198;
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 1;
        bytes[1] = (byte) 200;
        bytes[2] = (byte) 171;
        bytes[3] = (byte) 5;
        bytes[4] = (byte) 2;
        boolean net = data.getNetworkConfirm();
        int network = net ? 1 : 0;
        bytes[5] = (byte) network;
        int status = data.getAppUpgradeStatus();
        bytes[6] = (byte) status;
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        CountDownLatchUtil.getInstance().myWait(j.newVersionWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(j.newVersionWaitList);
        return new Response<>(j.statusCode);
    }

    @Override
    public final Response<?> setElectronicCardStatus(int status) {
        SdkContext.getInstance();
        // Waits on electronicCardStateLatch, separate from electronicCardLatch, which
        // activateElectronicCard uses.
        SleepDataCache s = SleepDataCache.getInstance();
        s.status = 0x198;
        byte[] data = new byte[0];
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(s.electronicCardStateLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(s.electronicCardStateLatch);
        return new Response<>(s.status);
    }

    @Override
    public final Response<?> setHighestRemind(RemindConfig remindConfig) {
        // Seven-byte command with byte 3 set to 3. setLowestRemind differs only in byte 3 (4) and
        // its latch. The limit at byte 6 is cast, so values above 255 wrap.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        boolean enable = remindConfig.getEnable();
        int warningLimit = remindConfig.getWarningLimit();
        byte[] highestRemindCmd = new byte[7];
        highestRemindCmd[0] = 1;
        highestRemindCmd[1] = -31;
        highestRemindCmd[2] = -85;
        highestRemindCmd[3] = 3;
        highestRemindCmd[4] = 2;
        if (enable) {
            highestRemindCmd[5] = 1;
        } else {
            highestRemindCmd[5] = 0;
        }
        highestRemindCmd[6] = (byte) warningLimit;
        SubPackageUtil.getInstance().enqueueRaw(highestRemindCmd);
        CountDownLatchUtil.getInstance().myWait(manager.tempWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.tempWaiters);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> setLowestRemind(RemindConfig remindConfig) {
        // Lowest-rate counterpart of setHighestRemind. It waits on hrDataWaiters, which
        // setAutoMoodEnable also uses.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        boolean enable = remindConfig.getEnable();
        int warningLimit = remindConfig.getWarningLimit();
        byte[] lowestRemindCmd = new byte[7];
        lowestRemindCmd[0] = 1;
        lowestRemindCmd[1] = -31;
        lowestRemindCmd[2] = -85;
        lowestRemindCmd[3] = 4;
        lowestRemindCmd[4] = 2;
        if (enable) {
            lowestRemindCmd[5] = 1;
        } else {
            lowestRemindCmd[5] = 0;
        }
        lowestRemindCmd[6] = (byte) warningLimit;
        SubPackageUtil.getInstance().enqueueRaw(lowestRemindCmd);
        CountDownLatchUtil.getInstance().myWait(manager.hrDataWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.hrDataWaiters);
        return new Response<>(manager.status);
    }


    @Override
    public final Response<?> setGpsParams(@NonNull List<GpsParamsConfig> list) {
        SdkContext.getInstance().getClass();
        // Turns the GPS parameter list into one hex payload and sends it as a sub-package with
        // codes 489 and 43777, waiting on gpsParamsLatch.
        BleSyncManager syncManager = BleSyncManager.getInstance();
        StringBuilder builder = new StringBuilder();
        // The counter is advanced at the bottom of the loop body, so a continue added above it
        // would loop forever.
        for (int i = 0; i < list.size(); ) {
            GpsParamsConfig config = list.get(i);
            int speed = config.getSpeed();
            int distance = config.getDistance();
            int altitude = config.getAltitude();
            int totalDistance = config.getTotalDistance();
            int startTime = config.getStartTime();
            int endTime = config.getEndTime();
            double gpsLatitude = config.getGpsLatitude();
            double gpsLongitude = config.getGpsLongitude();
            double gcj02Latitude = config.getGcj02Latitude();
            double gcj02Longitude = config.getGcj02Longitude();
            double bearing = config.getBearing();
            double accuracy = config.getAccuracy();
            builder.append("");
            builder.append(String.format("", new Object[]{speed})).append("");
            builder.append(String.format("", new Object[]{distance})).append("");
            // Altitude is masked to 16 bits, so a negative value keeps its two's complement low
            // half: -5 becomes 0xFFFB.
            builder.append(String.format("", new Object[]{0xffff & altitude})).append("");
            builder.append(String.format("", new Object[]{totalDistance})).append("");
            builder.append(String.format("", new Object[]{startTime})).append("");
            builder.append(String.format("", Integer.valueOf(endTime)));
            builder.append("");
            // Coordinates are sent as fixed-point values scaled by 10^7
            builder.append(String.format("", Integer.valueOf((int) (gpsLatitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (gpsLongitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (gcj02Latitude * 1E07))));
            builder.append("");
            builder.append(String.format("", Integer.valueOf((int) (1E07 * gcj02Longitude))));
            builder.append("");
            // Bearing is sent in tenths and accuracy in hundredths, both truncated: a bearing of
            // 123.45 becomes 1234.
            builder.append(String.format("", Integer.valueOf((int) (10.0 * bearing))));
            builder.append("");
            // Appends the accuracy and moves on to the next entry
            builder.append(String.format("", new Object[]{(int) (100.0 * accuracy)}));
            i++;
        }
        byte[] gpsParams = GBUtils.getInstance().hexStringToBytes(builder.toString());
        // An unconvertible payload returns 701 before status is reset.
        if (gpsParams == null) {
            return new Response<>(701);
        }
        syncManager.status = 408;
        SubPackageUtil.getInstance().enqueueSubPackage(489, 43777, gpsParams);
        CountDownLatchUtil.getInstance().myWait(syncManager.gpsParamsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(syncManager.gpsParamsLatch);
        return new Response<>(syncManager.status);
    }

    @Override
    public final Response<?> setFutureWeatherCapability(List<Integer> list) {
        // Acknowledged locally with 100000. The list is not sent, and only getInstance is called
        // on WeatherManager.
        SdkContext.getInstance().getClass();
        WeatherManager.getInstance().getClass();
        return new Response<>(100000);
    }

    @Override
    public final Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        SdkContext.getInstance().getClass();
        // Builds a hex payload of hourly and daily weather records and sends it as a sub-package
        // with codes 480 and 43947, waiting on futureWeatherKeys.
        WeatherManager weatherManager = WeatherManager.getInstance();
        weatherManager.status = 408;
        StringBuilder builder = new StringBuilder();
        int weatherUpdateTimeStamp = futureWeatherConfig.getWeatherUpdateTimeStamp();
        builder.append("");
        builder.append("");
        builder.append(String.format("", Integer.valueOf(weatherUpdateTimeStamp)));
        List<FutureWeatherConfig.HourWeather> hourWeatherList = futureWeatherConfig.getHourWeatherList();
        // A null hourly list is skipped. Each hourly record starts with a marker and the constant
        // 13, and daily records below use 50.
        if (hourWeatherList != null) {
            int size = hourWeatherList.size();
            for (int i = 0; i < size; ) {
                builder.append("");
                builder.append(String.format("", Integer.valueOf(13)));
                FutureWeatherConfig.HourWeather weather = hourWeatherList.get(i);
                int timestamp = weather.getTimestamp();
                int phenomenon = weather.getPhenomenon();
                int temperature = weather.getTemperature();
                builder.append("");
                builder.append(String.format("", new Object[]{timestamp})).append("");
                builder.append(String.format("", new Object[]{phenomenon})).append("");
                // Temperatures are masked to 16 bits, so -3 becomes 0xFFFD. The daily highest and
                // lowest temperatures below are handled the same way.
                builder.append(String.format("", new Object[]{temperature & 0xffff}));
                i++;
            }
        }
        List<FutureWeatherConfig.DayWeather> dayWeatherList = futureWeatherConfig.getDayWeatherList();
        if (dayWeatherList != null) {
            int size = dayWeatherList.size();
            for (int i = 0; i < size; ) {
                builder.append("");
                builder.append(String.format("", Integer.valueOf(50)));
                FutureWeatherConfig.DayWeather weather = dayWeatherList.get(i);
                int timestamp = weather.getTimestamp();
                int phenomenon = weather.getPhenomenon();
                int highestTemperature = weather.getHighestTemperature();
                int lowestTemperature = weather.getLowestTemperature();
                int sunriseTime = weather.getSunriseTime();
                int sunsetTime = weather.getSunsetTime();
                int moonRiseTime = weather.getMoonRiseTime();
                int moonSetTime = weather.getMoonSetTime();
                int moonPhase = weather.getMoonPhase();
                int hum = weather.getHum();
                int uv = weather.getUv();
                builder.append("");
                // Daily fields go out in this order, highest and lowest temperature first; the
                // order of the getter reads above does not matter.
                builder.append(String.format("", new Object[]{highestTemperature & 0xffff})).append("");
                builder.append(String.format("", new Object[]{lowestTemperature & 0xffff})).append("");
                builder.append(String.format("", new Object[]{moonPhase})).append("");
                builder.append(String.format("", new Object[]{moonRiseTime})).append("");
                builder.append(String.format("", new Object[]{moonSetTime})).append("");
                builder.append(String.format("", new Object[]{phenomenon})).append("");
                builder.append(String.format("", new Object[]{sunriseTime})).append("");
                builder.append(String.format("", new Object[]{sunsetTime})).append("");
                builder.append(String.format("", new Object[]{timestamp})).append("");
                builder.append(String.format("", new Object[]{hum})).append("");
                builder.append(String.format("", new Object[]{uv}));
                i++;
            }
        }
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(builder.toString());
        LogUtils.i(new StringBuilder("").append(hexStringToBytes.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(480, 43947, hexStringToBytes);
        CountDownLatchUtil.getInstance().myWait(weatherManager.futureWeatherKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(weatherManager.futureWeatherKeys);
        return new Response<>(weatherManager.status);
    }

    @Override
    public final Response<?> setLengthUnits(int i) {
        SdkContext.getInstance().getClass();
        // Waits on lengthUnitsLatch and returns only the status.
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(commandManager.lengthUnitsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.lengthUnitsLatch);
        return new Response<>(commandManager.status);
    }

    @Override
    public final Response<?> setEphemerisStatus(int i) {
        SdkContext.getInstance().getClass();
        // Shares ephemerisLatch with getEphemerisParams.
        BleSyncManager syncManager = BleSyncManager.getInstance();
        syncManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(syncManager.ephemerisLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(syncManager.ephemerisLatch);
        return new Response<>(syncManager.status);
    }

    @Override
    public final Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        // Builds the heart-rate zone values as hex, prefixes them with one length byte, and sends
        // a sub-package with codes 481 and 43784, waiting on futureWeatherWaiters in
        // WearableDataManager.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        StringBuilder builder = new StringBuilder("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getWarmUpRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getFatBurnRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getAerobicRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getAnaerobicAdvance()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getLowerLimitRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getUpperLimitRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getRateWarnSwitch() ? 1 : 0})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getRateWarnMaxRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getHeartRateType()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getMaxHeartRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getRestHeartRate()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getAerobicBase()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getAerobicAdvance()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getLacticAcid()})).append("");
        builder.append(String.format("", new Object[]{heartRateZonConfig.getAnaerobicBase()})).append("");
        StringBuilder heartRateZone = builder.append(
                String.format("", Integer.valueOf(heartRateZonConfig.getAnaerobicAdvance())));
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(heartRateZone.toString());
        // Payload is prefixed with its own length
        byte[] lengthPrefix = {(byte) hexStringToBytes.length};
        // The prefix is one byte, so a payload over 255 bytes would wrap; a 30-byte payload gets
        // 0x1E.
        byte[] copyTwoArrays = ByteDataUtil.getInstance().copyTwoArrays(lengthPrefix, hexStringToBytes);
        LogUtils.i(new StringBuilder("").append(copyTwoArrays.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(481, 43784, copyTwoArrays);
        CountDownLatchUtil.getInstance().myWait(manager.futureWeatherWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.futureWeatherWaiters);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<?> setFindMyPhone(int state) {
        // State 2 is sent as 0 and every other value passes through unchanged, so 0 and 2 reach
        // the device identically. setFindWearCmd sends command 4 with no mapping.
        SdkContext.getInstance().getClass();
        LogUtils.e("");
        int sentState = 0;
        if (state != 2) {
            sentState = state;
        }
        return BleCommandManager.getInstance().sendCommand(4, sentState);
    }

    @Override
    public final Response<?> setFindWearCmd(int cmd) {
        SdkContext.getInstance().getClass();
        return BleCommandManager.getInstance().sendCommand(4, cmd);
    }

    @Override
    public final Response<?> setIsOpenWorkoutOperatorReport(boolean open) {
        SdkContext.getInstance().getClass();
        // Six-byte command with byte 5 set to 1 when open; the wait is on operatorStateWaiters.
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        workoutManager.resultCode = 408;
        byte[] reportCmd = new byte[]{1, -24, -85, 2, 1, 0};
        if (open) {
            reportCmd[5] = 1;
        }
        SubPackageUtil.getInstance().enqueueRaw(reportCmd);
        CountDownLatchUtil.getInstance().myWait(workoutManager.operatorStateWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.operatorStateWaiters);
        return new Response<>(workoutManager.resultCode);
    }

    @Override
    public final Response<?> setFitnessAgeConfig(FitnessAgeConfig fitnessAgeConfig) {
        // Returns 701 at once without sending anything.
        return new Response<>(701);
    }

    @Override
    public final Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        // Mirrors the config overload of setAutoStress: the same switch-only fallback, the same
        // codes 481 and 43947, and the same sportWaiters key.
        SdkContext.getInstance().getClass();
        WearableDataManager manager = WearableDataManager.getInstance();
        // Without a positive interval only the on/off switch is sent
        if (heartRateIntervalConfig.getInterval() <= 0) {
            return manager.setHeartRateSwitch(heartRateIntervalConfig.getEnable());
        }
        manager.status = 408;
        StringBuilder builder = new StringBuilder("");
        builder.append(String.format("", new Object[]{heartRateIntervalConfig.getEnable() ? 1 : 0})).append("");
        StringBuilder heartRateIntervalData = builder.append(
                String.format("", Integer.valueOf(heartRateIntervalConfig.getInterval())));
        byte[] hexStringToBytes = GBUtils.getInstance().hexStringToBytes(heartRateIntervalData.toString());
        SubPackageUtil.getInstance().enqueueSubPackage(481, 43947, hexStringToBytes);
        CountDownLatchUtil.getInstance().myWait(manager.sportWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.sportWaiters);
        return new Response<>(manager.status);
    }

    @Override
    public final Response<HonorAccountConfig> setHonorAccount(@NonNull HonorAccountConfig honorAccountConfig) {
        SdkContext.getInstance().getClass();
        // Sends the current huid and, after the wait on honorLatch, may report a connection state
        // itself.
        AlarmHandler handler = AlarmHandler.getInstance();
        handler.accountConfig = new HonorAccountConfig();
        handler.status = 408;
        String currentHuid = honorAccountConfig.getCurrentHuid();
        byte[] header = new byte[5];
        header[0] = 1;
        header[1] = -25;
        header[2] = -85;
        header[3] = 1;
        // US_ASCII encoding turns characters it cannot map into '?'. The byte count goes into
        // header byte 4 and wraps above 255, and a null huid throws NullPointerException.
        byte[] huidBytes = currentHuid.getBytes(StandardCharsets.US_ASCII);
        header[4] = (byte) huidBytes.length;
        SubPackageUtil.getInstance().enqueueRaw(ByteDataUtil.getInstance().copyTwoArrays(header, huidBytes));
        CountDownLatchUtil.getInstance().myWait(handler.honorLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(handler.honorLatch);
        // After the wait, a judgment status of 0 or 2 while delayCallBack is on makes this method
        // report connection state 2 through UteListenerManager.
        int accountJudgmentStatus = handler.accountConfig.getAccountJudgmentStatus();
        if ((accountJudgmentStatus == 0 || accountJudgmentStatus == 2)
                && UteListenerManager.getInstance().delayCallBack) {
            UteListenerManager.getInstance().onConnecteStateChange(2);
        }
        return new Response<>(handler.status, handler.accountConfig);
    }


    @Override
    public final Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        // Sends the image watch face layout as a length-prefixed payload through
        // ImageWatchFaceState.setCmd with 43782, waiting on imageLatch.
        SdkContext.getInstance().getClass();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.imageConfig = new ImageWatchFaceConfig();
        byte[] payload;
        // With no config or no image list, a one-byte zero payload is sent instead.
        if (imageWatchFaceConfig != null && imageWatchFaceConfig.getImageInfoConfigList() != null) {
            state.imageConfig.setImageCount(imageWatchFaceConfig.getImageCount());
            state.imageConfig.setPositionIndex(imageWatchFaceConfig.getPositionIndex());
            state.imageConfig.setStyleIndex(imageWatchFaceConfig.getStyleIndex());
            state.imageConfig.setTransferNum(imageWatchFaceConfig.getTransferNum());
            state.imageConfig.setImageInfoConfigList(imageWatchFaceConfig.getImageInfoConfigList());
            // The fields copied above are then replaced by the caller's own object.
            // state.imageConfig and the returned config are the caller's instance, which
            // uploadImageWatchFace later reads for image names.
            state.imageConfig = imageWatchFaceConfig;
            int imageCount = imageWatchFaceConfig.getImageCount();
            List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList = imageWatchFaceConfig.getImageInfoConfigList();
            int positionIndex = imageWatchFaceConfig.getPositionIndex();
            int styleIndex = imageWatchFaceConfig.getStyleIndex();
            int transferNum = imageWatchFaceConfig.getTransferNum();
            int timeColor = imageWatchFaceConfig.getTimeColor();
            int dateColor = imageWatchFaceConfig.getDateColor();
            StringBuilder sb = new StringBuilder("");
            sb.append(String.format("", new Object[]{imageCount})).append("");
            sb.append(String.format("", new Object[]{positionIndex})).append("");
            sb.append(String.format("", new Object[]{styleIndex})).append("");
            sb.append(String.format("", new Object[]{Integer.valueOf(transferNum)}));
            // Image entries and the two colour fields are appended only when the list is
            // non-empty.
            if (imageInfoConfigList.size() > 0) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < imageInfoConfigList.size(); i++) {
                    int index = imageInfoConfigList.get(i).getIndex();
                    String name = imageInfoConfigList.get(i).getName();
                    String stringToASCII = GBUtils.getInstance().stringToASCII(name);
                    // ASCII hex is capped at 40 characters, which is 20 bytes per name, the same
                    // cap uploadImageWatchFace applies to the name in its header.
                    if (stringToASCII.length() > 40) {
                        stringToASCII = stringToASCII.substring(0, 40);
                    }
                    sb2.append(String.format("", new Object[]{Integer.valueOf(index)}));
                    sb2.append(String.format("", new Object[]{stringToASCII.length() / 2}));
                    sb2.append(stringToASCII);
                }
                // infoLength is the byte count of all image entries together.
                int infoLength = sb2.length() / 2;
                sb.append("");
                sb.append(String.format("", new Object[]{Integer.valueOf(infoLength)}));
                sb.append(sb2);
                sb.append("");
                sb.append(String.format("", new Object[]{timeColor})).append("");
                sb.append(String.format("", new Object[]{Integer.valueOf(dateColor)}));
            }
            payload = GBUtils.getInstance().hexStringToBytes(sb.toString());
        } else {
            payload = new byte[1];
        }
        // One-byte length prefix, so a payload over 255 bytes would wrap.
        byte[] lengthPrefix = {(byte) payload.length};
        state.setCmd(43782, ByteDataUtil.getInstance().copyTwoArrays(lengthPrefix, payload));
        CountDownLatchUtil.getInstance().myWait(state.imageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.imageLatch);
        return new Response<>(state.status, state.imageConfig);
    }


    /**
     * 设置手表时间
     */
    @Override
    public final Response<?> setTimeClock(TimeClock timeClock) {
        SdkContext.getInstance().getClass();
        // Waits on timeLatch; getTimeClock uses the separate timeClockLatch.
        SleepDataCache cache = SleepDataCache.getInstance();
        cache.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(cache.timeLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cache.timeLatch);
        return new Response<>(cache.status);
    }

    /**
     * 设置时间显示格式
     */
    @Override
    public final Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        SdkContext.getInstance().getClass();
        // Waits on timeFormatLatch in SleepDataCache and returns only the status.
        SleepDataCache cache = SleepDataCache.getInstance();
        cache.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(cache.timeFormatLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cache.timeFormatLatch);
        return new Response<>(cache.status);
    }

    /**
     * 设置温度单位
     */
    @Override
    public final Response<?> setTemperatureUnit(int unit) {
        SdkContext.getInstance().getClass();
        // settingLatch is shared by setTemperatureUnit, setScreenOnDuration and
        // setScreenAutoLight, so these three setters must not overlap.
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(commandManager.settingLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.settingLatch);
        return new Response<>(commandManager.status);
    }

    /**
     * 设置亮屏时长
     */
    @Override
    public final Response<?> setScreenOnDuration(int duration) {
        SdkContext.getInstance().getClass();
        // Shares settingLatch with setTemperatureUnit and setScreenAutoLight.
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(commandManager.settingLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.settingLatch);
        return new Response<>(commandManager.status);
    }

    /**
     * 设置抬腕亮屏
     */
    @Override
    public final Response<?> setScreenAutoLight(boolean enable) {
        SdkContext.getInstance().getClass();
        // Shares settingLatch with setTemperatureUnit and setScreenOnDuration.
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(commandManager.settingLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.settingLatch);
        return new Response<>(commandManager.status);
    }

    /**
     * 设置用户身体信息
     */
    @Override
    public final Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        SdkContext.getInstance().getClass();
        // Waits on sportWaiters, shared with the goal and interval setters.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.sportWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.sportWaiters);
        return new Response<>(manager.status);
    }

    /**
     * 设置运动目标
     */
    @Override
    public final Response<?> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        SdkContext.getInstance().getClass();
        // Same key, sportWaiters, as setUserPhysicalInfo, so a goal update and a profile update
        // must not overlap.
        WearableDataManager manager = WearableDataManager.getInstance();
        manager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(manager.sportWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.sportWaiters);
        return new Response<>(manager.status);
    }

    /**
     * 设置今天天气
     */
    @Override
    public final Response<?> setTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        SdkContext.getInstance().getClass();
        // Waits on todayWeatherKeys; setFutureWeather waits on futureWeatherKeys.
        WeatherManager weatherManager = WeatherManager.getInstance();
        weatherManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(weatherManager.todayWeatherKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(weatherManager.todayWeatherKeys);
        return new Response<>(weatherManager.status);
    }

    /**
     * 设置音乐播放信息
     */
    @Override
    public final Response<?> setMusicAppPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        SdkContext.getInstance().getClass();
        // MusicCommandHandler keeps its result in statusCode; the wait is on sendWaitList.
        MusicCommandHandler handler = MusicCommandHandler.getInstance();
        handler.statusCode = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(handler.sendWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(handler.sendWaitList);
        return new Response<>(handler.statusCode);
    }

    @Override
    public final Response<?> setWeightUnit(int unit) {
        SdkContext.getInstance();
        // Waits on callbackQueue in BleCommandManager and returns only the status.
        BleCommandManager commandManager = BleCommandManager.getInstance();
        commandManager.status = 408;
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(commandManager.callbackQueue);
        CountDownLatchUtil.getInstance().removeCountDownLatch(commandManager.callbackQueue);
        return new Response<>(commandManager.status);
    }

    @Override
    public final Response<?> setWorkOutManageInfo(WorkOutManageInfo info) {
        // Sends the list of added sports as a sub-package with codes 492 and 43947, waiting on
        // setWorkOutManageWaiters.
        SdkContext.getInstance();
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        byte[] payload;
        // A null info or a null or empty list sends a single zero byte.
        if (info == null) {
            payload = new byte[1];
        } else {
            List<Integer> addedSports = info.getAddedSportsList();
            payload = new byte[1];
            if (addedSports != null && addedSports.size() > 0) {
                byte[] sportBytes = new byte[addedSports.size()];

                for (int index = 0; index < addedSports.size(); index++) {
                    // Sport ids are narrowed with byteValue, so 300 becomes 44.
                    sportBytes[index] = addedSports.get(index).byteValue();
                }

                // The body is the count followed by the ids, and the outer header adds two fixed
                // bytes and the body length. For sports [1, 5] the body is 02 01 05 and the
                // payload ends in 03 02 01 05.
                byte[] header = new byte[]{(byte) addedSports.size()};
                byte[] body = ByteDataUtil.getInstance().copyTwoArrays(header, sportBytes);
                header = new byte[]{-85, 4, (byte) body.length};
                payload = ByteDataUtil.getInstance().copyTwoArrays(header, body);
            }
        }

        workoutManager.resultCode = 408;
        SubPackageUtil.getInstance().enqueueSubPackage(492, 43947, payload);
        CountDownLatchUtil.getInstance().myWait(workoutManager.setWorkOutManageWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.setWorkOutManageWaiters);
        return new Response<>(workoutManager.resultCode);
    }

    @Override
    public final Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig config) {
        SdkContext.getInstance();
        // Seven-byte command: the ability value cast to a byte at 5 and the enable flag at 6. The
        // wait is on operatorResultWaiters.
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        workoutManager.resultCode = 408;
        int enabled = 0;
        int enableFlag = 0;
        byte[] command = new byte[7];
        command[0] = 1;
        command[1] = -24;
        command[2] = -85;
        command[3] = 3;
        command[4] = 2;
        command[5] = (byte) config.getAbility();
        if (config.getEnable()) {
            enabled = 1;
        }

        // The two-step conversion ends with enableFlag equal to 1 exactly when config.getEnable()
        // is true.
        if (enabled != 0) {
            enableFlag = 1;
        }

        command[6] = (byte) enableFlag;
        SubPackageUtil.getInstance().enqueueRaw(command);
        CountDownLatchUtil.getInstance().myWait(workoutManager.operatorResultWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.operatorResultWaiters);
        return new Response<>(workoutManager.resultCode);
    }

    @Override
    public final Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data) {
        SdkContext.getInstance();
        // Builds a long positional hex payload of live workout values and sends it through
        // WorkoutSyncManager.sendData with codes 488 and 43777.
        WorkoutSyncManager workoutManager = WorkoutSyncManager.getInstance();
        // 获取运动实时数据命令
        StringBuilder builder = new StringBuilder("0104");
        // The payload is positional text with fixed markers between fields, so reordering or
        // removing an append shifts every field after it.
        builder.append(String.format("", new Object[]{data.getWorkoutDuration()})).append("0204");
        builder.append(String.format("", new Object[]{data.getDistance()})).append("0304");
        builder.append(String.format("", new Object[]{data.getCalorie()})).append("0401");
        builder.append(String.format("", new Object[]{data.getSpeed()})).append("0502");
        builder.append(String.format("", new Object[]{data.getPace()})).append("0601");
        builder.append(String.format("", new Object[]{data.getRealTimeHeartRate()})).append("0701");
        builder.append(String.format("", new Object[]{data.getAvgSpeed()})).append("0802");
        builder.append(String.format("", new Object[]{data.getAvgPace()})).append("0902");
        builder.append(String.format("", new Object[]{data.getTotalRise()})).append("");
        builder.append(String.format("", new Object[]{data.getTotalDescend()})).append("");
        builder.append(String.format("", new Object[]{data.getAltitude()})).append("");
        builder.append(String.format("", new Object[]{data.getAerobicEffect()})).append("");
        builder.append(String.format("", new Object[]{data.getAnaerobicEffect()})).append("");
        builder.append(String.format("", new Object[]{data.getBenefitIndex()})).append("");
        builder.append(String.format("", new Object[]{data.getOperator()})).append("1002");
        builder.append(String.format("", new Object[]{data.getRunCourseNumber()})).append("1102");
        builder.append(String.format("", new Object[]{data.getRunCourseActionCount()})).append("1301");
        builder.append(String.format("", new Object[]{data.getRunCourseLeftType()})).append("1402");
        builder.append(String.format("", new Object[]{data.getRunCourseContent()})).append("1501");
        builder.append(String.format("", new Object[]{data.getStepCadence()})).append("1602");
        builder.append(String.format("", new Object[]{data.getSteps()})).append("1702");
        builder.append(String.format("", new Object[]{data.getSpeedNew()})).append("1802");
        builder.append(String.format("", new Object[]{data.getAvgSpeedNew()})).append("1901");
        builder.append(String.format("", new Object[]{data.getLinkageCadence()})).append("");
        builder.append(String.format("", new Object[]{data.getLinkagePulpFrequency()})).append("");
        builder.append(String.format("", new Object[]{data.getLinkageSlurry()})).append("");
        builder.append(String.format("", new Object[]{data.getLinkagePower()})).append("");
        builder.append(String.format("", new Object[]{data.getLinkageResistanceLevel()})).append("");
        builder.append(String.format("", new Object[]{data.getLinkageResistanceRange()})).append("");
        builder.append(String.format("", new Object[]{data.getFatBurnRate()})).append("2001");
        builder.append(String.format("", new Object[]{data.getFatGlycogen()})).append("2101");
        builder.append(String.format("", new Object[]{data.getFatPercent()})).append("2201");
        builder.append(String.format("", Integer.valueOf(data.getFatCalorie())));
        LogUtils.i("getWorkoutRealTimeDataCmd =" + builder.toString());
        byte[] payload = GBUtils.getInstance().hexStringToBytes(builder.toString());
        // An unconvertible payload returns 701 before status is reset.
        if (payload == null) {
            return new Response<>(701);
        } else {
            workoutManager.resultCode = 408;
            workoutManager.sendData(488, 43777, payload);
            // Waits on workoutRealTimeWaiters and returns only the status.
            CountDownLatchUtil.getInstance().myWait(workoutManager.workoutRealTimeWaiters);
            CountDownLatchUtil.getInstance().removeCountDownLatch(workoutManager.workoutRealTimeWaiters);
            return new Response<>(workoutManager.resultCode);
        }
    }

    @Override
    public final Response<?> setWorldClock(List<WorldClockInfo> list) {
        SdkContext.getInstance();
        // Encodes each city name and zone offset, prefixes the whole list with its byte count, and
        // sends it as a sub-package with codes 493 and 43777, waiting on callLatch.
        WorldClockManager clockManager = WorldClockManager.getInstance();
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            Iterator<WorldClockInfo> iterator = list.iterator();

            while (iterator.hasNext()) {
                WorldClockInfo info = iterator.next();
                String cityHex;
                String cityName = info.getCityName();
                float timeZone = info.getTimeZone();

                // A named city is unicode hex capped at 508 characters (254 bytes) and preceded by
                // a marker and its byte length. An unnamed city contributes the fixed text 0100
                // instead.
                if (!TextUtils.isEmpty(cityName)) {
                    cityHex = GBUtils.getInstance().string2unicode(cityName);
                    if (cityHex.length() >= 508) {
                        cityHex = cityHex.substring(0, 508);
                    }

                    builder.append("01");
                    builder.append(String.format("", cityHex.length() / 2));
                } else {
                    cityHex = "0100";
                }

                builder.append(cityHex);
                // The whole hours are truncated toward zero and encoded like
                // activateElectronicCard's zone byte, so -0.5 gives hour 0 and byte 128, the same
                // as +0.5.
                int hours = (int) timeZone;
                int hourByte;
                if (hours >= 0) {
                    hourByte = hours + 128;
                } else {
                    hourByte = Math.abs(hours);
                }

                // 获取每一个时钟的时差，整点部分与分钟部分分开
                int minutes = Math.abs((int) (timeZone * 100.0F % 100.0F));
                builder.append("0202");
                builder.append(String.format("", hourByte));
                builder.append(String.format("", minutes));
            }
        }

        // The record list is wrapped with a prefix computed from its byte count. A null or empty
        // list sends only that prefix.
        builder = (new StringBuilder()).append(String.format("", builder.length() / 2)).append(builder.toString());

        // 将字符串转换为字节数组
        byte[] payload = GBUtils.getInstance().hexStringToBytes(builder.toString());
        if (payload == null) {
            return new Response<>(701);
        } else {
            clockManager.status = 408;
            SubPackageUtil.getInstance().enqueueSubPackage(493, 43777, payload);
            CountDownLatchUtil.getInstance().myWait(clockManager.callLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(clockManager.callLatch);
            return new Response<>(clockManager.status);
        }
    }

    @Override
    public final Response<?> sortWatchFace(List<String> list) {
        SdkContext.getInstance();
        // Sends the watch face ids in the given order as one length-prefixed payload through
        // ImageWatchFaceState.sendCommand with 43777, waiting on waitLatch.
        ImageWatchFaceState watchFaceState = ImageWatchFaceState.getInstance();
        // A null or empty list returns 701 without resetting status or sending.
        if (list != null && list.size() != 0) {
            watchFaceState.status = 408;
            StringBuilder builder = new StringBuilder();

            int index;
            for (index = 0; index < list.size(); ++index) {
                builder.append(ByteUtil.watchFaceIdToByteStr(list.get(index)));
            }

            byte[] idBytes = GBUtils.getInstance().hexStringToBytes(builder.toString());
            // One-byte length prefix, so more than 255 bytes of ids would wrap.
            byte[] header = new byte[]{(byte) idBytes.length};
            byte[] payload = ByteDataUtil.getInstance().copyTwoArrays(header, idBytes);
            watchFaceState.sendCommand(43777, payload);
            CountDownLatchUtil.getInstance().myWait(watchFaceState.waitLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(watchFaceState.waitLatch);
            return new Response<>(watchFaceState.status);
        } else {
            return new Response<>(701);
        }
    }

    @Override
    public final Response<?> syncContactsInfoToDevice(List<ContactsInfo> list, ContactsSyncListener listener) {
        SdkContext.getInstance();
        // Packs the contacts into chunks, records the chunks and a progress total on
        // ContactsSyncManager, notifies the listener, then sends and waits on chunkAckLatch.
        ContactsSyncManager contactsManager = ContactsSyncManager.getInstance();
        contactsManager.contactsListener = listener;
        ArrayList<byte[]> chunks = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            // contactTotal starts at 100, and each chunk adds its byte length: chunks of 900 and
            // 400 bytes leave it at 1400.
            contactsManager.contactTotal = 100;
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < list.size(); ++index) {
                ContactsInfo info = list.get(index);
                String phone = info.getPhone();
                String name = info.getName();
                // Contacts without a phone are skipped. The phone is cut to 20 characters and the
                // name to 40 before encoding.
                if (!TextUtils.isEmpty(phone)) {
                    // 只拿出前二十位
                    if (phone.length() > 20) {
                        phone = phone.substring(0, 20);
                    }
                    String hex = GBUtils.getInstance().string2unicode(phone);
                    builder.append(String.format("", hex.length() / 2));
                    builder.append(hex);
                    // When the name is empty, hex still holds the phone's encoding, so the phone
                    // is written a second time in the name slot.
                    if (!TextUtils.isEmpty(name)) {
                        if (name.length() > 40) {
                            name = name.substring(0, 40);
                        }
                        hex = GBUtils.getInstance().string2unicode(name);
                    }
                    builder.append(String.format("", hex.length() / 2));
                    builder.append(hex);
                }
                // A chunk closes once its hex reaches 1800 characters (900 bytes), or at the last
                // contact. The check runs after a whole contact is appended, so a chunk can exceed
                // 900 bytes by one contact.
                if (builder.length() > 0 && (builder.length() >= 1800 || index == list.size() - 1)) {
                    byte[] segment = GBUtils.getInstance().hexStringToBytes(builder.toString());
                    chunks.add(segment);
                    contactsManager.contactTotal += segment.length;
                    builder = new StringBuilder();
                    LogUtils.i("segData.length =" + segment.length);
                }
            }
            // sentContactBytes restarts at zero for each sync, so the progress count starts over.
            contactsManager.sentContactBytes = 0;
            for (int index = 0; index < chunks.size(); ++index) {
                LogUtils.i("subList.length =" + chunks.get(index).length);
            }
        }

        contactsManager.contactChunks = chunks;
        // With nothing to send, 701 is returned and the listener is not called.
        if (contactsManager.contactChunks.isEmpty()) {
            return new Response<>(701);
        } else {
            ContactsSyncListener syncListener = contactsManager.contactsListener;
            if (syncListener != null) {
                // The listener hears state 1 before anything is sent.
                syncListener.onContactsSyncState(1);
            }

            contactsManager.status = 408;
            SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
            CountDownLatchUtil.getInstance().myWait(contactsManager.chunkAckLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(contactsManager.chunkAckLatch);
            new Response<>(contactsManager.status);
            return new Response<>(contactsManager.status);
        }
    }

    @Override
    public final Response<FitnessData> syncFitnessHistoryData(int startTime, int endTime) {
        // Fetches the motion frame index, then every frame in range, and splits each minute item
        // into oxygen, step and heart-rate entries collected into one FitnessData.
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        // 创建用于存储运动健康数据的 FitnessData 对象，包括步数、心率和血氧数据。
        FitnessData fitnessData = new FitnessData();
        ArrayList<FitnessOxygenData> oxygenList = new ArrayList<>();
        ArrayList<FitnessHeartRateData> heartRateList = new ArrayList<>();
        ArrayList<FitnessStepData> stepList = new ArrayList<>();
        // 请求运动帧索引数据
        MotionFrameIndexRequest request = new MotionFrameIndexRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // The index request runs synchronously, and frames are fetched only when it succeeds.
        Response<MotionFrameIndex> indexResponse = parser.requestMotionFrameIndex(request);
        // 同步血氧心率数据
        if (indexResponse.isSuccess()) {
            MotionFrameIndex frameIndex = indexResponse.getData();
            LogUtils.d("同步--血氧心率 index值为 = " + frameIndex.getLastIndex());

            // 遍历运动帧索引数据 并请求运动帧数据，然后解析运动帧数据 同步血氧心率数据
            for (int index = 0; index < frameIndex.getLastIndex(); ++index) {
                Response<MotionFrame> frameResponse = parser.requestMotionFrame(startTime, endTime, index);
                if (frameResponse.isSuccess()) {
                    LogUtils.d("同步--血氧心率 getData = " + new Gson().toJson(frameResponse.getData()));
                    MotionFrame frame = frameResponse.getData();
                    if (frame != null && frame.getFrameItemList() != null) {
                        // 初始化数据
                        int frameStartTime = frame.getStartTime();
                        ArrayList<FitnessOxygenData> frameOxygenList = new ArrayList<>();
                        ArrayList<FitnessHeartRateData> frameHeartRateList = new ArrayList<>();
                        ArrayList<FitnessStepData> frameStepList = new ArrayList<>();
                        // 遍历每一个时间段的数据
                        for (MotionFrame.FrameItem item : frame.getFrameItemList()) {
                            int offset = item.getOffset();
                            // offset 以分钟为单位，乘上 60 转换为秒数
                            int itemStartTime = offset * 60 + frameStartTime;
                            // Each item covers one minute: an offset of 5 on a frame starting at
                            // 1000 gives start 1300 and end 1360.
                            int itemEndTime = itemStartTime + 60;
                            // 格式化为 "yyyy-MM-dd HH:mm"，再去掉时分得到日期
                            String calendarTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())).format(new Date(itemStartTime * 1000L));
                            // Dropping the time part and the dashes turns yyyy-MM-dd into an
                            // eight-digit yyyyMMdd key, formatted in the default locale and time
                            // zone.
                            String calendar = calendarTime.split(" ")[0].replace("-", "");
                            MotionFrame.Content content = item.getContent();
                            // 血氧
                            if (content.getBloodOxygen() != 0) {
                                FitnessOxygenData oxygenData = new FitnessOxygenData();
                                oxygenData.setCalendarTime(calendarTime);
                                oxygenData.setCalendar(calendar);
                                oxygenData.setTime(offset);
                                oxygenData.setOxygenValue(content.getBloodOxygen());
                                frameOxygenList.add(oxygenData);
                            }
                            // 日常步数
                            if (content.getCalorie() != 0 || content.getDistance() != 0 || content.getStep() != 0) {
                                FitnessStepData stepData = new FitnessStepData();
                                stepData.setCalendarTime(calendarTime);
                                stepData.setCalendar(calendar);
                                stepData.setTime(offset);
                                stepData.setStartTime(itemStartTime);
                                stepData.setEndTime(itemEndTime);
                                stepData.setCalories(content.getCalorie());
                                stepData.setStep(content.getStep());
                                stepData.setDistance(content.getDistance());
                                stepData.setOffset(offset);
                                frameStepList.add(stepData);
                            }
                            // 心率
                            if (content.getHeartRateAvg() != 0) {
                                FitnessHeartRateData heartRateData = new FitnessHeartRateData();
                                heartRateData.setCalendarTime(calendarTime);
                                heartRateData.setCalendar(calendar);
                                heartRateData.setTime(offset);
                                heartRateData.setStartTime(itemStartTime);
                                // The reported rate prefers the dynamic heart rate and falls back
                                // to the resting rate when dynamic is 0.
                                int rate = content.getDynamicHeartRate();
                                if (rate == 0) {
                                    rate = content.getRestingHeartRate();
                                }
                                heartRateData.setRate(rate);
                                heartRateData.setHeartRateMax(content.getHeartRateMax());
                                heartRateData.setHeartRateMin(content.getHeartRateMin());
                                heartRateData.setRestingHeartRate(content.getRestingHeartRate());
                                heartRateData.setDynamicHeartRate(content.getDynamicHeartRate());
                                heartRateData.setHeartRateAvg(content.getHeartRateAvg());
                                heartRateData.setRestingHeartRateV2(content.getRestingHeartRateV2());
                                heartRateData.setRestingHeartRateV3(content.getRestingHeartRateV3());
                                LogUtils.d("" + new Gson().toJson(heartRateData));
                                frameHeartRateList.add(heartRateData);
                            }
                        }
                        // Per-frame lists are merged into the totals only when non-empty, frame by
                        // frame in index order.
                        if (frameOxygenList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 血氧数据 ==  " + frameOxygenList.size() + "," + new Gson().toJson(frameOxygenList));
                            oxygenList.addAll(frameOxygenList);
                        }

                        if (frameHeartRateList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 心率数据 ==  " + frameHeartRateList.size() + "," + new Gson().toJson(frameHeartRateList));
                            heartRateList.addAll(frameHeartRateList);
                        }

                        if (frameStepList.size() > 0) {
                            LogUtils.d("同步--得到的数据 插入 日常步数数据 ==  " + frameStepList.size() + "," + new Gson().toJson(frameStepList));
                            stepList.addAll(frameStepList);
                        }
                    }
                }
            }
        }

        fitnessData.setStepData(stepList);
        fitnessData.setHeartRateData(heartRateList);
        fitnessData.setOxygenData(oxygenList);
        LogUtils.d("同步--fitnessData = " + new Gson().toJson(fitnessData));
        // The status is whatever responseCode DataPacketParser holds after the last request this
        // method made.
        return new Response<>(parser.responseCode, fitnessData);
    }

    @Override
    public final Response<List<SleepData>> syncSleepHistoryData(int startTime, int endTime) {
        // Requests the sleep file for the range with a callback that fills sleepList, then returns
        // at once.
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.responseCode = 408;
        ArrayList<SleepData> sleepList = new ArrayList<>();
        SciSleepFileRequest request = new SciSleepFileRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        String folderName = "FileTemp";
        // getExternalCacheDir can return null, and string concatenation then yields a path
        // beginning with the text null.
        String folderPath = UteBleClient.getContext().getExternalCacheDir() + "/" + folderName;
        // The Response is built as soon as requestSciSleepFile returns, so sleepList holds only
        // what the callback had added by then.
        parser.requestSciSleepFile(request, new SleepFileCallback(parser, folderPath, sleepList));
        return new Response<>(parser.responseCode, sleepList);
    }

    @Override
    public final Response<?> syncSmsReplyContent(List<SmsReplyInfo> list, SmsReplySyncListener listener) {
        SdkContext.getInstance();
        // Packs the SMS reply texts into chunks, notifies the listener, and starts sending with
        // the first chunk without waiting for a reply.
        ContactsSyncManager contactsManager = ContactsSyncManager.getInstance();
        contactsManager.smsListener = listener;
        ArrayList<byte[]> chunks = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            contactsManager.smsTotal = 100;
            StringBuilder builder = new StringBuilder();

            int index;
            for (index = 0; index < list.size(); ++index) {
                SmsReplyInfo info = list.get(index);
                String content = info.getContent();
                if (!TextUtils.isEmpty(content)) {
                    // Each reply is cut to 122 characters before encoding, and empty replies are
                    // skipped.
                    if (content.length() > 122) {
                        content = content.substring(0, 122);
                    }

                    String hex = GBUtils.getInstance().string2unicode(content);
                    builder.append(String.format("", hex.length() / 2));
                    builder.append(hex);
                }
                // A chunk closes at 1492 hex characters (746 bytes) or at the last entry; as with
                // contacts, a chunk can run over by one entry.
                if (builder.length() > 0 && (builder.length() >= 1492 || index == list.size() - 1)) {
                    // 将16进制字符串转换为字节数组
                    byte[] segment = GBUtils.getInstance().hexStringToBytes(builder.toString());
                    chunks.add(segment);
                    // smsTotal starts at 100 and grows by each chunk's length, the same scheme as
                    // contactTotal.
                    contactsManager.smsTotal += segment.length;
                    builder = new StringBuilder();
                    LogUtils.i("segData.length =" + segment.length);
                }
            }
            contactsManager.smsSentBytes = 0;
            for (index = 0; index < chunks.size(); ++index) {
                LogUtils.i("subList.length =" + chunks.get(index).length);
            }
        }

        contactsManager.smsChunks = chunks;
        // With nothing to send, 701 is returned and the listener is not called.
        if (contactsManager.smsChunks.isEmpty()) {
            return new Response<>(701);
        } else {
            SmsReplySyncListener syncListener = contactsManager.smsListener;
            if (syncListener != null) {
                syncListener.onSmsReplySyncState(1);
            }

            contactsManager.status = 408;
            // The send starts at chunk 0, and the status returned is the value after
            // sendSmsChunk(0) returns, which is 408 unless that call changes it.
            contactsManager.smsIndex = 0;
            contactsManager.sendSmsChunk(0);
            return new Response<>(contactsManager.status);
        }
    }

    @Override
    public final Response<?> syncSosCallInfo(List<SosCallInfo> dataBeans) {
        SdkContext.getInstance().getClass();
        // Sends the SOS contacts as a two-byte length followed by phone and name entries, as a
        // sub-package with codes 0x01C0 (448) and 0xAB08 (43784), waiting on smsLatch.
        ContactsSyncManager manager = ContactsSyncManager.getInstance();
        manager.status = 408;
        int command = 0x01c0;
        int sub_command = 0xab08;
        byte[] finallyData = new byte[0];
        int finalDataLength;
        // A null or empty list sends a zero-length body, so only the two length bytes 00 00 go
        // out.
        if (dataBeans == null || dataBeans.isEmpty()) {
            finalDataLength = 0;
            finallyData = new byte[finalDataLength];
        } else {
            StringBuilder contactsInfo = new StringBuilder();
            for (SosCallInfo info : dataBeans) {
                String phone = info.getPhone();
                String name = info.getName();
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }

                if (phone.length() > 20) {
                    phone = phone.substring(0, 20);
                }

                String phoneUnicode = GBUtils.getInstance().string2unicode(phone);
                int length = phoneUnicode.length() / 2;
                // %02X gives two uppercase hex digits: a phone encoded to 22 hex characters gets
                // length 0B.
                contactsInfo.append(String.format("%02X", length));
                contactsInfo.append(phoneUnicode);
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 40) {
                        name = name.substring(0, 40);
                    }
                    // An empty name reuses the phone's hex, as in syncContactsInfoToDevice.
                    phoneUnicode = GBUtils.getInstance().string2unicode(name);
                }

                length = phoneUnicode.length() / 2;
                contactsInfo.append(String.format("%02X", length));
                contactsInfo.append(phoneUnicode);
            }

            LogUtils.i("getSosCallInfoData =" + contactsInfo);
            finallyData = GBUtils.getInstance().hexStringToBytes(contactsInfo.toString());
        }

        finalDataLength = finallyData.length;
        // Two-byte big-endian length: a 300-byte body gets 0x01 0x2C.
        byte[] head = new byte[]{(byte) (finalDataLength >> 8 & 255), (byte) (finalDataLength & 255)};
        finallyData = ByteDataUtil.getInstance().copyTwoArrays(head, finallyData);
        SubPackageUtil.getInstance().enqueueSubPackage(command, sub_command, finallyData);
        CountDownLatchUtil.getInstance().myWait(manager.smsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.smsLatch);
        return new Response(manager.status);
    }

    @Override
    public final Response<List<StressData>> syncStressHistoryData(int startTimes, int endTimes) {
        // Requests the stress file into a temp file with a callback that fills stressDataResult,
        // then returns at once.
        WearableDataManager wearableDataManager = WearableDataManager.getInstance();
        wearableDataManager.status = 408;
        ArrayList<StressData> stressDataResult = new ArrayList<>() ;

        StressFileRequest request = new StressFileRequest();
        request.setStartTime(startTimes);
        request.setEndTime(endTimes);
        String basePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        File dirFile = new File(basePath);
        File stressFile = new File(basePath, "StressDataTemp.bin");
        // The FileTemp directory is created if missing, so the temp file has a place to be
        // written.
        if(!dirFile.exists()) dirFile.mkdirs();

        // The Response is built right after requestStressFile returns, with the status and list as
        // they stand then.
        wearableDataManager.requestStressFile(stressFile, request, new CycleFileLoadCallback(wearableDataManager, stressFile, stressDataResult) );
        return new Response(wearableDataManager.status, stressDataResult);
    }

    @Override
    public final Response<List<WorkoutData>> syncWorkoutHistoryData(int startTime, int endTime) {
        // Walks the workout records in the range. For each, it fetches the summary, the GPS file
        // for GPS sports and every detail page, and builds one WorkoutData.
        WorkoutSyncManager workoutSyncManager = WorkoutSyncManager.getInstance();
        workoutSyncManager.resultCode = 408;

        List<WorkoutData> workoutDataList = new ArrayList<>();
        RecordRequest request = new RecordRequest();
        LogUtils.i("23.7 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u4fe1\u606f startTime=" + startTime + "," + CalendarUtils.timesStampToDate(startTime) + ",endTime=" + endTime + "," + CalendarUtils.timesStampToDate(endTime));
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // The record list request runs synchronously; nothing else is requested unless it
        // succeeds.
        Response<Record> recordResponse = workoutSyncManager.requestRecord(request);
        LogUtils.i("23.7 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u4fe1\u606f recordResponse=" + new Gson().toJson(recordResponse));
        if (recordResponse.isSuccess()) {
            // Records are processed only when the count is positive and the item list is
            // non-empty.
            if (recordResponse.getData().getCount() > 0) {
                List<Record.RecordItem> recordItemList = recordResponse.getData().getRecordItemList();
                if (recordItemList != null && recordItemList.size() > 0) {
                    for (int i = 0; i < recordItemList.size(); i++) {
                        Record.RecordItem recordItem = recordItemList.get(i);
                        int recordId = recordItem.getId(); //需要查询的id
                        // getIndex gives the number of detail pages fetched further down.
                        int index = recordItem.getIndex();
                        int srcEncrypt = recordItem.getPaceIndex();
                        int dataSrc = recordItem.getNumber();
                        int ext01 = recordItem.getSectionIndex();
                        WorkoutData workoutData = new WorkoutData() ;
                        ArrayList gpsListData = new ArrayList<>();
                        List<RecordDetailData> tmpGpsData = new ArrayList<>();
                        // The summary is requested per record. If it fails, the summary fields
                        // stay unset, but the detail pages are still fetched.
                        Response<RecordSummary> summaryResponse = workoutSyncManager.requestRecordSummary(recordId);
                        LogUtils.i("23.8 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u7edf\u8ba1\u503c\u4fe1\u606f summaryResponse=" + new Gson().toJson(summaryResponse));
                        if (summaryResponse.isSuccess()) {
                            RecordSummary summary = summaryResponse.getData();
                            LogUtils.i("summary =" + new Gson().toJson(summary));
                            int distance = summary.getDistance();
                            int totalTime = summary.getTotalTime();
                            int sportsType = summary.getType();

                            // 运动记录时间
                            workoutData.setCalendar(CalendarUtils.formatDateTime(summary.getStartTime()*1000L, 15));
                            // 运动记录类型
                            workoutData.setSportsType(summary.getType());
                            // 开始时间
                            workoutData.setStartTime(CalendarUtils.formatDate(summary.getStartTime()));
                            // 结束时间
                            workoutData.setEndTime(CalendarUtils.formatDate(summary.getEndTime()));
                            // 持续时间
                            workoutData.setDuration(totalTime);
                            // 运动步数
                            workoutData.setStep(summary.getStep());
                            // 运动距离
                            workoutData.setDistance(distance);
                            // 运动卡路里
                            workoutData.setCalories(summary.getCalorie());
                            // 运动最高心率
                            workoutData.setMaxHeart(summary.getHrAbsMaxPeak());
                            // 运动最低心率
                            workoutData.setMinHeart(summary.getHrAbsMinPeak());
                            // Count and frequency come from different summary fields by sport:
                            // swimming uses pull times and pull rate, jump rope only the step
                            // count, rowing the steps and step frequency, and other sports only
                            // step frequency.
                            if(SportUtil.isSwimSport(sportsType)){

                                workoutData.setCount(summary.getSwimPullTimes());
                                workoutData.setFrequency(summary.getSwimPullRate());

                            }else if(SportUtil.isJumpRopeSport(sportsType)){

                                workoutData.setCount(summary.getStep());

                            }else if(SportUtil.isRowingMachingSport(sportsType)){

                                workoutData.setCount(summary.getStep());
                                workoutData.setFrequency(summary.getStepFrequency());

                            }else{
                                workoutData.setFrequency(summary.getStepFrequency());
                            }
                            // 运动平均步幅
                            workoutData.setStride(summary.getAvgStride());
                            // 拉拽时间 （划水时间） pull_time
                            workoutData.setPullTime(summary.getPullTime());
                            // 自由泳时间
                            workoutData.setFreeTime(summary.getFreeTime());
                            //爬升高度
                            workoutData.setFloorsUp(summary.getFloorsUp());
                            //下降高度
                            workoutData.setFloorsDown(summary.getFloorsDown());
                            //游泳式
                            workoutData.setSwimType(summary.getSwimType());
                            //平均划水效率
                            workoutData.setSwimAverageSwolf(summary.getSwimAverageSwolf());
                            //跳绳花式个数
                            workoutData.setTripTimes(summary.getTripTimes());
                            //跳绳花式类型
                            workoutData.setTripped(summary.getTripped());
                            //平均配速
                            workoutData.setPace(summary.getAvgPace());
                            //平均速度
                            workoutData.setVerSpeed(summary.getSpeed());
                            //最长持续有氧时间
                            workoutData.setLongestStreak(summary.getLongestStreak());
                            //运动最高海拔高度
                            workoutData.setHighestAltitude(summary.getHighestAltitude());
                            //运动最低海拔高度
                            workoutData.setLowestAltitude(summary.getLowestAltitude());
                            // For GPS sports the GPS file is requested with a GpsFileCallback that
                            // appends to gpsListData; the list is logged and later serialized once
                            // requestGpsFile returns.
                            if(SportUtil.isGpsSport(sportsType)){
                                String basePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
                                workoutSyncManager.requestGpsFile(recordId, new GpsFileCallback(workoutSyncManager,basePath, gpsListData));
                                LogUtils.i("gpsListData =" + new Gson().toJson(gpsListData));
                            }
                        }
                        LogUtils.i("tmpGpsData 1=" + new Gson().toJson(tmpGpsData));
                        // Detail pages 0 to index minus one are fetched, and failed pages are
                        // skipped.
                        if (index > 0) {
                            int count = 0; // 有效心率计数
                            int sumHeart =0 ; // 心率累加
                            int secIndex = 0 ; // 递增采样序号
                            for (int j=0;j<index;j++) {
                                RecordDetailRequest recordDetailRequest = new RecordDetailRequest();
                                recordDetailRequest.setId(recordId);
                                recordDetailRequest.setIndex(j);
                                recordDetailRequest.setNewAlgorithm(false);
                                Response<RecordDetail> recordDetailResponse = workoutSyncManager.requestRecordDetail(recordDetailRequest);
                                LogUtils.i("23.10 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u8be6\u60c5\u503c\u4fe1\u606f recordDetailResponse "+j+" = " + new Gson().toJson(recordDetailResponse));
                                if (recordDetailResponse.isSuccess()) {
                                    RecordDetail recordDetail = recordDetailResponse.getData();
                                    int reId = recordDetail.getId();
                                    int reIndex = recordDetail.getIndex();
                                    int startTime1 = recordDetail.getStartTime();
                                    int interval = recordDetail.getInterval();
                                    List<RecordDetail.Data> dataList = recordDetail.getDataList();
                                    LogUtils.i("23.10 dataList size= " + dataList.size());
                                    for (int m = 0; m < dataList.size(); m++) {
                                        // secIndex keeps counting across pages. With a page start
                                        // of 1000 and an interval of 10, the first sample is
                                        // stamped 1010, and the fifth sample overall is stamped
                                        // from its own page's start plus 50.
                                        secIndex += 1 ;
                                        RecordDetail.Data data = dataList.get(m);
                                        int speed = data.getSpeed();
                                        int heartRate = data.getHeartRate();
                                        int stepFrequency = data.getStepFrequency();
                                        int trashFrequency = data.getTrashFrequency();
                                        int pace = data.getPace();

                                        RecordDetailData dataDetail = new RecordDetailData();
                                        dataDetail.setTime(CalendarUtils.formatDate(startTime1+ (secIndex*interval)));  //获取采样返回的 时间戳
                                        dataDetail.setHeartRate(heartRate);
                                        dataDetail.setSpeed(speed);
                                        dataDetail.setStepFrequency(stepFrequency);
                                        dataDetail.setTrashFrequency(trashFrequency);
                                        dataDetail.setPace(pace);
                                        tmpGpsData.add(dataDetail);

                                        if(heartRate>0){ // 平均心率 需要排除心率为0的数据
                                            sumHeart += heartRate ;
                                            count += 1 ;
                                        }
                                    }
                                }
                            }
                            // The average uses integer division over nonzero samples only: 70, 0,
                            // 81 gives 151/2 = 75. With no nonzero sample, the heart value is left
                            // unset.
                            if(sumHeart>0 && count>0){
                                workoutData.setHeart((sumHeart/count));
                            }

                        }
                        LogUtils.i("tmpGpsData 2=" + new Gson().toJson(tmpGpsData));
                        // Both lists are stored on WorkoutData as JSON strings, not as objects.
                        workoutData.setGpsDataList(new Gson().toJson(gpsListData)); // 设置 gps 数据
                        workoutData.setRecordDetailDataList(new Gson().toJson(tmpGpsData)); // 设置 RecordDetailData 数据
                        workoutDataList.add(workoutData);
                    }
                }
                LogUtils.i("workoutDataList=" + new Gson().toJson(workoutDataList));
            }
        }
        // The status is resultCode after the last request in the loop.
        return new Response(workoutSyncManager.resultCode, workoutDataList);
    }

    @Override
    public final Future<?> uploadEphemeris(@NonNull List<EphemerisFileInfo> ephemerisFileList, FileService.MultiCallback callback) {
        SdkContext.getInstance().getClass();
        // Builds one buffer of a file table followed by every file's bytes, stores it on
        // BleSyncManager, resets the sender's counters and starts the chunked upload without
        // waiting.
        BleSyncManager bleSyncManager = BleSyncManager.getInstance();
        bleSyncManager.callback = callback;

        LogUtils.i("uploadEphemeris  ephemerisFileList = " + new Gson().toJson(ephemerisFileList));
        StringBuilder nameHexAscIISumText = new StringBuilder();
        StringBuilder fileNameLengthText = new StringBuilder();
        StringBuilder fileLengthText = new StringBuilder();
        int fileLengthSum = 0;
        // First pass: for each file, the name without its last extension ("a.b.dat" becomes "a.b")
        // goes in as ASCII hex with a one-byte length, followed by the length in %08X. The sizes
        // are summed.
        for (EphemerisFileInfo fileInfo : ephemerisFileList) {
            File file = fileInfo.getFile();
            String fileName = file.getName();
            if (fileName.contains(".")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            String nameHexAscii = GBUtils.getInstance().stringToASCII(fileName);
            fileNameLengthText.append(String.format("%02X", nameHexAscii.length() / 2));
            fileNameLengthText.append(nameHexAscii);
            // The file length is cast to int, so files of 2 GiB or more would wrap. A 10-byte file
            // gives 0000000A.
            int fileLength = (int) file.length();
            // 每个文件: 名字长度、名字、文件长度
            fileNameLengthText.append(String.format("%08X", fileLength));
            fileLengthSum += fileLength;
            LogUtils.i("filename = " + fileName + ",file.getAbsolutePath()" + file.getAbsolutePath() + ",file.length() = " + file.length());
        }
        // The table starts with a two-byte byte count of the per-file section and ends with the
        // summed length: files of 100 and 200 bytes end it with 0000012C.
        nameHexAscIISumText.append(String.format("%04X", fileNameLengthText.length() / 2));
        nameHexAscIISumText.append(fileNameLengthText);
        nameHexAscIISumText.append(fileLengthText.append(String.format("%08X", fileLengthSum)));
        byte[] allFileNameLengthAndNameDATaAndFileLength = GBUtils.getInstance().hexStringToBytes(nameHexAscIISumText.toString());
        LogUtils.i("所有文件名长度、文明名数据、文件长度  data.length = " + allFileNameLengthAndNameDATaAndFileLength.length);
        LogUtils.i("所有文件名长度、文明名数据、文件长度 data1 = " + GBUtils.getInstance().bytes2HexString(allFileNameLengthAndNameDATaAndFileLength));

        // Second pass appends the file contents in list order. A missing, empty or unreadable file
        // contributes zero bytes, but its length in the table stays as recorded.
        for (EphemerisFileInfo fileInfo : ephemerisFileList) {
            File file = fileInfo.getFile();
            byte[] fileData = new byte[0];
            if (file != null && file.length() > 0) {
                try {
                    fileData = WatchFaceUtil.getInstance().readBinToByte(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.i("最终 fileData.length = " + fileData.length);
            allFileNameLengthAndNameDATaAndFileLength = ByteDataUtil.getInstance().copyTwoArrays(allFileNameLengthAndNameDATaAndFileLength, fileData);
        }
        LogUtils.i("最终 data.length = " + allFileNameLengthAndNameDATaAndFileLength.length);
        bleSyncManager.ephemerisBytes = allFileNameLengthAndNameDATaAndFileLength;

        FutureImpl future = new FutureImpl();
        if (bleSyncManager.ephemerisBytes == null || bleSyncManager.ephemerisBytes.length == 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            // The future is marked done before the transfer starts. The sender's index, cancel and
            // stop flags, retry and packet counters and MTU are reset, then sendEachUpgradeBag(0)
            // starts sending.
            future.setDone(true);
            byte[] sendData = bleSyncManager.ephemerisBytes;
            bleSyncManager.textDataIndex = 0;
            bleSyncManager.ephemerisBytes = sendData;
            bleSyncManager.isCanceled = false;
            bleSyncManager.isStopped = false;
            bleSyncManager.retryCount = 0;
            bleSyncManager.upgradeBag = 0;
            bleSyncManager.mtu = SPUtil.getInstance().getPhoneMtu();
            bleSyncManager.sendEachUpgradeBag(bleSyncManager.textDataIndex);
            LogUtils.i("textDataWatchFace.length = " + bleSyncManager.ephemerisBytes.length);
        }
        return future;
    }

    /**
     * 上传图片表盘文件
     *
     * @param file     图片文件
     * @param bitIndex 图片序号
     * @param callback
     * @return
     */
    @Override
    public final Future<?> uploadImageWatchFace(@NonNull File file, int bitIndex, FileService.Callback callback) {
        SdkContext.getInstance().getClass();
        // Converts the image to RGB565, compresses it with LZ4, builds a 64-byte header and sends
        // header plus data through ImageWatchFaceState, waiting on its latch.
        ImageWatchFaceState imageWatchFaceState = ImageWatchFaceState.getInstance();
        imageWatchFaceState.progressListener = callback;
        String filePath = file.getAbsolutePath();
        LogUtils.i("filePath = " + filePath);
        Bitmap bitmap = WatchFaceUtil.getInstance().picToBmpSDPath(filePath);
        int width = bitmap.getWidth() ;   //响应宽度
        int height = bitmap.getHeight();   //响应高度
        LogUtils.i("bitmap.width = " + bitmap.getWidth() + ",height =" + bitmap.getHeight());
        // Raw RGB565 pixel bytes are what get compressed, and the CRC32 below is computed over the
        // compressed bytes.
        byte[] watchFaceData = WatchFaceUtil.getInstance().bmpToRgb565Byte(bitmap);
        LogUtils.i("watchFaceData.length = " + watchFaceData.length);

        CompressionHelper compressionHelper;
        synchronized (CompressionHelper.class) {
            if (CompressionHelper.instance == null) {
                CompressionHelper.instance = new CompressionHelper();
            }
            compressionHelper = CompressionHelper.instance;
        }
        compressionHelper.getClass();
        LZ4Factory factory = LZ4Factory.fastestInstance();
        LogUtils.i("压缩前 length =" + watchFaceData.length);
        // LZ4 block compression with the fastest available implementation; the block does not
        // record the original length, so the header's size field holds the compressed length.
        byte[] rgb565Bytes = factory.fastCompressor().compress(watchFaceData);
        LogUtils.i("压缩后 length =" + rgb565Bytes.length);
        int length = rgb565Bytes.length;
        int rgbCrc32 = WatchFaceUtil.getInstance().uteDataCrc32(rgb565Bytes);

        // 64-byte header. Its multi-byte numbers are little-endian, unlike the big-endian command
        // payloads elsewhere in this class: a CRC of 0x11223344 is stored as 44 33 22 11.
        byte[] headBytes = new byte[0x40];
        headBytes[0x00] = (byte) 0xFF; // 水印
        headBytes[0x01] = (byte) 0xFF;
        headBytes[0x02] = (byte) 0xFF;
        headBytes[0x03] = (byte) 0xFF;
        headBytes[0x04] = (byte) ((rgbCrc32) & 0xFF); // CRC32
        headBytes[0x05] = (byte) (((rgbCrc32) >> 8) & 0xFF);
        headBytes[0x06] = (byte) (((rgbCrc32) >> 16) & 0xFF);
        headBytes[0x07] = (byte) (((rgbCrc32) >> 24) & 0xFF);
        headBytes[0x08] = (byte) 0xFF;
        headBytes[0x09] = (byte) bitIndex;

        // 文件名字节
        String imageName = "";
        // The name comes from the last config entry whose index equals bitIndex; with no config or
        // no match it stays empty.
        if (imageWatchFaceState.imageConfig != null && imageWatchFaceState.imageConfig.getImageInfoConfigList() != null) {
            List<ImageWatchFaceConfig.ImageInfoConfig> configList = imageWatchFaceState.imageConfig.getImageInfoConfigList();
            for (int i = 0; i < configList.size(); i++) {
                if (configList.get(i).getIndex() == bitIndex) {
                    imageName = configList.get(i).getName();
                }
            }
        }
        String asciiHex = GBUtils.getInstance().stringToASCII(imageName);
        byte[] imageNameByte = GBUtils.getInstance().hexStringToBytes(asciiHex);
        // The name is capped at 20 bytes, copied to offset 0x0A, and its length goes at 0x1E.
        // Bytes 0x1F to 0x2B are then filled with 0xFF.
        if (imageNameByte != null && imageNameByte.length > 20) {
            imageNameByte = Arrays.copyOf(imageNameByte, 20);
        }
        if (imageNameByte != null) {
            System.arraycopy(imageNameByte, 0, headBytes, 0x0A, imageNameByte.length); // 文件名字节
            headBytes[0x1E] = (byte) imageNameByte.length; // 文件名字节长度
        }
        for (int i = 0x1F; i < 0x2C; i++) {
            headBytes[i] = (byte) 0xFF;
        }

        // 20-byte image descriptor, copied to offset 0x2C (44), so it fills bytes 44 to 63, the
        // end of the header. Width and height keep only their low 16 bits.
        byte[] imageDataHead = new byte[20];
        imageDataHead[0x00] = (byte) 0xFF; // 水印
        imageDataHead[0x01] = (byte) 0xFF;
        imageDataHead[0x02] = (byte) 0xFF;
        imageDataHead[0x03] = (byte) 0xFF;
        imageDataHead[0x04] = (byte) (width & 0xFF); // width
        imageDataHead[0x05] = (byte) ((width >> 8) & 0xFF);
        imageDataHead[0x06] = (byte) (height & 0xFF); // height
        imageDataHead[0x07] = (byte) ((height >> 8) & 0xFF);
        imageDataHead[0x08] = (byte) 0x00;
        imageDataHead[0x09] = (byte) 0x02;
        imageDataHead[0x0A] = (byte) 0x00;
        imageDataHead[0x0B] = (byte) 0x00;
        // Compressed size, little-endian: 1000 bytes is stored as E8 03 00 00.
        imageDataHead[0x0C] = (byte) (length & 0xFF); // 图片文件大小
        imageDataHead[0x0D] = (byte) (((length >> 8) & 0xFF));
        imageDataHead[0x0E] = (byte) (((length >> 16) & 0xFF));
        imageDataHead[0x0F] = (byte) (((length >> 24) & 0xFF));
        imageDataHead[0x10] = (byte) 0x02; // 格式 0x02 RGB565彩色图片
        imageDataHead[0x11] = (byte) 0x01; // 0x01 LZ4压缩算法

        System.arraycopy(imageDataHead,0,headBytes,0x2C,imageDataHead.length);
        LogUtils.i("header = " + GBUtils.getInstance().bytes2HexString(headBytes));
        // The header and the compressed data together form what is sent.
        watchFaceData = ByteDataUtil.getInstance().copyTwoArrays(headBytes, rgb565Bytes);

        imageWatchFaceState.watchFaceData = watchFaceData;
        // Image uploads use command 43778 and type 2; uploadWatchFace uses 43777 and type 1 on the
        // same state object.
        imageWatchFaceState.command = 43778;
        imageWatchFaceState.type = 2;
        FutureImpl future = new FutureImpl();
        if (imageWatchFaceState.watchFaceData == null || imageWatchFaceState.watchFaceData.length <= 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            future.setDone(true);
            // Sending starts and this thread then waits on the state's latch, even though the
            // Future was already marked done.
            imageWatchFaceState.startSend();
            LogUtils.i("textDataImageWatchFace.length = " + imageWatchFaceState.watchFaceData.length);
            CountDownLatchUtil.getInstance().myWait(imageWatchFaceState.latch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(imageWatchFaceState.latch);
        }
        return future;
    }

    @Override
    public final Future<?> uploadWatchFace(@NonNull WatchFaceFile apiResponse, FileService.Callback callback) {
        SdkContext.getInstance().getClass();
        // Reads the watch face file into memory and sends it through ImageWatchFaceState with
        // command 43777, waiting on its latch.
        ImageWatchFaceState imageWatchFaceState = ImageWatchFaceState.getInstance();
        imageWatchFaceState.progressListener = callback;
        byte[] watchFaceData = new byte[0];
        // The file must be non-null: its length is logged here before any check.
        LogUtils.i("uploadWatchFace  =" + apiResponse.getFile().length());
        File watchFaceFile = apiResponse.getFile();
        // An empty or unreadable file leaves the data empty, which leads to a cancelled Future and
        // no send.
        if (watchFaceFile != null && watchFaceFile.length() > 0) {
            try {
                watchFaceData = WatchFaceUtil.getInstance().readBinToByte(watchFaceFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        imageWatchFaceState.watchFaceData = watchFaceData;
        imageWatchFaceState.command = 43777;
        imageWatchFaceState.type = 1;
        FutureImpl future = new FutureImpl();
        if (imageWatchFaceState.watchFaceData == null || imageWatchFaceState.watchFaceData.length <= 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            future.setDone(true);
            imageWatchFaceState.startSend();
            LogUtils.i("textDataWatchFace.length = " + imageWatchFaceState.watchFaceData.length);
            CountDownLatchUtil.getInstance().myWait(imageWatchFaceState.latch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(imageWatchFaceState.latch);
        }
        return future;
    }


}
