// Stand-in for the vendor SDK's UteBleConnection interface (vendor AAR not available); the app's
// app.ble.command.BleConnectionImpl implements it. Holds the members that callers use so far.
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

    Response<com.yc.nadalsdk.bean.DeviceBt3StateInfo> queryDeviceBt3State();

    Response<com.yc.nadalsdk.bean.RequestDevicePairedState> requestDevicePairing(int connType);

    Response<Integer> queryScreenOnDuration();

    Response<WatchFaceParams> getWatchFaceParams();

    Response<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> getWatchFaceInfo(int index);

    Response<WorkOutManageInfo> queryWorkOutManageInfo();

    Response<com.yc.nadalsdk.bean.DeviceOperator> getDeviceOperatorState();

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

    Response<?> setActivityRemind(com.yc.nadalsdk.bean.ActivityRemind remind);

    Response<?> setAlarmList(java.util.List<com.yc.nadalsdk.bean.Alarm> allAlarmList);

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
