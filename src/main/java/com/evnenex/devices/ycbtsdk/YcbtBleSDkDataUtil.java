/*
 * Turns ring data from the device SDK into per-day database rows for the current user and device
 * address. Heart, temperature, oxygen, sleep and step records are grouped by calendar day from
 * their timestamps. Each day is laid out as fixed slots, and summaries such as max, min, average
 * and last value are worked out from them. saveAllData parses one combined record list and passes
 * each day to saveHeartRateData, saveTemperatureData and saveOxygenData. Each row id is built by
 * getId, and saveStepData also sets the public counters for today's date.
 */
package com.evnenex.devices.ycbtsdk;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.SleepData;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.dao.SleepDayDao;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.dao.TemperatureDayDao;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousTemperatureBean;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.OfflineBloodOxygenBean;

import kotlin.math.MathKt;
import app.devicesdk.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the DeviceConfig and AppConfigs singletons, taken once in the constructor. Every save
 * method reads the user id and device address from them, so both must be set before any save runs.
 */
public class YcbtBleSDkDataUtil {
    public static final int TYPE_TIMEON = 1;
    public static final int TYPE_TIMEOUT = 0;
    private DeviceConfig deviceConfig;
    private AppConfigs appConfigs;

    public YcbtBleSDkDataUtil() {
        deviceConfig = DeviceConfig.getInstance();
        appConfigs = AppConfigs.getInstance();
    }

    /**
     * Joins the three parts with no separator. For example, user 12, mac "AB" and time "1000" give
     * "12AB1000". The same user, device and day therefore always give the same id.
     */
    public static String getId(int userId, String mac, String time) {
        return userId + mac + time;
    }

    private int getSportType(DevSportInfoBean item) {
        return item.getRecordPointSportType();
    }

