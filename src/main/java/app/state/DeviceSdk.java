/*
 * Defines the common contract each device SDK implements for connecting, binding, syncing data and
 * pushing settings to a wearable. Its LiveData fields are interface constants, so they are static
 * and final, and every implementation publishes into the same connection, bind, device-info,
 * heart-rate and quick-switch streams. Core operations are abstract. Optional features have
 * default bodies that do nothing, return null or emit a fixed placeholder, so an implementation
 * overrides only what its device supports. The default getters hand out those shared LiveData
 * objects.
 */
package app.state;

import android.app.Application;
import android.location.Location;

import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.devices.bean.ContactPerson;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.contacts.ContactsSyncListener;

import app.devicesdk.BoolCallback;

import status.BindInfo;
import status.ConnectionInfo;
import status.DeviceInfoData;
import status.HeartRateData;
import status.QuickSwitchEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 表示不同设备提供的统一接口，连接，绑定等
 */
public interface DeviceSdk {

    /**
     * Interface fields are implicitly public static final, so this ConnectionInfo and the LiveData
     * seeded with it are one instance shared by every DeviceSdk.
     */
    public ConnectionInfo connectStateDefault = new ConnectionInfo();
    public UnPeekLiveData<ConnectionInfo> connectStateLiveData = new UnPeekLiveData<>(connectStateDefault);
    public BindInfo bindStateDefault = new BindInfo();
    public UnPeekLiveData<BindInfo> bindStateLiveData = new UnPeekLiveData<>(bindStateDefault);
    public DeviceInfoData deviceInfoDefault = new DeviceInfoData();
    public UnPeekLiveData<DeviceInfoData> deviceInfoLiveData = new UnPeekLiveData<>(deviceInfoDefault);

    /**
     * Seeds realDataLiveData so it starts with an empty HeartRateData rather than no value.
     */
    public HeartRateData realDataDefault = new HeartRateData();
    public UnPeekLiveData<HeartRateData> realDataLiveData = new UnPeekLiveData<>(realDataDefault);
    /**
     * Unlike the other streams this one has no initial value, so observers get nothing until an
     * implementation posts an event.
     */
    public UnPeekLiveData<QuickSwitchEvent> quickSwitchStateLiveData = new UnPeekLiveData<>();

    /**
     * BleScanManager.getSdkFor calls this once per SDK before caching it, so one-time setup
     * belongs here.
     */
    public void initSdk(Application application);

    public void connect(String address, String name);

    public void disConnect(String address);

    public void setDeviceParams();

    public void setHeartRateSwitch(boolean on);

    public void setRaiseHandSwitch(boolean on);

    /**
     * Default no-op: SDKs without real-time workout support inherit it and the data is dropped.
     */
    public default void setWorkoutRealTimeData(WorkoutRealTimeData workoutData) {
    }

    public void syncWatchData();

    public void syncWeather(WeatherWeekBean weatherWeekBean, Location local);

    public void openShakePhoto();

    public void closeShakePhoto();

    public void findWatch();

    public void closeFindWatch();

    public default void setAlarmInfo(int alarmNo, int alarmType, int state, int repeat, boolean isWinter) {
    }

    public void sendMessage(String type, int source, String from, String msg);

    public void syncMusicState(int volume, boolean isPlay, int type, String coverImgUrl);

    public void setLongSitRemind(boolean close, int startTimeHour, int startTimeMin, int interval, int maxTime, int lunch);

    public void setDrinkRemind(boolean close, int startTimeHour, int startTimeMin, int endTimeHour, int endTimeMin, int interval);

    public default void setUnitAndTimeFormat(int temUnit, int hour) {
    }

    public default void setBrightTime(int sc) {

    }

