/*
 * Pulls history records from a connected watch and stores them as one row per day, running as the
 * body of an RxJava Observable. With syncType 0, subscribe sets the watch clock and then requests
 * fitness records (steps, heart rate, oxygen), sleep, workouts and stress. Each request runs from
 * its own saved start time up to one shared endTime; sleep reaches 4 hours further back. Records
 * are grouped by calendar day, folded into fixed hour or five-minute slots and written through the
 * DAOs. Today's counters in manager.stateCache go to the home-screen data, and endTime is emitted
 * last. Any other syncType only calls notifyAnswerCall.
 */
package app.devicesync;

import android.app.Application;
import android.text.TextUtils;

import app.host.CallbackHost;
import app.devicesdk.DateUtils;
import io.reactivex.ObservableEmitter;
import status.DeviceInfoData;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import app.state.DeviceSdk;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.dao.SleepDayDao;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.dao.StressDayDao;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.StressDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.blankj.utilcode.util.GsonUtils;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.log.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Every device call returns its Response directly rather than through a callback, so subscribe
 * does the whole sync, database writes included, on whatever thread subscribes to the Observable
 * built from this object.
 */
public final class FitnessSyncSubscriber implements ObservableOnSubscribe {

    /**
     * Log tag shared by every LogUtils call here, and passed twice to the logger in the default
     * branch.
     */
    private static final String TAG = "UteAtbSdkManager";

    /**
     * Chooses the branch in subscribe: 0 runs the full history sync, and every other value takes
     * the default branch.
     */
    public final int syncType;
    /**
     * Supplies the device connection, the Application used to open the database, the shared
     * stateCache counters, and the lastSyncTime field written when a full sync starts.
     */
    public final UteAtbSdkManager manager;

    public FitnessSyncSubscriber(UteAtbSdkManager manager, int type) {
        this.syncType = type;
        this.manager = manager;
    }

    /**
     * On the full-sync path, onNext is called exactly once, with endTime, after all five sections
     * have run, whether or not their requests succeeded; that path calls no onComplete or onError.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Case 0 ends in an explicit return, so control never falls through into the default
        // branch.
        switch (syncType){
            case 0:
            //同步所有的数据
            manager.lastSyncTime = System.currentTimeMillis();
            //同步时间
            int timeStampSeconds = (int) (System.currentTimeMillis() / 1000);
            // The whole-hour part of the current zone offset. The minute remainder is sent
            // separately, so both values together describe zones that are not a whole number of
            // hours.
            int timeZoneInt = UteAtbSdkManager.getTimeZoneOffsetHours();
            TimeClock timeClock = new TimeClock();
            timeClock.setTimeSeconds(timeStampSeconds);
            timeClock.setTimeZone(timeZoneInt);
            // The hours come from getTimeZoneOffsetHours; the minutes of a half- or quarter-hour
            // zone go in the minute offset, with the zone's sign (UTC+5:30 gives 30).
            timeClock.setMinuteOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 % 60);
            // The clock response is only logged. A failed clock set does not stop the history
            // requests that follow.
            Response response0 = manager.uteBleConnection.setTimeClock(timeClock);
            LogUtils.e(TAG,"setTimeClock  response = "+GsonUtils.toJson(response0));

            // One upper bound, in seconds, for every history request in this pass. It is also the
            // value emitted at the end, so callers get the exact moment the sync window closed.
            int endTime= (int) (System.currentTimeMillis() / 1000);

            // If nothing is saved yet, the window starts at today's midnight. After a successful
            // pass, dayTime is saved here, which is midnight of that day and not endTime. A second
            // sync on the same day therefore re-reads the whole day, which is why today's rows are
            // updated below rather than skipped.
            int lastFitnessTime = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.LastSyncFitnessDataTime, (int) (DataCalendarUtils.getTimesmorning() / 1000));
            // Midnight of today in seconds. Every section that succeeds saves this as its next
            // start point.
            int dayTime = (int) (DataCalendarUtils.getTimesmorning() / 1000);

            //运动摘要
            Response<MotionSummary> responseSummary = manager.uteBleConnection.getMotionSummaryData();
            // The summary is fetched before the fitness history and is read only when building
            // today's step row. It is requested even when the fitness call later fails.
            LogUtils.e(TAG,"getMotionSummaryData  response = "+GsonUtils.toJson(responseSummary));

            //步数、距离、卡路里
            Response<FitnessData> response = manager.uteBleConnection.syncFitnessHistoryData(lastFitnessTime, endTime);
            // On failure, the step, heart and oxygen work, the home-screen update and the saved
            // fitness time are all skipped. The next pass then retries from the same start time.
            if (response.isSuccess()) {
                // configHolder is the manager's shared state object. Its today counters are
                // rebuilt from scratch on every successful fitness sync.
                ConfigHolder configHolder = manager.stateCache;

                Application application = manager.application;
                // These counters grow with += and ++ in the loops below. Without this reset, each
                // sync would add today's records on top of the previous pass's totals.
                configHolder.todaySteps = 0;
                configHolder.activeHours = 0;
                configHolder.activeMinutes = 0;
                configHolder.briskHours = 0;
                // This expects getUserBean() to return a user; there is no null check on this
                // path, unlike the goal lookup further down.
                int userId = configHolder.appConfigs.getUserBean().getUserId();
                String deviceAddress = configHolder.deviceConfig.getDeviceAddress();
                // Calendar string from the device mapped to all step records of that day. It is a
                // HashMap, so days are handled in no fixed order.
                Map<String, List<FitnessStepData>> map = new HashMap<>();
                List<StepDayEntity> stepDayEntities = new ArrayList<>();
                StepDayDao stepDayDao = EvnenexSportDB.Companion.getInstance(application)
                        .getStepDayDao();

                // 获取当前设备所有的步数数据
                List<StepDayEntity> allStepDayTime = stepDayDao.getAll(userId, deviceAddress);
                // 转换成Map，键为日期
                Map<String, StepDayEntity> stepDayEntityMap = new HashMap<>();
                for (StepDayEntity entity : allStepDayTime) {
                    // 数据库中存的是秒，转毫秒再处理
                    long timeMillis = Long.parseLong(entity.getTime() + "000");
                    // Stored times are seconds, and appending "000" to their text multiplies by
                    // 1000 (1700000000 becomes 1700000000000). The key must come out in the same
                    // text that DateUtils.toDateKey produces, or the later containsKey checks
                    // never match.
                    stepDayEntityMap.put(DateUtils.formatDate(timeMillis), entity);
                }

                //步数
                List<FitnessStepData> stepData = response.getData().getStepData();
                /*整理每个日期的列表数据*/
                for (FitnessStepData data : stepData) {
                    // The if/else below appends to that day's list, creating it on first sight, so
                    // each record lands in exactly one day bucket.
                    String calendar = data.getCalendar();
                    //一天的数据先放到map中
                    if (!map.containsKey(calendar)) {
                        List<FitnessStepData> list = new ArrayList<>();
                        list.add(data);
                        map.put(calendar, list);
                    } else {
                        List<FitnessStepData> list = map.get(calendar);
                        list.add(data);
                    }
                }