    /**
     * The map is parsed through its String.valueOf text into AllResponse. The records are then
     * bucketed by the day string that DateUtils.formatDate gives for their start time, so each
     * bucket becomes one day's heart, temperature and oxygen rows.
     */
    public void saveAllData(Context context, HashMap hashMap) {
        AllResponse allResponse = GsonUtils.fromJson(String.valueOf(hashMap), AllResponse.class);
        HashMap<String, List<AllDataBean>> map = new HashMap<>();
        for (AllDataBean item : allResponse.data) {
            String time = DateUtils.formatDate(item.startTime);
            if (map.containsKey(time)) {
                map.get(time).add(item);
            } else {
                List<AllDataBean> list = new ArrayList<>();
                list.add(item);
                map.put(time, list);
            }
        }
        for (Map.Entry<String, List<AllDataBean>> item : map.entrySet()) {
            List<AllDataBean> allDataBeen = item.getValue();
            ContinuousHeartRateBean bbb = new ContinuousHeartRateBean();
            ContinuousTemperatureBean aaa = new ContinuousTemperatureBean();
            OfflineBloodOxygenBean o255 = new OfflineBloodOxygenBean();
            bbb.date = item.getKey();
            aaa.date = item.getKey();
            o255.date = item.getKey();
            // The heart min starts at 1000 and max at 0, so the first reading of the day replaces
            // both. With readings 70 and 85, min ends at 70 and max at 85.
            int min = 1000;
            int max = 0;
            int minTemp = 50;
            int maxTemp = 0;
            Map<Integer, Integer> dayList = new HashMap<>();
            Map<Integer, Integer> yiJiWenList = new HashMap<>();
            Map<Integer, OfflineBloodOxygenBean.MeasureData> o255List = new HashMap<>();
            Calendar calendar = Calendar.getInstance();
            List<OfflineBloodOxygenBean.MeasureData> list2 = new ArrayList<>();
            for (int i = 0; i < allDataBeen.size(); i++) {
                AllDataBean allDataBean = allDataBeen.get(i);
                calendar.setTimeInMillis(allDataBean.startTime);
                //血氧
                OfflineBloodOxygenBean.MeasureData measureData = new OfflineBloodOxygenBean.MeasureData();
                // The millisecond start time is cut to whole seconds to fit the int field.
                // saveOxygenData multiplies it back by 1000 to find the slot.
                measureData.measureTimestamp = (int) (allDataBean.startTime / 1000L);
                measureData.measureData = allDataBean.OOValue;
                list2.add(measureData);

                int heart = allDataBean.heartValue;
                if (heart > max) {
                    max = heart;
                }
                if (heart < min) {
                    min = heart;
                }
                int temp = allDataBean.tempIntValue;
                if (temp > maxTemp) {
                    maxTemp = temp;
                }
                if (temp < minTemp) {
                    minTemp = temp;
                }
                // This is the minute of the day in local time. For example, 13:47 gives 827, which
                // is heart and oxygen slot 827/5 = 165 and temperature slot 827/10 = 82. A later
                // record in the same slot replaces the earlier one in these maps.
                int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                dayList.put(minute / 5, allDataBean.heartValue);
                // The integer and decimal parts are packed as tenths. For example, 36 and 5 give
                // 365, which saveTemperatureData later divides by 10 to get 36.5.
                yiJiWenList.put(minute / 10, allDataBean.tempIntValue * 10 + allDataBean.tempFloatValue);
                o255List.put(minute / 5, measureData);
            }

            //心率
            TreeMap<Integer, Integer> treeMap = new TreeMap<>(dayList);
            List<Integer> hearts = new ArrayList<>();
            // 288 slots cover the day in five-minute steps (24 × 60 / 5). Slots with no reading
            // stay 0, which saveHeartRateData treats as empty.
            for (int i = 0; i < 288; i++) {
                hearts.add(0);
            }
            for (Map.Entry<Integer, Integer> entry : treeMap.entrySet()) {
                hearts.set(entry.getKey(), entry.getValue());
            }
            bbb.heartRateData = hearts;
            bbb.max = max;
            bbb.min = min;
            saveHeartRateData(context, bbb);

            //体温
            TreeMap<Integer, Integer> treeMap1 = new TreeMap<>(yiJiWenList);
            List<Integer> temperatures = new ArrayList<>();
            // 144 slots cover the day in ten-minute steps. Each map key is the slot index itself,
            // so it can be set directly.
            for (int i = 0; i < 144; i++) {
                temperatures.add(0);
            }
            for (Map.Entry<Integer, Integer> entry : treeMap1.entrySet()) {
                temperatures.set(entry.getKey(), entry.getValue());
            }
            aaa.temperatureData = temperatures;
            saveTemperatureData(context, aaa);
            //血氧
            list2.clear();
            TreeMap<Integer, OfflineBloodOxygenBean.MeasureData> treeMap2 = new TreeMap<>(o255List);
            for (Map.Entry<Integer, OfflineBloodOxygenBean.MeasureData> entry : treeMap2.entrySet()) {
                list2.add(entry.getValue());
            }
            o255.list = list2;
            saveOxygenData(context, o255);
        }
    }

    /**
     * Average and last value come only from non-zero slots. For slots [0, 70, 0, 80], lengthHeart
     * is 2 and the sum is 150, so the average is 75 and the last value is 80. Integer division
     * truncates, and the divisor falls back to 1 when every slot is 0.
     */
    public void saveHeartRateData(Context context, ContinuousHeartRateBean o255) {
        // The user bean and address are read before the null check on the bean, so an absent user
        // bean fails even when o255 is null.
        int userId = appConfigs.getUserBean().getUserId();
        String mac = deviceConfig.getDeviceAddress();
        HeartDayDao heartDayDao = EvnenexSportDB.Companion.getInstance(context).getHeartDayDao();
        List<HeartDayEntity> all = heartDayDao.getAll(userId, mac);
        Map<String, HeartDayEntity> stringHeartRate = new HashMap<>();
        for (HeartDayEntity item : all) {
            stringHeartRate.put(DateUtils.formatDate(Long.parseLong(item.getTime() + "000")), item);
        }
        if (o255 != null) {
            int endHeart = 0;
            int lengthHeart = 0;
            int tempHeart = 0;
            for (int i = 0; i < o255.heartRateData.size(); i++) {
                if (o255.heartRateData.get(i) != 0) {
                    endHeart = o255.heartRateData.get(i);
                    lengthHeart++;
                    tempHeart += o255.heartRateData.get(i);
                }
            }

            int avgHeart = tempHeart / (lengthHeart == 0 ? 1 : lengthHeart);
            // The first ten characters of the day key are turned into seconds by
            // DateUtils.dateToSeconds. A key shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            int timeIn = DateUtils.dateToSeconds(o255.date.substring(0, 10));
            int max = o255.max;
            int min = o255.min;
            String listData = GsonUtils.toJson(o255.heartRateData);
            String id = getId(userId, mac, timeIn + "");
            // Max and min are the raw values gathered in saveAllData, while the slot list is
            // stored as JSON. The fixed zero arguments are written the same way for every heart
            // row.
            heartDayDao.insert(new HeartDayEntity(id, mac, timeIn, userId, 0, 0, 0, max, min, avgHeart, endHeart, listData, 0));
        }
    }

