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
import core.FormatHelper;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import app.json.JsonSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * 实现类
 */
@SuppressWarnings("all")
public final class BleConnectionImpl implements UteBleConnection {
    public static BleConnectionImpl instance;

    /**
     * 获取实现类实例
     */
    public static synchronized BleConnectionImpl getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                LogUtils.i("The provided context must not be null!");
            } else {
                instance = new BleConnectionImpl();
            }
        }
        return instance;
    }

    @Override
    public Response<?> setAutoStress(AutoStressConfig autoStressConfig) {
        SdkContext.getInstance();
        WearableDataManager manager = WearableDataManager.getInstance();
        Response response;
        // 间隔不大于 0 时只切换开关
        if (autoStressConfig.getInterval() <= 0) {
            response = manager.setStressSwitch(autoStressConfig.getEnable());
        } else {
            manager.status = 408;
            StringBuilder builder = new StringBuilder("");
            androidx.constraintlayout.core.parser.a_2.f("", new Object[]{autoStressConfig.getEnable() ? 1 : 0}, builder,
                    "");
            StringBuilder builder1 = builder.append(String.format("", Integer.valueOf(autoStressConfig.getInterval())));
            byte[] data = GBUtils.getInstance().hexStringToBytes(builder1.toString());
            SubPackageUtil.getInstance().sendCommand(481, 43947, data);
            CountDownLatchUtil.getInstance().myWait(manager.autoStressLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(manager.autoStressLatch);
            response = new Response<>(manager.status);
        }
        return response;
    }

    /**
     * 设置语言
     */
    @Override
    public Response<?> setLanguage(int langId, int flag) {
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        byte[] data = {-85, 6, 1, (byte) langId, -85, 7, 1, (byte) flag};
        LogUtils.i("mAllSendData.length() =8");
        SubPackageUtil.getInstance().sendCommand(421, 43947, data);
        CountDownLatchUtil.getInstance().myWait(manager.languageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.languageLatch);
        return new Response<>(manager.status);
    }

    @Override
    public Response<?> setRestHeartRateMeasureType(int mode) {
        WearableDataManager manager = FormatHelper.getWearableDataManager();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.restHeartRateLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.restHeartRateLatch);
        return new Response<>(manager.status);
    }

    @Override
    public Response<?> setRestHeartRateMeasureType(int mode, int period) {
        WearableDataManager manager = FormatHelper.getWearableDataManager();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.restHeartRatePeriodLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.restHeartRatePeriodLatch);
        return new Response<>(manager.status);
    }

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
        int offset = Math.abs(minuteOffset * 100 / 60);
        data[9] = (byte) (timeZone & 0xff);
        data[10] = (byte) (offset & 0xff);
        androidx.fragment.app.a_2.a(data).myWait(cache.electronicCardLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(cache.electronicCardLatch);
        return new Response<>(cache.status);
    }

    /**
     * 同步星历参数
     */
    @Override
    public Response<EphemerisParams> getEphemerisParams() {
        SdkContext.getInstance();
        BleSyncManager manager = BleSyncManager.getInstance();
        manager.status = 408;
        manager.ephemerisParams = new EphemerisParams();
        manager.receiveBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.ephemerisLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.ephemerisLatch);
        return new Response<>(manager.status, manager.ephemerisParams);
    }

    @Override
    public Response<?> deleteMessage(int messageConventionId) {
        SdkContext.getInstance();
        ConventionManager manager = ConventionManager.getInstance();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.deleteMessageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deleteMessageLatch);
        return new Response<>(manager.status);
    }

    /**
     * 获取手表默认配置
     */
    @Override
    public Response<DefaultConfiguration> getDefaultConfiguration() {
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.defaultConfiguration = new DefaultConfiguration();
        manager.status = 408;
        manager.receiveBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.defaultConfigurationLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.defaultConfigurationLatch);
        return new Response<>(manager.status, manager.defaultConfiguration);
    }

    @Override
    public Response<ScreenAutoLightSwitch> getScreenAutoLightState() {
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.screenAutoLightSwitch = new ScreenAutoLightSwitch();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.screenAutoLightLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.screenAutoLightLatch);
        return new Response<>(manager.status, manager.screenAutoLightSwitch);
    }

    /**
     * 读取当前寻物状态
     */
    @Override
    public Response<FindWearState> getFindWearState() {
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        manager.findWearState = new FindWearState();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.findWearStateLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.findWearStateLatch);
        return new Response<>(manager.status, manager.findWearState);
    }

    /**
     * 查询是否支持获取未来天气
     */
    @Override
    public Response<List<Integer>> getFutureWeatherSupport() {
        SdkContext.getInstance();
        WeatherManager manager = WeatherManager.getInstance();
        manager.futureWeatherSupport = new ArrayList<>();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.futureWeatherLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.futureWeatherLatch);
        return new Response<>(manager.status, manager.futureWeatherSupport);
    }

    /**
     * 取消OTA升级
     */
    @Override
    public Response<?> cancelUpgrade() {
        SdkContext.getInstance();
        JlOtaCommandHandler handler = JlOtaCommandHandler.getInstance();
        handler.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(handler.cancelUpgradeLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(handler.cancelUpgradeLatch);
        return new Response<>(handler.status);
    }

    /**
     * 读取设备基础信息
     */
    @Override
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
        SdkContext.getInstance();
        DeviceInfoManager manager = DeviceInfoManager.getInstance();
        manager.deviceInfo = new DeviceInfo();
        manager.status = 408;
        manager.receiveBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.deviceInfoLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deviceInfoLatch);
        return new Response<>(manager.status, manager.deviceInfo);
    }

    /**
     * 读取电池信息
     */
    @Override
    public Response<BatteryInfo> getBatteryInfo() {
        SdkContext.getInstance();
        DeviceInfoManager manager = DeviceInfoManager.getInstance();
        manager.batteryInfo = new BatteryInfo();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.batteryInfoLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.batteryInfoLatch);
        return new Response<>(manager.status, manager.batteryInfo);
    }

    @Override
    public Response<ActivityRemind> getActivityRemind() {
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.status = 408;
        parser.activityRemind = new ActivityRemind();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(parser.activityRemindLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.activityRemindLatch);
        return new Response<>(parser.status, parser.activityRemind);
    }

    /**
     * 读取设备数据运动汇总
     */
    @Override
    public Response<MotionSummary> getMotionSummaryData() {
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        parser.status = 408;
        parser.motionSummaryBuffer = new byte[0];
        parser.motionSummary = new MotionSummary();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(parser.motionSummaryLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.motionSummaryLatch);
        return new Response<>(parser.status, parser.motionSummary);
    }

    @Override
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest motionFrameIndexRequest) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().getMotionFrameIndex(motionFrameIndexRequest);
    }

    @Override
    public Response<MotionFrame> getMotionFrame(int frameIndex, int fileOffset, int frameCount) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().getMotionFrame(frameIndex, fileOffset, frameCount);
    }

    /**
     * 读取设备状态数据
     */
    @Override
    public Response<StateFrameData> getStateFrame(int startTime, int endTime, int type) {
        SdkContext.getInstance();
        DataPacketParser parser = DataPacketParser.getInstance();
        LogUtils.e("\u8fd9\u4e2astartTime \u548cendTime\u75287.31\u4f20\u5165\u7684\u65f6\u95f4\u6233");
        parser.status = 408;
        parser.stateFrameBuffer = new byte[0];
        parser.stateFrameData = new StateFrameData();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(parser.stateFrameLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(parser.stateFrameLatch);
        return new Response<>(parser.status, parser.stateFrameData);
    }

    @Override
    public SciSleepData getSciSleepData() {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().sciSleepData;
    }

    @Override
    public Response<Record> getRecordList(RecordRequest recordRequest) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().getRecordList(recordRequest);
    }

    /**
     * 设备操作数据读取请求
     */
    @Override
    public Response<DeviceOperator> getDeviceOperatorState() {
        SdkContext.getInstance();
        WorkoutSyncManager manager = WorkoutSyncManager.getInstance();
        manager.deviceOperator = new DeviceOperator();
        manager.receiveBuffer = new byte[0];
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.deviceOperatorLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.deviceOperatorLatch);
        return new Response<>(manager.status, manager.deviceOperator);
    }

    /**
     * 获取运动记录概要
     */
    @Override
    public Response<RecordSummary> getRecordSummary(int summaryRequest) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().getRecordSummary(summaryRequest);
    }


    /**
     * 获取运动记录详情
     */
    @Override
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().getRecordDetail(recordDetailRequest);
    }

    /**
     * @return gps解析之后的对象
     */
    @Override
    public RecordGpsInfo getRecordGpsInfo() {
        SdkContext.getInstance();
        RecordGpsInfo recordGpsInfo = WorkoutSyncManager.getInstance().recordGpsInfo;
        return recordGpsInfo;
    }

    @Override
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback multiCallback) {
        SdkContext.getInstance();
        return WorkoutSyncManager.getInstance().getRecordGPSFile(recordId, multiCallback);
    }

    /**
     * 设备运行日志请求
     *
     * @param multiCallback 文件下载状态回调
     */
    @Override
    public Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback) {
        SdkContext.getInstance();
        DownloadState downloadState;
        synchronized (DownloadState.class) {
            if (DownloadState.instance == null) {
                DownloadState.instance = new DownloadState();
            }
            downloadState = DownloadState.instance;
        }
        downloadState.multiCallback = multiCallback;
        downloadState.receivedData = null;
        downloadState.receiveBuffer = new byte[0];
        FutureImpl future = new FutureImpl();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(downloadState.downloadLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(downloadState.downloadLatch);
        future.setDone(true);
        FileService.MultiCallback callback = downloadState.multiCallback;
        if (callback != null && downloadState.receivedData == null) {
            callback.onFail(701, new Throwable("no data"));
        }
        return future;
    }

    @Override
    public Future<?> downloadStressDataFile(File file, StressFileRequest fileInfo, FileService.Callback callback) {
        SdkContext.getInstance();
        return WearableDataManager.getInstance().getStressDataFile(file, fileInfo, callback);
    }

    @Override
    public Future<?> downloadSciSleepFile(SciSleepFileRequest fileInfo, FileService.MultiCallback callback) {
        SdkContext.getInstance();
        return DataPacketParser.getInstance().downloadSciSleepFile(fileInfo, callback);
    }


    /**
     * 获取提醒事项
     * 批量获取提醒
     */
    @Override
    public Response<List<? extends Alarm>> getAlarmList() {
        SdkContext.getInstance();
        AlarmManagerData alarmManager = AlarmManagerData.getInstance();
        alarmManager.alarmList = new ArrayList<>();
        alarmManager.status = 408;
        alarmManager.receiveBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(alarmManager.alarmLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(alarmManager.alarmLatch);
        return new Response<>(alarmManager.status, alarmManager.alarmList);
    }

    /**
     * 获取支持的消息类型
     */
    @Override
    public Response<List<Convention>> getMessageConvention() {
        SdkContext.getInstance();
        ConventionManager manager = ConventionManager.getInstance();
        manager.conventions = new ArrayList<>();
        manager.status = 408;
        manager.receiveBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.conventionLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.conventionLatch);
        return new Response<>(manager.status, manager.conventions);
    }

    @Override
    public Future<?> downloadImageWatchFace(@NonNull File file, String zlpImitateFaceId, int fileTransmissionMode, FileService.Callback callback) {
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.fileCallback = callback;
        state.watchFaceFile = file;
        state.downloadBuffer = new byte[0];
        state.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(state.downloadLatch);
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
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.imageWatchFace = new ImageWatchFace();
        state.status = 408;
        state.imageWatchFaceBuffer = new byte[0];
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(state.imageWatchFaceLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(state.imageWatchFaceLatch);
        return new Response<>(state.status, state.imageWatchFace);
    }

    /**
     * @param applyWatchFace 表盘信息
     */
    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        SdkContext.getInstance();
        ImageWatchFaceState state = ImageWatchFaceState.getInstance();
        state.applyWatchFace = new ApplyWatchFace();
        state.status = 408;
        String faceId = applyWatchFace.getId();
        String version = applyWatchFace.getVersion();
        String versionName = TextUtils.isEmpty(version) ? "1.0.0" : version;
        int operate = applyWatchFace.getOperate();
        StringBuilder builder = new StringBuilder("");
        String payload = ByteUtil.watchFaceIdToByteStr(faceId) + GBUtils.getInstance().stringToASCII(versionName)
                + String.format("", Integer.valueOf(operate));
        StringBuilder builder1 = builder.append(String.format("", HexLengthUtil.getByteLength(payload, 2))).append(payload);
        SubPackageUtil.getInstance().sendHexData(builder1.toString());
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
            String versionName = content.substring(content.indexOf("<ute_version>") + 13,
                    content.indexOf("<ute_version>") + 13 + 12);
            LogUtils.i("versionName =" + versionName);
            handler.packageHeader.setVersionName(versionName);
        }
        return handler.packageHeader;
    }

    @Override
    public int querySupportService(int sptFatureValue) {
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
        List<Integer> serviceTypes = ServiceSupport.getServiceTypes();
        // 请求的服务类型在列表中的位置（从 1 开始）
        List<Integer> serviceSupportList = new ArrayList<>();
        for (int i = 0; i < sptFatureValue.size(); i++) {
            int value = sptFatureValue.get(i).intValue();
            int index = 0;
            while (index < serviceTypes.size()) {
                int serviceType = (Integer) serviceTypes.get(index);
                index++;
                if (value == serviceType) {
                    serviceSupportList.add(Integer.valueOf(index));
                    break;
                }
            }
        }
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < serviceSupportList.size(); i++) {
            resultList.add(Integer.valueOf(ServiceSupport.querySupportService(serviceSupportList.get(i).intValue(), false)));
        }
        LogUtils.d(new StringBuilder("resultList =").append(new JsonSerializer().serialize(resultList)).toString());

        return new Response<>(100000, resultList);
    }

    @Override
    public Response<?> setLanguage(int language) {
        SdkContext.getInstance();
        BleCommandManager manager = BleCommandManager.getInstance();
        manager.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(manager.languageLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.languageLatch);
        return new Response<>(manager.status);
    }

}
