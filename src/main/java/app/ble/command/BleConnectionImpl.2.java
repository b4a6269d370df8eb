package app.ble.command;

import androidx.annotation.NonNull;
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
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutBloodOxygen;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutSectionData;
import com.yc.nadalsdk.bean.WorkoutSectionDetail;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import app.ble.dispatch.AlarmHandler;
import app.ble.dispatch.BleCommandManager;
import app.ble.dispatch.ConventionManager;
import app.ble.dispatch.ContactsSyncManager;
import app.ble.dispatch.DataPacketParser;
import app.ble.dispatch.DoNotDisturbHandler;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.JlOtaCommandHandler;
import app.ble.dispatch.MenstrualCommandHandler;
import app.ble.dispatch.MotionSensingManager;
import app.ble.dispatch.SleepDataCache;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WorkoutSyncManager;
import core.FormatHelper;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import java.util.ArrayList;
import java.util.List;

public final class BleConnectionImpl implements UteBleConnection {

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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.unusedWaitList2);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.unusedWaitList2);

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

        instance.statusFrame = new StatusFrame();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.statusFrameWaitList);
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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.unusedWaitList);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.unusedWaitList);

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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.gpsList);

        // 移除倒计时锁
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.gpsList);

        // 返回响应结果
        return new Response<>(instance.status, instance.dataList);
    }


    @Override
    public Response<TimeClock> getTimeClock() {
        SdkContext.getInstance().getClass();
        SleepDataCache instance = SleepDataCache.getInstance();

        instance.getClass();
        instance.timeClock = new TimeClock();
        instance.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.stepList);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.stepList);
        return new Response<>(instance.status, instance.timeClock);
    }

    @Override
    public Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest) {
        SdkContext.getInstance().getClass();
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.warningEvent = new WarningEvent();
        instance.status = 408;
        instance.warningFrameData = new byte[0];

        int startTime = warningEventRequest.getStartTime();
        int endTime = warningEventRequest.getEndTime();
        int type = warningEventRequest.getType();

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

        if (type == 0) {
            data[13] = 0;
        } else {
            data[13] = 1;
        }

        androidx.fragment.app.a_2.a(data).myWait(instance.warningWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.warningWaiters);
        return new Response<>(instance.status, instance.warningEvent);
    }

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo(int index) {
        SdkContext.getInstance().getClass();
        ImageWatchFaceState instance = ImageWatchFaceState.getInstance();

        instance.getClass();
        instance.watchFaceInfo = new WatchFaceInfo();
        instance.watchFaceData = new byte[0];
        instance.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.watchFaceInfoWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.watchFaceInfoWaiters);
        return new Response<>(instance.status, instance.watchFaceInfo);
    }

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        SdkContext.getInstance().getClass();
        ImageWatchFaceState instance = ImageWatchFaceState.getInstance();

        instance.getClass();
        instance.watchFaceParams = new WatchFaceParams();
        instance.status = 408;
        instance.watchFaceParamsData = new byte[0];

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.watchFaceParamsWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.watchFaceParamsWaiters);
        return instance.watchFaceParams.getHeight() <= 0 || instance.watchFaceParams.getWidth() <= 0
                ? new Response<>(408, instance.watchFaceParams)
                : new Response<>(instance.status, instance.watchFaceParams);
    }

    @Override
    public Response<WorkoutAbility> getWorkoutAbility() {
        SdkContext.getInstance().getClass();
        WorkoutSyncManager instance = WorkoutSyncManager.getInstance();

        instance.getClass();
        instance.workoutAbility = new WorkoutAbility();
        instance.resultCode = 408;

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.abilityWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.abilityWaiters);
        return new Response<>(instance.resultCode, instance.workoutAbility);
    }

    @Override
    public Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen workoutBloodOxygenIndex) {
        // 当前版本不支持
        return new Response<>(701);
    }

    @Override
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPaceIndex) {
        SdkContext.getInstance().getClass();
        WorkoutSyncManager instance = WorkoutSyncManager.getInstance();

        instance.getClass();
        instance.workoutPace = new WorkoutPace();
        instance.workoutPaceData = new byte[0];
        instance.resultCode = 408;

        byte[] data = new byte[8];
        data[0] = 1;
        data[1] = -24;
        data[2] = -86;
        data[3] = 4;
        data[4] = 3;

        int recordId = workoutPaceIndex.getRecordId();
        data[5] = (byte) ((recordId >> 8) & 255);
        data[6] = (byte) (recordId & 255);
        data[7] = (byte) workoutPaceIndex.getPaceIndex();

        androidx.fragment.app.a_2.a(data).myWait(instance.workoutPaceWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.workoutPaceWaiters);
        return new Response<>(instance.resultCode, instance.workoutPace);
    }

    @Override
    public Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData workoutSectionDataIndex) {
        // 当前版本不支持
        return new Response<>(701);
    }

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
        DeviceUpgradeState.getInstance().isJlUpgrade = isJLUpgrade;
    }

    /**
     * 是否正在设置表盘中,如果要发升级表盘的方法，调用这个方法
     */
    @Override
    public void isSetWatchFace(boolean isSetWatchFace) {
        DeviceUpgradeState.getInstance().isSetWatchFace = isSetWatchFace;
    }

    /**
     * 是否进入升级等待状态，如果要发升级jl的方法/或升级表盘的方法，都调用这个
     */
    @Override
    public void isUpgrade(boolean isUpgrade) {
        DeviceUpgradeState.getInstance().isUpgrading = isUpgrade;
    }

    @Override
    public Response<?> motionSensingGameEnable(boolean isEnable) {
        SdkContext.getInstance().getClass();
        // 懒加载单例（双重检查锁）
        if (MotionSensingManager.sInstance == null) {
            synchronized (MotionSensingManager.class) {
                if (MotionSensingManager.sInstance == null) {
                    MotionSensingManager.sInstance = new MotionSensingManager();
                }
            }
        }
        MotionSensingManager instance = MotionSensingManager.sInstance;
        instance.status = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.latch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.latch);
        return new Response<>(instance.status, Boolean.valueOf(isEnable));
    }

    /**
     * 发送接听
     */
    @Override
    public Response<?> notifyAnswerCall() {
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendSwitchCommand(4);
    }

    @Override
    public void notifyBluetoothOff() {
        UteListenerManager.getInstance().notifyBluetoothOff();
    }

    /**
     * 更新经期数据
     */
    @Override
    public Response<?> notifyDeviceUpdateMenstrualDataBle(int status) {
        SdkContext.getInstance().getClass();
        MenstrualCommandHandler instance = MenstrualCommandHandler.getInstance();
        instance.statusCode = 408;
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.futureWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.futureWaitList);
        return new Response<>(instance.statusCode);
    }

    /**
     * 发送挂断
     */
    @Override
    public Response<?> notifyHangup() {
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
        SdkContext.getInstance().getClass();
        ContactsSyncManager instance = ContactsSyncManager.getInstance();
        return instance.sendRejectMessage(5, name, id);
    }

    @Override
    public Response<?> notifyNewVersion(VersionConfig versionInfo) {
        SdkContext.getInstance().getClass();
        JlOtaCommandHandler instance = JlOtaCommandHandler.getInstance();
        instance.statusCode = 408;

        StringBuilder commandBuilder = new StringBuilder();

        // FW名称
        String stringToASCII = GBUtils.getInstance()
                .stringToASCII(versionInfo.getVersionNumber());
        commandBuilder.append("01");
        commandBuilder.append(String.format("", ByteLengthUtil.divideLength(stringToASCII, 2)));
        commandBuilder.append(stringToASCII);

        // 升级包大小
        commandBuilder.append("0204");
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{versionInfo.getSize()}, commandBuilder, "0304");

        // 超时时间
        androidx.constraintlayout.core.parser.a_2.f("", new Object[]{versionInfo.getCheckTime()}, commandBuilder, "0401");

        // 检查版本
        // 0：无需检查版本
        // 1：需要检查版本号
        commandBuilder.append(String.format("", Integer.valueOf(versionInfo.getDetected() ? 1 : 0)));

        instance.mAllSendData = GBUtils.getInstance().hexStringToBytes(commandBuilder.toString());
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(instance.mAllSendData.length).toString());

        SubPackageUtil.getInstance().enqueueSubPackage(456, 43780, instance.mAllSendData);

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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.openWaiters);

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
        JlOtaCommandHandler instance = JlOtaCommandHandler.getInstance();
        instance.statusCode = 408;


        final String gitInfo = jlUpgradeParams.getVersion();
        String stringToASCII = GBUtils.getInstance().stringToASCII(gitInfo);

        String format = String.format("", ByteLengthUtil.divideLength(stringToASCII, 2));
        String conventionFormat = "";
        conventionFormat = conventionFormat + format + stringToASCII;

        SubPackageUtil.getInstance().enqueueRawHex(conventionFormat);

        CountDownLatchUtil.getInstance().myWait(instance.crcWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.crcWaitList);
        return new Response<>(instance.statusCode);
    }

    /**
     * 查询自动测试血压开关，间隔
     */
    @Override
    public Response<AutoBp> queryAutoBpEnable() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.bpConfig = new AutoBp();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.bpWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bpWaiters);
        return new Response<>(wearableManager.status, wearableManager.bpConfig);
    }

    /**
     * 查询自动测量血压间隔
     */
    @Override
    public Response<AutoBpIntervalInfo> queryAutoBpInterval() {
        SdkContext.getInstance().getClass();
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.bpIntervalInfo = new AutoBpIntervalInfo();
        instance.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{})
                .myWait(instance.bpIntervalWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.bpIntervalWaiters);
        return new Response<>(instance.status, instance.bpIntervalInfo);
    }

    /**
     * 查询自动测量心情开关，间隔
     */
    @Override
    public Response<AutoMood> queryAutoMoodEnable() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.moodConfig = new AutoMood();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.moodWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.moodWaiters);
        return new Response<>(wearableManager.status, wearableManager.moodConfig);
    }

    /**
     * 查询自动测量心情间隔
     */
    @Override
    public Response<AutoMoodIntervalInfo> queryAutoMoodInterval() {
        SdkContext.getInstance().getClass();
        WearableDataManager instance = WearableDataManager.getInstance();

        instance.getClass();
        instance.moodIntervalInfo = new AutoMoodIntervalInfo();
        instance.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{})
                .myWait(instance.hrIntervalWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.hrIntervalWaiters);
        return new Response<>(instance.status, instance.moodIntervalInfo);
    }

    /**
     * 查询自动测量血氧间隔
     */
    @Override
    public Response<Integer> queryAutoOxygenInterval() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.bpIntervalWaiters2);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bpIntervalWaiters2);
        return new Response<>(wearableManager.status, Integer.valueOf(wearableManager.heartRateIntervalValue));
    }

    /**
     * 查询自动测量压力开关，间隔
     */
    @Override
    public Response<AutoStress> queryAutoStress() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.stressConfig = new AutoStress();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.stressWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.stressWaiters);
        return new Response<>(wearableManager.status, wearableManager.stressConfig);
    }

    /**
     * 查询自动测量压力间隔
     */
    @Override
    public Response<Integer> queryAutoStressInterval() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;

        androidx.fragment.app.a_2.a(new byte[]{})
                .myWait(wearableManager.pressureLevelWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.pressureLevelWaiters);
        return new Response<>(wearableManager.status, Integer.valueOf(wearableManager.pressureInterval));
    }

    /**
     * 查询血氧持续监测最低提醒设置
     */
    @Override
    public Response<BloodOxygenRemind> queryBloodOxygenLowestRemind() {
        SdkContext.getInstance().getClass();
        DataPacketParser instance = DataPacketParser.getInstance();
        instance.responseCode = 408;
        instance.bloodOxygenRemind = new BloodOxygenRemind();

        androidx.fragment.app.a_2.a(new byte[]{})
                .myWait(instance.bloodOxygenWaitList);

        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.bloodOxygenWaitList);
        return new Response<>(instance.responseCode, instance.bloodOxygenRemind);
    }

    /**
     * 获取连续血氧配置
     */
    @Override
    public Response<ContinuousBloodOxygen> queryContinuousBloodOxygen() {
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.bloodOxygenConfig = new ContinuousBloodOxygen();

        androidx.fragment.app.a_2.a(new byte[]{})
                .myWait(wearableManager.bloodOxygenWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.bloodOxygenWaiters);
        return new Response<>(wearableManager.status, wearableManager.bloodOxygenConfig);
    }

    /**
     * 获取连续心率配置
     */
    @Override
    public Response<ContinuousHeartRate> queryContinuousHeartRate() {

        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.heartRateConfig = new ContinuousHeartRate();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.heartRateWaiters);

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
        instance.deviceBt3State = new DeviceBt3StateInfo();
        // 设置默认状态码（请求超时）
        instance.status = 408;

        // 发送数据并等待设备响应
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.bt3StateWaiters);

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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.errorQueue);

        // 移除等待锁定
        CountDownLatchUtil.getInstance().removeCountDownLatch(instance.errorQueue);

        // 返回响应状态和语言ID
        return new Response<>(instance.status, Integer.valueOf(instance.maxConcurrent));
    }

    @Override
    public Response<DoNotDisturbInfo> queryDeviceDoNotDisturb() {
        SdkContext.getInstance().getClass();
        DoNotDisturbHandler instance = DoNotDisturbHandler.getInstance();
        instance.statusCode = 408;
        instance.info = new DoNotDisturbInfo();
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.modeWaitList);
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
        androidx.fragment.app.a_2.a(new byte[]{}).myWait(instance.serviceList);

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
        WearableDataManager wearableManager = FormatHelper.getWearableManager();
        wearableManager.status = 408;
        wearableManager.sedentaryRemindConfig = new RemindConfig();

        androidx.fragment.app.a_2.a(new byte[]{}).myWait(wearableManager.sedentaryWaiters);

        CountDownLatchUtil.getInstance().removeCountDownLatch(wearableManager.sedentaryWaiters);
        return new Response<>(wearableManager.status, wearableManager.sedentaryRemindConfig);
    }

}
