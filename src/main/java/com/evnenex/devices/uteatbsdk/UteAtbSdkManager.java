/*
 * Connects the app's device layer to a UTE watch over BLE. initSdk wires the client's connection
 * and notification listeners, a broadcast receiver and a one-second tick, and the interface
 * methods turn app requests into RxJava tasks that talk to the watch. Connection changes arrive in
 * connectStateListener, which flips isConnected and publishes the change through the shared
 * DeviceSdk LiveData objects; a successful connect also seeds default alarms, starts a data sync
 * and starts classic pairing. Pushes from the watch arrive in deviceNotifyListener, which
 * dispatches on the notify type to camera, find-phone, music, GPS, battery and settings handling.
 * timeChange, driven by DeviceEventRegistry, reconnects after drops and re-syncs on a period.
 * initSdk has to run first, because it sets the uteBleClient that connect, disConnect, sendMessage
 * and timeChange depend on.
 */
package com.evnenex.devices.uteatbsdk;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.state.WatchCommandResultCallbacks;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.devicesync.ActionConsumer;
import app.devicesync.AlarmSetTask;
import app.devicesync.BtSwitchToggle;
import app.devicesync.CameraOrFindWearTask;
import app.devicesync.ConfigHolder;
import app.devicesync.ConnectTask;
import app.devicesync.ContactSyncTask;
import app.devicesync.ContinuousOxygenSetter;
import app.devicesync.CustomWatchHandler;
import app.devicesync.DeviceCommandTask;
import app.devicesync.MultiActionCallback;
import app.devicesync.DeviceQueryTask;
import app.devicesync.DeviceReplyHandler;
import app.devicesync.DeviceSettingsSync;
import app.devicesync.DeviceStateQueryTask;
import app.devicesync.DoNotDisturbTask;
import app.devicesync.FitnessSyncSubscriber;
import app.devicesync.HeartRateSwitchTask;
import app.devicesync.ImageWatchFaceUploadTask;
import app.devicesync.IncomingCallOrHeadTask;
import app.devicesync.LocationReportCallback;
import app.devicesync.LongSitRemindTask;
import app.devicesync.MinSdkHelper;
import app.devicesync.MultiConsumer;
import app.devicesync.MusicInfoUpdater;
import app.devicesync.OtaDialCallback;
import app.devicesync.WatchFaceCallback;
import app.devicesync.ScreenAutoLightTask;
import app.devicesync.MoreSettingHandler;
import app.devicesync.SettingsActionHandler;
import app.devicesync.DeviceTypeHandler;
import app.devicesync.TargetSdkHelper;
import app.devicesync.TimeClockSyncTask;
import app.devicesync.UserProfileSyncer;
import app.devicesync.WatchFaceUploadTask;
import app.devicesync.WeatherSyncTask;
import app.devicesync.WorkoutOrPairTask;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.GpsRecBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.AlarmDao;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.devices.zhblesdk.AlarmIdGenerator;
import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePairedState;
import com.yc.nadalsdk.bean.DeviceResetNotify;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsDeviceParam;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.ble.open.UteBleDevice;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.pedometer.utils.LogUtils;

import app.contacts.ContactsSyncListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import app.common.CommonConsumer;
import listeners.ContactsSyncCallbackQuiet;
import app.devicesdk.BoolCallback;
import app.phone.DeviceRequestHandler;
import app.phone.FindPhoneRinger;
import music.MusicController;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import app.util.LocationHelper;
import app.util.BluetoothPairingManager;
import app.weather.WeatherTypeMapper;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import app.event.BleSdkApi;
import status.ConnectionInfo;
import app.event.DeviceEventRegistry;
import status.QuickSwitchEvent;
import status.DeviceInfoData;

import io.reactivex.Observable;

/**
 * Process-wide bridge between the app's DeviceSdk and BleSdkApi contracts and the UTE BLE client.
 * The single instance is reached through InstanceHolder. Connection state lives in isConnected and
 * is published by mutating the shared DeviceSdk.connectStateDefault object and posting it again. Device
 * commands run as tasks wrapped by ObservableFactory.
 */
public final class UteAtbSdkManager implements DeviceSdk, BleSdkApi {
    /**
     * Static switch read by sendMessage, syncMusicState and timeChange. When it is true,
     * notifications and music state are dropped and periodic syncing stops, but the reconnect step
     * in timeChange still runs.
     */
    public static boolean isDisabled = false;
    /**
     * Registered in initSdk for locale changes, Bluetooth adapter state and the app's location
     * broadcast.
     */
    public SystemReceiver systemReceiver;
    /**
     * Taken from BleScanManager's shared holder in initSdk and null until then, which is why
     * connect, disConnect, sendMessage and timeChange test it before use.
     */
    public UteBleClient uteBleClient;
    public UteBleConnection uteBleConnection;
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Address of the watch to talk to. connect sets it, and it is read by timeChange reconnects,
     * by the reconnect after Bluetooth turns back on and by the bonded-device check in
     * sendMessage.
     */
    public String deviceAddress;
    /**
     * The local view of whether the watch link is up. It becomes true on connect state 2, or on
     * any notify while a device is bound. It becomes false on state 0, a non-1 paired state or a
     * failed reset. sendMessage and periodic sync both require it.
     */
    public boolean isConnected;
    public Application application;
    /**
     * Millisecond time of the last drop or reconnect attempt. timeChange only retries more than
     * 8000 ms past it, so attempts are spaced at least 8 s apart.
     */
    public long lastReconnectTime;
    /**
     * Last real-time workout report pushed by the watch (notify type 5905), returned as-is by
     * getWorkoutRealTimeDataReport. It stays null until the first report arrives.
     */
    public WorkoutRealTimeDataReport workoutRealTimeData;
    /**
     * Compared with the tick time in timeChange. At its initial 0 the elapsed time exceeds any
     * configured period.
     */
    public long lastSyncTime = 0L;
    /**
     * Sync period in seconds. It defaults to 300 and is replaced in initSdk by the SyncDataPeriod
     * config, which uses the same default.
     */
    public int syncPeriodSeconds = 5 * 60;
    /**
     * Bound to the main looper, so the delayed reconnects, the pairing start and ConnectTask all
     * run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConfigHolder stateCache = new ConfigHolder();
    /**
     * Seconds since the epoch of the watch's last GPS start or stop request (type 6146). It is
     * reset together with gpsDistance and gpsRecords on each such request.
     */
    public int gpsStartTime = 0;
    public float gpsDistance = 0.0f;
    public ArrayList<GpsRecBean> gpsRecords = new ArrayList<>();
    public ArrayList cachedItems = new ArrayList<>();

