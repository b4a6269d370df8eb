// Stand-in for the vendor SDK's UteBleConnection interface (vendor AAR not available); the app's
// app.ble.command.BleConnectionImpl implements it. Holds the members the app calls and that implementation overrides.
package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.util.concurrent.Future;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FitnessAgeConfig;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutBloodOxygen;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutSectionData;
import com.yc.nadalsdk.bean.WorkoutSectionDetail;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import java.io.IOException;
import java.util.List;

public interface UteBleConnection {
    void setConnectStateListener(BleConnectStateListener listener);

    void setDeviceNotifyListener(DeviceNotifyListener listener);

    void setOnGattCallbackListener(GattCallbackListener listener);

    Future<?> downloadImageWatchFace(File file, String zlpImitateFaceId, int fileTransmissionMode, FileService.Callback callback);

    Future<?> uploadImageWatchFace(File file, int bitIndex, FileService.Callback callback);

    Future<?> uploadWatchFace(WatchFaceFile apiResponse, FileService.Callback callback);

    Response<?> notifyAnswerCall();

    Response<?> notifyHangup();

    Response<?> notifyIncomingCall(String name, String id);

    Response<?> openDeviceBt3(boolean isOpen);

    Response<?> requestDevicePairBt3();

    Response<?> setAutoOxygenInterval(int day);

    Response<?> setAutoStress(AutoStressConfig autoStressConfig);

    Response<?> setAutoStress(boolean enable);

    Response<?> setCameraStatus(int status);

    Response<?> setContinuousBloodOxygen(boolean enable);

    Response<?> setContinuousHeartRate(boolean enable);

    Response<?> setDeviceOperator(DeviceOperatorConfig data);

    Response<?> setFindWearCmd(int i);

    Response<?> setLanguage(int langId, int flag);

    Response<?> setLanguage(int language);

