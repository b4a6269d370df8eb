/*
 * Drives a band through the band SDK's BluetoothLeService. initSdk makes this object the service's
 * result callback and connection-state listener, and adds it to DeviceEventRegistry with a 1000 ms
 * period. Each setting and sync request becomes a task queued on the shared TaskDispatcher through
 * run, so requests are dispatched in the order they are made. Connection changes update the shared
 * connect-state live data; on connect they also push the user parameters, seed default alarms and
 * start a sync. timeChange reconnects a dropped bound band and resyncs once syncPeriodSeconds have
 * passed. Band results go to listeners, update battery and version, and copy the SDK's stored days
 * into the health database.
 */
package app.devicesdk;

import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.AlarmDao;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.devices.zhblesdk.AlarmIdGenerator;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import app.contacts.ContactsSyncListener;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.pedometer.info.DeviceParametersInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bean.ReminderInfo;
import app.bean.ResponseData;
import app.ble.BandCommandSender;
import app.ble.DatabaseHolder;
import app.ble.DeviceCommandEncoder;
import app.event.BleSdkApi;
import app.event.DeviceEventRegistry;
import app.state.DeviceSdk;
import io.reactivex.Observable;

/**
 * The default stack: every model without a stack of its own. Commands go out through the band
 * SDK's BluetoothLeService as the app.devicesdk tasks build them, one at a time on the
 * TaskDispatcher queue; the SDK's results come back through onStatus/onResult to the waiting task.
 */
public final class UteSdkManager implements DeviceSdk, BleSdkApi, ResultCallback {
    public static final String TAG = "UteSdkManager";
    /** The status the band SDK reports once the band has answered the contact count frame (37 FA n). */
    public static final int STATUS_CONTACTS_COUNT = 0x37;
    /**
     * Null until initSdk runs, like context, appConfigs, bleOperate and deviceClient; connect and
     * disConnect check deviceClient for null, but most other methods assume initSdk has already
     * run.
     */
    public Application app;
    public Context context;
    /**
     * Bound to the main looper, so ClearStatusTask and the reconnect task run on the main thread,
     * not on the dispatcher queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppConfigs appConfigs;
    public BandCommandSender bleOperate;
    public BluetoothLeService deviceClient;
    /**
     * Starts empty, and timeChange will not reconnect while it is empty, so connect must run once
     * before auto-reconnect can work.
     */
    public String lastDeviceAddress = "";
    /**
     * Written only by onConnectStateChange; syncWatchData and timeChange read it to choose between
     * syncing and reconnecting.
     */
    public boolean isConnected;
    /**
     * Wall-clock milliseconds of the last drop or reconnect attempt; timeChange waits more than
     * 8000 ms past it before trying again.
     */
    public long lastReconnectTime;
    public long lastSyncTime;
    /**
     * Seconds, not milliseconds; initSdk replaces the default 300 with the stored SyncDataPeriod
     * setting.
     */
    public int syncPeriodSeconds = 300;
    /**
     * A copy-on-write list, so a listener may be added or removed while onStatus or onResult is
     * looping over it without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<ResultCallback> listeners = new CopyOnWriteArrayList<>();
    /** Status codes that end a waiting task at once. */
    public final HashMap<Integer, Boolean> ignoredCommands = new HashMap<>();

    /**
     * Holder idiom: the single instance is created when Holder is first used, and class
     * initialization makes sure this happens only once.
     */
    public static final class Holder {
        public static final UteSdkManager INSTANCE = new UteSdkManager();
    }

