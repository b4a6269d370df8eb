/*
 * Builds daily heart-rate summaries for today and the six days before it from the local 24-hour
 * sample table, and saves them through HeartDayDao. Summaries already saved are first loaded into
 * a map keyed by date. Each day with samples that is not skipped is turned into 289 five-minute
 * slots plus an average, maximum, minimum and last rate, and the slots are serialised to JSON. A
 * past day already in the map is skipped, while today is always rebuilt. Today's entity is written
 * at once by update or insert, and new past days are collected and inserted together in one
 * insertList call after the loop.
 */
package app.devicesdk;

import android.app.Application;
import android.database.Cursor;

import app.bean.HeartRateSample;
import app.ble.DatabaseHolder;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.HeartDayDao;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class HeartRateDaySync {

    /**
     * Needs a logged-in user in AppConfigs and a device address in DeviceConfig, because both are
     * part of every lookup and every key.
     */
    public static void syncHeartRateDays(Application application, DatabaseHolder databaseHolder) throws ParseException {
        DeviceConfig instance = DeviceConfig.getInstance();
        int userId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        String deviceAddress = instance.getDeviceAddress();
        HeartDayDao heartDayDao = EvnenexSportDB.Companion.getInstance(application).getHeartDayDao();
        List<HeartDayEntity> all = heartDayDao.getAll(userId, deviceAddress);
        // Keys are the saved entity times, in seconds, turned into milliseconds by appending "000"
        // (1700000000 becomes 1700000000000) and then formatted. They must match the
        // DateUtils.toDateKey form for the skip and update checks to hit.
        HashMap savedDays = new HashMap();
        ArrayList pendingEntities = new ArrayList();
        for (HeartDayEntity heartDayEntity : all) {
            savedDays.put(DateUtils.formatDate(Long.parseLong(heartDayEntity.getTime() + "000")), heartDayEntity);
        }
        // Offset 0 is today and -6 is six days back, so index i walks from the newest day to the
        // oldest.
        int[] dayOffsets = {0, -1, -2, -3, -4, -5, -6};
        int i = 0;
        while (i < 7) {
            String calendar = CalendarUtils.getCalendar(dayOffsets[i]);
            // Read the 24-hour heart rate samples stored for that day
            ArrayList samples = null;
            boolean hasRows = true;
            Cursor cursor = null;
            try {
                // Grouping by time collapses rows that share a time value into one, and rows come
                // back in ascending time order.
                cursor = databaseHolder.database.query("rate_24_hour_table_name", null, "calendar=?",
                        new String[]{String.valueOf(calendar)}, "time", null, "time asc");
                if (cursor.getCount() <= 0) {
                    hasRows = false;
                }
            } catch (Exception e) {
                // A failed query is treated like an empty day: samples stays null and the day is
                // skipped below.
                hasRows = false;
            }
            if (hasRows) {
                samples = new ArrayList();
                // The loop reads exactly getCount() rows, moving forward once per row after
                // reading it.
                if (cursor.moveToFirst()) {
                    for (int row = 0; row < cursor.getCount(); row++) {
                        int time = cursor.getInt(cursor.getColumnIndex("time"));
                        int rate = cursor.getInt(cursor.getColumnIndex("rate"));
                        samples.add(new HeartRateSample(calendar, time, rate));
                        cursor.moveToNext();
                    }
                }
            }
            // cursor is null only when the query itself threw, so it is closed in every other
            // case.
            if (cursor != null) {
                cursor.close();
            }
            if (samples != null && samples.size() > 0) {
                String dayKey = DateUtils.toDateKey(CalendarUtils.getCalendar(dayOffsets[i]));
                boolean writeNow = true;
                // A day already stored is skipped unless it is today.
                boolean alreadySaved = savedDays.containsKey(dayKey) && !DateUtils.isToday(dayKey);
                if (!alreadySaved) {
                    ArrayList slots = new ArrayList();
                    ArrayList rates = new ArrayList();
                    int insertIndex = 0;
                    // n runs from 0 to 288 inclusive, giving 289 zero slots. Inserting at index 0
                    // makes no difference, since every entry is 0.
                    for (int n = 0; n <= 288; n++) {
                        slots.add(insertIndex, 0);
                    }
                    int count = 0;
                    int sum = 0;
                    int rate = 0;
                    for (int index = 0; index < samples.size(); index++) {
                        int time = ((HeartRateSample) samples.get(index)).time;
                        rate = ((HeartRateSample) samples.get(index)).rate;
                        // A sample's time divided by 5 picks its slot, so time 725 goes to slot
                        // 145. A time of 1445 or more falls past slot 288 and is left out of the
                        // slots, but still counts toward the statistics.
                        int slot = time / 5;
                        if (slot < slots.size()) {
                            // When two samples land in the same slot, the later one overwrites the
                            // earlier.
                            slots.set(slot, Integer.valueOf(rate));
                        }
                        rates.add(Integer.valueOf(rate));
                        // Zero rates are left out of the average but kept for max and min. Rates
                        // 60, 0 and 90 give average 75, min 0 and max 90.
                        if (rate != 0) {
                            sum += rate;
                            count++;
                        }
                    }
                    // The average uses integer division, and a day whose rates are all zero gets 0
                    // instead of dividing by zero.
                    int average = count > 0 ? sum / count : 0;
                    int maxRate = rates.size() > 0 ? ((Integer) Collections.max(rates)).intValue() : 0;
                    int minRate = rates.size() > 0 ? ((Integer) Collections.min(rates)).intValue() : 0;
                    // The day's start in seconds is used both as the entity's time and as the last
                    // part of its key.
                    int heartDayNumber = DateUtils.dateToSeconds(dayKey);
                    String format = com.blankj.utilcode.util.GsonUtils.toJson(slots);
                    String makeKey = SportDataHelper.makeKey(userId, deviceAddress, String.valueOf(heartDayNumber));
                    // rate still holds the last sample's value from the loop, and that value is
                    // stored alongside max, min and average.
                    HeartDayEntity heartDayEntity2 = new HeartDayEntity(makeKey, deviceAddress, heartDayNumber, userId, 0, 0, 0, maxRate, minRate, average, rate, format, 0);
                    // When the day is not today, the entity is queued for one batch insert after
                    // the loop. Otherwise it is updated or inserted at once, depending on whether
                    // the day was already stored.
                    if (!DateUtils.isToday(dayKey)) {
                        writeNow = false;
                    }
                    if (writeNow) {
                        // For today, the map decides whether a row already exists, so an existing
                        // row is updated and a missing one is inserted.
                        if (savedDays.containsKey(dayKey)) {
                            heartDayDao.update(heartDayEntity2);
                        } else {
                            heartDayDao.insert(heartDayEntity2);
                        }
                    } else {
                        pendingEntities.add(heartDayEntity2);
                    }
                }
            }
            i++;
        }
        // All queued past days go in with a single call, and the call is made only when at least
        // one day was queued.
        if (!pendingEntities.isEmpty()) {
            heartDayDao.insertList(pendingEntities);
        }
    }
}