    Response<?> setWorkOutManageInfo(WorkOutManageInfo info);

    Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data);

    Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace);

    Response<ImageWatchFace> getImageWatchFace();

    Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig);

    Response<Integer> queryAutoStressInterval();

    Response<com.yc.nadalsdk.bean.RequestDevicePairedState> requestDevicePairing(int connType);

    Response<Integer> queryScreenOnDuration();

    Response<WatchFaceParams> getWatchFaceParams();

    Response<WorkOutManageInfo> queryWorkOutManageInfo();

    Response<com.yc.nadalsdk.bean.MotionSummary> getMotionSummaryData();

    Response<?> sendMessage(com.yc.nadalsdk.bean.MessageInfo info);

    Response<?> setDoNotDisturb(com.yc.nadalsdk.bean.DoNotDisturbInfo data);

    Response<?> setFutureWeather(com.yc.nadalsdk.bean.FutureWeatherConfig futureWeatherConfig);

    Response<?> setGpsParams(java.util.List<com.yc.nadalsdk.bean.GpsParamsConfig> list);

    Response<com.yc.nadalsdk.bean.HonorAccountConfig> setHonorAccount(com.yc.nadalsdk.bean.HonorAccountConfig honorAccountConfig);

    Response<?> syncContactsInfoToDevice(java.util.List<com.yc.nadalsdk.bean.ContactsInfo> list, com.yc.nadalsdk.listener.ContactsSyncListener listener);

    Response<com.yc.nadalsdk.bean.FitnessData> syncFitnessHistoryData(int startTime, int endTime);

    Response<java.util.List<com.yc.nadalsdk.bean.SleepData>> syncSleepHistoryData(int startTime, int endTime);

    Response<?> syncSosCallInfo(java.util.List<com.yc.nadalsdk.bean.SosCallInfo> dataBeans);

    Response<java.util.List<com.yc.nadalsdk.bean.StressData>> syncStressHistoryData(int startTimes, int endTimes);

    Response<java.util.List<com.yc.nadalsdk.bean.WorkoutData>> syncWorkoutHistoryData(int startTime, int endTime);

    Response<?> setRestHeartRateMeasureType(int mode);

    Response<?> setRestHeartRateMeasureType(int mode, int period);

    Response<?> activateElectronicCard(TimeClock timeClock);

    Response<EphemerisParams> getEphemerisParams();

    Response<?> deleteMessage(int messageConventionId);

    Response<DefaultConfiguration> getDefaultConfiguration();

    Response<ScreenAutoLightSwitch> getScreenAutoLightState();

    Response<FindWearState> getFindWearState();

    Response<List<Integer>> getFutureWeatherSupport();

    Response<?> cancelUpgrade();

    Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest);

    Response<BatteryInfo> getBatteryInfo();

    Response<ActivityRemind> getActivityRemind();

    Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest motionFrameIndexRequest);

    Response<MotionFrame> getMotionFrame(int frameIndex, int fileOffset, int frameCount);

    Response<StateFrameData> getStateFrame(int startTime, int endTime, int type);

    SciSleepData getSciSleepData();

    Response<Record> getRecordList(RecordRequest recordRequest);

    Response<DeviceOperator> getDeviceOperatorState();

    Response<RecordSummary> getRecordSummary(int summaryRequest);

    Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest);

    RecordGpsInfo getRecordGpsInfo();

    Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback multiCallback);

    Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback);

    Future<?> downloadStressDataFile(File file, StressFileRequest fileInfo, FileService.Callback callback);

    Future<?> downloadSciSleepFile(SciSleepFileRequest fileInfo, FileService.MultiCallback callback);

    Response<List<? extends Alarm>> getAlarmList();

    Response<List<Convention>> getMessageConvention();

    PackageHeader getPackageHeader(File file) throws IOException;

    int querySupportService(int sptFatureValue);

    Response<List<Integer>> querySupportService(List<Integer> sptFatureValue);

    Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex);

    Response<StatusFrame> getStatusFrame(int startTime, int endTime, int frameIndex);

    Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest statusFrameCount);

    Response<List<Integer>> getSupportMessageType();

    Response<TimeClock> getTimeClock();

    Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest);

    Response<WatchFaceInfo> getWatchFaceInfo(int index);

    Response<WorkoutAbility> getWorkoutAbility();

    Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen workoutBloodOxygenIndex);

    Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPaceIndex);

    Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData workoutSectionDataIndex);

    Response<WorkoutSectionDetail> getWorkoutSectionDetail(WorkoutSectionDetail workoutSectionDetailIndex);

    void isJLUpgrade(boolean isJLUpgrade);

    void isSetWatchFace(boolean isSetWatchFace);

    void isUpgrade(boolean isUpgrade);

    Response<?> motionSensingGameEnable(boolean isEnable);

    void notifyBluetoothOff();

    Response<?> notifyDeviceUpdateMenstrualDataBle(int status);

    Response<?> notifyMissedCall(String name, String id);

    Response<?> notifyNewVersion(VersionConfig versionInfo);

    Response<?> notifyOutgoingCall(String name, String id);

    Response<?> prepareUpgrade(UpgradeConfig jlUpgradeParams);

    Response<AutoBp> queryAutoBpEnable();

    Response<AutoBpIntervalInfo> queryAutoBpInterval();

    Response<AutoMood> queryAutoMoodEnable();

    Response<AutoMoodIntervalInfo> queryAutoMoodInterval();

    Response<Integer> queryAutoOxygenInterval();

    Response<AutoStress> queryAutoStress();

    Response<BloodOxygenRemind> queryBloodOxygenLowestRemind();

    Response<ContinuousBloodOxygen> queryContinuousBloodOxygen();

    Response<ContinuousHeartRate> queryContinuousHeartRate();

    Response<DeviceBt3StateInfo> queryDeviceBt3State();

    Response<Integer> queryDeviceCurrentLanguage();

    Response<DoNotDisturbInfo> queryDeviceDoNotDisturb();

    Response<List<Integer>> queryDeviceSupportLanguage();

    Response<RemindConfig> queryHeartRateHighestRemind();

    Response<Integer> queryHeartRateInterval();

    Response<RemindConfig> queryHeartRateLowestRemind();

    Response<Integer> queryJlLanguageSizeMax();

    Response<?> queryJlOtaStatus();

    Response<List<Integer>> queryScreenOnDurationList();

    Response<SupportAbilitySet> querySupportAbilitySet();

    Response<SupportCommand> querySupportCommand(SupportCommandRequest request);

    Response<Integer> querySupportWorldClockCount();

    Response<TwoWaySettingConfig> queryTwoWaySetting();

    Response<List<WorldClockInfo>> queryWorldClock();

    Response<?> resetFactory(int resetState);

    Response<?> sendCameraPermission(boolean notifyDevice);

    Response<?> sendDataToJlDevice(byte[] payload);

    Response<?> sendFindPhoneSwitchStatus(boolean notifyDevice);

    Response<?> sendGpsCoordinates(GpsCoordinates coordinates);

    Response<?> sendPermissionResultList(AppPermissionSet permissionSet);

    Response<?> setActivityRemind(ActivityRemind remind);

    Response<?> setAlarmList(List<Alarm> allAlarmList);

    Response<?> setAppMenstrualCapability(MenstrualCapability capability);

    Response<?> setAppMenstrualModifyTime(int modifyCount);

    Response<?> setAtmospherePressure(AtmosphereQuery data);

    Response<?> setAutoBpEnable(boolean enable);

    Response<?> setAutoBpInterval(AutoBpIntervalInfo data);

    Response<?> setAutoHeartRate(boolean enable);

    Response<?> setAutoMoodEnable(boolean enable);

    Response<?> setAutoMoodInterval(AutoMoodIntervalInfo data);

    Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind remind);

    Response<?> setBloodOxygenRemind(BloodOxygenRemind remind);

    Response<?> setCallRemindEnable(boolean enable);

    Response<?> setChatGptAnswerContent(ChatGptAnswerContent data);

    Response<?> setChatGptStatus(ChatGptStatus data);

    Response<?> setChatGptVoiceContent(ChatGptVoiceContent data);

    void setDelayCallBack(boolean change, int delay);

    Response<?> setDisconnectRemind(boolean enable);

    Response<?> setDownloadConfirmResponse(DownloadConfig data);

    Response<?> setElectronicCardStatus(int status);

    Response<?> setHighestRemind(RemindConfig remindConfig);

    Response<?> setLowestRemind(RemindConfig remindConfig);

    Response<?> setFutureWeatherCapability(List<Integer> list);

    Response<?> setLengthUnits(int i);

    Response<?> setEphemerisStatus(int i);

    Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig);

    Response<?> setFindMyPhone(int i);

    Response<?> setIsOpenWorkoutOperatorReport(boolean z);

    Response<?> setFitnessAgeConfig(FitnessAgeConfig fitnessAgeConfig);

    Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig);

    Response<?> setWeightUnit(int unit);

    Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig config);

    Response<?> setWorldClock(List<WorldClockInfo> list);

    Response<?> sortWatchFace(List<String> list);

    Response<?> syncSmsReplyContent(List<SmsReplyInfo> list, SmsReplySyncListener listener);

    Future<?> uploadEphemeris(List<EphemerisFileInfo> ephemerisFileList, FileService.MultiCallback callback);

    Response<?> setMotionGoal(com.yc.nadalsdk.bean.MotionGoalConfig motionGoalConfig);

    Response<?> setMusicAppPlayInfo(com.yc.nadalsdk.bean.MusicAppPlayInfo info);

    Response<?> setScreenAutoLight(boolean enable);

    Response<?> setScreenOnDuration(int seconds);

    Response<?> setTemperatureUnit(int unit);

    Response<?> setTimeClock(com.yc.nadalsdk.bean.TimeClock timeClock);

    Response<?> setTimeDisplay(com.yc.nadalsdk.bean.TimeDisplay timeDisplay);

    Response<?> setTodayWeather(com.yc.nadalsdk.bean.TodayWeatherConfig todayWeatherConfig);

    Response<?> setUserPhysicalInfo(com.yc.nadalsdk.bean.UserPhysicalInfo userPhysicalInfo);
}
