/*
 * Connects a ring wearable's SDK to the app's database and live status. The data listener turns
 * step, sleep, heart-rate, blood-oxygen, temperature, battery and firmware records into per-day
 * database rows and into updates of the shared DeviceSdk.deviceInfoDefault object, while the
 * connection listener maps Bluetooth states onto connectStateLiveData. initSdk must run first: it
 * hands the Application to the Bluetooth, preference and logging holders and registers both
 * listeners with RingParserHost.instance. Once connected, setDeviceParams writes user, goal and
 * heart-rate settings as command frames, and syncWatchData queues a batch of read tasks in
 * SyncManager, whose end is reported through SyncCompleteCallback. timeChange reconnects to the
 * remembered MAC and starts another sync once syncPeriod seconds have passed since the last one.
 */
package app.misc;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import com.bumptech.glide.manager.RingFrameBuilder;
import com.yc.pedometer.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import sdk.cy.ring.part_bt.device.BleDevice;
import sdk.cy.ring.part_data.ble.wristband.RingDataOpsType;
import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.battery.RingBattery;
import sdk.cy.ring.part_data.data.ring.datetime.RingTimestamp;
import sdk.cy.ring.part_data.data.ring.dayOrNo.RingDayOrNo;
import sdk.cy.ring.part_data.data.ring.hr.RingTimingHrSwitch;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepDetail;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepPart;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepPartData;
import sdk.cy.ring.part_data.data.ring.step.RingStepDetail;
import sdk.cy.ring.part_data.data.ring.step.RingStepPartData;
import sdk.cy.ring.part_data.data.ring.target.RingTarget;
import sdk.cy.ring.part_data.data.ring.timeUnitUser.RingTimeUnitUser;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;
import sdk.cy.ring.part_data.data.ring.timing.RingTimingData;
import sdk.cy.ring.part_data.data.ring.timing.RingTimingReq;
import sdk.cy.ring.part_data.data.ring.version.RingFirmware;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import sdk.cy.ring.part_data.enums.wristband.RingSex;
import sdk.cy.ring.part_sdk.enums.BtConnState;

import watchface.sync.RingCommandUtils;

import ring.RingTaskInfo;

import app.ble.write.WriteListener;
import app.ring.timing.TimingSample;
import app.ring.listener.ConnectionListener;
import app.ring.listener.DataListener;
import app.ring.ble2.BleUuids;
import app.ring.ble2.AddressSet;
import app.ring.ble2.RingParserBase;
import app.ring.ble2.RingDataDispatcher;
import app.ring.ble2.RingParserHost;
import app.bluetooth.prefs.BtMacStore;
import app.bluetooth.prefs.PrefsConfig;
import logging.AppContextHolder;
import app.state.DeviceSdk;
import app.event.BleSdkApi;
import status.ConnectionInfo;
import app.event.DeviceEventRegistry;
import status.DeviceInfoData;
import app.sync.SyncManager;
import app.devicesdk.BoolCallback;
import app.devicesdk.DateUtils;
import app.host.CallbackHost;
import com.blankj.utilcode.util.GsonUtils;

/**
 * Ring SDK 设备管理器
 */
public final class RingSdkManager implements DeviceSdk, BleSdkApi {
    /**
     * Used as the start index of loops, the fill value for empty buckets and the "unset" marker
     * for minimum and maximum values.
     */
    public static final int zero = 0;
    private static final String TAG = "CyRingSdkManager";

    /**
     * Step tallies reused across step records: first counts minute entries above 50 steps, second
     * counts those above 500, third holds the day's total; only today's record fills them.
     */
    public IntTriple counter = new IntTriple();
    /**
     * Main-thread handler that schedules the sync-flag timeout and posts reconnect attempts.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds between periodic syncs; initSdk overwrites it from DeviceConfig and keeps 300 (five
     * minutes) as the default.
     */
    public int syncPeriod = 300;
    public Application app;
    /**
     * MAC remembered by connect so timeChange and unBindDevice can reuse it; while it is empty or
     * null, timeChange posts no reconnect.
     */
    public String deviceMac;

    // ========== 数据监听 ==========