    /**
     * Maps the default Locale to the watch's language number. The bare language code is tried
     * first, then language plus "_" plus country, and 2 is used when neither matches. For example,
     * de_DE matches "de" and gives 5, while zh_TW has no "zh" key, so the second pass finds
     * "zh_TW" and gives 23. lv_LV likewise gives 109, and a locale with no entry at all gives 2.
     */
    public final int getLanguageType() {
        Map<String, Integer> languageMap = new HashMap<>();
        languageMap.put("zh_CN", 1);
        languageMap.put("en", 2);
        languageMap.put("ko", 3);
        languageMap.put("ja", 4);
        languageMap.put("de", 5);
        languageMap.put("es", 6);
        languageMap.put("fr", 7);
        languageMap.put("it", 8);
        languageMap.put("pt", 9);
        languageMap.put("ar", 10);
        languageMap.put("hi", 12);
        languageMap.put("pl", 13);
        languageMap.put("ru", 14);
        languageMap.put("nl", 15);
        languageMap.put("tr", 16);
        languageMap.put("bn", 17);
        languageMap.put("ur", 18);
        languageMap.put("in", 19);
        languageMap.put("pa", 20);
        languageMap.put("th", 21);
        languageMap.put("cs", 22);

        // Hong Kong and Taiwan Chinese share the value 23.
        languageMap.put("zh_HK", 23);
        languageMap.put("zh_TW", 23);
        languageMap.put("iw", 24);
        languageMap.put("sk", 25);
        languageMap.put("hu", 26);
        languageMap.put("ro", 27);
        languageMap.put("be", 28);
        languageMap.put("sq", 29);
        languageMap.put("dz", 30);
        languageMap.put("am", 31);
        languageMap.put("az", 32);
        languageMap.put("ga", 33);
        languageMap.put("oc", 34);
        languageMap.put("or", 35);
        languageMap.put("om", 36);
        languageMap.put("eu", 37);
        languageMap.put("bg", 38);
        languageMap.put("bs", 39);
        languageMap.put("fa", 40);
        languageMap.put("fil", 41);
        languageMap.put("km", 42);
        languageMap.put("gu", 43);
        languageMap.put("kk", 44);
        languageMap.put("ht", 45);
        languageMap.put("ha", 46);
        languageMap.put("ca", 48);
        languageMap.put("kn", 49);
        languageMap.put("xh", 50);
        languageMap.put("hr", 51);
        languageMap.put("qu", 52);
        languageMap.put("ku", 53);
        languageMap.put("la", 54);
        languageMap.put("lb", 55);
        languageMap.put("rw", 56);
        languageMap.put("da", 57);
        languageMap.put("rm", 59);
        languageMap.put("mg", 60);
        languageMap.put("mr", 61);
        languageMap.put("ml", 63);
        languageMap.put("ms", 64);
        languageMap.put("mk", 65);
        languageMap.put("mai", 66);
        languageMap.put("gv", 67);
        languageMap.put("my", 68);
        languageMap.put("nap", 69);
        languageMap.put("ne", 70);
        languageMap.put("no", 71);
        languageMap.put("ps", 72);
        languageMap.put("ny", 73);

        languageMap.put("sv", 74);
        languageMap.put("sr", 75);
        languageMap.put("si", 76);
        languageMap.put("sl", 77);
        languageMap.put("sw", 78);
        languageMap.put("ceb", 79);
        languageMap.put("so", 80);
        languageMap.put("sm", 81);
        languageMap.put("tl", 82);
        languageMap.put("tg", 83);
        languageMap.put("te", 84);
        languageMap.put("ta", 85);
        languageMap.put("ti", 86);
        languageMap.put("tk", 87);
        languageMap.put("uk", 88);
        languageMap.put("uz", 89);
        languageMap.put("el", 90);
        languageMap.put("sd", 91);
        languageMap.put("syr", 93);
        languageMap.put("ig", 94);
        languageMap.put("ilo", 95);
        languageMap.put("id", 96);
        languageMap.put("yo", 97);
        languageMap.put("fi", 98);
        languageMap.put("vi", 99);
        languageMap.put("zu", 100);
        languageMap.put("mn", 101);
        languageMap.put("es_419", 102);
        languageMap.put("es_BR", 103);
        languageMap.put("es_UY", 104);
        languageMap.put("es_US", 105);
        languageMap.put("es_PH", 106);
        languageMap.put("es_AR", 107);
        languageMap.put("ru_BY", 108);
        languageMap.put("lv_LV", 109); // Latvian
        languageMap.put("it_LT", 110);
        languageMap.put("et_EE", 111); // Estonian
        languageMap.put("en_NZ", 112);
        Locale locale = Locale.getDefault();
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "local is " + locale.toString());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getDisplayLanguage is " + locale.getDisplayLanguage());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getLanguage is " + locale.getLanguage());
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "getCountry is " + locale.getCountry());
        String tempResult = "";
        // The first pass compares each key with the bare language code; equality means at most one
        // key can match.
        for (Map.Entry<String, Integer> entrySet : languageMap.entrySet()) {
            if (entrySet.getKey().equals(locale.getLanguage())) {
                tempResult = entrySet.getKey();
                break;
            }
        }
        // Only when the bare code matched nothing is the combined form tried, e.g. "zh" + "_" +
        // "CN" = "zh_CN", which gives 1.
        if (tempResult.isEmpty()) {
            for (Map.Entry<String, Integer> entrySet : languageMap.entrySet()) {
                if (entrySet.getKey().equals(locale.getLanguage() + "_" + locale.getCountry())) {
                    tempResult = entrySet.getKey();
                    break;
                }
            }
        }
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "resultKey is " + tempResult);
        // Fallback when neither pass matched. tempResult is then the empty string, which is not a
        // key, so containsKey fails and 2 stays.
        int languageTypeResult = 2;
        if (languageMap.containsKey(tempResult)) {
            languageTypeResult = languageMap.get(tempResult);
        }
        com.yc.nadalsdk.log.LogUtils.d("getLanguageType", "languageTypeResult is " + languageTypeResult);
        return languageTypeResult;
    }

    /**
     * Returns the current UTC offset in whole hours, with daylight saving included. The zone and
     * DST offsets are each divided down to hours with integer division, so UTC+5:30 counts as 5
     * and UTC-3:30 as -3. A calendar is then shifted back by that many hours and the same count of
     * milliseconds. The hour difference between the earlier Date and the shifted calendar is
     * returned, e.g. 8 for UTC+8 without DST.
     */
    public static int getTimeZoneOffsetHours() {
        // 获取当前时间
        Date currentDate = new Date();

        Calendar utcCalendar = Calendar.getInstance();

        // 获取当前时区（系统默认时区）
        int timeZoneOffset = utcCalendar.get(Calendar.ZONE_OFFSET)/(1000*60*60);
        int dstOffset = utcCalendar.get(Calendar.DST_OFFSET)/(1000*60*60);

        // 计算偏移量
        int offset = timeZoneOffset + dstOffset;

        // 将当前时间转换为UTC时间
        utcCalendar.add(Calendar.MILLISECOND, -offset);
        utcCalendar.add(Calendar.HOUR, -offset);

        Long currentTimeUtc = utcCalendar.getTimeInMillis();
        // The difference is about offset hours plus offset milliseconds; dividing by 3600000
        // truncates the extra milliseconds away.
        return Long.valueOf((Long.valueOf(currentDate.getTime()) - currentTimeUtc)/(1000*60*60)).intValue();
    }

    /**
     * Called by the UTE connection with 0 (disconnected), 1 (connecting) or 2 (connected); other
     * codes are ignored. Each state is published by mutating the shared
     * DeviceSdk.connectStateDefault and posting it, so observers always receive the same object.
     */
    public BleConnectStateListener connectStateListener = new BleConnectStateListener() {
        @Override
        public final void onConnecteStateChange(int stateCode) {
            ConnectionState.State state;
            if (stateCode == 0) {
                LogUtils.d("UteAtbSdkManager", "断开连接" + UteAtbSdkManager.this.deviceAddress);
                // DISCONNECTED is posted only on the transition away from connected, so repeated 0
                // callbacks during failed reconnects do not re-post it. The flag and
                // lastReconnectTime are updated either way.
                if (isConnected) {
                    state = ConnectionState.State.DISCONNECTED;
                    ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                    String address = UteAtbSdkManager.this.deviceAddress;
                    connectState.state = state;
                    DeviceSdk.connectStateLiveData.postValue(connectState);
                }
                UteAtbSdkManager.this.isConnected = false;
                // Starting the 8 s reconnect wait at this drop keeps timeChange from retrying on
                // the very next tick.
                UteAtbSdkManager.this.lastReconnectTime = System.currentTimeMillis();
            } else if (stateCode == 1) {
                state = ConnectionState.State.CONNECTING;
                ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                String address = UteAtbSdkManager.this.deviceAddress;
                connectState.state = state;
                DeviceSdk.connectStateLiveData.postValue(connectState);
                com.yc.nadalsdk.log.LogUtils.i("UteAtbSdkManager", "connecting," + uteBleClient.getDeviceName() + "," + uteBleClient.getDeviceAddress());
            } else if (stateCode == 2) {
                // Set before READY is posted and the follow-up work starts, so sendMessage and the
                // periodic sync treat the link as up from here on.
                UteAtbSdkManager.this.isConnected = true;
                LogUtils.d("UteAtbSdkManager", "连接成功" + UteAtbSdkManager.this.deviceAddress);
                state = ConnectionState.State.READY;
                ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                String address = UteAtbSdkManager.this.deviceAddress;
                connectState.state = state;
                DeviceSdk.connectStateLiveData.postValue(connectState);
                com.yc.nadalsdk.log.LogUtils.i("UteAtbSdkManager", "connected," + uteBleClient.getDeviceName() + "," + uteBleClient.getDeviceAddress());
                // Three RxJava tasks start right after connecting. Each runs when subscribed and
                // has its own success and error consumers.
                Observable.create(new UserProfileSyncer(UteAtbSdkManager.this, 1))
                        .subscribe(new MoreSettingHandler(2), new androidx.health.platform.client.impl.ServiceGetterCallbacks(1));
                Observable.create(new DeviceReplyHandler(UteAtbSdkManager.this, 1))
                        .subscribe(new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(3), new WatchCommandResultCallbacks(3));
                Observable.create(new DeviceStateQueryTask(UteAtbSdkManager.this, 2))
                        .subscribe(new MoreSettingHandler(3), new androidx.health.platform.client.impl.ServiceGetterCallbacks(4));

                // 没有闹钟时创建三个默认闹钟
                DeviceConfig deviceConfig = DeviceConfig.getInstance();
                AppConfigs appConfigs = AppConfigs.getInstance();
                int userId = appConfigs.getUserBean().getUserId();
                String bindAddress = deviceConfig.getDeviceAddress();
                // One creation time in seconds since the epoch, shared by all three default
                // alarms.
                int createTime = (int) (System.currentTimeMillis() / 1000L);
                // The alarm table is read for the logged-in user and the address stored in
                // DeviceConfig, not deviceAddress. Three default alarms are inserted only when
                // that pair has no rows, so a second connect does not add more.
                AlarmDao alarmDao = EvnenexSportDB.Companion.getInstance(application).getAlarmDao();
                List<AlarmEntity> alarms = alarmDao.getAll(appConfigs.getUserBean().getUserId(), deviceConfig.getDeviceAddress());
                if (alarms == null || alarms.isEmpty()) {
                    ArrayList<AlarmEntity> defaultAlarms = new ArrayList<>();
                    int alarmMinutes = 0;
                    // Indexes 1, 2 and 3 get 360, 480 and 600 in the alarm minute field. Each id
                    // comes from AlarmIdGenerator over the user, the address and the index.
                    for (int index = 1; index <= 3; index++) {
                        if (index == 1) {
                            alarmMinutes = 360;
                        } else if (index == 2) {
                            alarmMinutes = 480;
                        } else if (index == 3) {
                            alarmMinutes = 600;
                        }
                        defaultAlarms.add(new AlarmEntity(AlarmIdGenerator.generate(userId, bindAddress, String.valueOf(index)),
                                userId, bindAddress, index, 0, alarmMinutes, 5, 127, 1, "", false, createTime));
                    }
                    alarmDao.insertList(defaultAlarms);
                }

                // Marks the shared device info as syncing and starts the fitness sync.
                UteAtbSdkManager.this.syncWatchData();
                // Classic Bluetooth pairing starts 3000 ms later on the main thread, after the BLE
                // follow-up tasks above have been started.
                UteAtbSdkManager.this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BluetoothPairingManager.getInstance(application).startPairing();
                    }
                }, 3000L);
            }
        }
    };

    // 返回第 count 个冒号在 str 中的位置
    public static int specialString(int count, String text) {
        // Returns the start index of the count-th ":" in text. Precondition: 1 <= count <= number
        // of colons. Otherwise find() runs out and matcher.start() throws IllegalStateException.
        // Example: "a:b:c" with count 2 returns 3.
        Matcher matcher = Pattern.compile(":").matcher(text);
        int found = 0;
        while (matcher.find() && (found = found + 1) != count) {
        }
        System.out.println("字符或者字符串" + ":" + "第" + count + "次出现的位置为：" + matcher.start());
        return matcher.start();
    }

    /**
     * Receives every notify the watch pushes. Before dispatching, a notify that arrives while
     * isConnected is false but a device is bound is taken as proof of a live link, and READY is
     * posted. The switch then handles each known type; unknown types are ignored.
     */
    public DeviceNotifyListener deviceNotifyListener = new DeviceNotifyListener() {
        @Override
        public final void onNotify(@NonNull UteBleDevice device, @NonNull Notify notify) {

            com.yc.nadalsdk.log.LogUtils.i("UteAtbSdkManager", "onNotify notify = " + com.blankj.utilcode.util.GsonUtils.toJson(notify));
            ConnectionState.State state;
            if (!isConnected && DeviceConfig.getInstance().isHasBindDevice()) {
                UteAtbSdkManager.this.isConnected = true;
                state = ConnectionState.State.READY;
                ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                String address = UteAtbSdkManager.this.deviceAddress;
                connectState.state = state;
                DeviceSdk.connectStateLiveData.postValue(connectState);
            }
            switch (notify.getType()) {
                case 604:
                    // Paired state 1 runs the WatchFaceCallback task. Any other value drops the
                    // link with disConnect and posts DISCONNECTED.
                    DevicePairedState devicePairedState = (DevicePairedState) notify.getData();
                    int pairedState = devicePairedState.getPairedState();
                    if (pairedState == 1) {
                        Observable.create(new WatchFaceCallback(UteAtbSdkManager.this, 0))
                                .subscribe(new CustomWatchHandler(3), new OtaDialCallback(3));
                    } else {
                        // disConnect also removes this manager from DeviceEventRegistry, so
                        // timeChange stops reconnecting until connect or initSdk adds it back.
                        UteAtbSdkManager.this.disConnect(UteAtbSdkManager.this.deviceAddress);
                        state = ConnectionState.State.DISCONNECTED;
                        ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                        String address = UteAtbSdkManager.this.deviceAddress;
                        connectState.state = state;
                        DeviceSdk.connectStateLiveData.postValue(connectState);
                        UteAtbSdkManager.this.isConnected = false;
                    }
                    break;
                case 297:
                    CameraControl cameraControl = (CameraControl) notify.getData();
                    com.yc.nadalsdk.log.LogUtils.d("UteAtbSdkManager", "CAMERA_CONTROL " + com.blankj.utilcode.util.GsonUtils.toJson(cameraControl));
                    // Instruction 1 opens ShakePhotoActivity only when it is not already on top.
                    // Instructions 3 (close) and 2 (take photo) are sent as local broadcasts only
                    // when it is on top, so a 2 or 3 arriving while another screen shows has no
                    // effect.
                    boolean isTakePhotoForMe = com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof ShakePhotoActivity;
                    if (cameraControl.getInstruction() == 1 && !isTakePhotoForMe) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(ShakePhotoActivity.class);
                    } else if (cameraControl.getInstruction() == 3 && isTakePhotoForMe) {
                        localBroadcastManager.sendBroadcast(new Intent("msg_close_photo"));
                    } else if (cameraControl.getInstruction() == 2 && isTakePhotoForMe) {
                        localBroadcastManager.sendBroadcast(new Intent("msg_take_photo_auto"));
                    }
                    break;
                case 2817:
                    FindMyPhoneNotify findMyPhoneNotify = (FindMyPhoneNotify) notify.getData();
                    // The watch's ring flag starts or stops the phone ringer.
                    if (findMyPhoneNotify.getRingRequired()) {
                        FindPhoneRinger.getInstance(application).startRing();
                    } else {
                        FindPhoneRinger.getInstance(application).stopRing();
                    }
                    break;
                case 15364:
                    // After a successful reset, the manager reconnects to the notifying device's
                    // address 8000 ms later. A failed reset drops the link the same way a non-1
                    // paired state does.
                    boolean tmp = ((DeviceResetNotify) notify.getData()).getResetResult();
                    com.yc.nadalsdk.log.LogUtils.i("UteAtbSdkManager", "deviceResetNotify, getResetResult = " + tmp);
                    if (tmp) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                uteBleClient.connect(device.getDeviceAddress());
                            }
                        }, 8000L);
                    } else {
                        //断开连接
                        UteAtbSdkManager.this.disConnect(UteAtbSdkManager.this.deviceAddress);
                        state = ConnectionState.State.DISCONNECTED;
                        ConnectionInfo connectState = DeviceSdk.connectStateDefault;
                        String address = UteAtbSdkManager.this.deviceAddress;
                        connectState.state = state;
                        DeviceSdk.connectStateLiveData.postValue(connectState);
                        UteAtbSdkManager.this.isConnected = false;
                    }
                    break;
                case 9475:
                    // Control codes map onto MusicController as follows: 1 and 2 both send command
                    // 7, 4 sends 8, 3 sends 9, and 5 and 6 call adjustVolume with 0 and 1. Any
                    // other code does nothing.
                    MusicDeviceControl musicDeviceControl = (MusicDeviceControl) notify.getData();
                    if (musicDeviceControl.getControl() == 2) {
                        MusicController.getInstance(application).sendCommand(7);
                    } else if (musicDeviceControl.getControl() == 1) {
                        MusicController.getInstance(application).sendCommand(7);
                    } else if (musicDeviceControl.getControl() == 4) {
                        MusicController.getInstance(application).sendCommand(8);
                    } else if (musicDeviceControl.getControl() == 3) {
                        MusicController.getInstance(application).sendCommand(9);
                    } else if (musicDeviceControl.getControl() == 5) {
                        MusicController.getInstance(application).adjustVolume(0);
                    } else if (musicDeviceControl.getControl() == 6) {
                        MusicController.getInstance(application).adjustVolume(1);
                    }
                    break;
                case 9473:
                    // Type 9473 only asks MusicController for the current player state.
                    MusicController.getInstance(application).requestState();
                    break;
                case 10241:
                    SingleFileRequired singleFileRequired = (SingleFileRequired) notify.getData();
                    // The file request is posted unchanged on the EventBus default bus for
                    // subscribers of SingleFileRequired.
                    EventBus.getDefault().post(singleFileRequired);
                    com.yc.nadalsdk.log.LogUtils.d("UteAtbSdkManager", "请求上传文件索引" + singleFileRequired.toString());
                    break;
                case 323:
                    /**
                     * 说明：0x0143  抬手亮屏开关，设备主动上报
                     */
                    ScreenAutoLightSwitch screenAutoLightSwitch = (ScreenAutoLightSwitch) notify.getData();
                    // Only the raise-hand state is saved, under RaiseHandSwitch. The posted
                    // QuickSwitchEvent carries that state plus the stored DisturbTimeSwitch
                    // (default false) and HeartRateTestSwitch (default true) values.
                    boolean smartRemindSwitch = screenAutoLightSwitch.switchState == 1;
                    boolean smartRemindEnableInstSwitch1 = DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.SitRemindSwitch, false);
                    boolean notDisturbSwitch = DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.DisturbTimeSwitch, false);
                    boolean notificationSwitch = DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.IsMessageOn, false);
                    boolean breathTrainSwitch = DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch, true);
                    DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.RaiseHandSwitch, screenAutoLightSwitch.switchState == 1);
                    // 回调给视图层用于更新页面显示
                    DeviceSdk.quickSwitchStateLiveData.postValue(new QuickSwitchEvent(
                            smartRemindSwitch,
                            notDisturbSwitch,
                            breathTrainSwitch));
                    break;
                case 6146:
                    /**
                     * 说明：0x1802  设备端APP启动GPS通知
                     */
                    GpsDeviceParam gpsDeviceParam = (GpsDeviceParam) notify.getData();
                    // Both a start and a stop request reset the start time (seconds), the distance
                    // and the record list before broadcasting, so a new session never carries old
                    // points.
                    UteAtbSdkManager.this.gpsStartTime = (int) (System.currentTimeMillis() / 1000);
                    UteAtbSdkManager.this.gpsDistance = 0f;
                    UteAtbSdkManager.this.gpsRecords.clear();
                    if (gpsDeviceParam.getGpsEnable()) {
                        //设备提醒开始设置采集gps
                        localBroadcastManager.sendBroadcast(new Intent("start_evnenex_location_action"));
                    } else {
                        //结束liveGpsData
                        localBroadcastManager.sendBroadcast(new Intent("stop_evnenex_location_action"));
                    }
                    break;
                case 1026:
                    // Calls DeviceRequestHandler first, then runs a task built with this listener
                    // object, not the manager, as its argument.
                    DeviceRequestHandler.getInstance(application).handle();
                    Observable.create(new androidx.core.view.inputmethod.AccountAndDeviceCallbacks(this, 1))
                            .subscribe(new SettingsActionHandler(4), new TargetSdkHelper(3));
                    break;
                case 3844:
                    // Asks LocationHelper for a position; LocationReportCallback receives the
                    // result along with this manager.
                    LocationHelper.requestLocation(new LocationReportCallback(UteAtbSdkManager.this));
                    break;
                case 5890:
                    DeviceOperatorReport deviceOperatorReport = (DeviceOperatorReport) notify.getData();
                    // Operator reports are posted unchanged on the EventBus default bus.
                    EventBus.getDefault().post(deviceOperatorReport);
                    break;
                case 264:
                    // the watch reports its battery (PacketDispatcher, key 44033)
                    DeviceSdk.deviceInfoDefault.battery = ((com.yc.nadalsdk.bean.BatteryInfo) notify.getData()).getPercents();
                    // Writes the battery percentage into the shared deviceInfoDefault and posts
                    // that same object.
                    DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
                    break;
                case 5905:
                    // Only the latest report is kept; each new one replaces the previous one.
                    workoutRealTimeData = (WorkoutRealTimeDataReport) notify.getData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first accessed, and Java class
     * initialization makes that creation happen once per class loader.
     */
    public static final class InstanceHolder {
        public static final UteAtbSdkManager INSTANCE = new UteAtbSdkManager();
    }

    @Override
    public final void initSdk(Application application) {
        // Must run before the other methods. It fills application, uteBleClient and
        // uteBleConnection, and the two listeners set here are what feed connection states and
        // notifications into this object.
        this.application = application;
        this.uteBleClient = BleScanManager.Holder.INSTANCE.bleClient;
        this.uteBleConnection = this.uteBleClient.getUteBleConnection();
        this.uteBleConnection.setConnectStateListener(connectStateListener);
        this.uteBleConnection.setDeviceNotifyListener(deviceNotifyListener);

        localBroadcastManager = LocalBroadcastManager.getInstance(application);
        systemReceiver = new SystemReceiver();
        IntentFilter filter = new IntentFilter();
        // These are the locale change, adapter state change and the app's own location action;
        // SystemReceiver handles all three.
        filter.addAction("android.intent.action.LOCALE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("evnenex_location_change_action");

        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while system
        // broadcasts such as locale and adapter changes still arrive.
        application.registerReceiver(systemReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Read once here, so a later change to SyncDataPeriod only takes effect on the next
        // initSdk.
        syncPeriodSeconds = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 5 * 60);
        // 注册时间回调，触发 timeChange
        DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
        // The registry drives timeChange. In this class initSdk and connect add this object to it,
        // and disConnect removes it.
        registry.periodMillis = 1000;
        registry.listeners.add(this);
    }

    /**
     * Forwards a phone notification to the watch. It returns without sending when isDisabled is
     * set, before initSdk, or while isConnected is false. Otherwise it maps the type, splits the
     * text into title and body, and sends the result through a task.
     */
    @Override
    public final void sendMessage(String content, int type, String title, String number) {
        if (isDisabled) {
            return;
        }
        // A leading full-width colon "：" is removed along with surrounding whitespace, so "：hello
        // " becomes "hello".
        if (content.startsWith("：")) {
            content = content.replaceFirst("：", "").trim();
        }
        if (uteBleClient == null) {
            return;
        }
        if (!isConnected) {
            LogUtils.e("UteAtbSdkManager", "sendMessage !isShowConnect" + content);
            return;
        }

        String address = this.deviceAddress;
        boolean isBtConnected = false;
        // Searches the bonded devices for deviceAddress, ignoring case, and reads its classic
        // connection through the hidden isConnected method by reflection. If that call fails,
        // isBtConnected stays false.
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (device.getAddress().equalsIgnoreCase(address)) {
                try {
                    isBtConnected = (Boolean) device.getClass().getMethod("isConnected").invoke(device);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        // Without a classic link, openDeviceBt(false) is subscribed. The notification below is
        // still sent in either case.
        if (!isBtConnected) {
            //没有连接上，先打开系统蓝牙
            openDeviceBt(false)
                    .subscribe(new androidx.constraintlayout.core.state.StressRowCallbacks(1), new MoreSettingHandler(0));
        }
        MessageInfo messageInfo = new MessageInfo();
        int realType;
        // Translates the app's notification type into the watch's message type, e.g. 6 becomes 7.
        // Type 1 is a call and goes to IncomingCallOrHeadTask instead. Types 24 and 25 start their
        // own tasks and set -1 so no message is sent. Types 17, 23 and any unlisted type fall back
        // to 4.
        switch (type) {
            case 1: {
                String phoneName = com.blankj.utilcode.util.SPUtils.getInstance("PhoneCall").getString("contactName", "");
                String phoneNumber = com.blankj.utilcode.util.SPUtils.getInstance("PhoneCall").getString("phoneNumber", "");
                // The call shows the stored contact name, or the stored number when the name is
                // empty.
                String displayName = phoneName.isEmpty() ? phoneNumber : phoneName;
                Observable.create(new IncomingCallOrHeadTask(displayName, phoneNumber, 0, this))
                        .subscribe(new androidx.health.platform.client.impl.ApiVersionCallbacks(1), new CustomWatchHandler(0));
                return;
            }
            case 2:
                realType = 1;
                break;
            case 3:
                realType = 2;
                break;
            case 4:
                realType = 3;
                // Type 4 also carries the last stored phone number from the "PhoneCall"
                // preferences.
                messageInfo.setPhoneNumber(com.blankj.utilcode.util.SPUtils.getInstance("PhoneCall").getString("phoneNumber", ""));
                break;
            case 5:
                realType = 8;
                break;
            case 6:
                realType = 7;
                break;
            case 7:
                realType = 5;
                break;
            case 8:
                realType = 12;
                break;
            case 9:
                realType = 6;
                break;
            case 10:
                realType = 14;
                break;
            case 11:
                realType = 11;
                break;
            case 12:
                realType = 10;
                break;
            case 13:
                realType = 13;
                break;
            case 14:
                realType = 15;
                break;
            case 15:
                realType = 16;
                break;
            case 16:
                realType = 17;
                break;
            case 18:
                realType = 19;
                break;
            case 19:
                realType = 20;
                break;
            case 20:
                realType = 21;
                break;
            case 21:
                realType = 22;
                break;
            case 22:
                realType = 23;
                break;
            case 24:
                Observable.create(new ActionConsumer(this, 0))
                        .subscribe(new MinSdkHelper(0), new androidx.constraintlayout.core.state.PhoneCallRowCallbacks(1));
                realType = -1;
                break;
            case 25:
                Observable.create(new FitnessSyncSubscriber(this, 1))
                        .subscribe(new MultiConsumer(1), new SettingsActionHandler(1));
                realType = -1;
                break;
            default:
                realType = 4;
                break;
        }
        if (realType != -1) {
            messageInfo.setType(realType);
            // Splits the content into title and body at a colon. With one colon, "Alice:hi" gives
            // title "Alice" and body "hi". With more colons the split is at the second-to-last
            // one: "Bob:see you at 10:30" has two, specialString(1) returns 3, and the result is
            // "Bob" and "see you at 10:30". Likewise "a:b:c:d" gives "a:b" and "c:d".
            if (content.contains(":")) {
                Pattern pattern = Pattern.compile(":");
                Matcher matcher = pattern.matcher(content);
                int tmp = 0;
                while (matcher.find()) {
                    tmp++;
                }
                if (tmp == 1) {
                    // The -1 limit keeps an empty trailing part, so "Alice:" still yields two
                    // elements and ss[1] is "".
                    String[] ss = content.split(":", -1);
                    messageInfo.setTitle(ss[0]);
                    messageInfo.setContent(ss[1]);
                } else {
                    int position = specialString(tmp - 1, content);
                    String msgTitle = content.substring(0, position);
                    String msgContent = content.substring(position + 1);
                    messageInfo.setTitle(msgTitle);
                    messageInfo.setContent(msgContent);
                }
            } else {
                messageInfo.setTitle("");
                messageInfo.setContent(content);
            }
            // The filled MessageInfo goes to the watch through this task.
            Observable.create(new androidx.health.platform.client.impl.WeightRulerCallbacks(this, messageInfo))
                    .subscribe(new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(1), new WatchCommandResultCallbacks(1));
        }
    }

    /**
     * Disconnects and reports the result immediately, without waiting for the watch to confirm.
     */
    @Override
    public final void unBindDevice(BoolCallback boolCallback) {
        disConnect(deviceAddress);
        boolCallback.onResult();
    }

    @Override
    public final void findWatch() {
        Observable.create(new CameraOrFindWearTask(this, 1))
                .subscribe(new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(4), new androidx.constraintlayout.core.state.WatchSportRowCallbacks(4));
    }

    @Override
    public final void closeFindWatch() {
        Observable.create(new DeviceQueryTask(this, 1))
                .subscribe(new TargetSdkHelper(2), new MinSdkHelper(2));
    }

    @Override
    public final void openShakePhoto() {
        Observable.create(new WorkoutOrPairTask(this, 0))
                .subscribe(new DeviceStateQueryTask(this, 0), new CommonConsumer());
    }

    @Override
    public final void closeShakePhoto() {
        Observable.create(new CameraOrFindWearTask(this, 0))
                .subscribe(new TimeClockSyncTask(this), new androidx.constraintlayout.core.state.WatchSportRowCallbacks(1));
    }

    @Override
    public final void syncSosContacts(List<ContactPerson> persons, ContactsSyncListener quiet) {
        Observable.create(new androidx.health.platform.client.impl.SosAndWatchFaceCallbacks(1, this, persons))
                .subscribe(new DeviceReplyHandler(quiet, 0), new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(2));
    }

    @Override
    public final void setDrinkRemind(boolean enable, int startHour, int startMin, int endHour, int endMin, int interval) {
    }

    /**
     * Marks the shared device info as syncing, with the stored firmware version, and posts it
     * before the fitness sync starts, so observers can show progress at once. The connect callback
     * and timeChange both call this method.
     */
    @Override
    public final void syncWatchData() {
        DeviceInfoData deviceInfo = DeviceSdk.deviceInfoDefault;
        deviceInfo.syncing = true;
        deviceInfo.version = DeviceConfig.getInstance().getDeviceVersion();
        DeviceSdk.deviceInfoLiveData.postValue(deviceInfo);
        Observable.create(new FitnessSyncSubscriber(this, 0))
                .subscribe(new MultiConsumer(0), new SettingsActionHandler(0));
    }

    /**
     * forecast must not be null, because the loop iterates it directly. Temperatures are cast to
     * int, which drops the fraction toward zero: 23.7 becomes 23 and -1.5 becomes -1. The update
     * timestamp is in seconds, and the current conditions go to WeatherSyncTask alongside the
     * forecast list.
     */
    @Override
    public final void syncWeather(WeatherWeekBean weatherWeekBean, Location location) {
        WeatherWeekBean.CurrentBean current = weatherWeekBean.getCurrent();
        List<WeatherWeekBean.ForecastBean> forecast = weatherWeekBean.getForecast();
        FutureWeatherConfig config = new FutureWeatherConfig();
        ArrayList<FutureWeatherConfig.DayWeather> dayWeatherList = new ArrayList<>();
        config.setWeatherUpdateTimeStamp((int) (System.currentTimeMillis() / 1000L));
        for (WeatherWeekBean.ForecastBean forecastBean : forecast) {
            FutureWeatherConfig.DayWeather dayWeather = new FutureWeatherConfig.DayWeather();
            dayWeather.setTimestamp(forecastBean.getTime());
            dayWeather.setPhenomenon(WeatherTypeMapper.toPhenomenon(forecastBean.getType()));
            dayWeather.setHighestTemperature((int) forecastBean.getMaxTemp());
            dayWeather.setLowestTemperature((int) forecastBean.getMinTemp());
            dayWeatherList.add(dayWeather);
        }
        config.setDayWeatherList(dayWeatherList);
        Observable.create(new WeatherSyncTask(this, config, current))
                .subscribe(new androidx.health.platform.client.impl.ServiceGetterCallbacks(3), new androidx.health.platform.client.impl.ApiVersionCallbacks(4));
    }

    /**
     * The address is stored and the tick listener registered before the permission check, so
     * timeChange has the address for its reconnect attempts even when this call returns early.
     */
    @Override
    public final void connect(String address, String deviceName) {
        deviceAddress = address;
        // The contains check keeps the manager in the listener list only once, however often
        // connect is called.
        if (!DeviceEventRegistry.Holder.INSTANCE.listeners.contains(this)) {
            DeviceEventRegistry.Holder.INSTANCE.listeners.add(this);
        }
        // On Android 12 or later, a missing BLUETOOTH_CONNECT permission makes the call return
        // without connecting. On older versions that permission is not a runtime permission, so
        // the check falls through.
        if (ContextCompat.checkSelfPermission(
                com.blankj.utilcode.util.Utils.getApp(),
                android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            if (BleScanManager.isAndroid12OrLater()) {
                return;
            }
        }
        if (uteBleClient != null) {
            uteBleClient.connect(address);
        }
    }

    /**
     * The address argument is not used; the client's current link is dropped. Removing this object
     * from the registry stops timeChange's reconnects and periodic syncs until connect or initSdk
     * registers it again.
     */
    @Override
    public final void disConnect(String s) {
        DeviceEventRegistry.Holder.INSTANCE.listeners.remove(this);
        if (uteBleClient != null) {
            uteBleClient.disconnect();
        }
    }

    @Override
    public final void uploadWatchFace(WatchFaceFile file, FileService.Callback callback) {
        // callback must be a WatchTransferDialog.TransferCallback, otherwise the cast throws
        // ClassCastException.
        Observable.create(new WatchFaceUploadTask(this, file, (WatchTransferDialog.TransferCallback) callback))
                .subscribe(new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(5), new WatchCommandResultCallbacks(5));
    }

    @Override
    public final void uploadImageWatchFace(File file, int index, FileService.Callback callback) {
        Observable.create(new ImageWatchFaceUploadTask(this, file, index, callback))
                .subscribe(new MinSdkHelper(1), new DeviceTypeHandler(2));
    }

    @Override
    public final Observable<Object> applyWatchFace(ApplyWatchFace applyWatchFace) {
        // Nothing is sent until the caller subscribes to the returned Observable. The same holds
        // for every other method here that returns an Observable.
        return Observable.create(new androidx.health.platform.client.impl.SosAndWatchFaceCallbacks(2, this, applyWatchFace));
    }

    @Override
    public final Observable<Boolean> queryBtState() {
        return Observable.create(new DeviceStateQueryTask(this, 1));
    }

    @Override
    public final Observable<Integer> queryScreenOnDuration() {
        // The watch is queried only when the client reports a connection to deviceAddress;
        // otherwise the interface's default result is returned.
        if (uteBleClient != null && uteBleClient.isConnected(deviceAddress)) {
            return Observable.create(new DeviceQueryTask(this, 0));
        }
        return DeviceSdk.super.queryScreenOnDuration();
    }

    @Override
    public final WorkoutRealTimeDataReport getWorkoutRealTimeDataReport() {
        return workoutRealTimeData;
    }

    @Override
    public final Observable<WorkOutManageInfo> queryWorkOutManageInfo() {
        return Observable.create(new WorkoutOrPairTask(this, 1));
    }

    @Override
    public final Observable<Boolean> openDeviceBt(boolean needConfirm) {
        return Observable.create(new BtSwitchToggle(this, needConfirm));
    }

    @Override
    public final Observable<Object> requestDevicePairBt3() {
        return Observable.create(new WorkoutOrPairTask(this, 2));
    }

    @Override
    public final Observable<Object> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        return Observable.create(new androidx.health.platform.client.impl.HeightRulerCallbacks(1, this, workOutManageInfo));
    }

    @Override
    public final void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        // Subscribed without consumers, so any result is ignored.
        Observable.create(new androidx.health.platform.client.impl.HeightDialogCallbacks(this, workoutRealTimeData))
                .subscribe();
    }

    @Override
    public final Observable<DeviceOperator> getDeviceOperatorState() {
        // Same guard as queryScreenOnDuration: the watch is queried only when connected, otherwise
        // the interface default is returned.
        if (uteBleClient != null && uteBleClient.isConnected(deviceAddress)) {
            return Observable.create(new androidx.health.platform.client.impl.ipc.UserInfoAndOperatorCallbacks(this, 1));
        }
        return DeviceSdk.super.getDeviceOperatorState();
    }

    @Override
    public final void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        Observable.create(new MultiActionCallback(0, this, deviceOperatorConfig))
                .subscribe();

    }

    @Override
    public final void setDeviceParams() {
        Observable.create(new DeviceSettingsSync(this, 0))
                .subscribe(new DeviceTypeHandler(1), new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(2));
    }

    @Override
    public final void setUnitAndTimeFormat(int distanceUnit, int timeFormat) {
        // Uses DeviceSettingsSync like setDeviceParams, passing timeFormat where setDeviceParams
        // passes 0.
        Observable.create(new DeviceSettingsSync(this, timeFormat))
                .subscribe(new androidx.health.platform.client.impl.ServiceGetterCallbacks(2), new androidx.health.platform.client.impl.ApiVersionCallbacks(3));
    }

    @Override
    public final void syncMusicState(int playState, boolean isPlaying, int volume, String songName) {
        // Returns at once when isDisabled is set, as sendMessage does.
        if (isDisabled) {
            return;
        }
        Observable.create(new MusicInfoUpdater(this, songName, isPlaying, volume, playState))
                .subscribe(new androidx.health.platform.client.impl.ApiVersionCallbacks(2), new CustomWatchHandler(1));
    }

    @Override
    public final void syncContacts(List<ContactPerson> list, ContactsSyncListener quiet) {
        // list must be an ArrayList and quiet a ContactsSyncCallbackQuiet, or the casts throw
        // ClassCastException.
        Observable.create(new ContactSyncTask(this, (ArrayList<ContactPerson>) list, (ContactsSyncCallbackQuiet) quiet))
                .subscribe(new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(3), new androidx.constraintlayout.core.state.WatchSportRowCallbacks(2));
    }


    /**
     * Tick from DeviceEventRegistry, whose period initSdk sets to 1000 ms. Nothing happens without
     * a bound device or with the adapter off. If the link is down, more than 8000 ms have passed
     * since lastReconnectTime and an address is known, ConnectTask is posted and the clock
     * restarts. For example, a drop at t=0 allows the first retry on a tick after t=8000.
     * isDisabled is checked only after this step, so a disabled manager still reconnects but skips
     * periodic sync.
     */
    @Override
    public final void timeChange(long currentTimestamp_ms) {
        if (!DeviceConfig.getInstance().isHasBindDevice()) {
            return;
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return;
        }

        if (uteBleClient != null && !isConnected) {
            if (currentTimestamp_ms - lastReconnectTime > 8000 && !TextUtils.isEmpty(deviceAddress)) {
                LogUtils.d("UteAtbSdkManager", "reconnect device");
                mainHandler.post(new ConnectTask(this));
                lastReconnectTime = System.currentTimeMillis();
            }
        }

        if (isDisabled) {
            return;
        }
        // 按同步周期同步数据

        if ((currentTimestamp_ms - lastSyncTime) > syncPeriodSeconds * 1000 && isConnected) {
            // Reached once the tick is more than syncPeriodSeconds*1000 ms past lastSyncTime while
            // connected, i.e. past 300000 ms with the default period. The product uses int
            // arithmetic, so it holds for periods up to 2147483 s.
            LogUtils.d("UteAtbSdkManager", "周期同步数据");
            syncWatchData();
        }
    }

    @Override
    public final void setAlarmInfo(int position, int hour, int minute, int frequency, boolean enable) {
        Observable.create(new AlarmSetTask(this, 0))
                .subscribe(new OtaDialCallback(1), new MultiConsumer(2));
    }

    @Override
    public final void setTemperatureHighWarmValue(boolean autoTestSwitch, float celsius) {
    }

    @Override
    public final void setOxygenAutoTest(boolean enabled, int minutes) {
        Observable.create(new ContinuousOxygenSetter(this, enabled, minutes))
                .subscribe(new SettingsActionHandler(3), new TargetSdkHelper(1));
    }

    @Override
    public final void setOxygenAutoTestTimeRange(boolean enable, int startHour, int endHour) {
    }

    @Override
    public final void setTemperatureAutoTest(boolean enable, int minutes) {
    }

    @Override
    public final void setTemperatureAutoTestTimeRange(boolean enable, int startHour, int endHour) {
    }

    @Override
    public final void setRaiseHandSwitch(boolean switchState) {
        Observable.create(new ScreenAutoLightTask(this, switchState))
                .subscribe(new OtaDialCallback(2), new MultiConsumer(3));
    }

    @Override
    public final void setHeartRateSwitch(boolean autoMeasure) {
        Observable.create(new HeartRateSwitchTask(this, autoMeasure))
                .subscribe(new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(4), new WatchCommandResultCallbacks(4));
    }

    @Override
    public final void setDisturbMode(boolean enable, boolean isNeedDeviceSync, boolean isMuteCall, int startMinutes, int endMinutes) {
        Observable.create(new DoNotDisturbTask(this, startMinutes, endMinutes, isMuteCall))
                .subscribe(new WatchCommandResultCallbacks(2), new MoreSettingHandler(1));
    }

    @Override
    public final void setAutoStress(AutoStressConfig autoStressConfig) {
        Observable.create(new androidx.health.platform.client.impl.WeatherAndStressCallbacks(this, autoStressConfig))
                .subscribe(new DeviceTypeHandler(0), new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(1));
    }

    @Override
    public final void setLongSitRemind(boolean enable, int interval, int startHour, int startMin, int endHour, int endMin) {
        // LongSitRemindTask takes the interval last, after the time range, which differs from this
        // method's parameter order.
        Observable.create(new LongSitRemindTask(this, enable, startHour, startMin, endHour, endMin, interval))
                .subscribe(new SettingsActionHandler(2), new TargetSdkHelper(0));
    }

    @Override
    public final void setBrightTime(int displayTime) {
        Observable.create(new DeviceCommandTask(this, displayTime))
                .subscribe(new CustomWatchHandler(2), new OtaDialCallback(0));
    }

    /**
     * Handles the broadcasts registered in initSdk. A locale change re-runs TimeClockSyncTask, the
     * app's location broadcast with a non-null "location_data" starts a GPS task, and adapter
     * state changes drop and then restore the watch link.
     */
    public class SystemReceiver extends BroadcastReceiver {
        public final UteAtbSdkManager manager = UteAtbSdkManager.this;

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action;
            // Intents without an action are ignored.
            if (intent != null && intent.getAction() != null) {
                action = intent.getAction();
                if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    com.yc.nadalsdk.log.LogUtils.d("收到系统改变语言");
                    Observable.create(new TimeClockSyncTask(UteAtbSdkManager.this))
                            .subscribe(new androidx.constraintlayout.core.state.WatchSportRowCallbacks(3), new androidx.constraintlayout.core.state.StressRowCallbacks(2));
                } else if (action.equals("evnenex_location_change_action")) {
                    Location location = (Location) intent.getParcelableExtra("location_data");
                    if (location != null) {
                        // The task is built with this receiver rather than with the manager.
                        Observable.create(new androidx.health.platform.client.impl.SportAndGpsCallbacks(this, location))
                                .subscribe();
                    }
                }

                // This is a separate if rather than an else-if, but the three actions are
                // distinct, so each intent takes at most one branch.
                if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // A missing state extra defaults to BluetoothAdapter.ERROR, which matches
                    // neither case, so nothing happens.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.ERROR);

                    switch (state) {
                        // With the adapter off the client is disconnected, and timeChange does not
                        // retry while the adapter stays off.
                        case BluetoothAdapter.STATE_OFF:
                            if (uteBleClient != null) {
                                uteBleClient.disconnect();
                            }
                            break;
                        // With the adapter back on, any stale link is dropped first and a
                        // reconnect to deviceAddress follows 1500 ms later on the main thread. The
                        // reconnect is skipped if the address is still null.
                        case BluetoothAdapter.STATE_ON:
                            if (uteBleClient != null) {
                                uteBleClient.disconnect();
                            }
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    if (uteBleClient != null && deviceAddress != null) {
                                        uteBleClient.connect(deviceAddress);
                                    }
                                }
                            }, 1500);
                            break;
                    }

                }
            }
        }
    }

}