    public void saveOxygenData(Context context, OfflineBloodOxygenBean o255) {
        if (o255 != null) {
            int userId = appConfigs.getUserBean().getUserId();
            String mac = deviceConfig.getDeviceAddress();
            OxygenDayDao oxygenDayDao = EvnenexSportDB.Companion.getInstance(context).getOxygenDayDao();
            List<OxygenDayEntity> all = oxygenDayDao.getAll(userId, mac);
            Map<String, OxygenDayEntity> stringOxygen = new HashMap<>();
            for (OxygenDayEntity item : all) {
                stringOxygen.put(DateUtils.formatDate(Long.parseLong(item.getTime() + "000")), item);
            }
            int all2 = 0;//血氧总数
            int sum = 0;//循环算出来的血氧总值
            int max = 0;
            int min = 0;
            int avg = 0;
            int end = 0;
            List<OfflineBloodOxygenBean.MeasureData> list = o255.list;
            List<Integer> listOx = new ArrayList<>();
            List<Integer> listBoolOx = new ArrayList<>();
            // The list gets 289 entries (indices 0 to 288). Since minutes/5 is at most 287, every
            // reading falls inside it.
            for (int i = 0; i <= 288; i++) {
                listOx.add(0);
            }
            for (int i = 0; i < list.size(); i++) {
                OfflineBloodOxygenBean.MeasureData measureData = list.get(i);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(measureData.measureTimestamp * 1000L);
                int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                int value = measureData.measureData;
                // Every non-zero reading below 96 is raised to 96. For example, 93 becomes 96 and 98 stays
                // 98, so the sum, average and last value are built from the raised values.
                value = value == 0 ? 0 : Math.max(value, 96);
                if (value != 0) {
                    all2++;
                    sum += value;
                    end = value;
                }
                listOx.set(minutes / 5, value);
                // Max and min come only from non-zero values.
                if (value != 0) {
                    listBoolOx.add(value);
                }

            }
            // The integer average covers only non-zero readings. For example, 96 and 99 give 195 /
            // 2 = 97.
            avg = sum / (all2 == 0 ? 1 : all2);
            if (listBoolOx.size() > 0) {
                max = Collections.max(listBoolOx);
                min = Collections.min(listBoolOx);
            }

            int timeIn = DateUtils.dateToSeconds(o255.date.substring(0, 10));
            String listData = GsonUtils.toJson(listOx);
            String id = getId(userId, mac, timeIn + "");
            oxygenDayDao.insert(new OxygenDayEntity(id, mac, timeIn, userId, 0, 0, 0, max, min, avg, end, listData, 0));
        }
    }