    public default void uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
    }

    public default void uploadImageWatchFace(File file, int needTime, FileService.Callback callback) {
    }

    /**
     * Returns null by default instead of an Observable, so callers must null-check before
     * subscribing when the SDK does not override it.
     */
    public default Observable<Object> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return null;
    }

    /**
     * 查询亮屏时长，默认发送5
     */
    public default Observable<Integer> queryScreenOnDuration() {
        // Emits a single 5 as a placeholder and does not call onComplete, so subscribers should
        // take the first value rather than wait for completion.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(5);
            }
        });
    }

    public default Observable<WorkOutManageInfo> queryWorkOutManageInfo() {
        return Observable.create(new ObservableOnSubscribe<WorkOutManageInfo>() {
            @Override
            public final void subscribe(ObservableEmitter<WorkOutManageInfo> emitter) throws Exception {
                emitter.onNext(null);
            }
        });
    }

    public default Observable<Object> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        // Echoes the given info back as its one value, so the caller sees the setting as accepted
        // without any device round trip.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(workOutManageInfo);
            }
        });
    }

    public default void setAutoStress(AutoStressConfig autoStressConfig) {

    }

    public default void syncSosContacts(List<ContactPerson> contactList, ContactsSyncListener syncCall) {

    }

    public default void syncContacts(List<ContactPerson> contactList, ContactsSyncListener syncCall) {
    }

    public default void setTemperatureHighWarmValue(boolean isOpen, float tempeA) {
    }

    public default void setDisturbMode(boolean messageOn, boolean motorOn, boolean disturbEnabled, int startMinutes, int endMinutes) {
    }

    public default void setOxygenAutoTest(boolean isOpen, int time) {
    }

    public default void setOxygenAutoTestTimeRange(boolean check_8_11, int beginHour, int evenHour) {

    }

    public default void setTemperatureAutoTest(boolean isOpen, int time) {

    }

    public default void setTemperatureAutoTestTimeRange(boolean check_8_11, int beginHour, int evenHour) {
    }

    /**
     * Default does nothing and never invokes boolCallback, so a caller waiting on it gets no
     * answer from an SDK that does not override it.
     */
    public default void unBindDevice(BoolCallback boolCallback) {
    }

    /**
     * 设置设备功能参数
     */
    public default void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
    }

    public default Observable<DeviceOperator> getDeviceOperatorState() {
        return Observable.create(new ObservableOnSubscribe<DeviceOperator>() {
            @Override
            public final void subscribe(ObservableEmitter<DeviceOperator> emitter) throws Exception {
                // Placeholder with monitor state 0, emitted once without completing.
                DeviceOperator deviceOperator = new DeviceOperator();
                deviceOperator.setMonitorState(0);
                emitter.onNext(deviceOperator);
            }
        });
    }

    public default UnPeekLiveData<ConnectionInfo> getConnectStateMutableLiveData() {
        return connectStateLiveData;
    }

    public default UnPeekLiveData<HeartRateData> getDeviceRealDataLiveData() {
        return realDataLiveData;
    }

    public default UnPeekLiveData<BindInfo> getBindStateLiveData() {
        return bindStateLiveData;
    }

    public default UnPeekLiveData<QuickSwitchEvent> getDeviceQuickSwitchStateLiveData() {
        return quickSwitchStateLiveData;
    }

    public default WorkoutRealTimeDataReport getWorkoutRealTimeDataReport() {
        return null;
    }

    /**
     * Returns the shared default object itself, so changes a caller makes to it are what
     * resetDeviceInfo later clears.
     */
    public default DeviceInfoData getDeviceInfo() {
        return deviceInfoDefault;
    }

    public default UnPeekLiveData<DeviceInfoData> getDeviceInfoLiveData() {
        return deviceInfoLiveData;
    }

    /**
     * Clears the shared deviceInfoDefault in place; nothing is posted to deviceInfoLiveData, so
     * observers are not told of the reset.
     */
    public default void resetDeviceInfo() {
        deviceInfoDefault.status = 0;
        deviceInfoDefault.version = "";
        deviceInfoDefault.deviceType = 0;
        deviceInfoDefault.battery = 0;
        deviceInfoDefault.chargingState = 0;
        deviceInfoDefault.flags = 0;
    }

    /**
     * 根据生日字符串计算年龄
     */
    default int getAgeByBirthDay(String birthday) {
        // Fallback age, returned when birthday is null or shorter than four characters.
        int ageTem = 20;
        if (birthday != null) {
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);

            int birthYear = 0;
            try {
                // The first four characters are read as the birth year and subtracted from the
                // current calendar year; month and day are ignored, so a prefix of "1990" gives
                // the current year minus 1990.
                birthYear = Integer.parseInt(birthday.substring(0, 4));
                return nowYear - birthYear;

            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        return ageTem;
    }

    /**
     * Returns null by default, as does requestDevicePairBt3 below; callers must check before
     * subscribing.
     */
    public default Observable<Boolean> openDeviceBt(boolean isOpen) {
        return null;
    }

    public default Observable<Object> requestDevicePairBt3() {
        return null;
    }

    /**
     * Query the Bluetooth status
     */
    public default Observable<Boolean> queryBtState() {
        // Reports Bluetooth as on by emitting true once, without querying anything.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(true);
            }
        });
    }

}