                // Per-day duplicate filter keyed by start and end time written back to back (start
                // 100 and end 200 give "100200"). A record whose pair has already been seen that
                // day adds nothing to totals, hours or active minutes.
                Map<String, FitnessStepData> dateStringMap = new HashMap<>();
                for (Map.Entry<String, List<FitnessStepData>> entry : map.entrySet()) {
                    //遍历每一天的数据
                    String timeStamp = DateUtils.toDateKey(entry.getKey());
                    // Hour of day mapped to that hour's records. The TreeMap keeps hours in
                    // ascending order.
                    Map<Integer, List<FitnessStepData>> perMap = new TreeMap<>();//一天的24小时
                    // Fixed 24-slot hourly step list. Hours with no records keep 0, so the stored
                    // JSON always has 24 entries.
                    List<Integer> steps = new ArrayList<>(); //24个值
                    for (int i = 0; i < 24; i++) {
                        steps.add(0);
                    }

                    // Cleared for each day, so duplicate detection never crosses day boundaries.
                    dateStringMap.clear();
                    int step = 0;
                    float distance = 0;
                    float cal = 0;
                    for (FitnessStepData data : entry.getValue()) {
                        // Concatenating with "" turns both times into text before joining them,
                        // rather than adding them as numbers.
                        String dateString = data.getStartTime() + "" + data.getEndTime();
                        if (dateStringMap.containsKey(dateString)) {
                            continue;
                        }

                        // 从时间字符串中取出小时
                        String calendarTime = data.getCalendarTime();
                        // Takes the two characters ending three from the end; a value ending in
                        // "14:35" gives 14. A value shorter than 5 characters throws. An hour
                        // outside 0 to 23 makes steps.set below throw.
                        int time = Integer.parseInt(calendarTime.substring(calendarTime.length() - 5, calendarTime.length() - 3));
                        // The same append-or-create grouping as the day map, now keyed by hour.
                        if (!perMap.containsKey(time)) {
                            List<FitnessStepData> list = new ArrayList<>();
                            list.add(data);
                            perMap.put(time, list);
                        } else {
                            List<FitnessStepData> list = perMap.get(time);
                            list.add(data);
                        }

                        // 步数
                        step += data.getStep();
                        // 距离
                        distance += (float) data.getDistance();
                        // 卡路里
                        cal += data.getCalories();

                        // Duration in minutes as a float: an end minus start of 600 gives 10.0.
                        // roundToInt then adds 10 to the active minutes.
                        float m = (data.getEndTime() - data.getStartTime()) / 60f;
                        // Only records of the current day count toward activeMinutes. Older days
                        // still feed their own stored totals.
                        if (DateUtils.isToday(timeStamp)) {
                            configHolder.activeMinutes += kotlin.math.MathKt.roundToInt(m);
                        }
                        // Recorded after the record is counted, so the first record with a given
                        // start and end pair wins.
                        dateStringMap.put(dateString, data);
                    }

                    // 每小时步数合计
                    for (Map.Entry<Integer, List<FitnessStepData>> perEntry : perMap.entrySet()) {
                        int stepPer = 0;
                        for (FitnessStepData data : perEntry.getValue()) {
                            stepPer += data.getStep();
                        }
                        // An hour of 600 steps counts as both brisk and active, 200 as active
                        // only, and 40 as neither. The thresholds are strict, so exactly 50 or 500
                        // does not count.
                        if (DateUtils.isToday(timeStamp)) {
                            if (stepPer > 500) {
                                configHolder.briskHours++;
                            }
                            if (stepPer > 50) {
                                configHolder.activeHours++;
                            }
                        }
                        // The map key is the parsed hour, so it doubles as the index into the
                        // 24-slot list.
                        steps.set(perEntry.getKey(), stepPer);
                    }

                    // Midnight of the record's day in seconds. It is both the stored time and part
                    // of the row id, so re-syncing a day produces the same id.
                    int dayTimeStamp = DateUtils.dateToSeconds(timeStamp);
                    // The id joins user, device address and day seconds. Distance is divided by
                    // 1000 before CallbackHost.distanceValue (2500 becomes 2.5), and the hourly
                    // steps are stored as a JSON array.
                    StepDayEntity entity = new StepDayEntity(ConfigHolder.join(userId, deviceAddress, String.valueOf(dayTimeStamp)),
                            deviceAddress, dayTimeStamp, userId, step,
                            cal, CallbackHost.distanceValue(distance / 1000f), GsonUtils.toJson(steps), 0);
                    stepDayEntities.add(entity);
                    // For today, the motion summary may raise the totals, and an existing row is
                    // updated rather than left alone.
                    if (timeStamp.equals(DateUtils.formatDate(System.currentTimeMillis()))) {
                        //当天数据使用运动摘要中更大的步数
                        if (responseSummary != null) {
                            // Summary totals are summed over all motion details. If the summary
                            // holds more steps, they replace the history-based steps, calories and
                            // distance: history 4000 and summary 4200 store 4200. If the summary
                            // holds fewer, the history figures stay, but todaySteps still takes
                            // the summary value.
                            MotionSummary data = responseSummary.getData();
                            // With a null summary body or an empty detail list, todaySteps keeps
                            // the 0 set by the reset, and the entity keeps its history totals.
                            if(data != null && !data.getMotionDetailList().isEmpty()){
                                int stepF = 0;
                                int distanceF = 0;
                                int caloriesF = 0;
                                for (MotionSummary.MotionDetail motion : data.getMotionDetailList()) {
                                    caloriesF += motion.getCalorie();
                                    stepF += motion.getStep();
                                    distanceF += motion.getDistance();
                                }
                                if(stepF > step){
                                    entity.setCalories(caloriesF);
                                    entity.setStep(stepF);
                                    entity.setDistance(CallbackHost.distanceValue(distanceF/1000f));
                                }
                                configHolder.todaySteps = stepF;
                            }
                        }
                        // Today's row is overwritten when it exists and created otherwise, since
                        // the day may still be gaining steps.
                        if (stepDayEntityMap.containsKey(timeStamp)) {
                            stepDayDao.update(entity);
                        } else {
                            stepDayDao.insert(entity);
                        }
                    } else {
                        // Past days are written only once; a stored past row is never replaced by
                        // later syncs.
                        if (!stepDayEntityMap.containsKey(timeStamp)) {
                            stepDayDao.insert(entity);
                        }
                    }
                }