    public DataListener dataListener = new DataListener() {
        @Override
        public void onData(RingData ringData) {
            // Rebuilds one day's step row; because the key is built from user id, device address
            // and the day's start in seconds, a later sync of the same day yields the same key for
            // the insert.
            if (ringData instanceof RingStepDetail) {
                RingStepDetail athena = (RingStepDetail) ringData;

                // 持久化步数
                DeviceConfig deviceConfig = DeviceConfig.getInstance();
                int now = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
                String deviceAddress = deviceConfig.getDeviceAddress();
                int dayKey = DateUtils.dateToSeconds(athena.date);
                String key = SportDataHelper.makeKey(now, deviceAddress, String.valueOf(dayKey));
                // Tallies restart for every record, so counts from an earlier record never carry
                // over into today's.
                counter.first = 0;
                counter.second = 0;
                // Hour of day indexes 24 buckets; they start at zero so hours without data still
                // appear in the stored JSON.
                List<Integer> stepOfHour = new ArrayList<>();
                for (int i = zero; i < 24; i++) {
                    stepOfHour.add(zero);
                }
                Map<Integer, Integer> temp = new HashMap<>();
                for (int i = 0; i < athena.minuteDetails.size(); i++) {
                    RingStepPartData stepPartData = athena.minuteDetails.get(i);
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // Each minute entry carries a "yyyy-MM-dd HH:mm:ss" string, which is
                        // parsed in the default time zone into epoch seconds; if parsing fails,
                        // the entry keeps whatever time it already held.
                        stepPartData.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stepPartData.date).getTime() / 1000L;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTimeInMillis(stepPartData.time * 1000L);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int steps = stepPartData.step;
                    // Entries in the same hour are summed, e.g. 120 steps at 08:05 and 80 at 08:40
                    // give bucket 8 a value of 200.
                    if (temp.containsKey(hour)) {
                        int hourSteps = temp.get(hour) + steps;
                        temp.put(hour, hourSteps);
                    } else {
                        temp.put(hour, steps);
                    }
                    // Active-minute counts feed only the live status, so only today's record
                    // gathers them.
                    if (DateUtils.isToday(athena.date)) {
                        if (steps > 50) {
                            counter.first++;
                        }
                        if (steps > 500) {
                            counter.second++;
                        }
                    }
                }
                if (DateUtils.isToday(athena.date)) {
                    counter.third = athena.stepSum;
                }
                // The TreeMap only orders the writes into the fixed 24-slot list, and each hour
                // slot is set once.
                TreeMap<Integer, Integer> treeMap = new TreeMap<>(temp);
                Set<Map.Entry<Integer, Integer>> entries = treeMap.entrySet();
                for (Map.Entry<Integer, Integer> entry : entries) {
                    stepOfHour.set(entry.getKey(), entry.getValue());
                }

                // Stored as a JSON array of 24 integers, one per hour.
                String stepsByHour = GsonUtils.toJson(stepOfHour);
                // Calorie and distance sums are divided by 1000 before going through the
                // CallbackHost conversions.
                StepDayEntity entity = new StepDayEntity(
                        key,
                        deviceAddress,
                        dayKey,
                        now,
                        athena.stepSum, CallbackHost.calorieValue(athena.calorieSum / 1000f), CallbackHost.distanceValue(athena.distanceSum / 1000f), stepsByHour,
                        0);
                EvnenexSportDB.Companion.getInstance(app).getStepDayDao().insert(entity);
                // Past days stop after the database write; only today's record changes the live
                // status.
                if (!DateUtils.isToday(athena.date)) {
                    return;
                }
                // deviceInfoDefault is one shared object that is changed in place and posted
                // again, so battery, firmware and step updates build up on the same instance.
                DeviceInfoData deviceInfoData = DeviceSdk.deviceInfoDefault;
                deviceInfoData.activeMinutes = 0;
                deviceInfoData.heavyStepCount = counter.second;
                deviceInfoData.lightStepCount = counter.first;
                deviceInfoData.steps = counter.third;
                AppConfigs appConfigs = AppConfigs.getInstance();
                // The goal falls back to 8000 when no positive plan step is set, which also keeps
                // the division below from dividing by zero.
                int targetStep = 8000;
                if (appConfigs.getUserBean() != null && appConfigs.getUserBean().getPlanStep() > 0) {
                    targetStep = appConfigs.getUserBean().getPlanStep();
                }
                // Integer percentage, e.g. 6000 steps against 8000 gives 75; step counts above the
                // goal give values over 100.
                deviceInfoData.stepPercent = counter.third * 100 / targetStep;
                DeviceSdk.deviceInfoLiveData.postValue(deviceInfoData);
            } else if (ringData instanceof RingSleepDetail) {
                RingSleepDetail detail = (RingSleepDetail) ringData;

                DeviceConfig deviceConfig = DeviceConfig.getInstance();
                int now = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
                String deviceAddress = deviceConfig.getDeviceAddress();
                int dayKey = DateUtils.dateToSeconds(detail.date);
                String key = SportDataHelper.makeKey(now, deviceAddress, String.valueOf(dayKey));

                // The stored total counts awake minutes together with deep, light and REM.
                int lightDeepTotal = detail.sumAwake + detail.sumDeep + detail.sumLight + detail.sumREM;

                int deep = detail.sumDeep;
                int light = detail.sumLight;
                // The ring supplies no middle-stage figure, so 0 is stored.
                int middle = 0;
                int sobar = detail.sumAwake;
                int rem = detail.sumREM;
                List<SleepDetailsBean> sleep_time_quantum = new ArrayList<>();

                // Each part holds an ordered list of time points, and consecutive pairs form
                // segments: n points give at most n − 1 segments, and a single point gives none.
                for (int part = zero; part < detail.sleepPartDataList.size(); part++) {
                    RingSleepPartData sleepPartData = detail.sleepPartDataList.get(part);
                    for (int i = 1; i < sleepPartData.sleepParts.size(); i++) {
                        // The earlier point supplies the start time; the later point supplies both
                        // the end time and the segment's stage.
                        RingSleepPart subPart = sleepPartData.sleepParts.get(i - 1);
                        RingSleepPart mainPart = sleepPartData.sleepParts.get(i);
                        // Only these four states are kept, and the switch below maps them to
                        // light, deep, awake and REM; a segment ending in any other state is
                        // dropped.
                        if (mainPart.state == 0x01 || mainPart.state == 0x02 || mainPart.state == 0x03 || mainPart.state == 0x0C) {
                            SleepDetailsBean sleepDetailsBean = new SleepDetailsBean();
                            StringBuilder start = new StringBuilder();
                            // Times are written as zero-padded "HH:mm", e.g. hour 7 and minute 5
                            // become "07:05".
                            start.append(String.format(Locale.CHINA, "%02d", subPart.hour)).append(":");
                            start.append(String.format(Locale.CHINA, "%02d", subPart.minute));
                            sleepDetailsBean.setStartTime(start.toString());

                            StringBuilder end = new StringBuilder();
                            end.append(String.format(Locale.CHINA, "%02d", mainPart.hour)).append(":");
                            end.append(String.format(Locale.CHINA, "%02d", mainPart.minute));
                            sleepDetailsBean.setEndTime(end.toString());
                            int state = zero;
                            switch (mainPart.state) {
                                case 0x01:
                                    state = SleepDetailsBean.LIGHT;
                                    break;
                                case 0x02:
                                    state = SleepDetailsBean.DEEP;
                                    break;
                                case 0x03:
                                    state = SleepDetailsBean.AWAKE;
                                    break;
                                case 0x0C:
                                    state = SleepDetailsBean.REM;
                                    break;
                            }
                            sleepDetailsBean.setSleep_type(String.valueOf(state));
                            sleep_time_quantum.add(sleepDetailsBean);
                        }
                    }
                }

                // The segment list is stored as JSON inside the day row, with the remaining fields
                // filled with an empty string or 0.
                String sleepDetails = GsonUtils.toJson(sleep_time_quantum);
                SleepDayEntity entity = new SleepDayEntity(key,
                        deviceAddress,
                        dayKey,
                        now,
                        lightDeepTotal,
                        deep, light, middle, sobar, "", 0, sleepDetails, 0, rem);
                EvnenexSportDB.Companion.getInstance(app).getSleepDayDao().insert(entity);

            } else if (ringData instanceof RingTimingData) {
                RingTimingData timingData = (RingTimingData) ringData;

                // health type ordinal: 0 heart rate, 2 blood oxygen, 3 temperature
                switch (timingData.healthType.ordinal()) {
                    // Ordinals 0 and 2 share the 288-slot layout and the min, max and average
                    // logic; they differ only in the sample field read and the table written.
                    case 0:
                    case 2: {
                        // An empty batch returns before any database work, so no all-zero row is
                        // written for that day.
                        if (timingData.samples == null || timingData.samples.isEmpty()) {
                            return;
                        }
                        DeviceConfig deviceConfig = DeviceConfig.getInstance();
                        int now = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
                        String deviceAddress = deviceConfig.getDeviceAddress();
                        int dayKey = DateUtils.dateToSeconds(timingData.date);
                        String key = SportDataHelper.makeKey(now, deviceAddress, String.valueOf(dayKey));
                        List<Integer> heartOfMinute = new ArrayList<>();
                        // 288 five-minute slots cover a whole day (24 × 60 / 5).
                        for (int i = 0; i < 288; i++) {
                            heartOfMinute.add(zero);
                        }
                        Map<Integer, Integer> temp = new HashMap<>();
                        Calendar calendar = Calendar.getInstance();
                        int heartTotalCount = zero;
                        int minHeartRate = zero;
                        int maxHeartRate = zero;
                        int curHeartRate = zero;
                        for (int i = zero; i < timingData.samples.size(); i++) {
                            TimingSample timingSample = timingData.samples.get(i);
                            // The value taken from each sample depends on the type: heartRate for
                            // ordinal 0, bloodOxygen for ordinal 2.
                            curHeartRate = timingSample.heartRate;
                            switch (timingData.healthType.ordinal()) {
                                case 0:
                                    curHeartRate = timingSample.heartRate;
                                    break;
                                case 1:
                                    curHeartRate = timingSample.extraValue;
                                    break;
                                case 2:
                                    curHeartRate = timingSample.bloodOxygen;
                                    break;
                            }
                            heartTotalCount = heartTotalCount + curHeartRate;

                            if (curHeartRate > maxHeartRate) {
                                maxHeartRate = curHeartRate;
                            }
                            // Zero marks the minimum as unset, so the first sample sets it, and
                            // any later sample replaces it while it is still 0.
                            if (curHeartRate < minHeartRate || minHeartRate == zero) {
                                minHeartRate = curHeartRate;
                            }
                            calendar.setTimeInMillis(timingSample.timestamp * 1000L);
                            // Minute of day divided by 5 picks the slot, e.g. 13:47 is minute 827
                            // and falls in slot 165; a later sample in the same slot overwrites an
                            // earlier one.
                            int index = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                            temp.put(index / 5, curHeartRate);
                        }

                        TreeMap<Integer, Integer> treeMap = new TreeMap<>(temp);
                        Set<Map.Entry<Integer, Integer>> entries = treeMap.entrySet();
                        for (Map.Entry<Integer, Integer> entry : entries) {
                            heartOfMinute.set(entry.getKey(), entry.getValue());
                        }

                        // Integer average over all samples, e.g. 60, 70 and 80 give 70; it stays 0
                        // when the sum is 0.
                        int average = zero;
                        if (heartTotalCount > zero) {
                            average = heartTotalCount / timingData.samples.size();
                        }
                        String heartsByMinute = GsonUtils.toJson(heartOfMinute);
                        switch (timingData.healthType.ordinal()) {
                            case 0:
                                // After the loop, curHeartRate holds the last sample's value,
                                // which is stored as the current reading.
                                HeartDayEntity heartEntity = new HeartDayEntity(key,
                                        deviceAddress,
                                        dayKey,
                                        now,
                                        0,
                                        0,
                                        0,
                                        maxHeartRate,
                                        minHeartRate, average, curHeartRate, heartsByMinute, 0);
                                EvnenexSportDB.Companion.getInstance(app).getHeartDayDao().insert(heartEntity);
                                break;
                            case 2:
                                OxygenDayEntity oxygenDayEntity = new OxygenDayEntity(key,
                                        deviceAddress,
                                        dayKey,
                                        now,
                                        0,
                                        0,
                                        0,
                                        maxHeartRate,
                                        minHeartRate, average, curHeartRate, heartsByMinute, 0);
                                EvnenexSportDB.Companion.getInstance(app).getOxygenDayDao().insert(oxygenDayEntity);
                                break;
                        }
                        break;
                    }
                    // Temperature follows the same slot, minimum and maximum steps with float
                    // values taken from the temperature field.
                    case 3: {
                        if (timingData.samples == null || timingData.samples.isEmpty()) {
                            return;
                        }
                        DeviceConfig deviceConfig = DeviceConfig.getInstance();
                        int now = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
                        String deviceAddress = deviceConfig.getDeviceAddress();
                        int dayKey = DateUtils.dateToSeconds(timingData.date);
                        String key = SportDataHelper.makeKey(now, deviceAddress, String.valueOf(dayKey));
                        List<Float> temperatureOfMinute = new ArrayList<>();
                        for (int i = 0; i < 288; i++) {
                            temperatureOfMinute.add(0.0F);
                        }
                        Map<Integer, Float> temp1 = new HashMap<>();
                        Calendar calendar1 = Calendar.getInstance();
                        float maxTemperature = 0.0F;
                        float minTemperature = 0.0F;
                        float curTemperature = 0.0F;
                        float temperatureTotalCount = 0.0F;
                        for (int i = zero; i < timingData.samples.size(); i++) {
                            TimingSample timingSample = timingData.samples.get(i);
                            curTemperature = timingSample.temperature;
                            temperatureTotalCount = temperatureTotalCount + curTemperature;
                            if (curTemperature > maxTemperature) {
                                maxTemperature = curTemperature;
                            }
                            // The same zero-as-unset rule applies to the minimum temperature.
                            if (curTemperature < minTemperature || minTemperature == 0.0F) {
                                minTemperature = curTemperature;
                            }
                            calendar1.setTimeInMillis(timingSample.timestamp * 1000L);
                            int index = calendar1.get(Calendar.HOUR_OF_DAY) * 60 + calendar1.get(Calendar.MINUTE);
                            temp1.put(index / 5, curTemperature);
                        }
                        TreeMap<Integer, Float> treeMap1 = new TreeMap<>(temp1);
                        Set<Map.Entry<Integer, Float>> entries1 = treeMap1.entrySet();
                        for (Map.Entry<Integer, Float> entry : entries1) {
                            temperatureOfMinute.set(entry.getKey(), entry.getValue());
                        }

                        float average = 0.0F;
                        if (temperatureTotalCount > zero) {
                            // Float average, e.g. samples of 36.4 and 36.8 give 36.6.
                            average = temperatureTotalCount / timingData.samples.size();
                        }
                        String temperatureByMinute = GsonUtils.toJson(temperatureOfMinute);
                        TemperatureDayEntity entity = new TemperatureDayEntity(key,
                                deviceAddress,
                                dayKey,
                                now,
                                0.0F,
                                0.0F,
                                0.0F,
                                maxTemperature,
                                minTemperature, average, curTemperature, temperatureByMinute, 0);
                        EvnenexSportDB.Companion.getInstance(app).getTemperatureDayDao().insert(entity);
                        break;
                    }
                }

            } else if (ringData instanceof RingBattery) {
                RingBattery ringBattery = (RingBattery) ringData;
                DeviceInfoData deviceInfoData = DeviceSdk.deviceInfoDefault;
                // The battery level is written into the shared status and posted again.
                deviceInfoData.battery = ringBattery.battery;
                DeviceSdk.deviceInfoLiveData.postValue(deviceInfoData);

            } else if (ringData instanceof RingFirmware) {
                RingFirmware firmware = (RingFirmware) ringData;
                DeviceInfoData deviceInfoData = DeviceSdk.deviceInfoDefault;
                deviceInfoData.version = firmware.version;
                DeviceSdk.deviceInfoLiveData.postValue(deviceInfoData);
                // The version is also persisted, so initSdk can put it back into the status on the
                // next start.
                DeviceConfig.getInstance().setDeviceVersion(firmware.version);
            }
        }

