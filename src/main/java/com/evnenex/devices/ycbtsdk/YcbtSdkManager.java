/*
 * Adapts the YCBTClient Bluetooth SDK to the app's DeviceSdk and BleSdkApi interfaces as a
 * process-wide singleton. initSdk must run first: it stores the application, starts the SDK, maps
 * the SDK's connection codes onto the shared DeviceSdk connection live data, and registers this
 * object with DeviceEventRegistry. Whenever the SDK reports a usable link, runInitSdk follows two
 * seconds later; it subscribes to device events, pushes time, unit, goal and heart-monitor
 * settings, then syncs device info and history. Results land in the static
 * DeviceSdk.deviceInfoDefault object, which is changed in place and reposted to its live data,
 * while timeChange triggers reconnects to the last address.
 */
package com.evnenex.devices.ycbtsdk;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.bean.PersonalInformation;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.pedometer.utils.LogUtils;
import com.yucheng.ycbtsdk.YCBTClient;
import com.yucheng.ycbtsdk.response.BleDataResponse;
import com.yucheng.ycbtsdk.response.BleDeviceToAppDataResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.state.DeviceSdk;

import status.DeviceInfoData;

import app.event.BleSdkApi;
import app.event.DeviceEventRegistry;

import io.reactivex.Observable;

import app.contacts.ContactsSyncListener;

import app.devicesdk.BoolCallback;

public class YcbtSdkManager implements DeviceSdk, BleSdkApi {

    private final String TAG = "YcbtSdkManager";
    /**
     * Bound to the main looper in the constructor, so every delayed init, sync-flag reset,
     * reconnect and unbind callback posted here runs on the main thread.
     */
    private Handler handler;
    private LocalBroadcastManager localBroadcastManager;
    private AppConfigs appConfigs = AppConfigs.getInstance();
    private DeviceConfig deviceConfig = DeviceConfig.getInstance();

    private Application application;

    /**
     * Set on each disconnect code and after each reconnect attempt; timeChange waits more than 8
     * seconds past it before trying again.
     */
    private long lastDisConnectTime;
    /**
     * Set only by the state listener, true on codes 6 and 10 and false on 1 and 3; timeChange
     * skips reconnecting while it is true.
     */
    private boolean isConnected;
    /**
     * Saved by connect and reused by the reconnect path and by unBindDevice. Nothing here clears
     * it, so reconnects keep targeting the last device.
     */
    private String address;
    private long startSyncDataTime = 0;
    //配置数据
    private int syncDataPeriod = 0;
    /**
     * Parses history responses; its activeTime, activeCount, standCount and todayStepCount fields
     * are read right after saveStepData fills them.
     */
    private YcbtBleSDkDataUtil ycbtBleSDkDataUtil = new YcbtBleSDkDataUtil();

    /**
     * Initialization-on-demand holder: the singleton is built when getInstance first touches this
     * class, and JVM class initialization makes that happen once.
     */
    public static class YcbtSdkManagerHolder {
        private static final YcbtSdkManager sBleManager = new YcbtSdkManager();

        private YcbtSdkManagerHolder() {
        }
    }

    public static YcbtSdkManager getInstance() {
        return YcbtSdkManagerHolder.sBleManager;
    }

    public YcbtSdkManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initSdk(Application application) {
        this.application = application;
        localBroadcastManager = LocalBroadcastManager.getInstance(application);

        // Defaults to 300 when no period is stored.
        syncDataPeriod = deviceConfig.getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 5 * 60);
        YCBTClient.initClient(application, true, true);
        // Every state callback overwrites the one shared connectStateDefault object and reposts
        // it, so observers see the latest state.
        YCBTClient.registerBleStateChange(code -> {
            LogUtils.d(TAG, "onConnectResponse :" + code);
            switch (code) {
                case 6:
                case 10:
                    // link usable: push settings and sync after a short delay
                    isConnected = true;
                    DeviceSdk.connectStateDefault.state = ConnectionState.State.READY;
                    DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
                    // Each ready code schedules a fresh runInitSdk, so the listener and settings
                    // are sent again after every reconnect; the sync inside is skipped while one
                    // is already in flight.
                    handler.postDelayed(YcbtSdkManager.this::runInitSdk, 2000);
                    break;
                case 1:
                case 3:
                    DeviceSdk.connectStateDefault.state = ConnectionState.State.DISCONNECTED;
                    DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
                    // Starts the 8-second reconnect back-off checked in timeChange.
                    lastDisConnectTime = System.currentTimeMillis();
                    isConnected = false;
                    break;
                case 4:
                    DeviceSdk.connectStateDefault.state = ConnectionState.State.DISCONNECTING;
                    DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
                    break;
                // Any code not listed above is reported as connecting.
                default:
                    DeviceSdk.connectStateDefault.state = ConnectionState.State.CONNECTING;
                    DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
                    break;
            }
        });