                //心率
                ConfigHolder configHolder1 = manager.stateCache;

                // The heart section reuses the same fitness response. It loads its own DAO and
                // existing rows, because its day keys are independent of the step days.
                Application application1 = manager.application;
                int userId1 = configHolder1.appConfigs.getUserBean().getUserId();
                String address = configHolder1.deviceConfig.getDeviceAddress();
                HeartDayDao heartDayDao = EvnenexSportDB.Companion.getInstance(application1).getHeartDayDao();
                // Existing heart rows, re-keyed by date text with the same seconds-to-milliseconds
                // step as the step rows.
                List<HeartDayEntity> allHeartDayTime = heartDayDao.getAll(userId1, address);
                Map<String, HeartDayEntity> dateHeartDayMap = new HashMap<>();
                for (HeartDayEntity entity : allHeartDayTime) {
                    dateHeartDayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
                }
                DateUtils.formatDate(System.currentTimeMillis());

                // TreeMap keyed by the device calendar string, so heart days are written in that
                // string's sort order.
                Map<String, List<FitnessHeartRateData>> heartRateDataMap = new TreeMap<>();//一条条心率数据

                /*整理每个日期的心率数据*/
                for (FitnessHeartRateData data : response.getData().getHeartRateData()) {
                    String calendar = data.getCalendar();
                    //一天的数据先放到map中
                    if (!heartRateDataMap.containsKey(calendar)) {
                        List<FitnessHeartRateData> list = new ArrayList<>();
                        list.add(data);
                        heartRateDataMap.put(calendar, list);
                    } else {
                        List<FitnessHeartRateData> list = heartRateDataMap.get(calendar);
                        list.add(data);
                    }
                }

                for (Map.Entry<String, List<FitnessHeartRateData>> entry : heartRateDataMap.entrySet()) {
                    //遍历每一天的数据
                    String timeStamp = DateUtils.toDateKey(entry.getKey());
                    Map<Integer, List<FitnessHeartRateData>> perMap = new TreeMap<>();//心律列表，key为每5分钟为一组
                    List<Integer> heartRates = new ArrayList<>(); //24*12个心率值
                    for (int i = 0; i < 24 * 12; i++) {
                        heartRates.add(0);
                    }

                    // Starting heartMin at 1000 lets the first real minimum replace it. If nothing
                    // replaces it, it is turned back into 0 further down.
                    int heartMax = 0;
                    int heartMin = 1000;
                    //排序
                    List<FitnessHeartRateData> value = entry.getValue();
                    // The day's list is sorted in place with HeartRateComparator, so rateEnd below
                    // holds the last in-range record in that order.
                    Collections.sort(value, new HeartRateComparator());
                    int rateAll = 0;
                    int rateEnd = 0;
                    //每个5分钟的值存在Map中，分组保存，便于处理每5分钟的均值
                    for (FitnessHeartRateData data : value) {
                        // Time divided by 5 gives the slot index: a time of 487 lands in slot 97.
                        // Values of 1440 or more give slot 288 or above and are skipped by the
                        // guard that follows.
                        Integer time = Integer.valueOf(data.getTime()) / 5;
                        if (time < 12 * 24) {
                            if (!perMap.containsKey(time)) {
                                List<FitnessHeartRateData> list = new ArrayList<>();
                                list.add(data);
                                perMap.put(time, list);
                            } else {
                                List<FitnessHeartRateData> list = perMap.get(time);
                                list.add(data);
                            }
                            // Max and min come from each record's own max and min fields, not from
                            // its single rate value.
                            if (data.getHeartRateMax() > heartMax) {
                                heartMax = data.getHeartRateMax();
                            }
                            if (data.getHeartRateMin() < heartMin) {
                                heartMin = data.getHeartRateMin();
                            }
                            // rateAll sums raw rates of in-range records; rateEnd is overwritten
                            // each pass, keeping the latest in sort order.
                            rateAll += data.getRate();
                            rateEnd = data.getRate();
                        }
                    }
                    // Integer mean over the day's record count: 60, 70 and 80 give 70, while 61
                    // and 62 give 61. Math.max keeps an empty list from dividing by zero.
                    int average = rateAll / Math.max(entry.getValue().size(), 1);

                    //计算每5分钟的均值
                    for (Map.Entry<Integer, List<FitnessHeartRateData>> perEntry : perMap.entrySet()) {
                        int rate = 0;
                        for (FitnessHeartRateData data : perEntry.getValue()) {
                            rate += data.getRate();
                        }
                        heartRates.set(perEntry.getKey(), rate / Math.max(perEntry.getValue().size(), 1));
                    }

                    // A day with no in-range record stores 0 rather than the 1000 sentinel.
                    if (heartMin == 1000) {
                        heartMin = 0;
                    }

                    int dayTimeStamp = DateUtils.dateToSeconds(timeStamp);
                    // Row id built as for steps. The heart list is stored as a 288-entry JSON
                    // array.
                    HeartDayEntity entity = new HeartDayEntity(ConfigHolder.join(userId1, address, String.valueOf(dayTimeStamp)),
                            address, dayTimeStamp, userId1, 0, 0, 0, heartMax, heartMin, average, rateEnd, GsonUtils.toJson(heartRates), 0);
                    // The same rule as steps: update or insert for today, insert only when missing
                    // for past days.
                    if (DateUtils.isToday(timeStamp)) {
                        if (dateHeartDayMap.containsKey(timeStamp)) {
                            heartDayDao.update(entity);
                        } else {
                            heartDayDao.insert(entity);
                        }
                    } else {
                        if (!dateHeartDayMap.containsKey(timeStamp)) {
                            heartDayDao.insert(entity);
                        }
                    }
                }

