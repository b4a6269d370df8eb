/*
 * Reads the band's local sleep_total_table for today and the six previous days, builds a
 * SleepSummary for each day, and writes one SleepDayEntity per day into the sport database. Which
 * reader is used depends on whether function 32 is supported. Without it, raw status samples are
 * merged into segments. With it, snooze JSON is read, and groups under 180 minutes become nap
 * entries. Both readers feed one shared conversion into SleepData and SleepDetailsBean lists.
 * Stored past days are skipped and today is rewritten. Today is inserted at once, while older days
 * are gathered for a single batch insert at the end.
 */
package app.devicesdk;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.SleepData;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.SleepDayDao;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.JsonObjectUntil;
import com.yc.pedometer.utils.LogUtils;

import app.ble.DatabaseHolder;
import com.google.gson.Gson;
import app.model.SleepGroup;
import app.model.SleepSample;
import app.model.SleepSegment;
import app.model.SleepSummary;
import app.model.SnoozeSleepInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Syncs the last seven days of sleep data from the band database into the sport database.
 */
public final class SleepSyncHelper {
    /**
     * The offsets are passed to CalendarUtils.getCalendar, so today (0) is handled first and six
     * days back (-6) last.
     */
    private static final int[] DAY_OFFSETS = {0, -1, -2, -3, -4, -5, -6};