        DeviceEventRegistry eventRegistry = DeviceEventRegistry.Holder.INSTANCE;
        eventRegistry.periodMillis = 2000;
        eventRegistry.listeners.add(this);

    }

    private void runInitSdk() {
        // Device-to-app events are subscribed before settings and sync requests go out.
        deviceToAppListener();
        setDeviceParams();
        syncWatchData();
    }

    @Override
    public void connect(String address, String name) {
        this.address = address;
        YCBTClient.connectBle(address, code -> LogUtils.d(TAG, "onConnectResponse connect:" + code));
    }

    @Override
    public void disConnect(String address) {
        // The address argument is ignored; the SDK drops whatever link it holds, and then local
        // device info is reset.
        YCBTClient.disconnectBle();
        resetDeviceInfo();
    }

    @Override
    public void timeChange(long timeStamp) {
        if (!DeviceConfig.getInstance().isHasBindDevice()) {
            LogUtils.d(TAG, "没有绑定设备不重连");
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            LogUtils.d(TAG, "没有打开蓝牙不重连");
            return;
        }

        if (isConnected) return;
        if (timeStamp - lastDisConnectTime <= 8 * 1000) return;
        if (TextUtils.isEmpty(address)) return;
        LogUtils.d(TAG, "reconnect device");
        // The reconnect runs on the main thread. Resetting lastDisConnectTime right after keeps
        // repeated calls from queuing another attempt within 8 seconds.
        handler.post(() -> runTimeChange(this));
        lastDisConnectTime = System.currentTimeMillis();
    }

    /**
     * Posted by timeChange. The address is passed as the name too, and connect does not
     * read the name.
     */
    static void runTimeChange(YcbtSdkManager ycbtSdkManager) {
        ycbtSdkManager.connect(ycbtSdkManager.address, ycbtSdkManager.address);
    }

    @Override
    public UnPeekLiveData getBindStateLiveData() {
        return DeviceSdk.bindStateLiveData;
    }

    public boolean isUpdating() {
        return false;
    }

    public void setUpdating(boolean isUpdating) {

    }

    @Override
    public UnPeekLiveData getDeviceRealDataLiveData() {
        return DeviceSdk.realDataLiveData;
    }

    @Override
    public UnPeekLiveData getDeviceQuickSwitchStateLiveData() {
        return DeviceSdk.quickSwitchStateLiveData;
    }

    @Override
    public void sendMessage(String appName, int notifyId, String title, String content) {

    }

    @Override
    public void syncWatchData() {
        if (DeviceSdk.deviceInfoDefault.syncing) return;
        DeviceSdk.deviceInfoDefault.syncing = true;
        DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceSdk.deviceInfoDefault.syncing = false;
                DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
            }
        }, 10 * 1000);
        YCBTClient.getDeviceInfo(new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float b, HashMap map) {
                // Battery and version are read from the nested "data" map of the response.
                if (code != 0 || map == null) return;
                LogUtils.d(TAG, "getDeviceInfo onDataResponse : " + map.toString());
                HashMap childMap = (HashMap) map.get("data");
                DeviceSdk.deviceInfoDefault.battery = (Integer) childMap.get("deviceBatteryValue");
                DeviceSdk.deviceInfoDefault.version = (String) childMap.get("deviceVersion");
                DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
            }
        });
        // The four requests are issued back to back without waiting on each other, and each
        // callback updates its own fields independently.
        YCBTClient.healthHistoryData(1282, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float b, HashMap map) {
                if (code == 0 && map != null) {
                    LogUtils.d(TAG, "onDataResponse : " + GsonUtils.toJson(map));
                    ycbtBleSDkDataUtil.saveStepData(application, map);

                    DeviceSdk.deviceInfoDefault.activeMinutes = ycbtBleSDkDataUtil.activeTime;
                    DeviceSdk.deviceInfoDefault.briskHours = ycbtBleSDkDataUtil.activeCount;
                    DeviceSdk.deviceInfoDefault.activeHours = ycbtBleSDkDataUtil.standCount;
                    DeviceSdk.deviceInfoDefault.steps = ycbtBleSDkDataUtil.todayStepCount;
                    // The plan goal is used only when positive, so the division never hits zero.
                    // stepPercent is an uncapped integer: 6000 steps against 8000 gives 75, and
                    // 10000 steps gives 125.
                    int planStep = 8000;
                    if (appConfigs.getUserBean() != null && appConfigs.getUserBean().getPlanStep() > 0)
                        planStep = appConfigs.getUserBean().getPlanStep();
                    DeviceSdk.deviceInfoDefault.stepPercent = ycbtBleSDkDataUtil.todayStepCount * 100 / planStep;
                    DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
                }
            }
        });

        YCBTClient.healthHistoryData(1289, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float b, HashMap map) {
                if (code == 0 && map != null) {
                    LogUtils.d(TAG, "onDataResponse : " + GsonUtils.toJson(map));
                    ycbtBleSDkDataUtil.saveAllData(application, map);
                }
            }
        });
        YCBTClient.healthHistoryData(1284, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float b, HashMap map) {
                if (code == 0 && map != null) {
                    LogUtils.d(TAG, "onDataResponse : " + GsonUtils.toJson(map));
                    ycbtBleSDkDataUtil.saveSleepData(application, map);
                }
            }
        });
    }

    @Override
    public void setWorkoutRealTimeData(WorkoutRealTimeData realTimeData) {

    }

    @Override
    public void syncContacts(List contacts, ContactsSyncListener callback) {

    }

    @Override
    public void syncSosContacts(List contacts, ContactsSyncListener callback) {

    }

    @Override
    public void setDeviceParams() {
        YCBTClient.settingTime(new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float b, HashMap map) {
                LogUtils.d(TAG, "settingTime code:" + code);
            }
        });

        LoginBean.UserBean userBean = appConfigs.getUserBean();

        YCBTClient.settingUnit(0, 0, 0, 0, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {

            }
        });

        int gAim = 8000;
        // Any non-zero plan step replaces the 8000-step default goal.
        if (userBean != null && userBean.getPlanStep() != 0)
            gAim = userBean.getPlanStep();
        //gAim  目标步数
        YCBTClient.settingGoal(0, gAim, 0, 0, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {

            }
        });

        // 心率监测开关+周期
        YCBTClient.settingHeartMonitor(1, 10, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
            }
        });

    }


    @Override
    public Observable<Object> requestDevicePairBt3() {
        return null;
    }

    @Override
    public Observable<Boolean> openDeviceBt(boolean isOpen) {
        return null;
    }

    @Override
    public Observable<Object> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return null;
    }

    @Override
    public void uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {

    }

    @Override
    public void uploadImageWatchFace(File file, int position, FileService.Callback callback) {

    }

    @Override
    public void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {

    }

    public void setPersonalInformation(PersonalInformation personalInformation) {

    }

    @Override
    public void setUnitAndTimeFormat(int unit, int timeFormat) {

    }

    @Override
    public void setOxygenAutoTest(boolean open, int cycle) {

    }

    @Override
    public void setOxygenAutoTestTimeRange(boolean enable, int startTime, int endTime) {

    }


    @Override
    public void setDisturbMode(boolean isOpen, boolean allDay, boolean filterSound, int startTime, int endTime) {

    }

    @Override
    public void setAutoStress(AutoStressConfig autoStressConfig) {

    }

    @Override
    public void setBrightTime(int time) {

    }

    @Override
    public void setHeartRateSwitch(boolean isOpen) {

    }

    @Override
    public void setTemperatureAutoTest(boolean isOpen, int cycle) {

    }

    @Override
    public void setTemperatureAutoTestTimeRange(boolean enable, int startTime, int endTime) {

    }

    @Override
    public void setAlarmInfo(int index, int hour, int minute, int week, boolean isOpen) {

    }

    @Override
    public void setDrinkRemind(boolean enable, int cycle, int startHour, int startMinute, int endHour, int endMinute) {

    }

    @Override
    public void setLongSitRemind(boolean enable, int cycle, int startHour, int startMinute, int endHour, int endMinute) {
        int state = enable ? 1 : 0;
        YCBTClient.settingLongsite(startHour, startMinute, endHour, endMinute,
                startHour, startMinute, endHour, endMinute, cycle, state,
                new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        LogUtils.d(TAG, "onDataResponse : " + GsonUtils.toJson(hashMap));
                    }
                });
    }

    @Override
    public void setTemperatureHighWarmValue(boolean enable, float temperatureHighWarm) {

    }

    @Override
    public void setRaiseHandSwitch(boolean isOpen) {

    }

    @Override
    public void syncWeather(WeatherWeekBean weekBean, Location location) {

    }

    @Override
    public void syncMusicState(int musicState, boolean isFollow, int musicVolume, String singer) {

    }

    @Override
    public void openShakePhoto() {
        YCBTClient.appControlTakePhoto(1, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
            }
        });
    }

    @Override
    public void closeShakePhoto() {
        YCBTClient.appControlTakePhoto(0, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
            }
        });
    }

    private void deviceToAppListener() {
        // Its response is ignored.
        YCBTClient.setWitOnOff(1, 4, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {

            }
        });
        YCBTClient.deviceToApp(new BleDeviceToAppDataResponse() {
            @Override
            public void onDataResponse(int code, HashMap map) {
                LogUtils.d(TAG, "deviceToApp onDataResponse :" + GsonUtils.toJson(map));
                if (map == null) return;
                // Only code 0 with a non-null map is handled. A missing "data" entry leaves
                // dataValue at -1, which matches no branch below.
                if (code != 0) return;
                int dataType = (int) map.get("dataType");
                int dataValue = -1;
                if (map.get("data") != null)
                    dataValue = (int) map.get("data");
                // For dataType 1027, value 1 opens ShakePhotoActivity, 0 broadcasts
                // msg_close_photo and 2 broadcasts msg_take_photo_auto; other types are only
                // logged.
                if (dataType == 1027) {
                    //取景回应之后才进入拍照页面
                    if (dataValue == 1) {
                        ActivityUtils.startActivity(ShakePhotoActivity.class);
                    } else if (dataValue == 0) {
                        localBroadcastManager.sendBroadcast(new Intent("msg_close_photo"));
                    } else if (dataValue == 2) {
                        localBroadcastManager.sendBroadcast(new Intent("msg_take_photo_auto"));
                    }
                }
            }
        });
    }


    @Override
    public UnPeekLiveData getDeviceInfoLiveData() {
        return DeviceSdk.deviceInfoLiveData;
    }

    @Override
    public DeviceInfoData getDeviceInfo() {
        // Returns the shared object itself, which sync callbacks keep changing in place.
        return DeviceSdk.deviceInfoDefault;
    }

    @Override
    public WorkoutRealTimeDataReport getWorkoutRealTimeDataReport() {
        return null;
    }

    @Override
    public void findWatch() {
        // Differs from closeFindWatch only in the leading 1 versus 0; the reply is ignored.
        YCBTClient.appFindDevice(1, 5, 2, (code, ratio, map) -> {

        });
    }

    @Override
    public void closeFindWatch() {
        YCBTClient.appFindDevice(0, 5, 2, (code, ratio, map) -> {

        });
    }

    @Override
    public UnPeekLiveData getConnectStateMutableLiveData() {
        return DeviceSdk.connectStateLiveData;
    }

    /**
     * The callback fires on the main thread whether the restore succeeded or failed, and the disconnect follows in
     * both cases.
     */
    @Override
    public void unBindDevice(BoolCallback callback) {
        YCBTClient.settingRestoreFactory(new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
                LogUtils.d(TAG,"deleteHealthHistoryData");
                if (i==0){
                    LogUtils.d(TAG,"deleteHealthHistoryData success");
                }else {
                    LogUtils.d(TAG,"deleteHealthHistoryData fail");
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult();
                    }
                });
                // Disconnects with the stored address as soon as the restore replies, regardless
                // of when the posted callback runs on the main thread.
                disConnect(address);
            }
        });
    }
}