                //血氧
                ConfigHolder configHolder2 = manager.stateCache;

                // Oxygen follows the heart layout, reusing the fitness response with its own DAO
                // and stored-row lookup.
                Application application2 = manager.application;
                DateUtils.formatDate(System.currentTimeMillis());
                // Grouped by calendar string in a TreeMap, as for heart rate.
                Map<String, List<FitnessOxygenData>> oxygenDataMap = new TreeMap<>();//按日期分组
                int userId2 = configHolder2.appConfigs.getUserBean().getUserId();
                String address1 = configHolder2.deviceConfig.getDeviceAddress();
                OxygenDayDao oxygenDayDao = EvnenexSportDB.Companion.getInstance(application2).getOxygenDayDao();
                // Existing oxygen rows are loaded once and keyed by date text for the per-day
                // existence checks.
                List<OxygenDayEntity> allOxygenDayTime = oxygenDayDao.getAll(userId2, address1);
                Map<String, OxygenDayEntity> dateOxygenDayMap = new HashMap<>();
                for (OxygenDayEntity entity : allOxygenDayTime) {
                    dateOxygenDayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
                }

                /*整理每个日期的血氧数据*/
                for (FitnessOxygenData data : response.getData().getOxygenData()) {
                    String calendar = data.getCalendar();
                    //一天的数据先放到map中
                    if (!oxygenDataMap.containsKey(calendar)) {
                        List<FitnessOxygenData> list = new ArrayList<>();
                        list.add(data);
                        oxygenDataMap.put(calendar, list);
                    } else {
                        List<FitnessOxygenData> list = oxygenDataMap.get(calendar);
                        list.add(data);
                    }
                }

                for (Map.Entry<String, List<FitnessOxygenData>> entry : oxygenDataMap.entrySet()) {
                    //遍历每一天的数据
                    String timeStamp = DateUtils.toDateKey(entry.getKey());
                    Map<Integer, List<FitnessOxygenData>> perMap = new TreeMap<>();//血氧列表，key为每5分钟为一组
                    List<Integer> valueOxygen = new ArrayList<>(); //24*12个血氧值
                    for (int i = 0; i < 24 * 12; i++) {
                        valueOxygen.add(0);
                    }

                    int oxygenMax = 0;
                    // Sentinel minimum: it is replaced by any real value and reset to 0 if it is
                    // never replaced.
                    int oxygenMin = 1000;
                    //排序
                    List<FitnessOxygenData> value = entry.getValue();
                    // Sorted in place with OxygenComparator, so oxygenEnd ends up as the last
                    // in-range value in that order.
                    Collections.sort(value, new OxygenComparator());
                    int oxygenAll = 0;
                    int oxygenEnd = 0;
                    //每个5分钟的值存在Map中，分组保存，便于处理每5分钟的均值
                    for (FitnessOxygenData data : value) {
                        // Same slot rule as heart rate: time / 5, with times of 1440 or more
                        // dropped.
                        Integer time = Integer.valueOf(data.getTime()) / 5;
                        if (time < 12 * 24) {
                            if (!perMap.containsKey(time)) {
                                List<FitnessOxygenData> list = new ArrayList<>();
                                list.add(data);
                                perMap.put(time, list);
                            } else {
                                List<FitnessOxygenData> list = perMap.get(time);
                                list.add(data);
                            }
                            // Max and min are taken over single readings, not over slot averages.
                            if (data.getOxygenValue() > oxygenMax) {
                                oxygenMax = data.getOxygenValue();
                            }
                            if (data.getOxygenValue() < oxygenMin) {
                                oxygenMin = data.getOxygenValue();
                            }
                            oxygenEnd = data.getOxygenValue();
                        }
                    }

                    //计算每5分钟的均值
                    for (Map.Entry<Integer, List<FitnessOxygenData>> perEntry : perMap.entrySet()) {
                        int oxygen = 0;
                        for (FitnessOxygenData data : perEntry.getValue()) {
                            oxygen += data.getOxygenValue();
                        }
                        // Integer mean within a slot; Math.max guards against an empty slot list.
                        int oxygenAvg = oxygen / Math.max(perEntry.getValue().size(), 1);
                        valueOxygen.set(perEntry.getKey(), oxygenAvg);
                        // Slot means, not raw readings, are added up, so the day average weighs
                        // every filled slot equally.
                        oxygenAll += oxygenAvg;
                    }

                    if (oxygenMin == 1000) {
                        oxygenMin = 0;
                    }
                    // Mean of slot means over filled slots only: one slot of 96 and 98 (mean 97)
                    // plus one slot of 94 give (97 + 94) / 2 = 95. With no slots it is 0.
                    int oxygenAverage = oxygenAll / Math.max(perMap.size(), 1);

                    int dayTimeStamp = DateUtils.dateToSeconds(timeStamp);
                    // Row id built as for the other fitness rows, with the 288 slot values stored
                    // as JSON.
                    OxygenDayEntity entity = new OxygenDayEntity(ConfigHolder.join(userId2, address1, String.valueOf(dayTimeStamp)),
                            address1, dayTimeStamp, userId2, 0, 0, 0,
                            oxygenMax, oxygenMin, oxygenAverage, oxygenEnd, GsonUtils.toJson(valueOxygen), 0);
                    // Today is updated or inserted; past days are inserted only when missing.
                    if (DateUtils.isToday(timeStamp)) {
                        if (dateOxygenDayMap.containsKey(timeStamp)) {
                            oxygenDayDao.update(entity);
                        } else {
                            oxygenDayDao.insert(entity);
                        }
                    } else {
                        if (!dateOxygenDayMap.containsKey(timeStamp)) {
                            oxygenDayDao.insert(entity);
                        }
                    }
                }