        @Override
        public void onTimeout(RingTimeout ringTimeout) {

        }
    };

    // ========== 连接监听 ==========

    public ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnectionStateChanged(BtConnState state) {
            // A connected link is shown as READY; user settings are sent before the sync is
            // started.
            if (BtConnState.CONNECTED == state) {
                // 已连接 → 初始化设备
                ConnectionInfo connectionInfo = DeviceSdk.connectStateDefault;
                connectionInfo.state = ConnectionState.State.READY;
                DeviceSdk.connectStateLiveData.postValue(connectionInfo);
                setDeviceParams();
                syncWatchData();
            } else if (BtConnState.HANDDISCONN == state) {
                // Stamps the reconnect time, so timeChange's 8000 ms gap counts from this moment.
                lastReconnectTime = System.currentTimeMillis();
                ConnectionInfo connectionInfo = DeviceSdk.connectStateDefault;
                connectionInfo.state = ConnectionState.State.DISCONNECTED;
                DeviceSdk.connectStateLiveData.postValue(connectionInfo);
            } else if (BtConnState.CONNECTING == state) {
                ConnectionInfo connectionInfo = DeviceSdk.connectStateDefault;
                connectionInfo.state = ConnectionState.State.CONNECTING;
                DeviceSdk.connectStateLiveData.postValue(connectionInfo);
            }
        }

        @Override
        public void onConnectFailed() {

        }
    };

    // ========== DeviceSdk 接口 ==========

    @Override
    public void initSdk(Application application) {
        // The Application context goes to the MAC store, preferences and log holder; connect reads
        // PrefsConfig.instance.context, so initSdk has to run before connect.
        app = application;
        BtMacStore.appContext = application;
        PrefsConfig.instance.context = application;
        UUID deviceInfoService = BleUuids.deviceInfoService;
        // Clearing before adding leaves exactly one entry even if initSdk runs more than once.
        AddressSet.addresses.clear();
        AddressSet.addresses.add("com.app.cy.shinefit");
        String filesDir = application.getFilesDir().getAbsolutePath();
        // Log directory, file name and version fields are all set before initLogger below reads
        // them.
        AppContextHolder.context = application;
        AppContextHolder.logDir = filesDir;
        AppContextHolder.logFileName = "log.txt";
        String version = "";
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // The version name stays an empty string if the package lookup fails.
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContextHolder.appVersionName = version;

        int versionCode = 0;
        try {
            PackageManager manager = application.getPackageManager();
            PackageInfo appInfo = manager.getPackageInfo(application.getPackageName(), 0);
            versionCode = appInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version code is stored as a string and stays "0" if the lookup fails.
        AppContextHolder.appVersionCode = "" + versionCode;

        AppContextHolder.initLogger();
        String dir = AppContextHolder.logDir;
        String logFileName = AppContextHolder.logFileName;
        AppContextHolder.logMessage("初始化log管理器" + dir + "/" + logFileName);

        RingParserBase parserHost = RingParserHost.instance;
        if (connectionListener != null) {
            // Registers the connection listener with the shared parser host so that state changes
            // reach onConnectionStateChanged.
            parserHost.connectionListeners.put(connectionListener, true);
        }

        parserHost = RingParserHost.instance;
        if (dataListener != null) {
            // Registers the data listener with the host's dispatcher so that parsed records reach
            // onData.
            parserHost.dispatcher.listeners.put(dataListener, true);
        }
        syncPeriod = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 300);

        DeviceEventRegistry eventRegistry = DeviceEventRegistry.Holder.INSTANCE;
        // The registry period is set to 1000, and this manager is added to its listeners; connect
        // and disConnect later add or remove it.
        eventRegistry.periodMillis = 1000;
        eventRegistry.listeners.add(this);
        // Puts the persisted firmware version back into the live status before any device reply
        // arrives.
        DeviceSdk.deviceInfoDefault.version = DeviceConfig.getInstance().getDeviceVersion();
    }

    @Override
    public void connect(String mac, String address) {
        // timeChange passes this same value as both arguments when it reconnects.
        deviceMac = mac;
        DeviceEventRegistry eventRegistry = DeviceEventRegistry.Holder.INSTANCE;
        // Adds the manager back only if it is missing, since disConnect removes it.
        if (!eventRegistry.listeners.contains(this)) eventRegistry.listeners.add(this);
        BleDevice device = new BleDevice(address, mac);
        String boundMac = device.mac;
        BtMacStore macStore = BtMacStore.instance;
        // Persists the bound MAC under "bt_mac"; commit writes synchronously, so the value is
        // saved before the connect call below.
        SharedPreferences.Editor editor = PrefsConfig.instance.context.getSharedPreferences(PrefsConfig.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("bt_mac", boundMac);
        AppContextHolder.logMessage("绑定设备setMac = " + boundMac);
        editor.commit();
        RingParserHost.instance.connect(mac);
    }

    @Override
    public void disConnect(String s) {
        DeviceEventRegistry.Holder.INSTANCE.listeners.remove(this);
        RingParserBase host = RingParserHost.instance;
        AppContextHolder.logMessage("=====>手动处理断开");
        // The flag is raised before the disconnect call, so it is already set when the link drops.
        host.manualDisconnect = true;
        host.bleManager.connection2.disconnectDevice();
        resetDeviceInfo();
    }

    /**
     * Millisecond timestamps from System.currentTimeMillis, compared against the time passed to
     * timeChange.
     */
    public long lastSyncTime;
    public long lastReconnectTime;

    @Override
    public void syncWatchData() {
        // Stops overlapping syncs: a call made while syncing returns at once; SyncCompleteCallback
        // clears the flag, or SyncFlagReset clears it after 10 seconds, whichever comes first.
        if (DeviceSdk.deviceInfoDefault.syncing) {
            return;
        }
        DeviceSdk.deviceInfoDefault.syncing = true;
        DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
        handler.postDelayed(new SyncFlagReset(), 10000);
        // Task order is date/time, battery and firmware first, then four reads for each day.
        List<RingTaskInfo> tasks = new ArrayList<>();
        RingTaskInfo deviceTime = new RingTaskInfo(RingCommandEnum.DATE_TIME);
        tasks.add(deviceTime);
        RingTaskInfo deviceBattery = new RingTaskInfo(RingCommandEnum.DEVICE_BATTERY);
        tasks.add(deviceBattery);
        RingTaskInfo ringFirmware = new RingTaskInfo(RingCommandEnum.EXT_READ_FIRMWARE);
        tasks.add(ringFirmware);

        // With no stored last-sync time, the default is seven days ago, so the first sync covers 7
        // days.
        int defaultTime = (int) (System.currentTimeMillis() / 1000) - 7 * 24 * 3600;
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        int lastSyncTime = deviceConfig.getDeviceConfigInt(DeviceConfigType.LastSyncFitnessDataTime, defaultTime);
        int default7DayTime = (int) (System.currentTimeMillis() / 1000);
        // Whole days since the last sync, at least 1, e.g. 50 hours gives 2 days, and 20 hours
        // gives 0, which is raised to 1.
        int day = (default7DayTime - lastSyncTime) / (24 * 3600);
        day = Math.max(1, day);
        LogUtils.d(TAG, "需要同步的天数是： " + day);

        for (int i = 0; i < day; i++) {
            // Offset i counts back from today: 0 is today and 1 is yesterday.
            RingTaskInfo stepDetail = new RingTaskInfo(RingCommandEnum.PART_SPORT, new RingDayOrNo(i));
            tasks.add(stepDetail);
            RingTaskInfo sleepDetail = new RingTaskInfo(RingCommandEnum.PART_SLEEP, new RingDayOrNo(i));
            tasks.add(sleepDetail);
            // start of the day i days ago, in seconds
            int dayOffset = -i;
            // Formatting today's date and parsing it back drops the time of day and gives local
            // midnight; stepping back i days gives that day's start in seconds, or 0 if parsing
            // fails.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long dayStart;
            try {
                Date date = format.parse(format.format(new Date()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, dayOffset);
                dayStart = calendar.getTime().getTime() / 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
                dayStart = 0L;
            }
            RingTaskInfo heartRateDetail = new RingTaskInfo(RingCommandEnum.TIMING_HR, new RingTimestamp(dayStart));
            tasks.add(heartRateDetail);
            RingTaskInfo healthRawTwoDay = new RingTaskInfo(RingCommandEnum.TIMING_DATA, new RingTimingReq(i));
            tasks.add(healthRawTwoDay);
        }
        SyncManager instance = SyncManager.INSTANCE;
        // While SyncManager is already running, its task list is left as it is and the new batch
        // is not used.
        if (instance.syncing) {
            Context context = AppContextHolder.context;
            instance = SyncManager.INSTANCE;
        } else {
            List<RingTaskInfo> tasks1 = instance.tasks;
            tasks1.clear();
            tasks1.addAll(tasks);
            instance = SyncManager.INSTANCE;
        }
        WriteListener syncListener = new SyncCompleteCallback();
        if (instance.syncing) {
            AppContextHolder.logMessage("当前正在同步数据，return");
        } else {
            // Marks the sync as running, attaches the completion callback, rewinds the index and
            // registers SyncManager's response listener with the dispatcher so replies reach it;
            // processNext then sends the first task.
            instance.syncing = true;
            instance.callback = syncListener;
            instance.index = 0;
            RingParserBase parserHost = RingParserHost.instance;
            DataListener syncDataListener = instance.responseListener;
            RingDataDispatcher dispatcher = parserHost.dispatcher;
            if (syncDataListener != null) {
                dispatcher.listeners.put(syncDataListener, true);
            }
            instance.processNext();
        }
    }

    @Override
    public void timeChange(long time) {
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        // Reconnection and periodic sync need both a bound device and Bluetooth turned on.
        boolean hasBindDevice = deviceConfig.isHasBindDevice();
        if (!hasBindDevice) {
            LogUtils.d(TAG, "没有绑定设备不重连");
            return;
        }
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean defAdapterOpen = defaultAdapter.isEnabled();
        if (!defAdapterOpen) {
            LogUtils.d(TAG, "没有打开蓝牙不重连");
            return;
        }
        boolean isConnected = RingParserHost.instance.isConnected();
        // time is compared with millisecond stamps; a reconnect is posted only when the link is
        // down, more than 8000 ms have passed since the last attempt, and a MAC is known.
        if (!isConnected && time - lastReconnectTime > 8000) {
            if (!TextUtils.isEmpty(deviceMac)) {
                LogUtils.d(TAG, "reconnect device");
                handler.post(() -> connect(deviceMac, deviceMac)); // what DispatchRunnable kind 0 does; its other kinds wait on other stacks
                // The stamp is updated right after posting, so ticks within the next 8 seconds do
                // not post another attempt.
                lastReconnectTime = System.currentTimeMillis();
            }
        }
        // syncPeriod is converted to milliseconds (300 becomes 300000); lastSyncTime advances only
        // when a sync starts on a connected link, so the check stays due until a tick arrives
        // while connected.
        if (time - lastSyncTime > syncPeriod * 1000) {
            if (RingParserHost.instance.isConnected()) {
                LogUtils.d(TAG, "周期同步数据");
                syncWatchData();
                lastSyncTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void setDeviceParams() {
        LoginBean.UserBean userBean = AppConfigs.getInstance().getUserBean();
        int height = (int) userBean.getHeight();
        int size = (int) userBean.getWeight();
        // Sex value 1 maps to MAN; any other value maps to WOMAN.
        boolean sex = userBean.getSex() == 1 ? true : false;
        RingTimeUnitUser ringTimeUnitUser = new RingTimeUnitUser();
        // Age is always sent as 20.
        ringTimeUnitUser.age = 20;
        ringTimeUnitUser.sex = sex ? RingSex.MAN : RingSex.WOMAN;
        ringTimeUnitUser.weight = size;
        ringTimeUnitUser.height = height;
        RingCommandEnum ringCommandEnum = RingCommandEnum.TIME_UNIT_USER;
        // Payload order is unit flag (0 when metric), 24-hour flag, date format, week start,
        // reserved, sex (0 man, 1 woman), height, weight, age; each is narrowed to one byte that
        // keeps its low 8 bits, e.g. height 175 becomes 0xAF.
        byte[] params = RingFrameBuilder.buildFrame(ringCommandEnum, RingDataOpsType.WRITE, (byte) (ringTimeUnitUser.metricUnit ? 0 : 1), (byte) (ringTimeUnitUser.time24Hour ? 1 : 0), (byte) (ringTimeUnitUser.dateFormat), (byte) (ringTimeUnitUser.weekStart), (byte) (ringTimeUnitUser.reserved), (byte) (ringTimeUnitUser.sex == RingSex.MAN ? 0 : 1), (byte) (ringTimeUnitUser.height), (byte) (ringTimeUnitUser.weight), (byte) (ringTimeUnitUser.age));
        RingCommandUtils.sendCommand(params);
        int step;
        // A plan step of 0 is replaced by the 8000-step default.
        if (userBean.getPlanStep() == 0) {
            step = 8000;
        } else {
            step = userBean.getPlanStep();
        }
        // 设置步数目标
        sendTargetMessage(step);
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        // Heart-rate timing is switched on unless the stored setting says otherwise.
        boolean iHResult = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch, true);
        setHeartRateSwitch(iHResult);
    }

    /**
     * 设置卡路里 步数 距离目标
     */
    private void sendTargetMessage(int step) {
        RingTarget target = new RingTarget();
        // Calorie goal is fixed at 100 and distance goal at 10000.
        int calorie = 100;
        int distance = 10 * 1000;
        RingCommandEnum ringCommandEnum = RingCommandEnum.TARGET;
        int targetSteps = step;
        // Each goal is sent as three little-endian bytes, e.g. 8000 = 0x001F40 becomes 0x40, 0x1F,
        // 0x00, and 10000 becomes 0x10, 0x27, 0x00; any bits above the lowest 24 are not sent.
        byte[] params = RingFrameBuilder.buildFrame(ringCommandEnum, RingDataOpsType.WRITE, (byte) (targetSteps & 0xFF), (byte) ((targetSteps & 0xFF00) >> 8), (byte) ((targetSteps & 0xFF0000) >> 0x10), (byte) (calorie & 0xFF), (byte) ((calorie & 0xFF00) >> 8), (byte) ((calorie & 0xFF0000) >> 0x10), (byte) ((distance) & 0xFF), (byte) (((distance) & 0xFF00) >> 8), (byte) (((distance) & 0xFF0000) >> 0x10));
        RingCommandUtils.sendCommand(params);
    }

    @Override
    public void setHeartRateSwitch(boolean open) {
        RingTimingHrSwitch ringTimingHrSwitch = new RingTimingHrSwitch(open);
        RingCommandEnum timingHrSwitch = RingCommandEnum.TIMING_HR_SWITCH;
        // 0x01 turns timed heart-rate measurement on; 0x02 turns it off.
        byte[] params = RingFrameBuilder.buildFrame(timingHrSwitch, RingDataOpsType.WRITE, (byte) (ringTimingHrSwitch.enabled ? 0x01 : 0x02));
        RingCommandUtils.sendCommand(params);
    }

    /**
     * The find-watch, shake-photo, reminder, raise-hand, message, weather and music calls below
     * have empty bodies and send nothing to the ring.
     */
    @Override
    public void findWatch() {

    }

    @Override
    public void closeFindWatch() {

    }

    @Override
    public void openShakePhoto() {

    }

    @Override
    public void closeShakePhoto() {

    }

    @Override
    public void setDrinkRemind(boolean open, int startHour, int startMinute, int endHour, int endMinute, int interval) {

    }

    @Override
    public void setLongSitRemind(boolean open, int startHour, int startMinute, int endHour, int endMinute, int interval) {

    }

    @Override
    public void setRaiseHandSwitch(boolean raiseHandSwitch) {

    }

    @Override
    public void sendMessage(String packageName, int type, String title, String message) {

    }

    @Override
    public void syncWeather(WeatherWeekBean weather, Location location) {

    }

    @Override
    public void unBindDevice(BoolCallback callback) {
        // Unbinding disconnects the remembered MAC and then reports the result to the callback.
        disConnect(deviceMac);
        callback.onResult();
    }

    @Override
    public void syncMusicState(int musicState, boolean open, int songIndex, String songName) {

    }

    // ========== 单例 ==========

    public static final class Holder {
        /**
         * Created once, the first time Holder is accessed; JVM class initialization ensures a
         * single instance.
         */
        public static final RingSdkManager instance = new RingSdkManager();
    }
}
