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
import com.evnenex.devices.connect.ConnectionState;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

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
    public Application app;
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppConfigs appConfigs;
    public BandCommandSender bleOperate;
    public BluetoothLeService deviceClient;
    public String lastDeviceAddress = "";
    public boolean isConnected;
    public long lastReconnectTime;
    public long lastSyncTime;
    public int syncPeriodSeconds = 300;
    public final CopyOnWriteArrayList<ResultCallback> listeners = new CopyOnWriteArrayList<>();
    /** Status codes that end a waiting task at once. */
    public final HashMap<Integer, Boolean> ignoredCommands = new HashMap<>();

    public static final class Holder {
        public static final UteSdkManager INSTANCE = new UteSdkManager();
    }

    @Override
    public void initSdk(Application application) {
        app = application;
        context = application;
        appConfigs = AppConfigs.getInstance();
        bleOperate = BandCommandSender.getInstance(application);
        deviceClient = bleOperate.bluetoothLeService;
        deviceClient.callback = this;
        deviceClient.stateListener = this::onConnectStateChange;
        syncPeriodSeconds = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 300);
        DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
        registry.periodMillis = 1000;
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
        connectStateLiveData.postValue(connectStateDefault);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            isConnected = true;
            LogUtils.d(TAG, "连接成功" + lastDeviceAddress);
            setDeviceParams();
            syncWatchData();
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            isConnected = false;
            lastReconnectTime = System.currentTimeMillis();
            handler.post(new ClearStatusTask());
        }
    }

    /** A connect or sync wait ran out (type 101: connect). */
    public void handleStatusCode(int type, boolean timeout) {
        LogUtils.d(TAG, "handleStatusCode type=" + type + " timeout=" + timeout);
        if (type == 101 && timeout && !isConnected) {
            onConnectStateChange(BluetoothProfile.STATE_DISCONNECTED);
        } else if (timeout) {
            deviceInfoDefault.syncing = false;
            deviceInfoLiveData.postValue(deviceInfoDefault);
        }
    }

    @Override
    public void onStatus(int status) {
        for (ResultCallback listener : listeners) listener.onStatus(status);
    }

    @Override
    public void onResult(int status, int count, ResponseData data) {
        for (ResultCallback listener : listeners) listener.onResult(status, count, data);
        if (data != null && (data.battery >= 0 || data.version != null)) {
            if (data.battery >= 0) {
                deviceInfoDefault.battery = data.battery;
                DeviceConfig.getInstance().setDevicePower(data.battery);
            }
            if (data.version != null) {
                deviceInfoDefault.version = data.version;
                DeviceConfig.getInstance().setDeviceVersion(data.version);
                // the firmware update asks for the band's type and number: "<type>V<number>"
                int v = data.version.lastIndexOf("V");
                if (v >= 0) {
                    DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.DeviceOtaType, data.version.substring(0, v));
                    DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.DeviceVersionCode,
                            Integer.parseInt(data.version.substring(v + 1).replaceAll("\\D", "")));
                }
            }
            deviceInfoLiveData.postValue(deviceInfoDefault);
        }
        saveSyncedDays();
    }

    /** The band SDK has stored what the watch sent: the last seven days go into the health database. */
    public void saveSyncedDays() {
        DatabaseHolder holder = DatabaseHolder.getInstance(app);
        try {
            HeartRateDaySync.syncHeartRateDays(app, holder);
            OxygenDaySync.syncOxygenDays(app, holder);
            TemperatureSyncHelper.saveTemperatureData(app, holder);
            SleepSyncHelper.saveSleepData(app, holder);
        } catch (ParseException e) {
            LogUtils.e(TAG, "saveSyncedDays " + e);
        }
    }

    private void run(Runnable action) {
        TaskDispatcher.DispatcherHolder.instance.dispatch(new BleTask(TAG, action));
    }

    @Override
    public void connect(String address, String name) {
        lastDeviceAddress = address;
        if (deviceClient != null) deviceClient.connect(address);
    }

    @Override
    public void disConnect(String address) {
        DeviceEventRegistry.Holder.INSTANCE.listeners.remove(this);
        if (deviceClient != null) deviceClient.disconnect();
    }

    @Override
    public void unBindDevice(BoolCallback boolCallback) {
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
        Observable.create(new CommandSubscriber(this, on)).subscribe();
    }

    @Override
    public void syncWatchData() {
        if (!isConnected) return;
        lastSyncTime = System.currentTimeMillis();
        deviceInfoDefault.syncing = true;
        deviceInfoLiveData.postValue(deviceInfoDefault);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -7);
        String time = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(from.getTime());
        run(new BatteryQueryTask(this));
        run(new VersionQueryTask(this));
        run(() -> bleOperate.syncStepData(time));
        run(new SyncBloodOxygenTask(this, time));
        // heart rate, sleep, temperature and sports, each from the encoder's request of its kind
        for (int kind : new int[]{3, 2, 15, 9}) {
            run(() -> bleOperate.sendCommand(DeviceCommandEncoder.getInstance(context).encode(kind, time)));
        }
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
    public void setDrinkRemind(boolean close, int startTimeHour, int startTimeMin, int endTimeHour, int endTimeMin, int interval) {
        // The default stack has no drink reminder command.
    }

    @Override
    public void setAlarmInfo(int alarmId, int hour, int minute, int repeatDays, boolean enable) {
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
        run(new AutoTestSetter(this, isOpen, time, 1));
    }

    @Override
    public void setOxygenAutoTestTimeRange(boolean enable, int startMinutes, int endMinutes) {
        run(new OxygenAutoTestTask(this, startMinutes, endMinutes));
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
        if (!DeviceConfig.getInstance().isHasBindDevice()) return;
        if (!isConnected) {
            // At most one attempt every 8 s, and only with a known address.
            if (time - lastReconnectTime > 8000 && !TextUtils.isEmpty(lastDeviceAddress)) {
                LogUtils.d(TAG, "reconnect device");
                lastReconnectTime = System.currentTimeMillis();
                handler.post(new ConnectOrFindTask(this, 0));
            }
            return;
        }
        if (time - lastSyncTime > syncPeriodSeconds * 1000L) {
            syncWatchData();
        }
    }

    /** The sport modes the band supports and shows, from its display-sports query. */
    @Override
    public Observable<com.yc.nadalsdk.bean.WorkOutManageInfo> queryWorkOutManageInfo() {
        return (Observable) Observable.create(new androidx.core.view.inputmethod.b_2(this, 0));
    }
}