                //更新首页数据
                DeviceInfoData deviceInfoData = DeviceSdk.deviceInfoDefault;
                // The shared default DeviceInfoData object is changed in place with today's
                // counters from the step pass, then posted below.
                deviceInfoData.activeMinutes = configHolder.activeMinutes;
                deviceInfoData.briskHours = configHolder.briskHours;
                deviceInfoData.activeHours = configHolder.activeHours;
                deviceInfoData.steps = configHolder.todaySteps;

                // The step goal is 8000 unless the user bean exists and has a positive planned
                // step count.
                int goal = 8000;
                // The positive check also keeps the division below from ever using 0.
                if(AppConfigs.getInstance().getUserBean() != null &&
                        AppConfigs.getInstance().getUserBean().getPlanStep() > 0){
                    goal = AppConfigs.getInstance().getUserBean().getPlanStep();
                }
                // Integer percentage: 6000 steps against 8000 give 75. It is not capped, so 10000
                // give 125.
                deviceInfoData.stepPercent = configHolder.todaySteps * 100 / goal;

                // postValue hands the updated object to observers of the live data.
                DeviceSdk.deviceInfoLiveData.postValue(deviceInfoData);
                // Saved only on success and set to midnight of today, so the next pass re-reads
                // today from its start.
                DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.LastSyncFitnessDataTime, dayTime);

            } else {
                // On failure, the saved fitness time is unchanged, so the same window is requested
                // next time.
                LogUtils.e(TAG,"syncFitnessHistoryData  response fail");
            }

            //睡眠
            int sleepLastSyncTime = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.LastSyncSleepDataTime, (int) (DataCalendarUtils.getTimesmorning() / 1000 - 4 * 3600));
            // The request starts 4 hours before the saved time, so a saved midnight asks from
            // 20:00 of the previous day. With nothing saved, the default is already 4 hours before
            // midnight, giving 16:00 of the previous day, and the overlap catches sleep that began
            // before midnight.
            Response<List<SleepData>> responseSleep = manager.uteBleConnection.syncSleepHistoryData(sleepLastSyncTime - 4 * 3600, endTime);
            if (responseSleep.isSuccess()) {
                // The sleep section runs whether or not the fitness section succeeded, and it uses
                // the same endTime.
                ConfigHolder configHolder3 = manager.stateCache;

                Application application3 = manager.application;

                DateUtils.formatDate(System.currentTimeMillis());
                // Sleep records grouped by calendar string, handled in TreeMap order.
                Map<String, List<SleepData>> sleepDataMap = new TreeMap<>();

                int userId3 = configHolder3.appConfigs.getUserBean().getUserId();
                String deviceAddress3 = configHolder3.deviceConfig.getDeviceAddress();
                SleepDayDao sleepDayDao = EvnenexSportDB.Companion.getInstance(application3).getSleepDayDao();
                // Existing sleep rows, keyed by date text for the per-day existence checks.
                List<SleepDayEntity> allSleepDayTime = sleepDayDao.getAll(userId3, deviceAddress3);
                Map<String, SleepDayEntity> dateSleepDayMap = new HashMap<>();
                for (SleepDayEntity entity : allSleepDayTime) {
                    dateSleepDayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
                }

                /*整理每个日期的睡眠数据*/
                for (SleepData data : responseSleep.getData()) {
                    // Same append-or-create grouping as the other sections, keyed by the record's
                    // calendar string.
                    String calendar = data.getCalendar();
                    //一天的数据先放到map中
                    if (!sleepDataMap.containsKey(calendar)) {
                        List<SleepData> list = new ArrayList<>();
                        list.add(data);
                        sleepDataMap.put(calendar, list);
                    } else {
                        List<SleepData> list = sleepDataMap.get(calendar);
                        list.add(data);
                    }
                }

                // Per-day duplicate filter on start and end time, cleared for each day.
                Map<String, SleepData> dateStringSleepDataMap = new HashMap<>();
                for (Map.Entry<String, List<SleepData>> entry : sleepDataMap.entrySet()) {
                    //遍历每一天的数据
                    String timeStamp = DateUtils.toDateKey(entry.getKey());

                    // Nap time is added straight into sleepAll in the loop. The four stage totals
                    // are added to it after the loop.
                    int sleepAll = 0;//睡眠总时长
                    int sleepLight = 0;//浅睡
                    int sleepDepth = 0;//深睡
                    int sleepRem = 0;//rem睡眠
                    int awakeCount = 0;//清醒次数
                    int sleepWake = 0;//清醒时长

                    //排序
                    List<SleepData> value = entry.getValue();
                    // Sorting matters here: a nap's start (type 7) must come before its end (type
                    // 8) for the pair to be joined.
                    Collections.sort(value, new SleepDataComparator());
                    List<SleepDetailsBean> sleepDetailsBeans = new ArrayList<>();
                    // Holds the nap opened by a type 7 record until a type 8 record completes it
                    // and adds it to the list.
                    SleepDetailsBean snoozeSleep = null;
                    dateStringSleepDataMap.clear();
                    for (int i = 0; i < value.size(); i++) {
                        SleepData sleepData = value.get(i);
                        // Start and end written back to back as text; a second record with the
                        // same pair is skipped.
                        String dateString = sleepData.getStartTime() + "" + sleepData.getEndTime();
                        if (dateStringSleepDataMap.containsKey(dateString)) {
                            continue;
                        }

                        // 睡眠类型：1=深睡，2=浅睡，3=清醒，4=眼动，7=小睡开始，8=小睡结束
                        int type1 = sleepData.getSleepType();
                        // Nap records add their time to the total only; they never touch the deep,
                        // light, awake or REM totals.
                        if (sleepData.isSnooze()) {
                            sleepAll += sleepData.getSleepTime();

                            // A second type 7 before any type 8 replaces the open nap, and the
                            // earlier one is never added.
                            if(sleepData.getSleepType() == 7){
                                snoozeSleep = new SleepDetailsBean();
                                type1 = SleepDetailsBean.SNAP;
                                snoozeSleep.setSleep_type(type1 +"");
                                // 保存起始时间
                                Calendar calendar = Calendar.getInstance();
                                // The multiplier 1000L makes the product a long; a seconds value
                                // near 1.7 billion times an int 1000 would overflow.
                                calendar.setTimeInMillis(sleepData.getStartTime() * 1000L);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                int minute = calendar.get(Calendar.MINUTE);
                                // Minutes since midnight in the device's default time zone, split
                                // back into hours and minutes below: 23:05 gives 1385, which
                                // formats as "23" and "05".
                                int totalMinute = hour * 60 + minute;
                                calendar.setTimeInMillis(sleepData.getEndTime() * 1000L);

                                String s = String.format(Locale.CHINA,"%02d", totalMinute / 60);
                                String sM = String.format(Locale.CHINA,"%02d", totalMinute % 60);
                                snoozeSleep.setStartTime(s + ":" + sM);
                            } else if(sleepData.getSleepType() == 8){
                                // A type 8 with no open nap is ignored; other nap types add time
                                // but produce no detail.
                                if(snoozeSleep != null){
                                    // 完成保存结束时间
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(sleepData.getEndTime() * 1000L);
                                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                    int minute = calendar.get(Calendar.MINUTE);
                                    int totalMinute = hour * 60 + minute;

                                    String s = String.format(Locale.CHINA,"%02d", totalMinute / 60);
                                    String sM = String.format(Locale.CHINA,"%02d", totalMinute % 60);
                                    snoozeSleep.setEndTime(s + ":" + sM);
                                    sleepDetailsBeans.add(snoozeSleep);
                                }
                            }
                        } else {
                            // 保存起始时间
                            Calendar calendar = Calendar.getInstance();
                            // Non-nap records each become one detail with a start and end in HH:mm
                            // form.
                            calendar.setTimeInMillis(sleepData.getStartTime() * 1000L);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            int totalMinute = hour * 60 + minute;
                            // Types outside 1 to 4 change no total, and type1 keeps the raw device
                            // type, which is then stored on the detail.
                            switch (sleepData.getSleepType()){
                                case 1:
                                    sleepDepth += sleepData.getSleepTime();
                                    type1 = SleepDetailsBean.DEEP;
                                    break;
                                case 2:
                                    sleepLight += sleepData.getSleepTime();
                                    type1 = SleepDetailsBean.LIGHT;
                                    break;
                                case 3:
                                    sleepWake += sleepData.getSleepTime();
                                    // awakeCount counts awake segments, not minutes; sleepWake
                                    // holds their length.
                                    awakeCount++;
                                    type1 = SleepDetailsBean.AWAKE;
                                    break;
                                case 4:
                                    sleepRem += sleepData.getSleepTime();
                                    type1 = SleepDetailsBean.REM;
                                    break;
                            }

                            SleepDetailsBean sleepBean = new SleepDetailsBean();
                            sleepBean.setSleep_type(type1 +"");
                            String s = String.format(Locale.CHINA,"%02d", totalMinute / 60);
                            String sM = String.format(Locale.CHINA,"%02d", totalMinute % 60);
                            sleepBean.setStartTime(s + ":" + sM);

                            // 完成保存结束时间
                            calendar.setTimeInMillis(sleepData.getEndTime() * 1000L);
                            // The same calendar object is reused for the end time; this overwrites
                            // the start fields already formatted above.
                            hour = calendar.get(Calendar.HOUR_OF_DAY);
                            minute = calendar.get(Calendar.MINUTE);
                            totalMinute = hour * 60 + minute;

                            String eH = String.format(Locale.CHINA,"%02d", totalMinute / 60);
                            String eM = String.format(Locale.CHINA,"%02d", totalMinute % 60);
                            sleepBean.setEndTime(eH + ":" + eM);

                            // Details keep the sorted record order, which the start and end
                            // selection after the loop depends on.
                            sleepDetailsBeans.add(sleepBean);
                        }

                        // Stored only after the record has been handled, so the first record with
                        // a given start and end is the one kept.
                        dateStringSleepDataMap.put(dateString, sleepData);
                    }

                    // Example: nap 30, light 200, deep 90, REM 60 and awake 20 give a total of
                    // 400.
                    sleepAll = sleepAll + sleepLight + sleepDepth + sleepRem + sleepWake;
                    // With no details, the start and end stay "00:00" and sleepPercent stays 0.
                    int sleepPercent = 0;
                    String sleepStartTime = "00:00";
                    String sleepEndTime = "00:00";

                    // Details typed "0" are ignored. A later match overwrites an earlier one. The
                    // start ends up as the last detail typed "1", or the first detail if there is
                    // none. The end comes from the end time of the last detail in the list, or
                    // of the last one typed "5" when the final detail is typed "0".
                    for (int i = 0; i < sleepDetailsBeans.size(); i++) {
                        SleepDetailsBean data = sleepDetailsBeans.get(i);
                        String type = data.getSleep_type();
                        if (!type.equals("0")) {
                            if (data.getSleep_type().equals("1") || i == 0) {
                                sleepStartTime = data.getStartTime();
                            }

                            if (data.getSleep_type().equals("5") || i == sleepDetailsBeans.size() - 1) {
                                sleepEndTime = data.getEndTime();
                            }
                        }
                    }

                    // Without a user bean, the plan check is skipped and sleepPercent stays 0.
                    LoginBean.UserBean userBean = configHolder3.appConfigs.getUserBean();
                    if (userBean != null) {
                        // An empty plan falls back to "8". The value is parsed as an integer and
                        // multiplied by 1000 for formatTime, so "8" gives 8000. A non-numeric plan
                        // throws NumberFormatException.
                        String sleepStartPlan = TextUtils.isEmpty(userBean.getPlanSleepStart()) ? "8" : userBean.getPlanSleepStart();
                        // sleepPercent works as a 0/1 flag: it becomes 1 only when
                        // calculationTimes accepts the day's start and end against the plan time.
                        if (DataCalendarUtils.calculationTimes(sleepStartTime, sleepEndTime, DateUtils.formatTime(Integer.valueOf(sleepStartPlan) * 1000L))) {
                            sleepPercent = 1;
                        }
                    }

                    // Midnight of the sleep day in seconds, used for both the stored time and the
                    // row id.
                    int dayTimeStamp = DateUtils.dateToSeconds(timeStamp);
                    // The details list is stored as JSON. Only the start time is stored;
                    // sleepEndTime is used only in the plan check.
                    SleepDayEntity entity = new SleepDayEntity(ConfigHolder.join(userId3, deviceAddress3, String.valueOf(dayTimeStamp)),
                            deviceAddress3, dayTimeStamp, userId3, sleepAll, sleepDepth, sleepLight, awakeCount, sleepWake,
                            sleepStartTime, sleepPercent, GsonUtils.toJson(sleepDetailsBeans), 0, sleepRem);
                    // Today's row is updated or inserted; past rows are inserted only when
                    // missing.
                    if (DateUtils.isToday(timeStamp)) {
                        if (dateSleepDayMap.containsKey(timeStamp)) {
                            sleepDayDao.update(entity);
                        } else {
                            sleepDayDao.insert(entity);
                        }
                    } else {
                        if (!dateSleepDayMap.containsKey(timeStamp)) {
                            sleepDayDao.insert(entity);
                        }
                    }
                }
                // As with fitness, the next sleep start becomes today's midnight, pushed back 4
                // hours again on the next request.
                DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.LastSyncSleepDataTime, dayTime);
            } else {
                // On failure, the saved sleep time is unchanged.
                LogUtils.e(TAG,"syncSleepHistoryData  response fail");
            }

            //运动
            int workOutTime = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.LastSyncWorkOutDataTime, (int) (DataCalendarUtils.getTimesmorning() / 1000));
            // The workout window runs from the saved time, or today's midnight by default, to the
            // shared endTime.
            Response<List<WorkoutData>> responseWorkOut = manager.uteBleConnection.syncWorkoutHistoryData(workOutTime, endTime);
            if (responseWorkOut.isSuccess()) {
                ConfigHolder configHolder4 = manager.stateCache;
                // The Application is needed only to open the database.
                Application gatway = manager.application;
                int userId4 = configHolder4.appConfigs.getUserBean().getUserId();
                String deviceAddress4 = configHolder4.deviceConfig.getDeviceAddress();
                WatchSportDao watchSportDao = EvnenexSportDB.Companion.getInstance(gatway)
                        .getWatchSportDao();
                List<WatchSportEntity> entities = new ArrayList<>();
                // Each workout is inserted without looking up existing rows. Its id is built from
                // user, device and start second, so a workout read again on a later pass gets the
                // same id.
                for (WorkoutData workoutData : responseWorkOut.getData()) {
                    String date = workoutData.getStartTime();
                    // Parses a 14-digit year-month-day-hour-minute-second start string in the
                    // device's default time zone.
                    DateFormat bod_dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    // If parsing fails, parse keeps this current-time Date, and the workout is
                    // stored under the moment of the sync.
                    Date parse = new Date();
                    try {
                        parse = bod_dateFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Start is stored in seconds, and pace is stored as text. Distance is divided
                    // by 1000, formatted to two decimals and read back as a float: 5234 becomes
                    // 5.23.
                    WatchSportEntity entity = new WatchSportEntity(ConfigHolder.join(userId4,
                            deviceAddress4, String.valueOf((int) (parse.getTime() / 1000))
                    ), userId4, deviceAddress4, (int) (parse.getTime() / 1000), workoutData.getDuration(),
                            workoutData.getSportsType(), workoutData.getCalories(), String.valueOf(workoutData.getPace()), workoutData.getMaxHeart(), workoutData.getMinHeart(),
                            workoutData.getStep(), 0, Float.valueOf(com.blankj.utilcode.util.NumberUtils.format(workoutData.getDistance() / 1000f, 2)), workoutData.getHeart(), 0, 0,
                            workoutData.getGpsDataList());
                    entities.add(entity);
                    watchSportDao.insert(entity);
                }
                // Saved only when the workout request succeeded.
                DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.LastSyncWorkOutDataTime, dayTime);
            } else {
                // On failure, the saved workout time is unchanged.
                LogUtils.e(TAG,"syncWorkoutHistoryData  response fail");
            }

            //压力
            int stressTime = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.LastSyncStressDataTime, (int) (DataCalendarUtils.getTimesmorning() / 1000));
            // The stress window runs from the saved time, or today's midnight by default, to the
            // shared endTime.
            Response<List<StressData>> responseStress = manager.uteBleConnection.syncStressHistoryData(stressTime, endTime);
            if (responseStress.isSuccess()) {
                ConfigHolder configHolder5 = manager.stateCache;

                Application application5 = manager.application;
                int userId5 = configHolder5.appConfigs.getUserBean().getUserId();
                String deviceAddress5 = configHolder5.deviceConfig.getDeviceAddress();
                StressDayDao stressDayDao = EvnenexSportDB.Companion.getInstance(application5).getStressDayDao();
                // Existing stress rows, keyed by date text for the per-day checks.
                List<StressDayEntity> allStressDayTime = stressDayDao.getAll(userId5, deviceAddress5);
                Map<String, StressDayEntity> dateStressDayMap = new HashMap<>();
                for (StressDayEntity entity : allStressDayTime) {
                    dateStressDayMap.put(DateUtils.formatDate(Long.parseLong(entity.getTime() + "000")), entity);
                }

                // Grouped by calendar string in a TreeMap, as for heart rate and oxygen.
                Map<String, List<StressData>> stressDataMap = new TreeMap<>();//一条条压力数据

                /*整理每个日期的压力数据*/
                for (StressData data : responseStress.getData()) {
                    String calendar = data.getCalendar();
                    //一天的数据先放到map中
                    if (!stressDataMap.containsKey(calendar)) {
                        List<StressData> list = new ArrayList<>();
                        list.add(data);
                        stressDataMap.put(calendar, list);
                    } else {
                        List<StressData> list = stressDataMap.get(calendar);
                        list.add(data);
                    }
                }

                for (Map.Entry<String, List<StressData>> entry : stressDataMap.entrySet()) {
                    //遍历每一天的数据
                    String timeStamp = DateUtils.toDateKey(entry.getKey());
                    Map<Integer, List<StressData>> perMap = new TreeMap<>();//压力列表，key为每5分钟为一组
                    List<Integer> stressValue = new ArrayList<>(); //24*12个压力值
                    for (int i = 0; i < 24 * 12; i++) {
                        stressValue.add(0);
                    }

                    int stressMax = 0;
                    // Sentinel minimum, turned back into 0 below if no non-zero value replaces it.
                    int stressMin = 1000;
                    //排序
                    List<StressData> value = entry.getValue();
                    // Sorted in place with StressComparator, so stressEnd holds the last in-range
                    // value in that order.
                    Collections.sort(value, new StressComparator());
                    int stressEnd = 0;
                    //每个5分钟的值存在Map中，分组保存，便于处理每5分钟的均值
                    for (StressData data : value) {
                        // Same slot rule: time / 5, with times of 1440 or more dropped.
                        Integer time = Integer.valueOf(data.getTime()) / 5;
                        if (time < 12 * 24) {
                            if (!perMap.containsKey(time)) {
                                List<StressData> list = new ArrayList<>();
                                list.add(data);
                                perMap.put(time, list);
                            } else {
                                List<StressData> list = perMap.get(time);
                                list.add(data);
                            }
                            if (data.getPressureValue() > stressMax) {
                                stressMax = data.getPressureValue();
                            }
                            // Zero readings never become the minimum: 0, 35 and 50 give min 35 and
                            // max 50. A day of only zeros ends with min 0 through the sentinel
                            // reset.
                            if (data.getPressureValue() < stressMin && data.getPressureValue() != 0) {
                                stressMin = data.getPressureValue();
                            }
                            // Unlike the minimum, the last value may be 0.
                            stressEnd = data.getPressureValue();
                        }
                    }

                    int stressAll = 0;
                    //计算每5分钟的均值
                    for (Map.Entry<Integer, List<StressData>> perEntry : perMap.entrySet()) {
                        int stress = 0;
                        for (StressData data : perEntry.getValue()) {
                            stress += data.getPressureValue();
                        }
                        // Integer mean within a slot; zero readings count here and pull the mean
                        // down.
                        int stressAvg = stress / Math.max(perEntry.getValue().size(), 1);
                        stressValue.set(perEntry.getKey(), stressAvg);

                        // As for oxygen, the day average is the mean of slot means over filled
                        // slots.
                        stressAll += stressAvg;
                    }

                    if (stressMin == 1000) {
                        stressMin = 0;
                    }
                    // Math.max keeps a day with no slots from dividing by zero; it then stores 0.
                    int stressAverage = stressAll / Math.max(perMap.size(), 1);

                    int dayTimeStamp = DateUtils.dateToSeconds(timeStamp);
                    // Row id built as for the other day rows, with the 288 slot values stored as
                    // JSON.
                    StressDayEntity entity = new StressDayEntity(ConfigHolder.join(userId5, deviceAddress5, String.valueOf(dayTimeStamp)),
                            deviceAddress5, dayTimeStamp, userId5, 0, 0,
                            0, stressMax, stressMin, stressAverage, stressEnd, GsonUtils.toJson(stressValue), 0);

                    // Today is updated or inserted; past days are inserted only when missing.
                    if (DateUtils.isToday(timeStamp)) {
                        if (dateStressDayMap.containsKey(timeStamp)) {
                            stressDayDao.update(entity);
                        } else {
                            stressDayDao.insert(entity);
                        }
                    } else {
                        if (!dateStressDayMap.containsKey(timeStamp)) {
                            stressDayDao.insert(entity);
                        }
                    }
                }
                // Saved only on success, so a failed stress request is retried from the same
                // start.
                DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.LastSyncStressDataTime, dayTime);
            } else {
                LogUtils.e(TAG,"syncStressHistoryData  response fail");
            }
            // Emitted even if some or all sections failed, so subscribers cannot tell from this
            // value which data was stored.
            emitter.onNext(endTime);
            return;
            // Any syncType other than 0 lands here.
            default:
            // The notifyAnswerCall response, a message prefix, the tag and the emitter go to
            // logAndEmit. This branch does nothing else, so any emission for it can come only from
            // that call.
            androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.notifyAnswerCall(),
                    new StringBuilder("notifyHangup response ="), TAG, emitter, TAG);
        }
    }
}
