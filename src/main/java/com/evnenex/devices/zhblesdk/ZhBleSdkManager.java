/*
 * Bridges the app to the watch SDK's ControlBleTools singleton: it connects to a device, walks the
 * bind and user-id checks, pushes settings, and turns SDK callbacks into database rows and
 * LiveData updates. initSdk must run first, since it stores the Application and registers every
 * CallBackUtils handler. timeChange, given a current time, drives reconnects at most every 8
 * seconds and periodic syncs. State is shared through the static default objects in DeviceSdk,
 * which each callback mutates and reposts. Connects and syncs go through mainHandler, so their SDK
 * calls run on the main thread; Holder.INSTANCE is the instance used.
 */
package com.evnenex.devices.zhblesdk;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.SleepData;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.dao.SleepDayDao;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.dao.TemperatureDayDao;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.devices.connect.BindState;
import com.evnenex.devices.connect.ConnectionState;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.ActivityDurationBean;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousPressureBean;
import com.zaldevel.ble.bean.ContinuousTemperatureBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EffectiveStandingBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.bean.OfflineBloodOxygenBean;
import com.zaldevel.ble.bean.OfflineHeartRateBean;
import com.zaldevel.ble.bean.OfflinePressureDataBean;
import com.zaldevel.ble.bean.OfflineTemperatureDataBean;
import com.zaldevel.ble.bean.RealTimeBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SettingTimeBean;
import com.zaldevel.ble.bean.SimpleSettingSummaryBean;
import com.zaldevel.ble.bean.SleepBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WeatherDayBean;
import com.zaldevel.ble.bean.WeatherPerHourBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.callback.BindDeviceStateCallBack;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zaldevel.ble.callback.FitnessDataCallBack;
import com.zaldevel.ble.callback.MicroCallBack;
import com.zaldevel.ble.callback.RealTimeDataCallBack;
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack;
import com.zaldevel.ble.callback.SettingMenuCallBack;
import com.zaldevel.ble.callback.VerifyUserIdCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

import app.phone.FindPhoneRinger;
import app.devicesdk.BoolCallback;
import app.devicesdk.DateUtils;
import status.BindInfo;
import app.event.BleSdkApi;
import status.ConnectionInfo;
import app.event.DeviceEventRegistry;
import status.DeviceInfoData;
import status.QuickSwitchEvent;
import app.state.BleScanManager;
import app.state.DeviceSdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 智航SDK
 */
public final class ZhBleSdkManager implements DeviceSdk, BleSdkApi {

  /**
   * Package-visible so ConnectRunnable logs under the same tag.
   */
  static final String TAG = "ZhBleSdkManager";
  public AppConfigs appConfigs;
  public DeviceConfig deviceConfig;
  /**
   * Its appConfigs and deviceConfig supply the user id and device address for every row the
   * fitness callbacks store.
   */
  public SportDataHelper dataHelper;
  /**
   * ConnectRunnable, ClearSyncingRunnable and InitialSyncRunnable are all posted here, which puts
   * their SDK calls on the main thread.
   */
  public Handler mainHandler;
  /**
   * Null until initSdk; onPhotograph sends the shake-photo broadcast through it.
   */
  public LocalBroadcastManager localBroadcastManager;
  public Application application;

  /**
   * Set only by connect and read by timeChange to reconnect; while the address is empty no
   * automatic reconnect happens.
   */
  public String deviceAddress;
  public String deviceName;
  /**
   * Set true by BLE state event 2 and false by event 0; it gates both the reconnect and the
   * periodic sync in timeChange.
   */
  public boolean connected;
  //检测是否需要连接设备
  public long lastConnectAttemptTime;
  /**
   * Seconds between periodic syncs; initSdk reloads it from DeviceConfigType.SyncDataPeriod with
   * 300 as the default.
   */
  public int syncPeriodSeconds = 300;

  //上次同步数据时间
  public long lastPeriodicSyncTime;