    /**
     * Rows are keyed by the account id from AppConfigs and the device address from DeviceConfig. A
     * ParseException thrown partway through the loop ends the call before the batch insert, so any
     * days gathered in toInsert are not written, although today's row may already have been
     * inserted.
     */
    public static void saveSleepData(Application app, DatabaseHolder dbHolder) throws ParseException {
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        AppConfigs appConfigs = AppConfigs.getInstance();
        int accountId = appConfigs.getUserBean().getUserId();
        String deviceId = deviceConfig.getDeviceAddress();

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        SleepDayDao dao = db.getSleepDayDao();

        // The stored rows are indexed by formatted date so the loop can skip days that are already
        // saved. Appending "000" turns the stored seconds into milliseconds as text, for example
        // 1700000000 becomes 1700000000000. If two rows share a date, the later one wins, but only
        // the presence of the key matters.
        List<SleepDayEntity> existing = dao.getAll(accountId, deviceId);
        Map<String, SleepDayEntity> existingMap = new HashMap<>();
        for (SleepDayEntity e : existing) {
            existingMap.put(DateUtils.formatDate(Long.parseLong(e.getTime() + "000")), e);
        }

        // Past days are collected here so they go to the dao in one insertList call instead of one
        // insert per day.
        List<SleepDayEntity> toInsert = new ArrayList<>();

        for (int offset : DAY_OFFSETS) {
            SleepSummary rawSleep = null;
            // Without function 32 the day is read from sleep_time_status_array, otherwise from the snooze sleep JSON
            if (!GetFunctionList.isSupportFunction_8(app, 32)) {
                sleepQuery:
                {
                    String dateKey = CalendarUtils.getCalendar(offset);
                    LogUtils.i("查询的日期  =" + dateKey);
                    SleepSummary sleepSummary = null;
                    Cursor cursor = null;
                    int count;
                    boolean exist;
                    try {
                        // A failed query is logged and treated as no data; cursor can then still
                        // be null, which is why the close below checks it.
                        cursor = dbHolder.database.query("sleep_total_table", null, "date=?", new String[]{String.valueOf(dateKey)}, null, null, null);
                        count = cursor.getCount();
                        exist = count > 0;
                    } catch (Exception e) {
                        LogUtils.i("Exception =" + e);
                        count = 0;
                        exist = false;
                    }
                    LogUtils.i("exist =" + exist + ",count =" + count);
                    if (exist) {
                        String sleepTimeStr = "";
                        int sleepTotalTime = 0;
                        // When several rows share the date, each pass overwrites the values, so
                        // only the last row's total and JSON are used.
                        while (cursor.moveToNext()) {
                            sleepTotalTime = cursor.getInt(cursor.getColumnIndex("time"));
                            sleepTimeStr = cursor.getString(cursor.getColumnIndex("sleep_time_status_array"));
                        }
                        LogUtils.i("sleep_time_status_array =" + sleepTimeStr);
                        if (sleepTimeStr != null && !sleepTimeStr.equals("")) {
                            List<SleepSegment> sleepSegmentList = new ArrayList<>();
                            sleepSummary = new SleepSummary();
                            List<SleepSample> sleepItems = JsonObjectUntil.jsonStringToSleepList(sleepTimeStr);
                            LogUtils.i("list =" + sleepItems);
                            // A null parse result ends the block early, leaving rawSleep null so
                            // the day is skipped. An empty list produces no segments and also no
                            // summary date.
                            if (sleepItems == null) {
                                cursor.close();
                                // rawSleep stays null; the close and log below are skipped
                                break sleepQuery;
                            }
                            LogUtils.i("list.size() =" + sleepItems.size());
                            // Starting lastStatus at -1 means the first sample never matches it;
                            // index 0 only records its start time.
                            int lastStatus = -1;
                            int lastStartTime = 0;
                            int lastEndTime = 0;
                            for (int index = 0; index < sleepItems.size(); index++) {
                                int startTime = sleepItems.get(index).startTime;
                                int endTime = sleepItems.get(index).endTime;
                                int status = sleepItems.get(index).status;
                                boolean isBreak = startTime != lastEndTime && status != lastStatus;
                                LogUtils.i("startTime =" + startTime + ",endTime =" + endTime + ",status =" + status + ",interrupted =" + isBreak + ",duration =" + (endTime - startTime));

                                if (index != 0) {
                                    // In effect a segment closes whenever the status changes,
                                    // because isBreak itself requires a status change. For
                                    // example, samples (0,30,1), (30,60,1) and (60,90,0) give the
                                    // segment (0,60,duration 60,status 1), and the last sample
                                    // then closes (60,90,30,0).
                                    if (isBreak || status != lastStatus) {
                                        // Segments may run past midnight
                                        int duration = lastStartTime > lastEndTime ? (lastEndTime + 1440) - lastStartTime : lastEndTime - lastStartTime;
                                        sleepSegmentList.add(new SleepSegment(lastStartTime, lastEndTime, duration, lastStatus));
                                        lastStartTime = startTime;
                                    }
                                } else {
                                    lastStartTime = startTime;
                                }
                                // The final sample closes the last open segment, using its own end
                                // time and status, because no later status change will trigger a
                                // close.
                                if (index == sleepItems.size() - 1) {
                                    int duration2 = lastStartTime > endTime ? (endTime + 1440) - lastStartTime : endTime - lastStartTime;
                                    sleepSegmentList.add(new SleepSegment(lastStartTime, endTime, duration2, status));
                                    lastStartTime = startTime;
                                }
                                lastEndTime = endTime;
                                lastStatus = status;
                            }
                            int len = sleepSegmentList.size();
                            if (len != 0) {
                                // The three parallel arrays hold each segment's duration, status
                                // code, and end minute. The end minute is later turned back into a
                                // start by subtracting the duration.
                                int[] sleepTimeArray = new int[len];
                                int[] sleepTimeStatusArray = new int[len];
                                int[] sleepTimePointArray = new int[len];
                                int startSleepTime = 0;
                                int deepTime = 0;
                                int lightTime = 0;
                                int activeTime = 0;
                                int activeCount = 0;
                                int remTime = 0;
                                int endSleepTime = 0;
                                for (int j = 0; j < len; j++) {
                                    sleepTimeArray[j] = sleepSegmentList.get(j).duration;
                                    int status = sleepSegmentList.get(j).status;
                                    sleepTimeStatusArray[j] = status;
                                    sleepTimePointArray[j] = sleepSegmentList.get(j).endTime;
                                    // Codes 0 to 3 add to deep, light, active (which also counts
                                    // occurrences) and REM totals. Any other code appears only in
                                    // the arrays.
                                    if (status == 0) {
                                        deepTime += sleepSegmentList.get(j).duration;
                                    } else if (status == 1) {
                                        lightTime += sleepSegmentList.get(j).duration;
                                    } else if (status == 2) {
                                        activeTime += sleepSegmentList.get(j).duration;
                                        activeCount++;
                                    } else if (status == 3) {
                                        remTime += sleepSegmentList.get(j).duration;
                                    }
                                    if (j == 0) {
                                        startSleepTime = sleepSegmentList.get(j).startTime;
                                    }
                                    if (j == len - 1) {
                                        endSleepTime = sleepTimePointArray[j];
                                    }
                                    LogUtils.i("睡眠时间区间duration[" + j + "]=" + sleepTimeArray[j]);
                                }
                                LogUtils.i("睡眠总时间11=" + sleepTotalTime);
                                // The total comes from the row's time column, not from the segment
                                // sums. Below 120 the summary keeps a null date, so rawSleep stays
                                // null at the end of the block and the day is dropped.
                                if (sleepTotalTime >= 120) {
                                    sleepSummary.date = dateKey;
                                    sleepSummary.startSleepTime = startSleepTime;
                                    sleepSummary.endSleepTime = endSleepTime;
                                    sleepSummary.sleepTotalTime = sleepTotalTime;
                                    sleepSummary.deepTime = deepTime;
                                    sleepSummary.lightTime = lightTime;
                                    sleepSummary.activeTime = activeTime;
                                    sleepSummary.activeCount = activeCount;
                                    sleepSummary.remTime = remTime;
                                    sleepSummary.sleepTimeArray = sleepTimeArray;
                                    sleepSummary.sleepTimeStatusArray = sleepTimeStatusArray;
                                    sleepSummary.sleepTimePointArray = sleepTimePointArray;
                                }
                                LogUtils.i("startSleepTime =" + startSleepTime + ",endSleepTime=" + endSleepTime + ",sleepTotalTime =" + sleepTotalTime);
                                LogUtils.i("deepTime =" + deepTime + ",lightTime=" + lightTime + ",activeTime =" + activeTime + ",activeCount =" + activeCount + ",remTime=" + remTime);
                                for (int j = 0; j < len; j++) {
                                    LogUtils.i("duration[" + j + "]=" + sleepTimeArray[j] + ",status[" + j + "]=" + sleepTimeStatusArray[j] + ",point[" + j + "]=" + sleepTimePointArray[j]);
                                }
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    LogUtils.i("最终返回 sleepTimeInfo" + sleepSummary);
                    // Only a summary that passed the 120-minute check has a date, so this also
                    // turns short nights into null.
                    rawSleep = sleepSummary != null && sleepSummary.date != null ? sleepSummary : null;
                }
            } else {
                String dateKey = CalendarUtils.getCalendar(offset);
                SnoozeSleepInfo snoozeSleepInfo = null;
                boolean exist = false;
                Cursor cursor = null;
                try {
                    // Query errors are swallowed, and exist stays false, so the day yields no
                    // summary.
                    cursor = dbHolder.database.query("sleep_total_table", null, "date=?", new String[]{String.valueOf(dateKey)}, null, null, null);
                    if (cursor.getCount() > 0) {
                        exist = true;
                    }
                } catch (Exception e) {
                }
                LogUtils.i("querySnoozeSleepInfo exist =" + exist + ",calendar =" + dateKey);
                if (exist) {
                    String sleepTimeStr = "";
                    // As in the other reader, only the last matching row's snooze JSON is kept.
                    while (cursor.moveToNext()) {
                        sleepTimeStr = cursor.getString(cursor.getColumnIndex("snooze_sleep_time_status_array"));
                        LogUtils.i("sleep_time_status_array =" + sleepTimeStr);
                    }
                    if (!TextUtils.isEmpty(sleepTimeStr)) {
                        Gson jsonSerializer = new Gson();
                        // Gson throws JsonSyntaxException on malformed JSON, and nothing here
                        // catches it, so it would end the whole sync.
                        snoozeSleepInfo = jsonSerializer.fromJson(sleepTimeStr, SnoozeSleepInfo.class);
                        LogUtils.i("sleepTimeInfo =" + new Gson().toJson(snoozeSleepInfo));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (snoozeSleepInfo != null) {
                    // The totals are copied as stored in the JSON; the loop below then removes nap
                    // time from them.
                    SleepSummary sleepSummary2 = new SleepSummary();
                    sleepSummary2.date = snoozeSleepInfo.date;
                    sleepSummary2.deepTime = snoozeSleepInfo.deepTime;
                    sleepSummary2.lightTime = snoozeSleepInfo.lightTime;
                    sleepSummary2.activeTime = snoozeSleepInfo.activeTime;
                    sleepSummary2.activeCount = snoozeSleepInfo.activeCount;
                    sleepSummary2.remTime = snoozeSleepInfo.remTime;
                    sleepSummary2.startSleepTime = snoozeSleepInfo.startSleepTime;
                    sleepSummary2.endSleepTime = snoozeSleepInfo.endSleepTime;
                    sleepSummary2.sleepTotalTime = snoozeSleepInfo.sleepTotalTime;
                    List<SleepSample> snoozeTimeList = snoozeSleepInfo.snoozeTimeList;
                    sleepSummary2.snoozeTimeList = snoozeTimeList;
                    // The size must cover the fill loop below: one slot per group under 180 and
                    // one per segment otherwise. The count starts from zero.
                    int totalSegmentCount = 0;
                    for (SleepGroup sleepGroup : snoozeSleepInfo.sleepGroupList) {
                        if (sleepGroup.duration < 180) {
                            totalSegmentCount++;
                        } else {
                            totalSegmentCount = totalSegmentCount + sleepGroup.segments.size();
                        }
                    }
                    int[] sleepTimeArray2 = new int[totalSegmentCount];
                    int[] sleepTimeStatusArray2 = new int[totalSegmentCount];
                    int[] sleepTimeStartArray2 = new int[totalSegmentCount];
                    int index = 0;
                    for (SleepGroup group : snoozeSleepInfo.sleepGroupList) {
                        // Groups shorter than 180 minutes count as a nap
                        if (group.duration < 180) {
                            // A nap group's deep and light minutes are taken out of the main
                            // totals. For example, a total of 480 with a nap of 20 deep and 40
                            // light becomes 420. The nap is stored as a single entry with status 5
                            // and its timePoint.
                            sleepSummary2.deepTime -= group.deepTime;
                            sleepSummary2.lightTime -= group.lightTime;
                            sleepSummary2.sleepTotalTime = (sleepSummary2.sleepTotalTime - group.deepTime) - group.lightTime;
                            sleepTimeArray2[index] = group.duration;
                            sleepTimeStartArray2[index] = group.timePoint;
                            sleepTimeStatusArray2[index] = 5;
                            index++;
                        } else {
                            // Groups of 180 minutes or more keep each segment, with its end minute
                            // stored as the point, matching the other reader's layout.
                            for (SleepSegment segment : group.segments) {
                                sleepTimeArray2[index] = segment.duration;
                                sleepTimeStartArray2[index] = segment.endTime;
                                sleepTimeStatusArray2[index] = segment.status;
                                index++;
                            }
                        }
                    }
                    sleepSummary2.sleepTimeStatusArray = sleepTimeStatusArray2;
                    sleepSummary2.sleepTimeArray = sleepTimeArray2;
                    sleepSummary2.sleepTimePointArray = sleepTimeStartArray2;
                    rawSleep = sleepSummary2;
                } else {
                    rawSleep = null;
                }
            }

            // Days with no usable summary produce no entity.
            if (rawSleep == null) continue;
            // The date used for deduplication and the timestamp comes from the summary itself. A
            // day that is already stored is skipped unless it is today, so today's row is always
            // rebuilt with the latest data.
            String dateStr = DateUtils.toDateKey(rawSleep.date);
            if (existingMap.containsKey(dateStr) && !DateUtils.isToday(dateStr)) {
                continue;
            }

            int deepSleepMinute = rawSleep.deepTime;
            int lightSleepMinute = rawSleep.lightTime;
            int sleepMinute = rawSleep.sleepTotalTime;
            int awakeningMinute = rawSleep.activeCount;
            int awakeningTme = rawSleep.activeTime;

            int startSleepTime = rawSleep.startSleepTime;
            int endSleepTime = rawSleep.endSleepTime;

            List<SleepData> sleepDataList = new ArrayList<>();
            int[] sleepTimeStatusArray = rawSleep.sleepTimeStatusArray;
            int[] sleepTimeArray = rawSleep.sleepTimeArray;
            int[] sleepTimeStartArray = rawSleep.sleepTimePointArray;
            int sleepDetailDataTime = 0;

            // Device status codes are mapped to stored sleep types: 0 to 3, 1 to 2, 2 to 4, 3 to 6
            // and 5 to 7. Any other code passes through unchanged.
            if (sleepTimeStatusArray != null && sleepTimeStatusArray.length != 0) {
                for (int k = 0; k < sleepTimeStatusArray.length; k++) {
                    int sleepType = sleepTimeStatusArray[k];
                    int sleepStatus = sleepType;
                    if (0 == sleepType) {
                        sleepStatus = 3;
                    } else if (2 == sleepType) {
                        sleepStatus = 4;
                    } else if (1 == sleepType) {
                        sleepStatus = 2;
                    } else if (3 == sleepType) {
                        LogUtils.e("XWatchDataDateSleep", "A：进入快速眼动");
                        sleepStatus = 6;
                    } else if (5 == sleepType) {
                        LogUtils.e("XWatchDataDateSleep", "小睡数据");
                        sleepStatus = 7;
                    }

                    int duration = sleepTimeArray[k];
                    int start = sleepTimeStartArray[k];
                    SleepData sleepData = new SleepData();
                    // The first entry starts at the night's start time. Later entries start at
                    // their stored point minus their duration, so each point is treated as an end
                    // minute.
                    if (0 == k) {
                        start = startSleepTime;
                    } else {
                        start = start - duration;
                    }
                    int end = start + duration;
                    // The end is computed before the wrap, so a point of 30 with a duration of 90
                    // gives start -60 and end 30. The start then becomes 1380, shown as "23:00" to
                    // "00:30".
                    if (start < 0) {
                        start += 1440;
                    }
                    sleepData.setSleep_type("" + sleepStatus);

                    // Minutes are written as zero-padded HH:mm, so 75 becomes "01:15".
                    // Locale.CHINA keeps ASCII digits in the output.
                    sleepData.setStartTime((new StringBuilder()).append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(start / 60)})).append(":").append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(start % 60)})).toString());
                    sleepData.setEndTime((new StringBuilder()).append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(end / 60)})).append(":").append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(end % 60)})).toString());
                    if (k == sleepTimeStatusArray.length - 1) {
                        sleepDetailDataTime = sleepStatus;
                    }
                    sleepDataList.add(k, sleepData);
                }
                // A zero-length marker at endSleepTime, carrying the last entry's type, is
                // appended, so the list ends one longer than the arrays.
                SleepData sleepData2 = new SleepData();
                sleepData2.setSleep_type("" + sleepDetailDataTime);
                sleepData2.setStartTime((new StringBuilder()).append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(endSleepTime / 60)})).append(":").append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(endSleepTime % 60)})).toString());
                sleepData2.setEndTime((new StringBuilder()).append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(endSleepTime / 60)})).append(":").append(String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(endSleepTime % 60)})).toString());
                sleepDataList.add(sleepTimeStatusArray.length, sleepData2);
            }

            // curDate comes from the loop offset and only decides between an immediate and a
            // batched insert. dateStr comes from the summary's own date, which in the snooze path
            // is read from the JSON.
            String curDate = DateUtils.toDateKey(CalendarUtils.getCalendar(offset));
            int timestamp = DateUtils.dateToSeconds(dateStr);
            // The value stored in the entity's last constructor slot is the summary's remTime.
            int sleepStartTime = rawSleep.remTime;
            List<SleepDetailsBean> detailsList = new ArrayList<>();
            String defaultSleepDate = "00:00";
            String dateLabel = "00:00";
            String defaultSleepDate1 = "";

            // Each SleepData is copied into a SleepDetailsBean. defaultSleepDate and
            // defaultSleepDate1 take the start of the first entry, and dateLabel takes the start
            // of the last entry, which is the marker at endSleepTime.
            for (int k = 0; k < sleepDataList.size(); k++) {
                SleepDetailsBean sleepDetailsBean = new SleepDetailsBean();
                sleepDetailsBean.setStartTime(sleepDataList.get(k).getStartTime());
                sleepDetailsBean.setEndTime(sleepDataList.get(k).getEndTime());
                sleepDetailsBean.setSleep_type(sleepDataList.get(k).getSleep_type());
                if (!sleepDataList.get(k).getSleep_type().equals("0")) {
                    detailsList.add(sleepDetailsBean);
                    if (sleepDetailsBean.getSleep_type().equals("1") || k == 0) {
                        defaultSleepDate1 = sleepDetailsBean.getStartTime();
                        defaultSleepDate = sleepDetailsBean.getStartTime();
                    }
                    if (sleepDetailsBean.getSleep_type().equals("5") || k == sleepDataList.size() - 1) {
                        dateLabel = sleepDetailsBean.getStartTime();
                    }
                }
            }

            LoginBean.UserBean userInfo2 = appConfigs.getUserBean();
            // With no user bean the flag is 0. Otherwise calculationTimes gets the first start,
            // the last label, and the planned sleep start formatted by DateUtils.formatTime after
            // multiplying it by 1000; an empty plan falls back to "8". Integer.valueOf throws
            // NumberFormatException on a non-numeric plan.
            boolean conformed = userInfo2 != null && DataCalendarUtils.calculationTimes(defaultSleepDate, dateLabel, DateUtils.formatTime(Integer.valueOf(TextUtils.isEmpty(userInfo2.getPlanSleepStart()) ? "8" : userInfo2.getPlanSleepStart()).intValue() * 1000L));

            String sleepTimeItemsJson = com.blankj.utilcode.util.GsonUtils.toJson(detailsList);
            // The primary key combines the account, device and day timestamp, so a rewrite of
            // today replaces the same key if the dao replaces on conflict. awakeningMinute holds
            // activeCount and awakeningTme holds activeTime.
            SleepDayEntity entity = new SleepDayEntity(
                    SportDataHelper.makeKey(accountId, deviceId, String.valueOf(timestamp)),
                    deviceId, timestamp, accountId,
                    sleepMinute, deepSleepMinute, lightSleepMinute, awakeningMinute, awakeningTme,
                    defaultSleepDate1, conformed ? 1 : 0,
                    sleepTimeItemsJson, 0,
                    sleepStartTime);

            // Today is written at once; earlier days wait for the batch.
            if (DateUtils.isToday(curDate)) {
                dao.insert(entity);
            } else {
                toInsert.add(entity);
            }
        }
        // Only one batch call is made, and none when every past day was skipped or empty.
        if (!toInsert.isEmpty()) {
            dao.insertList(toInsert);
        }
    }
}