    /**
     * Sets up the manager so that band callbacks reach this object; call it before anything else.
     */
    @Override
    public void initSdk(Application application) {
        app = application;
        context = application;
        appConfigs = AppConfigs.getInstance();
        // bleOperate must be set before deviceClient is read from it, and the callback and state
        // listener must be installed before connecting, or results and state changes never arrive
        // here.
        bleOperate = BandCommandSender.getInstance(application);
        deviceClient = bleOperate.bluetoothLeService;
        deviceClient.callback = this;
        deviceClient.stateListener = this::onConnectStateChange;
        syncPeriodSeconds = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 300);
        DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
        registry.periodMillis = 1000;
        // Adds without checking for a duplicate, so each initSdk call adds one more entry; connect
        // adds only when the entry is missing, and disConnect removes one entry per call.
        registry.listeners.add(this);
    }

    /** 0 disconnected, 1 connecting, 2 connected, as BluetoothProfile numbers them. */
    public void onConnectStateChange(int state) {
        if (state == BluetoothProfile.STATE_CONNECTED) {
            connectStateDefault.state = ConnectionState.State.READY;
        } else if (state == BluetoothProfile.STATE_CONNECTING) {
            connectStateDefault.state = ConnectionState.State.CONNECTING;
        } else {
            connectStateDefault.state = ConnectionState.State.DISCONNECTED;
        }
        // postValue delivers on the main thread, so observers see the new state only after the
        // main looper runs.
        connectStateLiveData.postValue(connectStateDefault);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            isConnected = true;
            LogUtils.d(TAG, "连接成功" + lastDeviceAddress);
            // All three start only on the connected edge: the person-info task and the sync tasks
            // are queued, while the default alarms are written to the database at once on this
            // thread.
            setDeviceParams();
            addDefaultAlarms();
            syncWatchData();
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            isConnected = false;
            // Stamping the drop time makes the first reconnect wait more than 8 s after the link
            // goes down.
            lastReconnectTime = System.currentTimeMillis();
            handler.post(new ClearStatusTask());
        }
    }

    /** With no alarm stored for this user and band, three alarm slots (06:00, 08:00, 10:00, off) go into the alarm table, as the watch stack makes them. */
    public void addDefaultAlarms() {
        // Inserts only when the DAO returns null or an empty list, so existing or user-edited
        // alarms are never replaced.
        int userId = appConfigs.getUserBean().getUserId();
        String address = lastDeviceAddress;
        AlarmDao alarmDao = EvnenexSportDB.Companion.getInstance(app).getAlarmDao();
        List<AlarmEntity> alarms = alarmDao.getAll(userId, address);
        if (alarms == null || alarms.isEmpty()) {
            int createTime = (int) (System.currentTimeMillis() / 1000L);
            ArrayList<AlarmEntity> defaultAlarms = new ArrayList<>();
            // The fifth argument is minutes of the day: index 1 gives 240 + 120 = 360 (06:00),
            // index 2 gives 480 (08:00), index 3 gives 600 (10:00); the ids come from user,
            // address and index, so they are stable per band.
            for (int index = 1; index <= 3; index++) {
                defaultAlarms.add(new AlarmEntity(AlarmIdGenerator.generate(userId, address, String.valueOf(index)),
                        userId, address, index, 0, 240 + 120 * index, 5, 127, 1, "", false, createTime));
            }
            alarmDao.insertList(defaultAlarms);
        }
    }

    /** A connect or sync wait ran out (type 101: connect). */
    public void handleStatusCode(int type, boolean timeout) {
        LogUtils.d(TAG, "handleStatusCode type=" + type + " timeout=" + timeout);
        // A connect timeout while not connected runs the full disconnect path, which also restarts
        // the 8 s reconnect wait; any other timeout only clears the syncing flag; a call without a
        // timeout only logs.
        if (type == 101 && timeout && !isConnected) {
            onConnectStateChange(BluetoothProfile.STATE_DISCONNECTED);
        } else if (timeout) {
            deviceInfoDefault.syncing = false;
            deviceInfoLiveData.postValue(deviceInfoDefault);
        }
    }

    @Override
    public void onStatus(int status) {
        // Listeners hear each status before the manager acts on it; the contacts send is queued
        // rather than run inline, so it happens after the tasks already in the queue.
        for (ResultCallback listener : listeners) listener.onStatus(status);
        if (status == STATUS_CONTACTS_COUNT) run(bleOperate::sendContacts);
    }

    @Override
    public void onResult(int status, int count, ResponseData data) {
        for (ResultCallback listener : listeners) listener.onResult(status, count, data);
        // A battery below 0 or a null version counts as absent; the two are merged into one
        // postValue when either is present.
        if (data != null && (data.battery >= 0 || data.version != null)) {
            if (data.battery >= 0) {
                deviceInfoDefault.battery = data.battery;
                DeviceConfig.getInstance().setDevicePower(data.battery);
            }
            if (data.version != null) {
                deviceInfoDefault.version = data.version;
                DeviceConfig.getInstance().setDeviceVersion(data.version);
            }
            deviceInfoLiveData.postValue(deviceInfoDefault);
        }
        // Runs on every result, including those with null data, so the database is refreshed each
        // time the band reports.
        saveSyncedDays();
    }

    /** The band SDK has stored what the watch sent: the last seven days go into the health database. */
    public void saveSyncedDays() {
        // The helpers run in this order; a ParseException from any of them skips the rest,
        // saveStepDays included.
        DatabaseHolder holder = DatabaseHolder.getInstance(app);
        try {
            HeartRateDaySync.syncHeartRateDays(app, holder);
            OxygenDaySync.syncOxygenDays(app, holder);
            TemperatureSyncHelper.saveTemperatureData(app, holder);
            SleepSyncHelper.saveSleepData(app, holder);
            saveStepDays();
        } catch (ParseException e) {
            LogUtils.e(TAG, "saveSyncedDays " + e);
        }
    }

    /**
     * The band's step days (the SDK's store) for today and the six days before it go into the step
     * table: 24 hourly counts, a record timed at the end of its hour. A day already stored is
     * skipped unless it is today.
     */
    public void saveStepDays() {
        // Uses the address stored in DeviceConfig, not lastDeviceAddress, to key the step rows.
        int userId = appConfigs.getUserBean().getUserId();
        String address = DeviceConfig.getInstance().getDeviceAddress();
        StepDayDao stepDayDao = EvnenexSportDB.Companion.getInstance(app).getStepDayDao();
        // Seven passes: day 0 (today) down to day -6.
        for (int day = 0; day > -7; day--) {
            StepOneDayAllInfo info = UTESQLOperate.getInstance(app).queryRunWalkInfo(CalendarUtils.getCalendar(day));
            int seconds = DateUtils.dateToSeconds(DateUtils.toDateKey(CalendarUtils.getCalendar(day)));
            // 86399 is one second short of a whole day, so the lookup covers that day only; today
            // is written on every pass because its counts keep growing, while earlier days are
            // written only once.
            if (info == null || (day != 0 && stepDayDao.getOneDayEntity(userId, address, seconds, seconds + 86399) != null)) continue;
            Integer[] hours = new Integer[24];
            // An Integer array starts out filled with nulls, so hours the band did not report are
            // set to 0 before being written as JSON.
            Arrays.fill(hours, 0);
            for (StepOneHourInfo hour : info.getStepOneHourArrayInfo()) {
                // The time is divided by 60 and then 1 is subtracted, so a record timed at 60
                // lands in index 0 and one timed at 1440 in index 23; any result of 24 or more is
                // dropped.
                if (hour.getTime() / 60 - 1 < 24) hours[hour.getTime() / 60 - 1] = hour.getStep();
            }
            stepDayDao.insert(new StepDayEntity(SportDataHelper.makeKey(userId, address, String.valueOf(seconds)), address, seconds,
                    userId, info.getStep(), info.getCalories(), info.getDistance(), com.blankj.utilcode.util.GsonUtils.toJson(hours), 0));
        }
    }

    /**
     * Every band task passes through here, tagged with TAG, onto the one TaskDispatcher, which
     * keeps queued commands in the order they were requested.
     */
    private void run(Runnable action) {
        TaskDispatcher.DispatcherHolder.instance.dispatch(new BleTask(TAG, action));
    }

    @Override
    public void connect(String address, String name) {
        // The address is stored before connecting, so the alarm seeding and later reconnects after
        // the connected callback use this band.
        lastDeviceAddress = address;
        DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
        // Restores the tick registration that disConnect removed, without adding a second one.
        if (!registry.listeners.contains(this)) registry.listeners.add(this);
        if (deviceClient != null) deviceClient.connect(address);
    }

    @Override
    public void disConnect(String address) {
        DeviceEventRegistry.Holder.INSTANCE.listeners.remove(this);
        if (deviceClient != null) deviceClient.disconnect();
    }

    @Override
    public void unBindDevice(BoolCallback boolCallback) {
        // The callback fires as soon as the disconnect is requested, not when the link actually
        // goes down.
        disConnect(lastDeviceAddress);
        boolCallback.onResult();
    }

    @Override
    public void setDeviceParams() {
        run(new PersonInfoTask(this, 1));
    }

    @Override
    public void setHeartRateSwitch(boolean on) {
        run(new HeartRateSwitchTask(this, on));
    }

    @Override
    public void setRaiseHandSwitch(boolean on) {
        // Unlike the other setters this one skips run: subscribing with no scheduler starts
        // CommandSubscriber right away on the calling thread.
        Observable.create(new CommandSubscriber(this, on)).subscribe();
    }

    @Override
    public void syncWatchData() {
        // When not connected, nothing is sent and lastSyncTime stays as it was, so timeChange
        // keeps trying to reconnect.
        if (!isConnected) return;
        // Stamped before the queueing, so the next periodic sync waits a full period from this
        // point.
        lastSyncTime = System.currentTimeMillis();
        deviceInfoDefault.syncing = true;
        deviceInfoLiveData.postValue(deviceInfoDefault);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -7);
        // Looks back seven days from now, in the form yyyyMMddHHmm; Locale.US keeps the digits
        // ASCII on every device locale.
        String time = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(from.getTime());
        run(new BatteryQueryTask(this));
        run(new VersionQueryTask(this));
        run(new SyncRunnable(0, this, time));
        run(new SyncBloodOxygenTask(this, time));
        // heart rate, sleep and temperature, each from the encoder's request of its kind, then sports
        for (int kind : new int[]{3, 2, 15}) {
            // Each lambda captures its own kind; the request is encoded when the queued task runs,
            // not when it is queued.
            run(() -> bleOperate.sendCommand(DeviceCommandEncoder.getInstance(context).encode(kind, time)));
        }
        run(new CommandRunnable(0, this, time));
    }

    @Override
    public void syncWeather(WeatherWeekBean weatherWeekBean, Location local) {
        // The default stack has no weather command.
    }

    @Override
    public void openShakePhoto() {
        run(new ShakeModeTask(this, 1));
    }

    @Override
    public void closeShakePhoto() {
        run(new ShakeModeTask(this, 0));
    }

    @Override
    public void findWatch() {
        run(new ConnectOrFindTask(this, 1));
    }

    @Override
    public void closeFindWatch() {
        // The band stops ringing by itself.
    }

    @Override
    public void sendMessage(String type, int source, String from, String msg) {
        run(new SendTextTask(this, type, source));
    }

    @Override
    public void syncMusicState(int volume, boolean isPlay, int type, String coverImgUrl) {
        // The default stack has no music command.
    }

    @Override
    public void setAutoStress(com.yc.nadalsdk.bean.AutoStressConfig config) {
        run(new MoodTimePeriodTask(this, config.getEnable()));
    }

    @Override
    public void setLongSitRemind(boolean enable, int interval, int startHour, int startMin, int endHour, int endMin) {
        run(new LongSitRemindTask(this, enable, interval, startHour, startMin, endHour, endMin));
    }

    @Override
    public void setDrinkRemind(boolean enable, int interval, int startHour, int startMin, int endHour, int endMin) {
        // a band reminder: switched on or off, from start to end in minutes of the day, the interval in the extended bytes
        run(new CommandRunnable(1, this, new ReminderInfo("1", enable ? 1 : 0, 0, 0, startHour * 60 + startMin, endHour * 60 + endMin, interval, 0, null)));
    }

    @Override
    public void setBrightTime(int sc) {
        // the band SDK's parameter command, carrying the off-screen time in seconds alone
        DeviceParametersInfo info = new DeviceParametersInfo();
        info.setOffScreenTime(sc);
        // Written directly instead of through run, so it can reach the band ahead of tasks still
        // waiting in the queue.
        WriteCommandToBLE.getInstance(context).sendDeviceParametersInfoToBLE(info);
    }

    @Override
    public void syncContacts(List<ContactPerson> contactList, ContactsSyncListener syncCall) {
        // The forwarder is installed before the sync is queued, so band status reports during the
        // transfer reach syncCall; it keeps its own copy of the list.
        bleOperate.contactsStatusListener = new ContactsStatusForwarder(syncCall, new ArrayList<>(contactList));
        run(new SyncRunnable(1, this, contactList));
    }

    @Override
    public void setAlarmInfo(int alarmId, int hour, int minute, int repeatDays, boolean enable) {
        // alarmId is not passed on; a zero repeatDays also sets the final flag false, meaning no
        // repeat.
        run(new AlarmSetTask(this, enable ? 1 : 0, repeatDays, hour, minute, repeatDays != 0));
    }

    @Override
    public void setUnitAndTimeFormat(int temUnit, int hour) {
        run(new UnitFormatTask(this, temUnit, hour));
    }

    @Override
    public void setDisturbMode(boolean messageOn, boolean motorOn, boolean timeSwitch, int startMinutes, int endMinutes) {
        run(new DisturbModeSetter(this, messageOn, motorOn, timeSwitch, startMinutes, endMinutes));
    }

    @Override
    public void setOxygenAutoTest(boolean isOpen, int time) {
        // Oxygen and temperature share AutoTestSetter, and the last argument picks the kind: 1
        // here, 0 for temperature.
        run(new AutoTestSetter(this, isOpen, time, 1));
    }

    @Override
    public void setOxygenAutoTestTimeRange(boolean enable, int startMinutes, int endMinutes) {
        run(new OxygenAutoTestTask(this, enable, startMinutes, endMinutes));
    }

    @Override
    public void setTemperatureAutoTest(boolean isOpen, int time) {
        run(new AutoTestSetter(this, isOpen, time, 0));
    }

    @Override
    public void setTemperatureAutoTestTimeRange(boolean enable, int startMinutes, int endMinutes) {
        run(new TemperatureAutoTestTask(this, enable, startMinutes, endMinutes));
    }

    @Override
    public void setTemperatureHighWarmValue(boolean isOpen, float tempeA) {
        run(new TemperatureHighWarmSetter(this, isOpen, tempeA));
    }

    @Override
    public void timeChange(long time) {
        // Does nothing unless a device is bound; otherwise each call either attempts a reconnect
        // or checks whether a sync is due.
        if (!DeviceConfig.getInstance().isHasBindDevice()) return;
        if (!isConnected) {
            // At most one attempt every 8 s, and only with a known address.
            if (time - lastReconnectTime > 8000 && !TextUtils.isEmpty(lastDeviceAddress)) {
                LogUtils.d(TAG, "reconnect device");
                lastReconnectTime = System.currentTimeMillis();
                // Posted to the main handler instead of the task queue; ConnectOrFindTask with 0
                // is the reconnect form, while findWatch queues it with 1.
                handler.post(new ConnectOrFindTask(this, 0));
            }
            return;
        }
        // The product is computed as a long, so large periods cannot overflow int; the default of
        // 300 gives 300000 ms.
        if (time - lastSyncTime > syncPeriodSeconds * 1000L) {
            syncWatchData();
        }
    }

    /** The sport modes the band supports and shows, from its display-sports query. */
    @Override
    public Observable<com.yc.nadalsdk.bean.WorkOutManageInfo> queryWorkOutManageInfo() {
        // The Observable stays cold, so nothing is sent until it is subscribed; the raw cast lets
        // the untyped Observable be returned as the declared type.
        return (Observable) Observable.create(new androidx.core.view.inputmethod.AccountAndDeviceCallbacks(this, 0));
    }
}