  /**
   * Runs when Holder is first loaded, before initSdk, so application and
   * localBroadcastManager stay null until initSdk is called. The handler is bound to the main
   * looper, so connects and syncs posted to it run on the main thread.
   */
  public ZhBleSdkManager() {
    appConfigs = AppConfigs.getInstance();
    deviceConfig = DeviceConfig.getInstance();
    dataHelper = new SportDataHelper();
    connected = false;
    syncPeriodSeconds = 300; //默认5分钟
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * These getters hand out the static LiveData objects from DeviceSdk, so every observer sees the
   * same instances this manager posts to.
   */
  @Override
  public UnPeekLiveData<BindInfo> getBindStateLiveData() {
    return DeviceSdk.bindStateLiveData;
  }

  @Override
  public UnPeekLiveData<ConnectionInfo> getConnectStateMutableLiveData() {
    return DeviceSdk.connectStateLiveData;
  }

  /**
   * Returns the shared mutable object itself; the callbacks below keep changing its fields.
   */
  @Override
  public DeviceInfoData getDeviceInfo() {
    return DeviceSdk.deviceInfoDefault;
  }

  @Override
  public UnPeekLiveData<DeviceInfoData> getDeviceInfoLiveData() {
    return DeviceSdk.deviceInfoLiveData;
  }

  @Override
  public UnPeekLiveData<QuickSwitchEvent> getDeviceQuickSwitchStateLiveData() {
    return DeviceSdk.quickSwitchStateLiveData;
  }

  @Override
  public void initSdk(Application application) {
    // Stores the Application that the database, geocoder, ringer, music and find-phone helpers
    // receive; before this runs they would get null.
    this.application=application;
    // Read only here, so a changed stored period takes effect the next time initSdk runs.
    syncPeriodSeconds = deviceConfig.getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 5 * 60);
    localBroadcastManager = LocalBroadcastManager.getInstance(application);

    // Seeds the version saved by an earlier onDeviceInfo, so it is known before the watch reports
    // again.
    DeviceSdk.deviceInfoDefault.version = deviceConfig.getDeviceVersion();
    // Connection events from the SDK drive the connected flag and the shared connect state; event
    // values other than 0, 1 and 2 are ignored.
    ControlBleTools.getInstance().init(application, new BleStateCallBack() {
      @Override
      public void onConnectState(int connectionEvent) {
        LogUtils.d(TAG, "onConnectState " + connectionEvent);
        switch (connectionEvent) {
          case 0://断开连接
            // Clearing connected lets timeChange start reconnecting on later ticks.
            connected = false;
            DeviceSdk.connectStateDefault.state = ConnectionState.State.DISCONNECTED;
            DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
            break;
          case 1://开始连接
            // Event 1 only updates the shared state and leaves connected unchanged.
            DeviceSdk.connectStateDefault.state = ConnectionState.State.CONNECTING;
            DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
            break;
          case 2://连接成功
            // After link-up an unbound watch goes through the bind and verify callbacks below. A
            // bound one is marked READY, gets the user profile and the two saved switches (both
            // default on), then a data sync.
            connected = true;
            //未绑定设备时请求绑定状态
            if (!deviceConfig.isHasBindDevice()) {
              //请求绑定状态 -> requestDeviceBindStateCallBack
              ControlBleTools.getInstance().requestDeviceBindState();
            } else {//设置参数并同步数据
              // READY is posted before the settings and sync requests are sent.
              DeviceSdk.connectStateDefault.state = ConnectionState.State.READY;
              DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
              setDeviceParams();
              setHeartRateSwitch(deviceConfig.getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch, true));
              setRaiseHandSwitch(deviceConfig.getDeviceConfigBoolean(DeviceConfigType.RaiseHandSwitch, true));
              syncWatchData();
            }
            break;
        }
      }
    });
    //绑定设备后requestDeviceBindStateCallBack
    CallBackUtils.requestDeviceBindStateCallBack = new RequestDeviceBindStateCallBack() {
      @Override
      public void onBindState(boolean isBindDevice) {
        // Both branches post BIND_CONNECT_SEND_ACCOUNT_ID. An unbound watch is asked to bind, with
        // its answer arriving in bindDeviceStateCallBack; a bound one is asked to verify the
        // current user's id, answered in verifyUserIdCallBack.
        if (!isBindDevice) { //未绑定
          ControlBleTools.getInstance().bindDevice();
          DeviceSdk.bindStateDefault.state = BindState.BIND_CONNECT_SEND_ACCOUNT_ID;
          DeviceSdk.bindStateLiveData.postValue(DeviceSdk.bindStateDefault);
        } else { //已绑定
          //去验证ID---》verifyUserIdCallBack
          DeviceSdk.bindStateDefault.state = BindState.BIND_CONNECT_SEND_ACCOUNT_ID;
          DeviceSdk.bindStateLiveData.postValue(DeviceSdk.bindStateDefault);
          // The user id goes out as a decimal string built by concatenation, so getUserBean must
          // return a user here.
          ControlBleTools.getInstance().verifyUserId(
              "" + appConfigs.getUserBean().getUserId());
        }
      }
    };
    //点击绑定以后的回调
    CallBackUtils.bindDeviceStateCallBack = new BindDeviceStateCallBack() {
      @Override
      public void onDeviceInfo(@NonNull String deviceName, @NonNull String deviceMac, boolean isBindDevice, @NonNull String address, @NonNull String deviceVersion) {
        // Only a positive result is handled; when isBindDevice is false nothing is posted and the
        // bind state stays at BIND_CONNECT_SEND_ACCOUNT_ID.
        if (isBindDevice) {
          // Confirms the bind with the user id, then follows the bound path of onConnectState:
          // READY is posted, the user profile is sent and a sync starts.
          ControlBleTools.getInstance().
              sendAppBindResult("" + appConfigs.getUserBean().getUserId());
          //绑定成功
          DeviceSdk.bindStateDefault.state = BindState.BIND_CONNECT_COMPARE_SUCCESS;
          DeviceSdk.bindStateLiveData.postValue(DeviceSdk.bindStateDefault);
          DeviceSdk.connectStateDefault.state = ConnectionState.State.READY;
          DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
          setDeviceParams();
          syncWatchData();
        }
      }
    };
    //验证用户ID回调
    CallBackUtils.verifyUserIdCallBack = new VerifyUserIdCallBack() {
      @Override
      public void onVerifyState(int userId) {
        // Any non-zero value is treated as the watch belonging to another account, and the link is
        // dropped; 0 means the id matched.
        if (userId != 0) { //id非法
          DeviceSdk.bindStateDefault.state = BindState.BIND_CONNECT_DEVICE_BE_OTHER_ACCOUNT_BIND;
          DeviceSdk.bindStateLiveData.postValue(DeviceSdk.bindStateDefault);
          ControlBleTools.getInstance().disconnect();
        } else {
          //验证成功
          DeviceSdk.bindStateDefault.state = BindState.BIND_CONNECT_VALID_ID;
          DeviceSdk.bindStateLiveData.postValue(DeviceSdk.bindStateDefault);

          // This path posts READY without sending the user profile or starting a sync.
          DeviceSdk.connectStateDefault.state = ConnectionState.State.READY;
          DeviceSdk.connectStateLiveData.postValue(DeviceSdk.connectStateDefault);
        }
      }
    };
    //智航Fitness数据同步回调
    CallBackUtils.fitnessDataCallBack = new FitnessDataCallBack() {
      @Override
      public void onProgress(int progress, int total) {
        //同步进度
        LogUtils.e(TAG, "onProgress : 进度 " + progress + "  总数 " + total);
        // Clears syncing once the SDK reports the last item, e.g. progress 12 of total 12;
        // ClearSyncingRunnable also clears it ten seconds after the sync starts.
        if (progress == total) {
          DeviceSdk.deviceInfoDefault.syncing = false;
          DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
        }
      }

      @Override
      public void onDailyData(DailyBean dailyBean) {
        // Sums every entry of calorieData, distanceData and stepsData into day totals and stores
        // one row keyed by user id, device address and day.
        int userId = dataHelper.appConfigs.getUserBean().getUserId();
        String address = dataHelper.deviceConfig.getDeviceAddress();
        ArrayList<StepDayEntity> stepList = new ArrayList<>();
        // The database is opened with application, so this depends on initSdk having stored it.
        StepDayDao stepDayDao = EvnenexSportDB.Companion.getInstance(application).getStepDayDao();
        List<StepDayEntity> all = stepDayDao.getAll(userId, address);
        // Existing rows are indexed by formatted date. Row times are seconds, and appending "000"
        // as text turns them into milliseconds for formatDate, e.g. 1700000000 becomes
        // 1700000000000.
        HashMap<String, StepDayEntity> dayMap = new HashMap<>();
        for (StepDayEntity entity : all) {
          dayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
        }
        // A row is written only when stepsData is present; calorieData and distanceData are read
        // in that case too.
        if (dailyBean.stepsData != null) {
          int calories = 0;
          for (int i = 0; i < dailyBean.calorieData.size(); i++) {
            calories += dailyBean.calorieData.get(i).intValue();
          }
          float distance = 0.0F;
          for (int i = 0; i < dailyBean.distanceData.size(); i++) {
            distance += (float) dailyBean.distanceData.get(i).intValue();
          }
          int steps = 0;
          for (int i = 0; i < dailyBean.stepsData.size(); i++) {
            steps += dailyBean.stepsData.get(i).intValue();
          }
          // Only the first ten characters of date feed dateToSeconds, so the row time and key
          // depend on the date part alone.
          int time = DateUtils.dateToSeconds(dailyBean.date.substring(0, 10));
          // The per-entry steps list is kept as JSON alongside the totals.
          String stepsJson = GsonUtils.toJson(dailyBean.stepsData);
          String id = SportDataHelper.makeKey(userId, address, String.valueOf(time));
          // Distance entries are summed as whole numbers and divided by 1000 here, e.g. 1500 and
          // 2500 are stored as 4.0.
          StepDayEntity entity = new StepDayEntity(id, address, time, userId, steps, calories, distance / 1000.0F,
              stepsJson, 0);
          stepList.add(entity);
          stepDayDao.insert(entity);
        }
      }

      @Override
      public void onSleepData(SleepBean sleepBean) {
        Log.e("onDailyDataSleep", "onSleepData : " + sleepBean.toString());
        Log.e("onDailyDataSleep", "onSleepData 入睡时间: " + sleepBean.startSleepTimestamp);
        Log.e("onDailyDataSleep", "onSleepData 起床时间: " + sleepBean.endSleepTimestamp);
        Log.e("onDailyDataSleep", "onSleepData 睡眠时长: " + sleepBean.sleepDuration);
        Log.e("onDailyDataSleep", "onSleepData 总的清醒时长: " + sleepBean.awakeTime);
        Log.e("onDailyDataSleep", "onSleepData 总的深睡时长: " + sleepBean.deepSleepTime);
        Log.e("onDailyDataSleep", "onSleepData 总的浅睡时长: " + sleepBean.lightSleepTime);
        Log.e("onDailyDataSleep", "onSleepData isNightSleep: " + sleepBean.isNightSleep);
        Log.e("onDailyDataSleep", "onSleepData list: " + sleepBean.list.toString());
        SleepBean.SleepDistributionData distributionData = new SleepBean.SleepDistributionData();
        Log.e("onDailyDataSleep", "onSleepData : " + distributionData.startTimestamp);
        Log.e("onDailyDataSleep", "onSleepData : " + distributionData.sleepDuration);
        Log.e("onDailyDataSleep", "onSleepData : " + distributionData.sleepDistributionType);
        Log.e("onDailyDataSleep", "onSleepData : 日期" + sleepBean.date);
        Log.e("onDailyDataSleep", "onSleepData : 11111");
        // Converts the watch's sleep segments into app segments, derives start and end times, and
        // stores one SleepDayEntity for the day the sleep ended.
        int userId = dataHelper.appConfigs.getUserBean().getUserId();
        String address = dataHelper.deviceConfig.getDeviceAddress();
        SleepDayDao sleepDayDao = EvnenexSportDB.Companion.getInstance(application).getSleepDayDao();
        List<SleepDayEntity> all = sleepDayDao.getAll(userId, address);
        HashMap<String, SleepDayEntity> dayMap = new HashMap<>();
        for (SleepDayEntity entity : all) {
          dayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
        }
        ArrayList<SleepData> sleepList = new ArrayList<>();
        // Because sleepType starts at 0, segments before the first device type 0, 1 or 2 get type
        // "0" and are dropped when the details list is built.
        int sleepType = 0;
        int awakeCount = 0;
        for (int i = 0; i < sleepBean.list.size(); i++) {
          int distributionType = sleepBean.list.get(i).sleepDistributionType;
          long startTimestamp = sleepBean.list.get(i).startTimestamp;
          Log.e("onDailyDataSleeplist :", distributionType + "----" + startTimestamp);
          // 设备睡眠类型转换为应用睡眠类型，其他类型沿用上一段的类型
          if (distributionType == 1) {
            sleepType = 2;
          } else if (distributionType == 2) {
            sleepType = 3;
          } else if (distributionType == 0) {
            sleepType = 4;
            awakeCount++;
          }
          // startTimestamp is in seconds; appending "000" makes milliseconds for formatTime.
          String slotTime = DateUtils.formatTime(Long.parseLong(String.valueOf(startTimestamp) + "000"));
          SleepData sleepData = new SleepData();
          sleepData.setSleep_type("" + sleepType);
          sleepData.setStartTime(slotTime);
          // Inserting at index i is the same as appending, because the list holds exactly i
          // entries at this point.
          sleepList.add(i, sleepData);
        }
        Log.e("onDailyDataSleepData", sleepList.toString());
        // The row is dated by the day of endSleepTimestamp, so a sleep from 23:00 to 07:00 is
        // stored under the morning's date.
        int time = DateUtils.dateToSeconds(
            DateUtils.formatDate(Long.parseLong(String.valueOf(sleepBean.endSleepTimestamp) + "000")));
        int sleepDuration = sleepBean.sleepDuration;
        int deepSleepTime = sleepBean.deepSleepTime;
        int lightSleepTime = sleepBean.lightSleepTime;
        int awakeTime = sleepBean.awakeTime;
        ArrayList<SleepDetailsBean> detailsList = new ArrayList<>();
        String startTime = "00:00";
        String sleepStart = "";
        String endTime = "00:00";
        // Copies every kept segment, skipping type "0". startTime and sleepStart come from index 0
        // (or a type "1" segment), and endTime from the start time of the last segment (or a type
        // "5" one), each only when that segment is kept. Otherwise they stay at "00:00" and "".
        for (int i = 0; i < sleepList.size(); i++) {
          SleepDetailsBean details = new SleepDetailsBean();
          details.setStartTime(sleepList.get(i).getStartTime());
          details.setEndTime(sleepList.get(i).getEndTime());
          details.setSleep_type(sleepList.get(i).getSleep_type());
          if (!sleepList.get(i).getSleep_type().equals("0")) {
            detailsList.add(details);
            if (details.getSleep_type().equals("1") || i == 0) {
              sleepStart = details.getStartTime();
              startTime = details.getStartTime();
            }
            if (details.getSleep_type().equals("5") || i == sleepList.size() - 1) {
              endTime = details.getStartTime();
            }
          }
        }
        LoginBean.UserBean userBean = dataHelper.appConfigs.getUserBean();
        // planReached is 1 only when a user exists and calculationTimes accepts the derived start
        // and end against the plan. An empty plan start falls back to "8", and that number times
        // 1000 is passed to formatTime as milliseconds; a non-numeric plan start throws
        // NumberFormatException.
        int planReached = userBean != null && DataCalendarUtils.calculationTimes(startTime, endTime,
            DateUtils.formatTime(Integer.valueOf(TextUtils.isEmpty(userBean.getPlanSleepStart()) ? "8"
                : userBean.getPlanSleepStart()).intValue() * 1000L)) ? 1 : 0;
        String detailsJson = GsonUtils.toJson(detailsList);
        String id = SportDataHelper.makeKey(userId, address, String.valueOf(time));
        // The awakening count from the loop is stored beside the SDK's awakeTime total; the key
        // again combines user, address and day seconds.
        sleepDayDao.insert(new SleepDayEntity(id, address, time, userId, sleepDuration, deepSleepTime,
            lightSleepTime, awakeCount, awakeTime, sleepStart, planReached, detailsJson, 0, 0));
      }

      @Override
      public void onOfflineBloodOxygenData(OfflineBloodOxygenBean oxygenData) {
        LogUtils.d(TAG, oxygenData.toString());
        // Spreads the offline readings over the five-minute slots of the local day, then stores
        // max, min, average and the last reading.
        int userId = dataHelper.appConfigs.getUserBean().getUserId();
        String address = dataHelper.deviceConfig.getDeviceAddress();
        OxygenDayDao oxygenDayDao = EvnenexSportDB.Companion.getInstance(application).getOxygenDayDao();
        List<OxygenDayEntity> all = oxygenDayDao.getAll(userId, address);
        HashMap<String, OxygenDayEntity> dayMap = new HashMap<>();
        for (OxygenDayEntity entity : all) {
          dayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
        }
        List<OfflineBloodOxygenBean.MeasureData> measureList = oxygenData.list;
        ArrayList<Integer> slots = new ArrayList<>();
        ArrayList<Integer> todayValues = new ArrayList<>();
        // 每5分钟一个点
        for (int i = 0; i <= 288; i++) {
          slots.add(0);
        }
        int count = 0;
        int total = 0;
        int lastValue = 0;
        for (int i = 0; i < measureList.size(); i++) {
          OfflineBloodOxygenBean.MeasureData measureData = measureList.get(i);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(measureData.measureTimestamp * 1000L);
          int minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60;
          // The slot is minutes since local midnight divided by five, e.g. 13:42 gives (42 + 780)
          // / 5 = 164. A later reading in the same slot overwrites the earlier one.
          int slot = (calendar.get(Calendar.MINUTE) + minuteOfDay) / 5;
          // The last value follows list order and may be 0.
          lastValue = measureData.measureData;
          slots.set(slot, lastValue);
          // Max and min only take non-zero readings. Without any, both stay 0.
          if (lastValue != 0) {
            todayValues.add(Integer.valueOf(measureData.measureData));
          }
          // Zero readings still count toward the average, unlike max and min. For example,
          // readings 98, 0, 96 give an average of 194 / 3 = 64 with integer division, a max of 98
          // and a min of 96.
          count++;
          total += lastValue;
        }
        // With no readings the divisor becomes 1, so the average is 0 instead of a division by
        // zero.
        int average = total / (count == 0 ? 1 : count);
        int max;
        int min;
        if (todayValues.size() > 0) {
          max = Collections.max(todayValues);
          min = Collections.min(todayValues);
        } else {
          max = 0;
          min = 0;
        }
        // The day comes from the date field, not from the readings' timestamps.
        int time = DateUtils.dateToSeconds(oxygenData.date.substring(0, 10));
        String slotsJson = GsonUtils.toJson(slots);
        String id = SportDataHelper.makeKey(userId, address, String.valueOf(time));
        oxygenDayDao.insert(new OxygenDayEntity(id, address, time, userId, 0, 0, 0, max, min, average,
            lastValue, slotsJson, 0));
      }

      @Override
      public void onOfflineHeartRateData(OfflineHeartRateBean heartRateData) {
        LogUtils.d(TAG, "onOfflineHeartRateData " + GsonUtils.toJson(heartRateData));
      }

      @Override
      public void onContinuousBloodOxygenData(ContinuousBloodOxygenBean bloodOxygenData) {
        LogUtils.d(TAG, "onContinuousBloodOxygenData " + GsonUtils.toJson(bloodOxygenData));

      }

      @Override
      public void onContinuousHeartRateData(ContinuousHeartRateBean heartRateBean) {
        // Stores the continuous heart-rate list for its date. The average and last value use only
        // non-zero samples, while max and min are taken straight from the bean.
        int userId = dataHelper.appConfigs.getUserBean().getUserId();
        String address = dataHelper.deviceConfig.getDeviceAddress();
        HeartDayDao heartDayDao = EvnenexSportDB.Companion.getInstance(application).getHeartDayDao();
        List<HeartDayEntity> all = heartDayDao.getAll(userId, address);
        HashMap<String, HeartDayEntity> dayMap = new HashMap<>();
        for (HeartDayEntity entity : all) {
          dayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
        }
        // A null bean stores nothing.
        if (heartRateBean != null) {
          int count = 0;
          int total = 0;
          int lastValue = 0;
          for (int i = 0; i < heartRateBean.heartRateData.size(); i++) {
            // Zeros are skipped, e.g. 70, 0, 80 gives count 2, average 75 and last value 80.
            if (heartRateBean.heartRateData.get(i).intValue() != 0) {
              lastValue = heartRateBean.heartRateData.get(i).intValue();
              count++;
              total += heartRateBean.heartRateData.get(i).intValue();
            }
          }
          // If every sample is zero, the divisor is 1 and the average is 0.
          int average = total / (count == 0 ? 1 : count);
          int time = DateUtils.dateToSeconds(heartRateBean.date.substring(0, 10));
          int max = heartRateBean.max;
          int min = heartRateBean.min;
          String heartJson = GsonUtils.toJson(heartRateBean.heartRateData);
          String id = SportDataHelper.makeKey(userId, address, String.valueOf(time));
          heartDayDao.insert(new HeartDayEntity(id, address, time, userId, 0, 0, 0, max, min, average,
              lastValue, heartJson, 0));
        }
      }
      @Override
      public void onContinuousPressureData(ContinuousPressureBean pressureData) {
        LogUtils.d(TAG, "onContinuousPressureData " + GsonUtils.toJson(pressureData));
      }

      @Override
      public void onContinuousTemperatureData(ContinuousTemperatureBean temperatureData) {
        // Nothing is stored for null data, but the log line below still runs.
        if (temperatureData != null) {
          int userId = dataHelper.appConfigs.getUserBean().getUserId();
          String address = dataHelper.deviceConfig.getDeviceAddress();
          TemperatureDayDao temperatureDayDao = EvnenexSportDB.Companion.getInstance(application)
              .getTemperatureDayDao();
          List<TemperatureDayEntity> all = temperatureDayDao.getAll(userId, address);
          HashMap<String, TemperatureDayEntity> dayMap = new HashMap<>();
          for (TemperatureDayEntity entity : all) {
            dayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
          }
          List<Integer> values = temperatureData.temperatureData;
          ArrayList<Float> slots = new ArrayList<>();
          ArrayList<Float> todayValues = new ArrayList<>();
          for (int i = 0; i <= 288; i++) {
            slots.add(Float.valueOf(0.0F));
          }
          int count = 0;
          float total = 0.0F;
          float lastValue = 0.0F;
          for (int i = 0; i < values.size(); i++) {
            // Raw values are divided by ten, e.g. 365 becomes 36.5.
            float value = values.get(i).intValue() / 10.0F;
            // Reading i goes to slot i * 2, so readings fill every other slot and the rest stay 0;
            // 145 readings reach slot 288, the last index.
            slots.set(i * 2, value);
            // Unlike the oxygen handler, zero readings here are left out of max, min and the
            // average.
            if (values.get(i).intValue() != 0) {
              todayValues.add(Float.valueOf(value));
            }
            if (value != 0.0F) {
              count++;
              total += value;
              Log.e("onDailyDataTemperaturew", value + "----");
              lastValue = value;
            }
          }
          // For example, 36.5 and 36.7 average to 36.6; with no non-zero readings the average is
          // 0.
          float average = total / (count == 0 ? 1 : count);
          float max;
          float min;
          if (todayValues.size() > 0) {
            max = Collections.max(todayValues);
            min = Collections.min(todayValues);
          } else {
            max = 0.0F;
            min = 0.0F;
          }
          int time = DateUtils.dateToSeconds(temperatureData.date.substring(0, 10));
          String slotsJson = GsonUtils.toJson(slots);
          String id = SportDataHelper.makeKey(userId, address, String.valueOf(time));
          temperatureDayDao.insert(new TemperatureDayEntity(id, address, time, userId, 0.0F, 0.0F, 0.0F,
              max, min, average, lastValue, slotsJson, 0));
        }
        LogUtils.d(TAG, "onContinuousTemperatureData " + GsonUtils.toJson(temperatureData));
      }

      @Override
      public void onOfflinePressureData(OfflinePressureDataBean pressureData) {
        LogUtils.d(TAG, "onOfflinePressureData " + GsonUtils.toJson(pressureData));
      }

      @Override
      public void onOfflineTemperatureData(OfflineTemperatureDataBean temperatureData) {
        LogUtils.d(TAG, "onOfflineTemperatureData " + GsonUtils.toJson(temperatureData));

      }

      @Override
      public void onEffectiveStandingData(EffectiveStandingBean effectiveStandingBean) {
        LogUtils.d(TAG, "onEffectiveStandingData " + GsonUtils.toJson(effectiveStandingBean));
      }

      @Override
      public void onActivityDurationData(ActivityDurationBean activityDurationBean) {
        LogUtils.d(TAG, "onActivityDurationData " + GsonUtils.toJson(activityDurationBean));
      }
    };
    //智航settingCallback数据同步回调
    CallBackUtils.settingMenuCallBack = new SettingMenuCallBack() {

      @Override
      public void onSimpleSettingResult(SimpleSettingSummaryBean simpleSummaryBean) {
      }

      @Override
      public void onClockInfoResult(List<ClockInfoBean> clockInfoList, int alarmMaxNum) {
      }

      @Override
      public void onHeartRateMonitorResult(HeartRateMonitorBean heartRateMonitorBean) {
        // Mode 0 is stored as the switch being on, matching setHeartRateSwitch, which sends 0 for
        // on.
        deviceConfig.saveDeviceConfig(DeviceConfigType.HeartRateTestSwitch,heartRateMonitorBean.mode == 0);
        // QuickSwitchEvent takes the raise-hand, do-not-disturb and heart-rate flags in that
        // order. Each result handler replaces its own flag and reads the other two from config,
        // defaulting to false.
        quickSwitchStateLiveData.postValue(
            new QuickSwitchEvent(
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.RaiseHandSwitch,false),
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.DisturbTimeSwitch,false),
                heartRateMonitorBean.mode == 0
            )
        );
      }

      @Override
      public void onBodyTemperatureSettingResult(BodyTemperatureSettingBean bodyTemperatureSettingBean) {
        // Mode 0 is saved as automatic temperature testing on.
        deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestSwitch,bodyTemperatureSettingBean.mode == 0);
      }

      @Override
      public void onScreenSettingResult(ScreenSettingBean screenSettingBean) {
        // Saves the duration the watch reports, which is the same field setBrightTime sends.
        deviceConfig.saveDeviceConfig(DeviceConfigType.BrightTime,screenSettingBean.duration);
      }

      @Override
      public void onWristScreenResult(WristScreenBean wristScreenBean) {
        // timingMode 0 counts as on, the value setRaiseHandSwitch sends for on; any other mode
        // stores false.
        deviceConfig.saveDeviceConfig(DeviceConfigType.RaiseHandSwitch,wristScreenBean.timingMode == 0);
        quickSwitchStateLiveData.postValue(
            new QuickSwitchEvent(
                wristScreenBean.timingMode == 0,
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.DisturbTimeSwitch,false),
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch,false)
            )
        );

      }

      @Override
      public void onDoNotDisturbModeResult(DoNotDisturbModeBean doNotDisturbModeBean) {
        // The watch's own switch value is saved and published as the do-not-disturb flag.
        deviceConfig.saveDeviceConfig(DeviceConfigType.DisturbTimeSwitch,doNotDisturbModeBean.isSwitch);
        quickSwitchStateLiveData.postValue(
            new QuickSwitchEvent(
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.RaiseHandSwitch,false),
                doNotDisturbModeBean.isSwitch,
                deviceConfig.getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch,false))
        );
      }

      @Override
      public void onEventInfoResult(List<EventInfoBean> eventInfoList, int alarmMaxNum) {

      }

      @Override
      public void onWorldClockResult(List<WorldClockBean> worldClockInfoList) {

      }

      @Override
      public void onSedentaryReminderResult(CommonReminderBean commonReminderBean) {

      }

      @Override
      public void onDrinkWaterReminderResult(CommonReminderBean commonReminderBean) {

      }

      @Override
      public void onWashHandReminderResult(CommonReminderBean commonReminderBean) {

      }

      @Override
      public void onMedicationReminderResult(CommonReminderBean commonReminderBean) {

      }

      @Override
      public void onHaveMealsReminderResult(CommonReminderBean commonReminderBean) {

      }

      @Override
      public void onVibrationResult(int intensity) {

      }

      @Override
      public void onScreenDisplayResult(ScreenDisplayBean screenDisplayBean) {

      }

      @Override
      public void onPowerSavingResult(boolean isSwitch) {

      }

      @Override
      public void onRapidEyeMovementResult(boolean isSwitch) {

      }

      @Override
      public void onMotionRecognitionResult(boolean isSwitch, boolean isSupportDailyHistory) {

      }

      @Override
      public void onOverlayScreenResult(boolean isOpen) {

      }
    };
    //智航拨打电话回调
    CallBackUtils.callStateCallBack = new CallStateListener(application);
    //智航音乐控制回调
    CallBackUtils.musicCallBack = new MusicCallListener(application);

    //智航设备信息回调   设备信息/电量信息
    CallBackUtils.deviceInfoCallBack = new DeviceInfoCallBack() {
      @Override
      public void onDeviceInfo(String deviceVersion, String mac, String hardwareInfo, String softwareInfo) {
        // Saving the version lets the next initSdk seed deviceInfoDefault with it.
        deviceConfig.setDeviceVersion(deviceVersion);
        deviceInfoDefault.version = deviceVersion;
        deviceInfoLiveData.postValue(deviceInfoDefault);
      }

      @Override
      public void onBatteryInfo(int power, int batteryState) {
        // Only the power level is copied into the shared device info.
        deviceInfoDefault.battery = power;
        deviceInfoLiveData.postValue(deviceInfoDefault);
      }
    };
    //智航实时回调数据
    CallBackUtils.realTimeDataCallback = new RealTimeDataCallBack() {
      @Override
      public void onFail() {

      }

      @Override
      public void onResult(RealTimeBean realTimeBean) { //实时步数
        LogUtils.d(TAG, "RealTimeDataCallBack " + realTimeBean.toString());
        // steps, effectiveStanding and heartRate arrive as strings and are parsed; a non-numeric
        // value throws NumberFormatException out of this callback.
        deviceInfoDefault.steps = Integer.parseInt(realTimeBean.steps);
        deviceInfoDefault.effectiveStanding = Integer.parseInt(realTimeBean.effectiveStanding);
        int planStep = 8000;
        if (appConfigs.getUserBean() != null && appConfigs.getUserBean().getPlanStep() > 0) {
          planStep = appConfigs.getUserBean().getPlanStep();
        }
        // Gives an integer percent of the plan, e.g. 4000 steps of 8000 is 50. It can go past 100,
        // and the plan falls back to 8000 when there is no user or the plan is not positive.
        deviceInfoDefault.stepPercent = deviceInfoDefault.steps * 100 / planStep;
        deviceInfoLiveData.postValue(deviceInfoDefault);
        // Heart rate goes to the separate real-data LiveData, not to device info.
        realDataDefault.heartRate = Integer.parseInt(realTimeBean.heartRate);
        realDataLiveData.postValue(realDataDefault);
      }
    };
    //智航表盘、同屏、摇摇拍照、生理数据回调
    CallBackUtils.setMicroCallBack(new MicroCallBack() {
      @Override
      public void onWidgetList(List<WidgetBean> list) {
      }

      @Override
      public void onSportTypeIconList(List<WidgetBean> list) {
      }
      @Override
      public void onApplicationList(List<WidgetBean> list) {
      }
      @Override
      public void onQuickWidgetList(List<WidgetBean> list) {

      }
      @Override
      public void onSportTypeOtherList(List<WidgetBean> list) {

      }
      @Override
      public void onWearSendFindPhone(int state) {
        LogUtils.i(TAG, "onWearSendFindPhone " + state);
        // State 0 starts the phone ringing, and every other value stops it.
        if (state==0){
          FindPhoneRinger.getInstance(application).startRing();
        }else {
          FindPhoneRinger.getInstance(application).stopRing();
        }
      }
      @Override
      public void onPhotograph(int result) {
        // Only result 2 sends the local photo broadcast; every result is logged.
        if (result==2) {
          localBroadcastManager.sendBroadcast(
              new Intent("msg_take_photo_auto"));
        }
        LogUtils.i(TAG, "设备触发摇摇拍照" + result);
      }

    });

    //智航 运动回调数据
    SportTracker sportTracker = SportTracker.SingletonHolder.INSTANCE;
    // Gives SportTracker a way back to this manager and the app for storing workouts.
    // InitialSyncRunnable registers the same two sport callbacks again on every sync.
    sportTracker.recordCallback = new SportRecordCallbackImpl(this, application);
    CallBackUtils.setSportCallBack(new SportCallBackImpl(sportTracker));
    CallBackUtils.setSportParsingProgressCallBack(new SportProgressCallBackImpl());

    DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
    // Adds this manager to the shared registry's listeners with a 1000 ms period.
    registry.periodMillis = 1000;
    registry.listeners.add(this);

  }

  @Override
  public void setDeviceParams() {
    // Builds the watch's user profile from the logged-in user and sends it along with the
    // temperature unit, language and clock; a user bean must be present.
    LoginBean.UserBean userBean = appConfigs.getUserBean();
    UserInfo userInfo = new UserInfo();
    int height=(int) userBean.getHeight();
    userInfo.height = height;//height
    //体重
    userInfo.weight = userBean.getWeight();

    try {
      // A birthday that is not a whole number leaves userInfo.birthday at its default and only
      // prints the stack trace.
      userInfo.birthday = Integer.valueOf(userBean.getBirthday());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    int sex = userBean.getSex();
    // Sex 1 is sent as 1, and every other value, 0 included, is sent as 2.
    userInfo.sex = sex == 1 ? 1 : 2;
    userInfo.age = getAgeByBirthDay(userBean.getBirthday());
    // maxHr is the same 254 for every user.
    userInfo.maxHr = 254;
    // A plan of 0 steps falls back to 8000.
    userInfo.stepGoal = userBean.getPlanStep() == 0 ? 8000 : userBean.getPlanStep();
    int goalSleepMinute;
    try {
      int planSleepStart = Integer.parseInt(userBean.getPlanSleepStart());
      int planSleepEnd = Integer.parseInt(userBean.getPlanSleepEnd());

      // The plan difference divided by 60 is taken as minutes and wrapped past midnight, e.g.
      // start 79200 and end 25200 give -900, plus 1440 is 540. A null or non-numeric plan gives
      // 480.
      goalSleepMinute = (planSleepEnd - planSleepStart) / 60;
      if (goalSleepMinute < 0) {
        goalSleepMinute += 24 * 60;
      }
    } catch (NumberFormatException e) {
      goalSleepMinute = 8 * 60;
    }

    userInfo.goalSleepMinute = goalSleepMinute;
    //同步用户信息
    ControlBleTools.getInstance().setUserProfile(userInfo);
    //同步体温单位。0表示摄氏度，1表示华摄氏度
    int temperatureUnit =
        deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit,
            TemperatureUnit.CELSIUS.getUnit());
    // Any stored unit other than Celsius is sent as 1.
    ControlBleTools.getInstance()
        .setTemperatureUnit(temperatureUnit == TemperatureUnit.CELSIUS.getUnit() ? 0 : 1);

    //设置语言，104：english 113:simplifiedChinese
    boolean chinese = Locale.getDefault().getLanguage().contains("zh");
    // Any default locale whose language code contains "zh" gets 113, and every other locale gets
    // 104.
    int language=chinese ? 113 : 104;
    ControlBleTools.getInstance().setLanguage(language,
        new ParsingStateManager.SendCmdStateListener() {

          @Override
          public void onState(@NonNull SendCmdState state) {
            LogUtils.d(TAG, "setLanguage SendCmdState is " + state.name());
          }
        });

    // 12-hour mode applies only when the stored format equals HOUR_FORMAT_12; missing config
    // counts as 24-hour.
    boolean isHour12 = deviceConfig.getDeviceConfigInt(DeviceConfigType.TimeFormat,
        TimeFormat.HOUR_FORMAT_24.getCode()) == TimeFormat.HOUR_FORMAT_12.getCode();
    //设置时间 1、时间戳 2、是否是12小时模式
    ControlBleTools.getInstance().setTime(System.currentTimeMillis(), isHour12,
        new ParsingStateManager.SendCmdStateListener() {
          @Override
          public void onState(@NonNull SendCmdState state) {
            LogUtils.d(TAG, "setTime SendCmdState is " + state.name());
          }
        });
  }

  @Override
  public void unBindDevice(BoolCallback callback) {
    // The result handler is installed before the command is sent, so the watch's answer reaches
    // callback; the listener below only logs the send state.
    CallBackUtils.unbindDeviceCallBack = new UnbindDeviceResultCallBack(callback, 0);

    ControlBleTools.getInstance().unbindDevice(new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "unbindDevice onState " + sendCmdState.toString());
      }
    });
  }

  //摇摇拍照
  @Override
  public void openShakePhoto() {
    // 0 turns shake-to-photo on and 1 turns it off, as in closeShakePhoto.
    ControlBleTools.getInstance().sendPhonePhotogragh(0, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "openShakePhoto SendCmdState is " + sendCmdState.name());
      }
    });
  }

  @Override
  public void closeShakePhoto() {
    ControlBleTools.getInstance().sendPhonePhotogragh(1, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "closeShakePhoto SendCmdState is " + sendCmdState.name());
      }
    });
  }

  //手机接打电话支持
  @Override
  public void sendMessage(String content, int mode, String address, String callName) {
    // Modes 24 and 25 send call state 1 with no extra data. Modes 1 and 4 send system
    // notifications of type 0 and 2, with content in all three text fields. Every other mode goes
    // out as an app notification built from callName, address and content.
    switch (mode) {
      case 24://来电
      case 25://来电
        ControlBleTools.getInstance().sendCallState(1, null);
        break;
      case 1:
        ControlBleTools.getInstance()
            .sendSystemNotification(0, content, content, content);
        break;
      case 4:
        ControlBleTools.getInstance()
            .sendSystemNotification(2, content, content, content);
        break;

      default:
        ControlBleTools.getInstance()
            .sendAppNotification(callName, address, "", content, "");
        break;
    }
  }

  @Override
  public void findWatch() {
    ControlBleTools.getInstance().sendFindWear(new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "findWatch SendCmdState is " + sendCmdState.name());
      }
    });
  }

  @Override
  public void closeFindWatch() {
    ControlBleTools.getInstance().sendCloseFindPhone(new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "closeFindWatch SendCmdState is " + sendCmdState.name());
      }
    });
  }

  @Override
  public void setUnitAndTimeFormat(int unit, int systemTimeFormat) {
    // The time format flag is true only for HOUR_FORMAT_12, and any unit other than metric is sent
    // as 1.
    ControlBleTools.getInstance()
        .setTimeFormat(systemTimeFormat == TimeFormat.HOUR_FORMAT_12.getCode());
    ControlBleTools.getInstance()
        .setDistanceUnit(unit == DistanceUnit.METRICE.getUnit() ? 0 : 1);
  }

  @Override
  public void setAlarmInfo(int index, int week, int hour, int minute, boolean isOn) {
  }

  @Override
  public void setBrightTime(int bright) {
    ScreenSettingBean screenSettingBean = new ScreenSettingBean();
    // The level is fixed at 3; only the duration comes from the caller.
    screenSettingBean.level = 3;
    screenSettingBean.duration = bright;
    ControlBleTools.getInstance().setScreenSetting(screenSettingBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setBrightTime SendCmdState is " + sendCmdState.name());
      }
    });
  }

  //抬腕亮屏开关
  @Override
  public void setRaiseHandSwitch(boolean on) {
    // The switch is saved before sending, so the stored value changes whatever the send state
    // turns out to be.
    deviceConfig.saveDeviceConfig(DeviceConfigType.RaiseHandSwitch, on);
    // 0 turns raise-to-wake on and 2 turns it off; the window always spans 00:00 to 23:59 with
    // sensitivity 1.
    int sdkMode = on ? 0 : 2;

    WristScreenBean timingData = new WristScreenBean();
    try {
      timingData.timingMode = sdkMode;
      //开始时间(24时制)
      timingData.startTime = new SettingTimeBean(0, 0);
      //结束时间(24时制)
      timingData.endTime = new SettingTimeBean(23, 59);
      //灵敏度
      timingData.sensitivityMode = 1;
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("wsf0", "参数设置异常");
      return;
    }
    //设置抬腕亮屏
    ControlBleTools.getInstance().setWristScreen(timingData, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setRaiseHandSwitch SendCmdState is " + sendCmdState.name());
      }
    });

  }

  //手环表 免打扰
  @Override
  public void setDisturbMode(boolean mode, boolean status, boolean isFullDay, int startMinute, int endMinute) {
    DoNotDisturbModeBean doNotDisturbModeBean = new DoNotDisturbModeBean();
    try {
      // Both the main and the smart switch take isFullDay. The times are minutes of day split into
      // hour and minute, e.g. 1350 gives 22:30.
      doNotDisturbModeBean.isSwitch = isFullDay;
      //智能模式开关
      doNotDisturbModeBean.isSmartSwitch = isFullDay;
      //H:M
      doNotDisturbModeBean.startTime = new SettingTimeBean(startMinute / 60, startMinute % 60);
      doNotDisturbModeBean.endTime = new SettingTimeBean(endMinute / 60, endMinute % 60);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    //同步免打扰模式数据。
    ControlBleTools.getInstance().setDoNotDisturbMode(doNotDisturbModeBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setDisturbMode SendCmdState is " + sendCmdState.name());
      }
    });

  }

  //智航监测心率
  @Override
  public void setHeartRateSwitch(boolean onOff) {
    // The switch is saved first, as in setRaiseHandSwitch. On sends mode 0 with alarms enabled,
    // off sends mode 1 with alarms off, and interval 5 and alarm value 190 are sent either way.
    deviceConfig.saveDeviceConfig(DeviceConfigType.HeartRateTestSwitch,onOff);
    HeartRateMonitorBean heartRateMonitorBean = new HeartRateMonitorBean();
    heartRateMonitorBean.mode = !onOff ? 1 : 0;//测量模式(0:自动，1:手动)
    heartRateMonitorBean.frequency = 5;//测量间隔
    //是否开启心率报警
    heartRateMonitorBean.isWarning = onOff;
    //心率报警值
    heartRateMonitorBean.warningValue = 190;
    //设置心率监测。
    ControlBleTools.getInstance().setHeartRateMonitor(heartRateMonitorBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setHeartRateMonitor SendCmdState is " + sendCmdState.name());
      }
    });

  }

  //智航是否体温自动检测
  @Override
  public void setTemperatureAutoTest(boolean onOff, int frequency) {
    BodyTemperatureSettingBean temperatureSettingBean = new BodyTemperatureSettingBean();
    // The interval is fixed at 60, and the window comes from saved config, defaulting to 00:00 to
    // 23:59; onOff is sent but not saved here.
    temperatureSettingBean.mode =!onOff ? 1 : 0;//测量模式(0:自动,1:手动)
    temperatureSettingBean.frequency =60;//测量间隔
    int startHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartHour, 0);
    int startMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartMinute, 0);
    int endHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndHour, 23);
    int endMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndMinute, 59);
    temperatureSettingBean.startTime = new SettingTimeBean(startHour, startMinute);
    temperatureSettingBean.endTime = new SettingTimeBean(endHour, endMinute);//结束时间(24时制)
    //设置是否进行体温连续监测。
    ControlBleTools.getInstance().setContinuousTemperature(temperatureSettingBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setTemperatureAutoTest SendCmdState is " + sendCmdState.name());
      }
    });

  }

  //智航体温自动检测设置时间段
  @Override
  public void setTemperatureAutoTestTimeRange(boolean onOff, int startMinute, int endMinute) {
    BodyTemperatureSettingBean temperatureSettingBean = new BodyTemperatureSettingBean();
    temperatureSettingBean.mode = !onOff? 1 : 0;//测量模式(0:自动,1:手动)
    temperatureSettingBean.frequency = 5;//测量间隔
    // startMinute and endMinute are minutes of day, e.g. 480 and 1320 give 08:00 and 22:00; this
    // path sends interval 5 instead of 60.
    int startHour = startMinute / 60;
    int startMinutes = startMinute % 60;
    int endHour = endMinute / 60;
    int endMinutes = endMinute % 60;
    temperatureSettingBean.startTime = new SettingTimeBean(startHour, startMinutes);//开始时间(24时制
    temperatureSettingBean.endTime = new SettingTimeBean(endHour, endMinutes);//结束时间(24时制)
    //设置是否进行体温连续监测。
    ControlBleTools.getInstance().setContinuousTemperature(temperatureSettingBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setTemperatureAutoTestTimeRange SendCmdState is " + sendCmdState.name());
      }
    });

  }

  @Override
  public void setOxygenAutoTest(boolean onOff, int frequency) {

  }

  @Override
  public void setOxygenAutoTestTimeRange(boolean onOff, int startMinute, int endMinute) {

  }

  @Override
  public void setTemperatureHighWarmValue(boolean onOff, float value) {

  }


  @Override
  public void syncMusicState(int playMode, boolean musicPlaying, int musicVolume, String gbMusicSong) {
    // Playing is sent as type 2, and not playing as type 3.
    int type=musicPlaying ? 2 : 3;
    MusicInfoBean musicInfoBean=new MusicInfoBean(type, gbMusicSong, playMode, musicVolume);
    ControlBleTools.getInstance().syncMusicInfo(musicInfoBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(@NonNull SendCmdState sendCmdState) {
        LogUtils.d(TAG, "syncMusicState musicName " + gbMusicSong + " currentVolume is " + playMode + " musicActive is " + musicPlaying);
        LogUtils.d(TAG, "syncMusicState SendCmdState is " + sendCmdState.name());
      }
    });

  }


  @Override
  public void setLongSitRemind(boolean onOff, int intervalInMinute, int startHour, int startMinute, int endHour, int endMinute) {
    LogUtils.d(TAG, "setLongSitRemind onOff " + onOff + " intervalInMinute: " + intervalInMinute + " startHour: " + startHour +" startMinute: "+startMinute+ " endHour: " +endHour+" endMinute: "+endMinute);
    CommonReminderBean commonReminderBean=new CommonReminderBean();
    // The times and interval go to the watch as given; nothing is checked or saved.
    commonReminderBean.isOn=onOff;
    //开始时间(24时制)
    commonReminderBean.startTime=new SettingTimeBean(startHour,startMinute);
    //结束时间(24时制)
    commonReminderBean.endTime=new SettingTimeBean(endHour,endMinute);
    //提醒频率
    commonReminderBean.frequency=intervalInMinute;
    //同步久坐提醒设置。
    ControlBleTools.getInstance().setSedentaryReminder(commonReminderBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setLongSitRemind SendCmdState is " + sendCmdState.name());

      }
    });
  }

  @Override
  public void setDrinkRemind(boolean onOff, int intervalInMinute, int startHour, int startMinute, int endHour, int endMinute) {
    LogUtils.d(TAG, "setDrinkRemind onOff " + onOff + " intervalInMinute: " + intervalInMinute + " startHour: " + startHour + " startMinute: " + startMinute + " endHour: " + endHour + " endMinute: " + endMinute);
    // Same layout as setLongSitRemind, but sent to the drink-water reminder.
    CommonReminderBean commonReminderBean = new CommonReminderBean();
    commonReminderBean.isOn = onOff;
    //开始时间(24时制)
    commonReminderBean.startTime = new SettingTimeBean(startHour, startMinute);
    //结束时间(24时制)
    commonReminderBean.endTime = new SettingTimeBean(endHour, endMinute);
    //提醒频率
    commonReminderBean.frequency = intervalInMinute;
    //同步喝水提醒设置。
    ControlBleTools.getInstance().setDrinkWaterReminder(commonReminderBean, new ParsingStateManager.SendCmdStateListener() {
      @Override
      public void onState(SendCmdState sendCmdState) {
        LogUtils.d(TAG, "setDrinkRemind SendCmdState is " + sendCmdState.name());

      }
    });
  }


  @Override
  public void syncWeather(WeatherWeekBean weatherWeekBean, Location lastKnownLocation) {
    // This needs a non-null current block, a non-null location and at least four forecast days,
    // because forecast indices 0 to 3 are read below.
    WeatherWeekBean.CurrentBean current = weatherWeekBean.getCurrent();
    List<WeatherWeekBean.ForecastBean> forecastList = weatherWeekBean.getForecast();
    WeatherDayBean weatherDayBean = new WeatherDayBean();
    Calendar calendar = Calendar.getInstance();
    long timeInMillis = System.currentTimeMillis();
    calendar.setTimeInMillis(timeInMillis);
    // The current type code is mapped to a device weather id by the switch below, and any code not
    // listed gets 800.
    int weatherId = 800;
    // 天气类型转换为设备天气id
    switch (current.getType()) {
      case 1003: {
        weatherId = 801;
        break;
      }
      case 1006: {
        weatherId = 802;
        break;
      }
      case 1009: {
        weatherId = 804;
        break;
      }
      case 1030:
      case 1135:
      case 1147: {
        weatherId = 701;
        break;
      }
      case 1063:
      case 1180:
      case 1183:
      case 1240:
      case 1255: {
        weatherId = 500;
        break;
      }
      case 1066:
      case 1210:
      case 1213:
      case 1216:
      case 1219:
      case 1279: {
        weatherId = 600;
        break;
      }
      case 1069:
      case 1204:
      case 1207: {
        weatherId = 613;
        break;
      }
      case 1072:
      case 1150:
      case 1153:
      case 1168:
      case 1171: {
        weatherId = 300;
        break;
      }
      case 1087:
      case 1273:
      case 1276: {
        weatherId = 211;
        break;
      }
      case 1114:
      case 1222:
      case 1225:
      case 1282: {
        weatherId = 601;
        break;
      }
      case 1117: {
        weatherId = 602;
        break;
      }
      case 1186:
      case 1189: {
        weatherId = 501;
        break;
      }
      case 1192:
      case 1195:
      case 1237:
      case 1246:
      case 1264: {
        weatherId = 504;
        break;
      }
      case 1198:
      case 1201: {
        weatherId = 511;
        break;
      }
      case 1243:
      case 1249:
      case 1252:
      case 1261: {
        weatherId = 503;
        break;
      }
      case 1258: {
        weatherId = 621;
        break;
      }
      default: {
        weatherId = 800;
        break;
      }
    }//根据经纬度搜索城市名
    // The location must be non-null; its coordinates feed the reverse geocode.
    double latitude = lastKnownLocation.getLatitude();
    double longitude = lastKnownLocation.getLongitude();
    // Geocoding runs synchronously on the caller's thread and asks for at most one address; an
    // IOException leaves the list null and the city name empty.
    Geocoder geocoder = new Geocoder(application);
    List<Address> addressList = null;// 解析经纬度
    try {
      addressList = geocoder.getFromLocation(
          latitude,
          longitude,
          1);
    } catch (IOException e) {
      e.printStackTrace();
    }
    String cityName = "";//当前定位到的城市
    if (addressList != null && addressList.size() > 0) {
      for (int i = 0 ; i < addressList.size() ; i++) {
        Address address = addressList.get(i);

        // Localities are concatenated in order, so a single result yields just its locality.
        cityName = cityName + address.getLocality();

      }
    }
    // Local time now; MONTH is zero-based in Calendar, hence the + 1.
    weatherDayBean.year = calendar.get(Calendar.YEAR);
    weatherDayBean.month = calendar.get(Calendar.MONTH) + 1;
    weatherDayBean.day = calendar.get(Calendar.DAY_OF_MONTH);
    weatherDayBean.hour = calendar.get(Calendar.HOUR_OF_DAY);
    weatherDayBean.minute = calendar.get(Calendar.MINUTE);
    weatherDayBean.second = calendar.get(Calendar.SECOND);
    weatherDayBean.cityName = cityName;

    // locationName is always "CN" in both the daily and the hourly data.
    weatherDayBean.locationName = "CN";
    // Four daily entries take their low and high from forecast days 0 to 3 and share the current
    // temperature and weather id. aqi, humidity, wind, rain chance and sun times are filled from
    // the loop index, e.g. day 2 gets aqi 82 and humidity 72.
    for (int i = 0 ; i < 4; i++) {
      WeatherDayBean.Data data = new WeatherDayBean.Data();
      data.aqi = i + 80; //空气质量
      data.now_temperature = (int) current.getCurTemp();
      data.low_temperature = (int) forecastList.get(i).getMinTemp();
      data.high_temperature = (int) forecastList.get(i).getMaxTemp();
      data.humidity = i + 70;//湿度
      data.weather_id = weatherId;
      data.weather_name = "Clouds";//天气描述
      data.Wind_speed = 2 + i;//风速
      data.wind_info = 252 + i;//风力/风力级别
      data.Probability_of_rainfall = 4 + i;//降雨概率
      data.sun_rise = "" + (1568958164 + i);//日出
      data.sun_set = "" + (1569002733 + i);//日落
      weatherDayBean.list.add(data);

    }


    //同步一周天气。
    ControlBleTools.getInstance().sendWeatherDailyForecast(weatherDayBean);
    int curTemperature = (int) current.getCurTemp();
    float minTemperature = (float) forecastList.get(0).getMinTemp();
    float maxTemperature = (float) forecastList.get(0).getMaxTemp();
    WeatherPerHourBean weatherPerHourBean = new WeatherPerHourBean();
    Calendar date = Calendar.getInstance();
    long currentTimeMillis = System.currentTimeMillis();
    date.setTimeInMillis(currentTimeMillis);
    weatherPerHourBean.year = date.get(Calendar.YEAR);
    weatherPerHourBean.month = date.get(Calendar.MONTH) + 1;
    weatherPerHourBean.day = date.get(Calendar.DAY_OF_MONTH);
    weatherPerHourBean.hour = date.get(Calendar.HOUR_OF_DAY);
    weatherPerHourBean.minute = date.get(Calendar.MINUTE);
    weatherPerHourBean.second = date.get(Calendar.SECOND);
    weatherPerHourBean.cityName = cityName;
    weatherPerHourBean.locationName = "CN";
    // Twenty-four hourly entries all carry the current temperature and weather id, with humidity
    // 60 + i and wind and rain values built as in the daily list.
    for (int i = 0 ; i < 24; i++) {
      WeatherPerHourBean.Data data = new WeatherPerHourBean.Data();
      data.now_temperature = curTemperature;
      data.humidity = i + 60;
      data.weather_id = weatherId;
      data.Wind_speed = 2 + i;//风速
      data.wind_info = 252 + i;//风力/风力级别
      data.Probability_of_rainfall = 4 + i;//降雨概率
      weatherPerHourBean.list.add(data);
    }
    ControlBleTools.getInstance().sendWeatherPreHour(weatherPerHourBean,
        new ParsingStateManager.SendCmdStateListener() {
          @Override
          public void onState(SendCmdState sendcmdstate) {
            // The send result is only logged: SUCCEED as success, the four error states as
            // failure, and anything else is ignored.
            switch (sendcmdstate) {
              case SUCCEED: {
                Log.e("wsf228", "设置天气：SUCCEED");
                break;
              }
              case PARAM_ERROR:
              case UNKNOWN:
              case FAILED:
              case TIMEOUT: {
                Log.e("wsf228", "设置天气：失败");
                break;
              }
              default: {
                break;
              }
            }
          }
        });

  }

  @Override
  public void timeChange(long currentTime) {
    // Does nothing without a bound device or while Bluetooth is off.
    if (!deviceConfig.isHasBindDevice()) {
      return;
    }
    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
      return;
    }
    //未连接时每8秒尝试重连
    if (!connected && currentTime - lastConnectAttemptTime > 8000L && !TextUtils.isEmpty(deviceAddress)) {
      // The reconnect goes through connect on the main thread, which then waits another 500 ms
      // before connecting.
      mainHandler.post(() -> connect(deviceAddress, deviceName));
      // The stamp comes from System.currentTimeMillis but is compared with currentTime, so the
      // 8000 ms spacing assumes both use the same clock.
      lastConnectAttemptTime = System.currentTimeMillis();
    }
    // syncPeriodSeconds * 1000 is int arithmetic, e.g. the default 300 gives 300000 ms. Since
    // lastPeriodicSyncTime starts at 0, the first tick while connected syncs at once when
    // currentTime is a wall-clock value.
    if (currentTime - lastPeriodicSyncTime > syncPeriodSeconds * 1000 && connected) {
      lastPeriodicSyncTime = System.currentTimeMillis();
      LogUtils.d(TAG, "周期同步数据");
      syncWatchData();
    }
  }

  @Override
  public void connect(String backgroundConfig, String deviceName) {
    // Stored first so timeChange can later reconnect to the same device; backgroundConfig is the
    // address. The actual connect is posted to run 500 ms later.
    deviceAddress = backgroundConfig;
    this.deviceName = deviceName;
    // If a connect is already marked in progress and the adapter is on with a live link to this
    // address, nothing more is done. Otherwise the CONNECTING state is set back to DISCONNECTED
    // without posting, and a fresh attempt is scheduled.
    if (DeviceSdk.connectStateDefault.state == ConnectionState.State.CONNECTING) {
      LogUtils.d(TAG, "connecting address is " + backgroundConfig);
      BleScanManager instance = BleScanManager.Holder.INSTANCE;
      if (BluetoothAdapter.getDefaultAdapter().isEnabled() && instance.isDeviceConnected(backgroundConfig)) {
        LogUtils.d(TAG, "device connecting address is " + backgroundConfig + " return");
        return;
      }
      //并没有连接成功
      DeviceSdk.connectStateDefault.state = ConnectionState.State.DISCONNECTED;
      LogUtils.d(TAG, "device  address is  disconnected");

    }
    //延迟500ms
    mainHandler.postDelayed(new ConnectRunnable(backgroundConfig, deviceName), 500);

  }

  /**
   * 断开连接
   *
   * @param backgroundConfig 地址
   */
  @Override
  public void disConnect(String backgroundConfig) {
    ControlBleTools.getInstance().disconnect();
  }

  @Override
  public void syncWatchData() {
    // syncing is set and posted before any request goes out. ClearSyncingRunnable clears it after
    // 10 s regardless, and onProgress may clear it earlier once progress reaches total.
    DeviceSdk.deviceInfoDefault.syncing = true;
    DeviceSdk.deviceInfoLiveData.postValue(DeviceSdk.deviceInfoDefault);
    mainHandler.postDelayed(new ClearSyncingRunnable(), 1000 * 10);
    // The sync requests themselves run later on the main thread through InitialSyncRunnable.
    mainHandler.post(new InitialSyncRunnable());

  }

  /** Gives SportTracker this manager's data helper and the app, to store the watch's workouts. */
  public static final class SportRecordCallbackImpl implements SportTracker.SportRecordCallback {
    public final ZhBleSdkManager manager;
    public final Application application;

    SportRecordCallbackImpl(ZhBleSdkManager manager, Application application) {
      this.manager = manager;
      this.application = application;
    }
  }

  public static final class Holder {

    /**
     * Created when Holder is first loaded; initSdk must still be called before use.
     */
    public static final ZhBleSdkManager INSTANCE = new ZhBleSdkManager();
  }

}