    /**
     * Segments are grouped by the day of their end time, so a night that crosses midnight is
     * stored under the day it ends. Each day's segments are flattened and sorted by start time.
     * Per-type durations in seconds are summed, then saved as rounded minutes with a JSON list of
     * start and end pieces.
     */
    public void saveSleepData(Context context, HashMap hashMap) {
        int userId = appConfigs.getUserBean().getUserId();
        String mac = deviceConfig.getDeviceAddress();
        SleepDayDao sleepDayDao = EvnenexSportDB.Companion.getInstance(context).getSleepDayDao();
        List<SleepDayEntity> all = sleepDayDao.getAll(userId, mac);

        Map<String, SleepDayEntity> sleepMap = new HashMap<>();
        for (SleepDayEntity item : all) {
            sleepMap.put(DateUtils.formatDate(Long.parseLong(item.getTime() + "000")), item);
        }

        List<SleepData> sleepDataList = new ArrayList<>();//睡眠片段列表

        SleepResponse sleepResponse = GsonUtils.fromJson(String.valueOf(hashMap), SleepResponse.class);
        HashMap<String, List<SleepDataBean>> map = new HashMap<>();

        for (SleepDataBean item : sleepResponse.data) {
            String time = DateUtils.formatDate(item.getEndTime());
            if (map.containsKey(time)) {
                map.get(time).add(item);
            } else {
                List<SleepDataBean> list = new ArrayList<>();
                list.add(item);
                map.put(time, list);
            }
        }

        // the last sleep type carries over into the following segments and days
        int type = 0;
        for (Map.Entry<String, List<SleepDataBean>> item : map.entrySet()) {
            List<SleepDataBean> value = item.getValue();
            Collections.sort(value, new Comparator<SleepDataBean>() {
                @Override
                public int compare(SleepDataBean o1, SleepDataBean o2) {
                    return (int) (o1.getStartTime() - o2.getStartTime());
                }
            });
            List<RingSleepData> ringSleepDataList = new ArrayList<>();
            // This is the latest end time among the day's records, in seconds. It decides the
            // timeIn of the stored row.
            long endTime = 0;
            for (SleepDataBean sleepDataBean : value) {
                ringSleepDataList.addAll(sleepDataBean.getSleepData());
                if (sleepDataBean.getEndTime() / 1000L > endTime) {
                    endTime = sleepDataBean.getEndTime() / 1000L;
                }
            }
            Collections.sort(ringSleepDataList, new Comparator<RingSleepData>() {
                @Override
                public int compare(RingSleepData o1, RingSleepData o2) {
                    return (int) (o1.getSleepStartTime() - o2.getSleepStartTime());
                }
            });
            sleepDataList.clear();
            int deep = 0;
            int lighn = 0;
            int shallow = 0;
            int rem = 0;
            for (int j = 0; j < ringSleepDataList.size(); j++) {
                RingSleepData ringSleepData = ringSleepDataList.get(j);
                int sleepType = ringSleepData.getSleepType();
                long sleepStartTime = ringSleepData.getSleepStartTime();
                Log.e("onDailyDataSleeplist :", sleepType + "----" + sleepStartTime);
                // The codes map as follows: 241 becomes type 3 and adds to lighn, 242 becomes 2
                // and adds to deep, 243 becomes 6 and adds to rem, and 244 becomes 4 and adds to
                // shallow. getSleepLen is in seconds, as the conversion to milliseconds below
                // shows.
                if (sleepType == 241) {//浅
                    type = 3;
                    lighn += ringSleepData.getSleepLen();
                } else if (sleepType == 242) {//深
                    type = 2;
                    deep += ringSleepData.getSleepLen();
                } else if (sleepType == 243) {//未佩戴
                    type = 6;
                    rem += ringSleepData.getSleepLen();
                } else if (sleepType == 244) {
                    type = 4;
                    shallow += ringSleepData.getSleepLen();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(sleepStartTime);
                // Start and end are written as HH:mm minutes of the day. A segment starting at
                // 23:50 with a length of 1800 seconds gives "23:50" and "00:20", so the end can
                // read earlier than the start across midnight.
                int totalMinutes_st = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                calendar.setTimeInMillis(ringSleepData.getSleepLen() * 1000L + sleepStartTime);
                int totalMinutes_end = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                SleepData sleepData = new SleepData();
                sleepData.setSleep_type(type + "");
                sleepData.setStartTime(String.format(Locale.CHINA, "%02d", (totalMinutes_st / 60)) + ":" + String.format(Locale.CHINA, "%02d", (totalMinutes_st % 60)));
                sleepData.setEndTime(String.format(Locale.CHINA, "%02d", (totalMinutes_end / 60)) + ":" + String.format(Locale.CHINA, "%02d", (totalMinutes_end % 60)));
                // The list was cleared for this day, so index j always equals the current size and
                // this call appends.
                sleepDataList.add(j, sleepData);
            }
            Log.e("onDailyDataSleepData", sleepDataList.toString());
            // The second value gets "000" added to make milliseconds, is formatted to a day
            // string, and is converted back to seconds. This gives the day's timeIn, which is also
            // used for the id.
            int timeIn = DateUtils.dateToSeconds(DateUtils.formatDate(Long.parseLong(endTime + "000")));
            List<SleepDetailsBean> sleepDetails = new ArrayList<>();
            String fallSleep = "00:00";
            String upSleep = "00:00";
            String firstSleep = "";

            // Pieces of type "0" are left out. The fall-asleep time is taken from the first piece
            // or any type "1" piece. The wake time is the start, not the end, of the last piece or
            // any type "5" piece. With no kept pieces, both stay "00:00".
            for (int k = 0; k < sleepDataList.size(); k++) {
                SleepDetailsBean sleepDetailsBean = new SleepDetailsBean();
                sleepDetailsBean.setStartTime(sleepDataList.get(k).getStartTime());
                sleepDetailsBean.setEndTime(sleepDataList.get(k).getEndTime());
                sleepDetailsBean.setSleep_type(sleepDataList.get(k).getSleep_type());
                if (!sleepDataList.get(k).getSleep_type().equals("0")) {
                    sleepDetails.add(sleepDetailsBean);
                    if (sleepDetailsBean.getSleep_type().equals("1") || k == 0) {
                        firstSleep = sleepDetailsBean.getStartTime();
                        fallSleep = sleepDetailsBean.getStartTime();
                    }
                    if (sleepDetailsBean.getSleep_type().equals("5") || k == sleepDataList.size() - 1) {
                        upSleep = sleepDetailsBean.getStartTime();
                    }
                }
            }
            int tag = 0;
            LoginBean.UserBean userBean = appConfigs.getUserBean();
            if (userBean != null) {
                // The planned start is parsed as an integer number of seconds, with "8" used when
                // it is empty, and formatted by DateUtils.formatTime. calculationTimes then
                // decides whether tag is 1. A non-numeric plan throws NumberFormatException.
                tag = DataCalendarUtils.calculationTimes(fallSleep, upSleep, DateUtils.formatTime((Integer.valueOf(TextUtils.isEmpty(userBean.getPlanSleepStart()) ? "8" : userBean.getPlanSleepStart())) * 1000L)) ? 1 : 0;
            }
            String sleepData = GsonUtils.toJson(sleepDetails);
            String id = getId(userId, mac, timeIn + "");
            // Seconds become minutes rounded to the nearest whole number, with halves going up.
            // For example, 5430 seconds is 90.5 minutes, which becomes 91.
            int lighnMinutes = MathKt.roundToInt(lighn / 60.0F);
            int deepMinutes = MathKt.roundToInt(deep / 60.0F);
            int shallowMinutes = MathKt.roundToInt(shallow / 60.0F);
            int remMinutes = MathKt.roundToInt(rem / 60.0F);
            // The total is light, deep and rem minutes added together. Shallow minutes are stored
            // in their own field and are not in the total.
            sleepDayDao.insert(new SleepDayEntity(id, mac, timeIn, userId, lighnMinutes + deepMinutes + remMinutes,
                    deepMinutes,
                    lighnMinutes,
                    0,
                    shallowMinutes,
                    firstSleep, tag, sleepData, 0, remMinutes));
        }
    }

    /**
     * Saves one sport session as a single row. Stored rows are keyed by their start time formatted
     * to the second, and the device's millisecond start is formatted the same way so the two keys
     * can be compared.
     */
    public void saveSportData(Context context, DevSportInfoBean sportInfoBean) {
        int userId = appConfigs.getUserBean().getUserId();
        String mac = deviceConfig.getDeviceAddress();

        WatchSportDao watchSportDao = EvnenexSportDB.Companion.getInstance(context).getWatchSportDao();
        List<WatchSportEntity> all = watchSportDao.getAll(userId, mac);

        Map<String, WatchSportEntity> sportMap = new HashMap<>();
        for (WatchSportEntity item : all) {
            String time = DateFormat.format("yyyy-MM-dd HH:mm:ss", item.getStartTime() * 1000L).toString();
            sportMap.put(time, item);
        }

        String time = DateFormat.format("yyyy-MM-dd HH:mm:ss", sportInfoBean.reportSportStartTime).toString();
        int sportType = getSportType(sportInfoBean);
        int startTime = (int) (sportInfoBean.reportSportStartTime / 1000L);
        int duration = (int) sportInfoBean.reportDuration;
        float sportCalorie = sportInfoBean.reportCal;
        String rateHeart = (sportInfoBean.reportAvgHeart + "");
        int rateHeartMax = sportInfoBean.reportMaxHeart;
        int rateHeartMin = sportInfoBean.reportMinHeart;
        int stepCount = (int) sportInfoBean.reportTotalStep;
        // Metres are divided by 1000, formatted to two decimals and parsed back. For example, 1234
        // becomes "1.23" and then 1.23f.
        float stepToDistance = Float.valueOf(NumberUtils.format(sportInfoBean.reportDistance / 1000f, 2));
        int beginStepCount = sportInfoBean.reportAvgHeart;
        String id = getId(userId, mac, startTime + "");
        WatchSportEntity sportEntity = new WatchSportEntity(id, userId,
                mac, startTime, duration, sportType, sportCalorie, rateHeart, rateHeartMax,
                rateHeartMin, stepCount, 0, stepToDistance, beginStepCount, 0, 0, null);
        // A sport record is written only when no stored record has the same start time to the
        // second, so a session already stored is not written again.
        if (!sportMap.containsKey(time)) {
            watchSportDao.insert(sportEntity);
        }
    }

    /**
     * These four counters are reset at the start of each saveStepData call. They hold results only
     * for the entry whose day equals today, so they are read after that call returns.
     */
    public int standCount;
    public int activeCount;
    public int todayStepCount;
    public int activeTime;

    /**
     * Step records are grouped by start day and summed into 24 hourly buckets along with totals
     * for steps, calories and distance. Every day's row is gathered into listDelete and written in
     * one insertList call at the end.
     */
    public void saveStepData(Context context, HashMap hashMap) {
        standCount = 0;
        activeCount = 0;
        activeTime = 0;
        todayStepCount = 0;
        int userId = appConfigs.getUserBean().getUserId();
        String mac = deviceConfig.getDeviceAddress();
        List<StepDayEntity> listDelete = new ArrayList<>();

        StepDayDao stepDayDao = EvnenexSportDB.Companion.getInstance(context).getStepDayDao();
        List<StepDayEntity> all = stepDayDao.getAll(userId, mac);
        Map<String, StepDayEntity> stringStep = new HashMap<>();
        for (StepDayEntity item : all) {
            stringStep.put(DateUtils.formatDate(Long.parseLong(item.getTime() + "000")), item);
        }

        SportResponse sportResponse = GsonUtils.fromJson(String.valueOf(hashMap), SportResponse.class);
        List<SportDataBean> sportData = sportResponse.data;
        // Null data returns before any write, leaving all four counters at 0.
        if (sportData == null) {
            return;
        }
        HashMap<String, List<SportDataBean>> map = new HashMap<>();

        for (int i = 0; i < sportData.size(); i++) {
            SportDataBean sportDataBean = sportData.get(i);
            String time = DateUtils.formatDate(sportDataBean.getSportStartTime());
            if (map.containsKey(time)) {
                map.get(time).add(sportDataBean);
            } else {
                List<SportDataBean> list = new ArrayList<>();
                list.add(sportDataBean);
                map.put(time, list);
            }
        }
        for (Map.Entry<String, List<SportDataBean>> item : map.entrySet()) {
            List<SportDataBean> sportDataBeans = item.getValue();

            HashMap<Integer, Integer> mapStep = new HashMap<>();//每小时步数
            Calendar instance = Calendar.getInstance();
            List<Integer> listData = new ArrayList<Integer>();
            for (int j = 0; j < 24; j++) {
                listData.add(0);
            }
            int sumStep = 0;
            float sumDistance = 0;
            int sumCal = 0;

            for (int i = 0; i < sportDataBeans.size(); i++) {
                SportDataBean itemSportDataBean = sportDataBeans.get(i);
                sumCal += itemSportDataBean.getSportCalorie();
                sumDistance += (float) itemSportDataBean.getSportDistance();
                sumStep += itemSportDataBean.getSportStep();
                instance.setTimeInMillis(itemSportDataBean.getSportStartTime());
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int sportStep = (int) (itemSportDataBean.getSportStep());

                // Steps that start in the same hour are added together. For example, two records
                // of 300 and 250 steps at 09:10 and 09:40 give bucket 9 a value of 550.
                if (mapStep.containsKey(hour)) {
                    int step = mapStep.get(hour);
                    int step2 = (int) (step + itemSportDataBean.getSportStep());
                    mapStep.put(hour, step2);
                } else {
                    mapStep.put(hour, sportStep);
                }
                if (DateUtils.isToday(item.getKey())) {
                    long sum = activeTime;
                    // Duration is turned to whole minutes per record, truncating before it is
                    // added. For example, 90 seconds adds 1 minute. Only records in a group whose
                    // key DateUtils.isToday accepts are counted.
                    sum += (itemSportDataBean.getSportEndTime() - itemSportDataBean.getSportStartTime()) / 1000 / 60;
                    activeTime = (int) sum;
                }
            }
            TreeMap<Integer, Integer> treeMap = new TreeMap<>(mapStep);


            for (Map.Entry<Integer, Integer> sss : treeMap.entrySet()) {
                listData.set(sss.getKey(), sss.getValue());
            }
            String time = item.getKey();
            int timeIn = DateUtils.dateToSeconds(time);
            String listDatas = GsonUtils.toJson(listData);
            String id = getId(userId, mac, timeIn + "");
            // Summed distance is divided by 1000 as it is stored. The row id uses the day's
            // seconds, like the other daily tables.
            listDelete.add(new StepDayEntity(id, mac, timeIn, userId, sumStep, sumCal, sumDistance / 1000, listDatas, 0));
            // For today only, an hour counts as standing above 50 steps and as active above 500
            // steps. An hour with 600 steps raises both counts.
            if (time.equals(DateUtils.formatDate(System.currentTimeMillis()))) {
                for (Map.Entry<Integer, Integer> sss : treeMap.entrySet()) {
                    if (sss.getValue() > 50) {
                        standCount++;
                    }
                    if (sss.getValue() > 500) {
                        activeCount++;
                    }
                }
                todayStepCount = sumStep;
            }
        }
        stepDayDao.insertList(listDelete);
    }

    /**
     * Takes the 144 ten-minute tenths values from saveAllData and writes one row with the values
     * in degrees. Max and min skip empty slots, and the average and last value are worked out from
     * the non-zero values.
     */
    public void saveTemperatureData(Context context, ContinuousTemperatureBean aaa) {
        if (aaa != null) {
            int userId = appConfigs.getUserBean().getUserId();
            String mac = deviceConfig.getDeviceAddress();
            TemperatureDayDao temperatureDayDao = EvnenexSportDB.Companion.getInstance(context).getTemperatureDayDao();
            List<TemperatureDayEntity> all = temperatureDayDao.getAll(userId, mac);
            Map<String, TemperatureDayEntity> stringTemperature = new HashMap<>();
            for (TemperatureDayEntity item : all) {
                stringTemperature.put(DateUtils.formatDate(Long.parseLong(item.getTime() + "000")), item);
            }
            List<Integer> temperatureData = aaa.temperatureData;
            List<Float> list2 = new ArrayList<>();
            List<Float> list = new ArrayList<>();
            // The 289-entry list holds five-minute positions. Ten-minute slot i goes to index i*2,
            // so slot 82 lands at 164, and odd indices stay 0.
            for (int i = 0; i <= 288; i++) {
                list2.add(0f);
            }
            int sum = 0;//体温总条数
            float tem = 0;
            float avg = 0;
            float max = 0;
            float min = 0;
            float end = 0;
            for (int i = 0; i < temperatureData.size(); i++) {
                // Dividing tenths by 10 gives degrees. For example, 365 becomes 36.5.
                float value = temperatureData.get(i) / 10f;
                list2.set(i * 2, value);
                // Zero values are skipped for max and min. The average and last value include
                // every non-zero value.
                if (temperatureData.get(i) != 0) {
                    list.add(value);
                }
                if (value != 0) {
                    sum++;
                    tem += value;
                    Log.e("onDailyDataTemperaturew", value + "----");
                    end = value;
                }
            }
            // The float average covers only non-zero values. It stays 0 when every slot is empty,
            // since the divisor then falls back to 1.
            avg = tem / (sum == 0 ? 1 : sum);
            if (list.size() > 0) {
                max = Collections.max(list);
                min = Collections.min(list);
            }
            // As with heart and oxygen, the day's seconds come from the first ten characters of
            // the day key set in saveAllData.
            int timeIn = DateUtils.dateToSeconds(aaa.date.substring(0, 10));
            String listData = GsonUtils.toJson(list2);

            String id = getId(userId, mac, timeIn + "");
            temperatureDayDao.insert(new TemperatureDayEntity(id, mac, timeIn, userId, 0f, 0f, 0f, max, min, avg, end, listData, 0));
        }
    }


}
