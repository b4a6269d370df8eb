/*
 * Builds daily blood-oxygen summaries for today and the six days before it from the local oxygen
 * table, and saves them through OxygenDayDao. Each day's query and cursor reads run inside a lock
 * on the DatabaseHolder. Readings below 70, or with an empty or "null" StartDate, are dropped
 * before anything is computed. Each remaining day becomes 289 five-minute slots plus an average,
 * maximum, minimum and last value, with the slots serialised to JSON. A past day already saved is
 * skipped, while today is rebuilt and written at once. New past days are inserted together in one
 * batch after the loop.
 */
package app.devicesdk;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;

import app.bean.OxygenSample;
import app.ble.DatabaseHolder;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.OxygenDayDao;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class OxygenDaySync {

    public static void syncOxygenDays(Application application, DatabaseHolder databaseHolder) throws ParseException {
        DeviceConfig instance = DeviceConfig.getInstance();
        int userId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        String deviceAddress = instance.getDeviceAddress();
        OxygenDayDao oxygenDayDao = EvnenexSportDB.Companion.getInstance(application).getOxygenDayDao();
        List<OxygenDayEntity> all = oxygenDayDao.getAll(userId, deviceAddress);
        HashMap savedDays = new HashMap();
        ArrayList pendingEntities = new ArrayList();
        for (OxygenDayEntity oxygenDayEntity : all) {
            // Saved times are in seconds, so "000" is appended to get milliseconds before
            // formatting. The result must match DateUtils.toDateKey for the skip and update checks
            // to work.
            savedDays.put(DateUtils.formatDate(Long.parseLong(oxygenDayEntity.getTime() + "000")), oxygenDayEntity);
        }
        int[] dayOffsets = {0, -1, -2, -3, -4, -5, -6};
        for (int i = 0; i < 7; i++) {
            String calendar = CalendarUtils.getCalendar(dayOffsets[i]);
            // Read the oxygen samples stored for that day, keeping only valid readings
            ArrayList samples;
            // The lock on databaseHolder makes other code that locks the same holder wait until
            // this day's rows are read and the cursor is closed.
            synchronized (databaseHolder) {
                samples = new ArrayList();
                Cursor cursor = null;
                boolean hasRows = true;
                try {
                    // Grouping by StartDate collapses rows that share a start date, and rows come
                    // back in ascending StartDate order.
                    cursor = databaseHolder.database.query("oxygen_table", null, "calendar=?", new String[]{String.valueOf(calendar)},
                            "StartDate", null, "StartDate ASC");
                    if (cursor.getCount() <= 0) {
                        hasRows = false;
                    }
                } catch (Exception e) {
                    // A failed query leaves samples empty, so the day is skipped just like a day
                    // with no rows.
                    hasRows = false;
                }
                if (hasRows) {
                    int rowCount = cursor.getCount();
                    if (cursor.moveToFirst()) {
                        for (int row = 0; row < rowCount; row++) {
                            String startDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                            int time = cursor.getInt(cursor.getColumnIndex("time"));
                            int value = cursor.getInt(cursor.getColumnIndex("oxygen_value"));
                            // Only readings of at least 70 with a real StartDate are kept: a value
                            // of 65, or a StartDate of "NULL" in any case, drops that row.
                            if (value >= 70 && !TextUtils.isEmpty(startDate) && !"null".equalsIgnoreCase(startDate)) {
                                samples.add(new OxygenSample(time, value, calendar, startDate));
                            }
                            cursor.moveToNext();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            // A day whose rows were all filtered out counts as having no data.
            if (samples.size() > 0) {
                String dayKey = DateUtils.toDateKey(CalendarUtils.getCalendar(dayOffsets[i]));
                boolean writeNow = true;
                // A day already stored is skipped unless it is today.
                boolean alreadySaved = savedDays.containsKey(dayKey) && !DateUtils.isToday(dayKey);
                if (!alreadySaved) {
                    ArrayList slots = new ArrayList();
                    ArrayList values = new ArrayList();
                    int insertIndex = 0;
                    // n runs from 0 to 288 inclusive, giving 289 zero slots.
                    for (int n = 0; n <= 288; n++) {
                        slots.add(insertIndex, 0);
                    }
                    int count = 0;
                    int sum = 0;
                    int value = 0;
                    for (int index = 0; index < samples.size(); index++) {
                        int time = ((OxygenSample) samples.get(index)).time;
                        value = ((OxygenSample) samples.get(index)).value;
                        // A reading's time divided by 5 picks its slot, so time 600 goes to slot
                        // 120. A time of 1445 or more lies past the last slot and is left out of
                        // the slots, but still counts toward max, min and the average.
                        int slot = time / 5;
                        if (slot < slots.size()) {
                            // A later reading in the same slot overwrites the earlier one.
                            slots.set(slot, Integer.valueOf(value));
                        }
                        values.add(Integer.valueOf(value));
                        if (value != 0) {
                            sum += value;
                            count++;
                        }
                    }
                    // No zero check is needed here: every kept reading is at least 70, so count
                    // equals samples.size(), which is above 0 on this path.
                    int average = sum / count;
                    int maxValue = values.size() > 0 ? ((Integer) Collections.max(values)).intValue() : 0;
                    int minValue = values.size() > 0 ? ((Integer) Collections.min(values)).intValue() : 0;
                    int oxygenDayNumber = DateUtils.dateToSeconds(dayKey);
                    String format = com.blankj.utilcode.util.GsonUtils.toJson(slots);
                    String makeKey = SportDataHelper.makeKey(userId, deviceAddress, String.valueOf(oxygenDayNumber));
                    // value still holds the last reading's value from the loop, and that value is
                    // stored next to max, min and average.
                    OxygenDayEntity oxygenDayEntity2 = new OxygenDayEntity(makeKey, deviceAddress, oxygenDayNumber, userId, 0, 0, 0, maxValue, minValue, average, value, format, 0);
                    // When the day is not today, the entity is queued for one batch insert.
                    // Otherwise it is updated or inserted at once.
                    if (!DateUtils.isToday(dayKey)) {
                        writeNow = false;
                    }
                    if (writeNow) {
                        // For today, an existing row is updated and a missing one is inserted.
                        if (savedDays.containsKey(dayKey)) {
                            oxygenDayDao.update(oxygenDayEntity2);
                        } else {
                            oxygenDayDao.insert(oxygenDayEntity2);
                        }
                    } else {
                        pendingEntities.add(oxygenDayEntity2);
                    }
                }
            }
        }
        // The queued past days are inserted in one call, and the call is made only if any were
        // queued.
        if (!pendingEntities.isEmpty()) {
            oxygenDayDao.insertList(pendingEntities);
        }
    }
}
