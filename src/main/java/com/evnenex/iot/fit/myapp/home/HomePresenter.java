/*
 * Turns watch health data into local per-day records and feeds today's values to the home screen
 * view. A broadcast receiver, registered by updateWatchBroadcast or updateWatchStatusReicever,
 * reads lists or single beans held on MyApplication and hands them to the insert methods. Each
 * insert method builds one record per bean, upserts it through the repository keyed by time, user
 * id and sn, and then broadcasts MSG_UPDATE_HEALTH. That broadcast comes back to the same
 * receiver, which calls refreshData to reread today's step, sleep, heart, temperature, oxygen,
 * plan and sport values and push them to the view. A receiver registered here must later be
 * released with the matching unregister method.
 */
package com.evnenex.iot.fit.myapp.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;
import com.evnenex.iot.fit.beniodata.bean.HeartDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.OxygenDetailsBean;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.StepDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.TemperatureDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.WatchHeartBean;
import com.evnenex.iot.fit.beniodata.bean.WatchMotionBean;
import com.evnenex.iot.fit.beniodata.bean.WatchOxygenBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSleepBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSportBean;
import com.evnenex.iot.fit.beniodata.bean.WatchTemperatureBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.TemperatureUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class HomePresenter implements HomeContract.Presenter {
    private static final String TAG = HomePresenter.class.getSimpleName();
    private static final String PREF_FILENAME_BEAUTY = "beautyCarcat";
    private static final String KEY_GOOGLE_FIT_BIND = "google_fit_bind";
    public static final String RID = "com.evnenex.iot.fit";
    private boolean mIsHealthFragment = true;
    /**
     * Obtained from WatchRepository.getInstance() in both constructors; every read and write of
     * stored day records goes through it.
     */
    private MyWatchRepository mWatchRepo;
    /**
     * Holds the currently registered receiver; both unregister methods treat null as nothing
     * registered and reset it to null after unregistering.
     */
    private BindReceiver bindReceiver;
    private static final String MSG_UPDATE_USER = "msg_update_user_info";
    /**
     * These action strings serve both as IntentFilter actions and as switch labels in
     * BindReceiver, so a sender must use exactly the same value for its broadcast to be handled.
     */
    public static final String MSG_UPDATE_HEALTH = "msg_update_health";
    public static final String MSG_UPDATE_PLANE = "msg_update_plan";
    public static final String MSG_UPDATE_USER_ICON = "msg_update_user_icon";
    public static final String MSG_UPDATE_SPORT = "msg_update_sport";
    public static final String MSG_INSERT_STEP = "msg_insert_step";
    public static final String MSG_INSERT_HEART = "msg_insert_heart";
    public static final String MSG_INSERT_TEMPERATURE = "msg_insert_temperature";
    public static final String MSG_INSERT_OXYGEN = "msg_insert_oxygen";
    public static final String MSG_INSERT_SLEEP = "msg_insert_sleep";
    public static final String MSG_INSERT_WATCH_SPORT = "msg_insert_watch_sport";
    public static final String MSG_INSERT_STEP_TODAY = "msg_insert_step_today";
    public static final String MSG_INSERT_HEART_TODAY = "msg_insert_heart_today";
    public static final String MSG_INSERT_TEMPERATURE_TODAY = "msg_insert_temperature_today";
    public static final String MSG_INSERT_OXYGEN_TODAY = "msg_insert_oxygen_today";
    public static final String MSG_INSERT_SLEEP_TODAY = "msg_insert_sleep_today";

    private Context mContext;
    /**
     * Set only by the two-argument constructor; every refresh and show method writes to this view.
     */
    private HomeContract.View mHomeView;


    public HomePresenter(Context context, HomeContract.View mHomeView) {
        mContext = context;
        this.mHomeView = mHomeView;
        mWatchRepo = WatchRepository.getInstance();
    }

    /**
     * Leaves mHomeView unset, so an instance built here suits only paths that never reach the
     * view, such as the watch setting setters.
     */
    public HomePresenter(Context context) {
        mContext = context;
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void start() {
        // Initialises the watch SDK before the first data refresh; refreshData repeats the same
        // call on every later refresh.
        MyApplication.getWatchInstance().initSdk(MyApplication.getInstance());
        refreshData();
    }

    public void getDeviceStatus() {
        updateWatchBroadcast();
    }

    /**
     * Registers a fresh BindReceiver for the data insert and refresh actions; the field keeps only
     * the newest receiver, so each registration should be paired with unRegisterReceiver.
     */
    public void updateWatchBroadcast() {
        bindReceiver = new BindReceiver();
        // 广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(MSG_UPDATE_PLANE);
        filter.addAction(MSG_UPDATE_USER_ICON);
        filter.addAction(MSG_UPDATE_HEALTH);
        filter.addAction(MSG_INSERT_STEP);
        filter.addAction(MSG_INSERT_HEART);
        filter.addAction(MSG_INSERT_TEMPERATURE);
        filter.addAction(MSG_INSERT_OXYGEN);
        filter.addAction(MSG_INSERT_SLEEP);
        filter.addAction(MSG_INSERT_WATCH_SPORT);
        filter.addAction(MSG_INSERT_STEP_TODAY);
        filter.addAction(MSG_INSERT_HEART_TODAY);
        filter.addAction(MSG_INSERT_TEMPERATURE_TODAY);
        filter.addAction(MSG_INSERT_OXYGEN_TODAY);
        filter.addAction(MSG_INSERT_SLEEP_TODAY);
        filter.addAction(MSG_UPDATE_SPORT);
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts sent from inside this app reach it; older versions use the plain two-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(bindReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(bindReceiver, filter);
        }
    }

    /**
     * Unregisters only when a receiver is held, so a second call does nothing instead of failing
     * on an unknown receiver.
     */
    public void unRegisterReceiver() {
        if (null != bindReceiver) {
            mContext.unregisterReceiver(bindReceiver);
            bindReceiver = null;
        }
    }

    /**
     * Registers a smaller action set than updateWatchBroadcast: the watch status action plus the
     * plan and user icon actions, so no insert broadcasts are handled by this receiver.
     */
    public void updateWatchStatusReicever(boolean bindStatus) {
        mIsHealthFragment = false;
        bindReceiver = new BindReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("msg_update_watch_status");
        filter.addAction(MSG_UPDATE_PLANE);
        filter.addAction(MSG_UPDATE_USER_ICON);
        // With no context, nothing is registered although bindReceiver is still set; the matching
        // unregister method checks the context again for the same reason.
        if (null != mContext) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(bindReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(bindReceiver, filter);
            }
        }
    }

    /**
     * Counterpart of updateWatchStatusReicever; clears the field even when there is no context to
     * unregister from.
     */
    public void unRegisterWatchStatusReceiver() {
        if (null != bindReceiver) {
            if (null != mContext) {
                mContext.unregisterReceiver(bindReceiver);
            }
            bindReceiver = null;
        }
    }

    /**
     * Inner class so its callbacks can reach the presenter's insert and refresh methods and its
     * mContext directly.
     */
    private class BindReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored; the switch below needs a non-null string.
            if (null == intent || null == intent.getAction()) {
                return;
            }
            String action = intent.getAction();
            // Actions that are registered but have no case here, such as the user icon and watch
            // status actions, fall through and do nothing.
            switch (action) {
                case MSG_UPDATE_PLANE:
                    updatePlan();
                    break;
                case MSG_INSERT_STEP:
                    LogUtils.e(TAG, "MSG_INSERT_STEP");
                    // The non-today actions insert the whole lists held on MyApplication, while
                    // the _TODAY actions further down wrap a single bean.
                    insertStep(MyApplication.getInstance().getmListMotion(), mContext);
                    break;
                case MSG_INSERT_OXYGEN:
                    LogUtils.e(TAG, "MSG_INSERT_OXYGEN");
                    insertOxygen(MyApplication.getInstance().getmListOxygen(), mContext);
                    break;
                case MSG_INSERT_SLEEP:
                    LogUtils.e(TAG, "MSG_INSERT_SLEEP");
                    insertSleep(MyApplication.getInstance().getmListSleep(), mContext);
                    break;
                case MSG_INSERT_HEART:
                    LogUtils.e(TAG, "MSG_INSERT_HEART");
                    insertHeart(MyApplication.getInstance().getmListHeart(), mContext);
                    break;
                case MSG_INSERT_TEMPERATURE:
                    insertTemperature(MyApplication.getInstance().getmListTemperature(), mContext);
                    break;
                case MSG_INSERT_STEP_TODAY:
                    LogUtils.e(TAG, "MSG_INSERT_STEP_TODAY");
                    // Wrapping the single today bean in a one-element list lets it share the same
                    // insert code as full histories.
                    List<WatchMotionBean> listStepToday = new ArrayList<>();
                    listStepToday.add(MyApplication.getInstance().getmMontionBean());
                    insertStep(listStepToday, mContext);
                    break;
                case MSG_INSERT_HEART_TODAY:
                    LogUtils.e(TAG, "MSG_INSERT_HEART_TODAY");
                    List<WatchHeartBean> listHeartToday = new ArrayList<>();
                    listHeartToday.add(MyApplication.getInstance().getmHeartBean());
                    insertHeart(listHeartToday, mContext);
                    break;
                case MSG_INSERT_TEMPERATURE_TODAY:
                    List<WatchTemperatureBean> listTemperatureToday = new ArrayList<>();
                    listTemperatureToday.add(MyApplication.getInstance().getmTemperatureBean());
                    insertTemperature(listTemperatureToday, mContext);
                    break;
                case MSG_INSERT_OXYGEN_TODAY:
                    LogUtils.e(TAG, "MSG_INSERT_OXYGEN_TODAY");
                    List<WatchOxygenBean> listOxygenToday = new ArrayList<>();
                    listOxygenToday.add(MyApplication.getInstance().getmOxygenBean());
                    insertOxygen(listOxygenToday, mContext);
                    Log.e("listTodayOxygen:", listOxygenToday.toString());
                    break;
                case MSG_INSERT_SLEEP_TODAY:
                    LogUtils.e(TAG, "MSG_INSERT_SLEEP_TODAY");
                    List<WatchSleepBean> listSleepToday = new ArrayList<>();
                    listSleepToday.add(MyApplication.getInstance().getmSleepBean());
                    insertSleep(listSleepToday, mContext);
                    break;
                case MSG_INSERT_WATCH_SPORT:
                    LogUtils.e(TAG, "MSG_INSERT_WATCH_SPORT");
                    insertWatchSport(MyApplication.getInstance().getmListWatchSPort(), mContext);
                    break;
                case MSG_UPDATE_HEALTH:
                    LogUtils.e(TAG, "MSG_UPDATE_HEALTH");
                    LogUtils.e(TAG, "准备更新=" + MSG_UPDATE_HEALTH);
                    // The sleep button status call does nothing in the shown code, so this case in
                    // effect only reloads everything through refreshData.
                    getSleepBtnStatus();
                    refreshData();
                    break;
            }
        }
    }

    /**
     * These setters forward one value each to the watch SDK instance held by MyApplication and
     * keep no state in the presenter.
     */
    public void setHeight(int height) {
        MyApplication.getWatchInstance().setHeight(height);
    }

    public void setWeight(int weight) {
        MyApplication.getWatchInstance().setWeight(weight);
    }

    public void setWatchStepTarget(int step) {
        MyApplication.getWatchInstance().setWatchStepTarget(step);
    }

    public void setClockFormat(boolean is24Hour) {
        MyApplication.getWatchInstance().setWatchTimeFormat(is24Hour);
    }

    public void setMi(boolean isMi) {
        MyApplication.getWatchInstance().setMi(isMi);
    }

    public void setTemperature(boolean isTemperature) {
        MyApplication.getWatchInstance().setTemperature(isTemperature);
    }


    /**
     * 插入步数数据
     *
     * @param listMotion
     */
    private void insertStep(List<WatchMotionBean> listMotion, Context context) {
        // A null list returns without the MSG_UPDATE_HEALTH broadcast; an empty list skips the
        // loop but still broadcasts.
        if (null == listMotion) return;
        Log.e(TAG, "insertStep = " + listMotion);
        for (WatchMotionBean motionBean : listMotion) {
            // StepDay is an inner class of StepDayInfo, so an outer instance has to be created
            // just to build it.
            MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
            // The device key is the stored BLE MAC address; together with user id and day time it
            // decides which row is updated.
            stepDay.sn = MyApplication.getSpDeviceTools().get_ble_mac();
            stepDay.userId = OkUtils.getPreUserId();
            stepDay.step = motionBean.getMotionStep();
            stepDay.time = DateUtils.getStringToDate(motionBean.getMotionDate());
            // Rounds to two decimals through text, for example 123.456 becomes "123.46" and then
            // 123.46f; Locale.CHINA gives a dot separator, which Float.valueOf can parse.
            stepDay.calories = Float.valueOf(String.format(Locale.CHINA, "%.2f", motionBean.getMotionCalorie()));
            stepDay.distance = Float.valueOf(String.format(Locale.CHINA, "%.2f", motionBean.getMotionDistance()));
            stepDay.post = 0;

            StepDetailsBean detailsBean = new StepDetailsBean();
            List<Integer> listStepData = motionBean.getMotionData();
            // The duration "60" marks each entry of the step array as one hour, matching
            // getStepCount, which turns the last non-zero index straight into an hour of today.
            detailsBean.setDuration("60");

            List<Integer> stepData = new ArrayList<>();
            // Copies each value through its string form; a null element would become "null" and
            // make Integer.valueOf throw.
            for (int i = 0; i < listStepData.size(); i++) {
                String step = listStepData.get(i) + "";
                stepData.add(Integer.valueOf(step));
            }

            detailsBean.setStep(stepData);
            stepDay.data = GsonUtils.toJson(detailsBean);
            LogUtils.e(TAG, "data=" + stepDay.data);
            Log.e(TAG, "insertStep = " + listMotion);
            // The code treats -1 as no stored row for this day, user and device; any other value
            // is that row's id, so the record is updated in place rather than duplicated.
            int id = mWatchRepo.getStepDayByTime(context, stepDay.time, stepDay.userId, stepDay.sn);
            if (id != -1) {
                stepDay.id = id;
                int result = mWatchRepo.insertOrUpdateStepDayInfo(context, stepDay, false);
                LogUtils.e(TAG, "stepDay update = " + result);
            } else {
                int result = mWatchRepo.insertOrUpdateStepDayInfo(context, stepDay, true);
                LogUtils.e(TAG, "stepDay insert = " + result);
            }
        }
        //通知主页面显示数据
        MyApplication.getInstance().sendBroadcast(new Intent(MSG_UPDATE_HEALTH));
    }


    /**
     * Same upsert pattern as insertStep, with sleep totals per day and a JSON list of sleep
     * segments as the detail data.
     */
    private void insertSleep(List<WatchSleepBean> listSleep, Context context) {
        if (null == listSleep) return;
        LogUtils.e(TAG, "insertSleep = " + listSleep);
        for (WatchSleepBean sleepBean : listSleep) {
            LogUtils.e("sleep day dao 00000", OkUtils.getPreSN());
            MyWatchInfo.SleepDayInfo.SleepDay sleepDayT = new MyWatchInfo.SleepDayInfo().new SleepDay();
            sleepDayT.sn = MyApplication.getSpDeviceTools().get_ble_mac();
            sleepDayT.userId = OkUtils.getPreUserId();
            sleepDayT.time = DateUtils.getStringToDate(sleepBean.getSleepDate());
            sleepDayT.total_minutes = sleepBean.getSleepTotalTime();
            sleepDayT.deep_minutes = sleepBean.getSleepDeepTime();
            sleepDayT.shallow_minutes = sleepBean.getSleepLightTime();
            sleepDayT.awake_times = sleepBean.getSleepWakingNumber();
            sleepDayT.awake_minutes = sleepBean.getSleepStayupTime();

            // The kept segment list and the two bounds are built together in one pass; "00:00"
            // stays as a bound when no segment sets it.
            List<SleepDetailsBean> detailList = new ArrayList<>();
            String easliest = "00:00";
            String latest = "00:00";
            for (int i = 0; i < sleepBean.getSleepData().size(); i++) {
                SleepDetailsBean detailsBean = new SleepDetailsBean();
                detailsBean.setStartTime(sleepBean.getSleepData().get(i).getStartTime());
                detailsBean.setSleep_type(sleepBean.getSleepData().get(i).getSleep_type());
                // Segments of type "0" are dropped entirely, both from the stored list and from
                // the bound checks, even at index 0 or the last index.
                if (!sleepBean.getSleepData().get(i).getSleep_type().equals("0")) {
                    detailList.add(detailsBean);
                    // Each kept type "1" segment overwrites the start, so the final value is the
                    // last such segment; index 0 counts too if it is kept. For segments
                    // (22:10,"1"), (23:00,"2"), (06:30,"5"), the start is 22:10 and the end is
                    // 06:30.
                    if (detailsBean.getSleep_type().equals("1") || i == 0) {
                        sleepDayT.begin_time = detailsBean.getStartTime();
                        easliest = detailsBean.getStartTime();
                    }
                    // The end bound is taken from a type "5" segment or from the last index,
                    // whichever comes later in the loop.
                    if (detailsBean.getSleep_type().equals("5") || i == sleepBean.getSleepData().size() - 1) {
                        latest = detailsBean.getStartTime();
                    }
                }
            }
            // time_out is set only when the user row exists; otherwise it keeps the record's
            // default value.
            MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(context, OkUtils.getPreUserId());
            if (null != user) {
                // planSleepStart is scaled by 1000, treating it as seconds and turning it into
                // milliseconds for the date string.
                if (DataCalendarUtils.calculationTimes(easliest, latest, DateUtils.getDateToString(user.planSleepStart * 1000L))) {
                    sleepDayT.time_out = 1;
                } else {
                    sleepDayT.time_out = 0;
                }
            }
            // The stored JSON holds only the kept segments, in the same order as the watch sent
            // them.
            sleepDayT.data = GsonUtils.toJson(detailList);
            sleepDayT.post = 0;
            // -1 means no stored sleep row for this day, user and device, so a new row is
            // inserted.
            int id = mWatchRepo.getSleepDayByTime(context, sleepDayT.time, sleepDayT.userId, sleepDayT.sn);
            if (id != -1) {
                sleepDayT.id = id;
                int result = mWatchRepo.insertOrUpdateSleepDayInfo(context, sleepDayT, false);
                LogUtils.e(TAG, "sleepDay update = " + result);
            } else {
                int result = mWatchRepo.insertOrUpdateSleepDayInfo(context, sleepDayT, true);
                LogUtils.e(TAG, "sleepDay insert = " + result);
            }
        }
        //通知主页面显示数据
        MyApplication.getInstance().sendBroadcast(new Intent(MSG_UPDATE_HEALTH));
    }


    /**
     * Builds one heart day record per bean with sleep and day max/min/avg plus the latest reading,
     * then upserts it like insertStep.
     */
    private void insertHeart(List<WatchHeartBean> listHeart, Context context) {
        if (null == listHeart) return;
        LogUtils.e(TAG, "insertHeart = " + listHeart);
        for (WatchHeartBean heartBean : listHeart) {
            MyWatchInfo.HeartDayInfo.HeartDay heartDay = new MyWatchInfo.HeartDayInfo().new HeartDay();
            heartDay.sn = MyApplication.getSpDeviceTools().get_ble_mac();
            heartDay.userId = OkUtils.getPreUserId();
            heartDay.time = DateUtils.getStringToDate(heartBean.getWoHeartDate());
            heartDay.heartSleepMax = heartBean.getWoHeartSleepMax();
            heartDay.heartSleepMin = heartBean.getWoHeartSleepMin();
            heartDay.heartSleepAvg = heartBean.getWoHeartSleepAvg();
            heartDay.heartDayMax = heartBean.getWoHeartDayMax();
            heartDay.heartDayMin = heartBean.getWoHeartDayMin();
            heartDay.heartDayAvg = heartBean.getWoHeartDayAvg();
            heartDay.recentHeart = heartBean.getWoHeartRecent();
            heartDay.post = 0;

            HeartDetailsBean detailsBean = new HeartDetailsBean();
            List<Integer> listHeartData = heartBean.getWoHeartData();
            List<Integer> heartData = new ArrayList<>();
            // Copies each reading through its string form; the result holds the same integers, and
            // a null element would make Integer.valueOf throw.
            for (int i = 0; i < listHeartData.size(); i++) {
                String heart = listHeartData.get(i) + "";
                heartData.add(Integer.valueOf(heart));
            }
            detailsBean.setHeart(heartData);
            // The duration "5" marks each entry as a five-minute slot, which getHeartLast relies
            // on when turning an index into a clock time.
            detailsBean.setDuration("5");
            heartDay.data = GsonUtils.toJson(detailsBean);

            int id = mWatchRepo.getHeartDayByTime(context, heartDay.time, heartDay.userId, heartDay.sn);
            if (id != -1) {
                heartDay.id = id;
                int result = mWatchRepo.insertOrUpdateHeartDayInfo(context, heartDay, false);
                LogUtils.e(TAG, "heartDay update = " + result);
            } else {
                int result = mWatchRepo.insertOrUpdateHeartDayInfo(context, heartDay, true);
                LogUtils.e(TAG, "heartDay insert = " + result);
            }
        }
        //通知主页面显示数据
        MyApplication.getInstance().sendBroadcast(new Intent(MSG_UPDATE_HEALTH));
    }


    /**
     * Same structure as insertHeart but with float readings; the sleep, day and recent temperature
     * values come straight from the bean.
     */
    private void insertTemperature(List<WatchTemperatureBean> listTemperature, Context context) {
        if (null == listTemperature) return;
        LogUtils.e(TAG, "insertTemperature = " + listTemperature);
        for (WatchTemperatureBean temperatureBean : listTemperature) {
            MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDay = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
            temperatureDay.sn = MyApplication.getSpDeviceTools().get_ble_mac();
            temperatureDay.userId = OkUtils.getPreUserId();
            temperatureDay.time = DateUtils.getStringToDate(temperatureBean.getWoTemperatureDate());
            temperatureDay.temperatureSleepMax = temperatureBean.getWoTemperatureSleepMax();
            temperatureDay.temperatureSleepMin = temperatureBean.getWoTemperatureSleepMin();
            temperatureDay.temperatureSleepAvg = temperatureBean.getWoTemperatureSleepAvg();
            temperatureDay.temperatureDayMax = temperatureBean.getWoTemperatureDayMax();
            temperatureDay.temperatureDayMin = temperatureBean.getWoTemperatureDayMin();
            temperatureDay.temperatureDayAvg = temperatureBean.getWoTemperatureDayAvg();
            temperatureDay.recentTemperature = temperatureBean.getWoTemperatureRecent();
            temperatureDay.post = 0;

            TemperatureDetailsBean detailsBean = new TemperatureDetailsBean();
            List<Float> listTemperatureData = temperatureBean.getWoTemperatureData();
            List<Float> temperatureData = new ArrayList<>();
            // Floats are copied as they are, without the string round trip used for integer data,
            // so null elements pass through unchanged.
            for (int i = 0; i < listTemperatureData.size(); i++) {
                Float heart = listTemperatureData.get(i);
                temperatureData.add(heart);
            }
            Log.e("UTETermperatureF", temperatureData.toString() + "-------------" + temperatureData.size());
            detailsBean.setTemperature(temperatureData);
            detailsBean.setDuration("5");
            temperatureDay.data = GsonUtils.toJson(detailsBean);
            Log.e("UTETermperatureF1", detailsBean.getDuration());
            Log.e("UTETermperatureF2", detailsBean.getTemperature().toString());
            Log.e("UTETermperatureF3", GsonUtils.toJson(detailsBean));
            int id = mWatchRepo.getTemperatureDayByTime(context, temperatureDay.time, temperatureDay.userId, temperatureDay.sn);
            if (id != -1) {
                temperatureDay.id = id;
                int result = mWatchRepo.insertOrUpdateTemperatureDayInfo(context, temperatureDay, false);
                LogUtils.e(TAG, "insertTemperature update = " + result);
            } else {
                int result = mWatchRepo.insertOrUpdateTemperatureDayInfo(context, temperatureDay, true);
                LogUtils.e(TAG, "insertTemperature insert = " + result);
            }
        }
        //通知主页面显示数据
        MyApplication.getInstance().sendBroadcast(new Intent(MSG_UPDATE_HEALTH));
    }


    /**
     * Same structure as insertHeart for blood oxygen: integer readings in five-minute slots plus
     * sleep, day and recent summaries.
     */
    private void insertOxygen(List<WatchOxygenBean> listOxygen, Context context) {
        if (null == listOxygen) return;
        LogUtils.e(TAG, "insertOxygen = " + listOxygen);
        for (WatchOxygenBean oxygenBean : listOxygen) {
            MyWatchInfo.OxygenDayInfo.OxygenDay oxygenDay = new MyWatchInfo.OxygenDayInfo().new OxygenDay();
            oxygenDay.sn = MyApplication.getSpDeviceTools().get_ble_mac();
            oxygenDay.userId = OkUtils.getPreUserId();
            oxygenDay.time = DateUtils.getStringToDate(oxygenBean.getWoOxygenDate());
            oxygenDay.oxygenSleepMax = oxygenBean.getWoOxygenSleepMax();
            oxygenDay.oxygenSleepMin = oxygenBean.getWoOxygenSleepMin();
            oxygenDay.oxygenSleepAvg = oxygenBean.getWoOxygenSleepAvg();
            oxygenDay.oxygenDayMax = oxygenBean.getWoOxygenDayMax();
            oxygenDay.oxygenDayMin = oxygenBean.getWoOxygenDayMin();
            oxygenDay.oxygenDayAvg = oxygenBean.getWoOxygenDayAvg();
            oxygenDay.recentOxygen = oxygenBean.getWoOxygenRecent();
            oxygenDay.post = 0;

            OxygenDetailsBean detailsBean = new OxygenDetailsBean();
            List<Integer> listOxygenData = oxygenBean.getWoOxygenData();
            List<Integer> oxygenData = new ArrayList<>();
            for (int i = 0; i < listOxygenData.size(); i++) {
                String heart = listOxygenData.get(i) + "";
                oxygenData.add(Integer.valueOf(heart));
            }
            Log.e("UTEOxygenF", oxygenData.toString() + "-------------" + oxygenData.size());
            detailsBean.setOxygen(oxygenData);
            detailsBean.setDuration("5");
            oxygenDay.data = GsonUtils.toJson(detailsBean);
            Log.e("UTEOxygenF1", detailsBean.getDuration());
            Log.e("UTEOxygenF2", detailsBean.getOxygen().toString());
            Log.e("UTEOxygenF3", GsonUtils.toJson(detailsBean));
            int id = mWatchRepo.getOxygenDayByTime(context, oxygenDay.time, oxygenDay.userId, oxygenDay.sn);
            if (id != -1) {
                oxygenDay.id = id;
                int result = mWatchRepo.insertOrUpdateOxygenDayInfo(context, oxygenDay, false);
                LogUtils.e(TAG, "insertOxygen update = " + result);
            } else {
                int result = mWatchRepo.insertOrUpdateOxygenDayInfo(context, oxygenDay, true);
                LogUtils.e(TAG, "insertOxygen insert = " + result);
            }
        }
        // Notifies this presenter's own receiver, whose MSG_UPDATE_HEALTH case calls refreshData,
        // so stored data reaches the screen after each insert batch.
        MyApplication.getInstance().sendBroadcast(new Intent(MSG_UPDATE_HEALTH));
    }


    /**
     * Reads every home card from stored data; updatePlan also calls getStepCount and getSleepCount
     * again, so those two run twice per refresh.
     */
    public void refreshData() {
        MyApplication.getWatchInstance().initSdk(MyApplication.getInstance());
        // 刷新数据
        getStepCount();
        getSleepCount();
        getHeartLast();
        getTemperatureLast();
        getOxygenLast();
        updatePlan();
        getSportLast();
    }

    /**
     * Without a user row the plan text is not shown and the step and sleep cards are not refreshed
     * from here.
     */
    public void updatePlan() {
        MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
        if (null != user) {
            // The step plan is formatted into the plan_step_count string resource, while the sleep
            // plan value is passed on unchanged.
            mHomeView.updatePlan(mContext.getResources().getString(R.string.plan_step_count, user.plan_step), user.plan_sleep);
            getStepCount();
            getSleepCount();
        } else {
            LogUtils.e(TAG, "user = null ,update plan failed");
        }

    }

    @Override
    public void getStepCount() {
        // When the stored SN equals "no" the step card is left as it is; getSleepCount applies the
        // same check.
        if (OkUtils.getPreSN().equals("no")) return;

        MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
        MyWatchInfo.StepDayInfo.StepDay stepDay = mWatchRepo.getTodayStep(mContext, OkUtils.getPreUserId());

        int over_800_step = 0;
        int over_1500_step = 0;
        String stepString = "0";
        int plain = 10000;
        float distance = 0.0f;

        // No step row for today: shows step "0", with calories as "--" unless the stored init flag
        // equals "init", in which case "0".
        if (null == stepDay && user != null) {
            int maxIndex = 0;
            // maxIndex 0 makes the active time hour 0 of today.
            String activeTime = DateUtils.getSportDate(DataCalendarUtils.getHourToday(maxIndex));
            mHomeView.showStepCountToday(stepString, !OkUtils.getPreInit().equals("init") ? "--" : "0", activeTime, user.plan_step, over_800_step, distance, over_1500_step);
            return;
        }

        // Reached with a step row; without a user row nothing is shown at all.
        if (null != user) {
            StepDetailsBean detailsBean = GsonUtils.toBean(stepDay.data, StepDetailsBean.class);
            List<Integer> stepList = detailsBean.getStep();
            int maxIndex = 0;
            // maxIndex ends at the last hour with any steps. The counters count hours above 800
            // and 1500 steps: for [0, 900, 1600, 0] maxIndex is 2, over_800_step is 2 and
            // over_1500_step is 1.
            for (int i = 0; i < stepList.size(); i++) {
                if (stepList.get(i) > 0) {
                    maxIndex = i;
                }
                if (stepList.get(i) > 800) {
                    over_800_step++;
                }
                if (stepList.get(i) > 1500) {
                    over_1500_step++;
                }
            }
            // getHourToday turns the hour index into a time today, and getSportDate formats it as
            // the last active time.
            String activeTime = DateUtils.getSportDate(DataCalendarUtils.getHourToday(maxIndex));
            stepString = stepDay.step + "";
            distance = stepDay.distance;
            // Calories are cut to their integer part, so 123.9 shows as "123"; a value under 1
            // shows "" before init and "0" after it.
            mHomeView.showStepCountToday(stepString, (int) stepDay.calories == 0 ? (!OkUtils.getPreInit().equals("init") ? "" : "0") : (int) stepDay.calories + "", activeTime, plain, over_800_step, distance, over_1500_step);
        }
    }

    @Override
    public void getSleepCount() {
        if (OkUtils.getPreSN().equals("no")) return;
        // No SN check result here; a missing row shows zero minutes and zero hours.
        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = mWatchRepo.getTodaySleep(mContext, OkUtils.getPreUserId());
        if (null == sleepDay) {
            mHomeView.showSleepCountToday("0", 0, "0");
            return;
        }
        float f = sleepDay.total_minutes;
        // Converts minutes to hours as a float, for example 450 minutes gives 7.5; the zero test
        // keeps 0 without dividing.
        float h = f != 0 ? f / 60f : 0;
        mHomeView.showSleepCountToday(f + "", h, "0");
    }

    @Override
    public void getHeartLast() {
        MyWatchInfo.HeartDayInfo.HeartDay lastHeartDay = mWatchRepo.getTodayHeart(mContext, OkUtils.getPreUserId());
        // A stored recentHeart of 0 counts as no reading, so the card shows "--" with the current
        // time and a false flag.
        if (lastHeartDay == null || lastHeartDay.recentHeart == 0) {
            mHomeView.showHeartLast("--", "", DateUtils.getSportDate(System.currentTimeMillis()), false);
        } else {
            Log.e("UTEOXYGENHEART", "lastHeartDay=" + lastHeartDay);
            HeartDetailsBean detailsBean = GsonUtils.toBean(lastHeartDay.data, HeartDetailsBean.class);
            List<Integer> heartList = detailsBean.getHeart();
            int maxIndex = 0;
            // maxIndex ends at the last five-minute slot with a positive reading, or 0 if none.
            for (int i = 0; i < heartList.size(); i++) {
                if (heartList.get(i) > 0) {
                    maxIndex = i;
                }
            }
            // With 12 slots per hour, index 29 gives hour 2 and minute 45; the result of
            // getMoonTime is scaled by 1000 before formatting.
            long t = DataCalendarUtils.getMoonTime(maxIndex / 12, maxIndex % 12 * 5) * 1000L;
            String activeTime = DateUtils.getSportDate(t);
            mHomeView.showHeartLast(lastHeartDay.recentHeart + "", "", activeTime, true);
        }
    }

    @Override
    public void getTemperatureLast() {
        MyWatchInfo.TemperatureDayInfo.TemperatureDay lastTemperatureDay = mWatchRepo.getTodayTemperature(mContext, OkUtils.getPreUserId());
        // A recent value of exactly 0.0f is treated as no reading.
        if (lastTemperatureDay == null || lastTemperatureDay.recentTemperature == 0.0f) {
            mHomeView.showTemperatureLast("--", "", DateUtils.getSportDate(System.currentTimeMillis()), false);
        } else {
            Log.e(TAG, "lastHeartDay=" + lastTemperatureDay);
            TemperatureDetailsBean detailsBean = GsonUtils.toBean(lastTemperatureDay.data, TemperatureDetailsBean.class);
            List<Float> temperatureList = detailsBean.getTemperature();
            int maxIndex = 0;
            for (int i = 0; i < temperatureList.size(); i++) {
                if (temperatureList.get(i) > 0.0f) {
                    maxIndex = i;
                }
            }
            // Same slot-to-time mapping as getHeartLast, using the last positive temperature
            // entry.
            long t = DataCalendarUtils.getMoonTime(maxIndex / 12, maxIndex % 12 * 5) * 1000L;
            String activeTime = DateUtils.getSportDate(t);
            // The MyApplication flag chooses Fahrenheit from TemperatureUtils; otherwise the
            // Celsius value is passed through getTemperatureRetainOne.
            if(MyApplication.getInstance().ismIsTemperature()){
                double fahrenheit = TemperatureUtils.getFahrenheit(lastTemperatureDay.recentTemperature);
                mHomeView.showTemperatureLast(fahrenheit + "", "", activeTime, true);
            } else {
                mHomeView.showTemperatureLast(TemperatureUtils.getTemperatureRetainOne(lastTemperatureDay.recentTemperature) + "", "", activeTime, true);
            }
        }
    }

    @Override
    public void getOxygenLast() {
        MyWatchInfo.OxygenDayInfo.OxygenDay lastOxygenDay = mWatchRepo.getTodayOxygen(mContext, OkUtils.getPreUserId());
        Log.e("UTEOXYGENN", "lastOxygenDay=" + lastOxygenDay);
        // Zero or a missing row shows "--" just like heart and temperature.
        if (lastOxygenDay == null || lastOxygenDay.recentOxygen == 0) {
            Log.e("UTEOXYGENN", "lastOxygenDay=没进来");
            mHomeView.showOxygenLast("--", "", DateUtils.getSportDate(System.currentTimeMillis()), false);
        } else {
            Log.e("UTEOXYGENN", "lastOxygenDay=" + lastOxygenDay);
            OxygenDetailsBean detailsBean = GsonUtils.toBean(lastOxygenDay.data, OxygenDetailsBean.class);
            List<Integer> heartList = detailsBean.getOxygen();
            int maxIndex = 0;
            for (int i = 0; i < heartList.size(); i++) {
                if (heartList.get(i) > 0) {
                    maxIndex = i;
                }
            }
            // Index to clock time as in getHeartLast: index / 12 is the hour and (index % 12) × 5
            // the minute.
            long t = DataCalendarUtils.getMoonTime(maxIndex / 12, maxIndex % 12 * 5) * 1000L;
            String activeTime = DateUtils.getSportDate(t);
            mHomeView.showOxygenLast(lastOxygenDay.recentOxygen + "", "", activeTime, true);
        }
    }

    @Override
    public void getSleepBtnStatus() {
    }

    @Override
    public void postLocalData() {

    }

    /**
     * Inserts watch workout records only when no record with the same start time exists, and
     * refreshes the sport card after each successful insert instead of sending MSG_UPDATE_HEALTH.
     */
    private void insertWatchSport(List<WatchSportBean> listSport, Context context) {
        for (WatchSportBean sportBean : listSport) {
            MyWatchInfo.WatchSportInfo.WatchSport watchSportInfo = new MyWatchInfo.WatchSportInfo().new WatchSport();
            watchSportInfo.userId = OkUtils.getPreUserId();
            // Unlike the day records, which use the BLE MAC, workouts use the stored SN as device
            // key, and the duplicate lookup below uses the same value.
            watchSportInfo.sn = OkUtils.getPreSN();
            // The full date-time string is parsed here, not just the day, because the start time
            // is the duplicate key.
            watchSportInfo.startTime = DateUtils.getStringToDateAll(sportBean.getOffMotionDate());
            LogUtils.e(TAG, "sport.startTime=" + watchSportInfo.startTime + "-------------" + sportBean.getOffMotionDate());
            watchSportInfo.duration = sportBean.getOffMotionDuration();
            watchSportInfo.calories = sportBean.getOffMotionCalorie();
            watchSportInfo.heartOrigin = "";
            watchSportInfo.maxHeart = 0;
            watchSportInfo.minHeart = 0;
            watchSportInfo.sportUIType = sportBean.getOffMotionUiType();
            watchSportInfo.step = sportBean.getOffMotionStep();
            Log.e("WSFSPORT", watchSportInfo.sportUIType + "-");
            // When steps were recorded, the watch calorie value is replaced by one computed from
            // the user's weight, height and steps, rounded to two decimals the same way as in
            // insertStep.
            if (watchSportInfo.step != 0) {
                float height = Float.valueOf(getUser().height);
                float weight = Float.valueOf(getUser().weight);
                watchSportInfo.calories = Float.valueOf(String.format(Locale.CHINA, "%.2f", EvnenexSystemUtils.getConsumption((int) weight, (int) height, watchSportInfo.step, true)));
                LogUtils.e(TAG, "通过步数算出calories=" + watchSportInfo.calories);
            }
            watchSportInfo.sportType = sportBean.getOffMotionType();
            watchSportInfo.sportDistance = sportBean.getOffMotionDiscance();
            watchSportInfo.sportHR = sportBean.getOffMotionHeart();
            watchSportInfo.post = 0;
            // Records whose final calories are under 1 are skipped before any database access.
            if (watchSportInfo.calories < 1) {
                LogUtils.e(TAG, "消耗太少，无效数据");
                continue;
            }
            // A non-null result means a workout with this start time is already stored for this
            // user and device, so the new one is not inserted.
            MyWatchInfo.WatchSportInfo.WatchSport pre = mWatchRepo.getWatchSportByStartTime(mContext, OkUtils.getPreUserId(), watchSportInfo.startTime, watchSportInfo.sn);
            if (pre == null) {
                int result = mWatchRepo.insertOrUpdateWatchSportInfo(mContext, watchSportInfo, true);
                if (result > 0) {
                    LogUtils.e(TAG, "手表运动数据插入成功:" + result);
                    // Runs per inserted workout, so a batch of three new workouts refreshes the
                    // sport card three times.
                    getSportLast();
                } else {
                    LogUtils.e(TAG, "手表运动数据插入失败");
                }
            } else {
                LogUtils.e(TAG, "手表运动数据插入失败，原因是本地已存在");
            }
        }
    }

    /**
     * Rereads the current user row each time it is called; there is no cached copy.
     */
    public MyWatchInfo.UserInfo.User getUser() {
        return mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
    }

    /**
     * 获取首页显示的手表运动记录，按开始时间倒序排列
     */
    @Override
    public void getSportLast() {
        LogUtils.e(TAG, "hasCode 0.5.9=" + 45751810);
        LogUtils.e(TAG, "hasCode 0.3.3=" + 45749882);
        // The list gets at most the single home workout from the repository, so the sort below
        // only orders anything when more entries are added.
        List<HealthSportBean> sports = new ArrayList<>();
        HealthSportBean watchSport = mWatchRepo.getHomeWatchSport(mContext);
        if (watchSport != null) {
            float calories = watchSport.getCalories();
            sports.add(watchSport);
            Log.e("UTEKALULI", calories + "-1132");
        }
        LogUtils.e(TAG, "sports.size=" + sports.size());
        LogUtils.e(TAG, "sports" + sports);
        // Sorts newest start time first; equal start times fall back to ascending order values.
        Collections.sort(sports, new Comparator<HealthSportBean>() {
            @Override
            public int compare(HealthSportBean o1, HealthSportBean o2) {
                if (o1.getStartTime() < o2.getStartTime()) {
                    return 1;
                } else if (o1.getStartTime() == o2.getStartTime()) {
                    return Integer.compare(o1.getOrder(), o2.getOrder());
                } else {
                    return -1;
                }
            }
        });
        LogUtils.e(TAG, "sports.size2=" + sports.size());
        for (int i = 0; i < sports.size(); i++) {
            LogUtils.e(TAG, "排序顺序:" + sports.get(i).getSportType() + ",startTime=" + sports.get(i).getStartTime());
        }

        // An empty list is still passed on when no workout is stored.
        mHomeView.showSport(sports);
    }

}
