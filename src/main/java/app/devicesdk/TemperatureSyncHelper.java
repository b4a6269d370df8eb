/*
 * Reads today's and the six previous days' rows from the band's temperature_table and builds one
 * TemperatureDayEntity per day with data. Each entity carries a 5-minute curve, the max, min and
 * average, and the last reading. Days that are already stored are skipped unless they are today.
 * Today is inserted at once and the older days in one batch at the end. The query runs while
 * holding the DatabaseHolder's lock.
 */
package app.devicesdk;

import android.app.Application;
import android.database.Cursor;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.TemperatureDayDao;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.devices.zhblesdk.SportDataHelper;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import app.ble.DatabaseHolder;
import app.model.TemperatureSample;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Syncs the last seven days of temperature data from the band database into the sport database.
 */
public final class TemperatureSyncHelper {
    /**
     * Today first, then one to six days back, each turned into a calendar key by
     * CalendarUtils.getCalendar.
     */
    private static final int[] DAY_OFFSETS = {0, -1, -2, -3, -4, -5, -6};

    public static void saveTemperatureData(Application app, DatabaseHolder dbHolder) throws ParseException {
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        int accountId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        String deviceId = deviceConfig.getDeviceAddress();

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        TemperatureDayDao dao = db.getTemperatureDayDao();

        // Block repeated write
        List<TemperatureDayEntity> existing = dao.getAll(accountId, deviceId);
        // Stored seconds become milliseconds by appending "000", and are then formatted to a date
        // key used to skip days already saved.
        Map<String, TemperatureDayEntity> existingMap = new HashMap<>();
        for (TemperatureDayEntity e : existing) {
            existingMap.put(DateUtils.formatDate(Long.parseLong(e.getTime() + "000")), e);
        }

        List<TemperatureDayEntity> toInsert = new ArrayList<>();

        // Traverse the time stamp of 7 days
        for (int offset : DAY_OFFSETS) {
            List<TemperatureSample> tempList;
            String dateKey = CalendarUtils.getCalendar(offset);
            // Locking on dbHolder serialises this read with any other code that synchronises on
            // the same holder.
            synchronized (dbHolder) {
                tempList = new ArrayList<>();
                Cursor cursor = null;
                boolean exist = true;
                try {
                    // The rows are grouped by time and sorted ascending, so each time appears once
                    // and the last sample read is the latest.
                    cursor = dbHolder.database.query("temperature_table", null, "calendar=?", new String[]{String.valueOf(dateKey)}, "time", null, "time asc");
                    // A failed query, or one with no rows, sets exist to false; cursor may then be
                    // null, so the close below checks it.
                    if (cursor.getCount() <= 0) {
                        exist = false;
                    }
                } catch (Exception e) {
                    exist = false;
                }

                if (exist) {
                    int totalNumber = cursor.getCount();
                    if (cursor.moveToFirst()) {
                        for (int i = 0; i < totalNumber; i++) {
                            String StartDate = cursor.getString(cursor.getColumnIndex("StartDate"));
                            int time = cursor.getInt(cursor.getColumnIndex("time"));
                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            float body_surface_temperature = cursor.getFloat(cursor.getColumnIndex("body_surface_temperature"));
                            float body_temperature = cursor.getFloat(cursor.getColumnIndex("body_temperature"));
                            float ambient_temperature = cursor.getFloat(cursor.getColumnIndex("ambient_temperature"));
                            // Each sample is tagged with the queried dateKey, not a date read from
                            // the row.
                            tempList.add(new TemperatureSample(type, dateKey, StartDate, time, body_surface_temperature, body_temperature, ambient_temperature));
                            cursor.moveToNext();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Days without rows create no entity, even when nothing is stored for them yet.
            if (tempList.size() > 0) {
                String calendar = CalendarUtils.getCalendar(offset);
                String dateStr = DateUtils.toDateKey(calendar);
                if (existingMap.containsKey(dateStr) && !DateUtils.isToday(dateStr)) {
                    continue;
                }

                // Temperature curve: every 5 minutes
                List<Float> valueList = new ArrayList<>();
                List<Float> valueListAll = new ArrayList<>();
                // Curve without data
                for (int i = 0; i <= 288; i++) {
                    // The curve has 289 slots (indexes 0 to 288) that start at zero, so slots with
                    // no reading stay 0.
                    valueList.add(0f);
                }
                float avgValue = 0;
                int num = 0;
                float sleepMinute = 0;

                for (int i = 0; i < tempList.size(); i++) {
                    int start = tempList.get(i).time;
                    float skin_temperature = tempList.get(i).temperatureValue;
                    // Because the rows are time-ordered, sleepMinute ends up holding the latest
                    // reading of the day.
                    sleepMinute = skin_temperature;
                    // Time is treated as seconds of the day: 3600 / 300 = slot 12. Indexes past
                    // the curve are dropped, and a later sample in the same slot overwrites the
                    // earlier one.
                    int index = start / 300;
                    if (index < valueList.size()) {
                        valueList.set(index, skin_temperature);
                    }
                    valueListAll.add(skin_temperature);
                    // Zero readings are left out of the average but stay in valueListAll. For
                    // example, 36.0, 0 and 36.4 give an average of 36.2 but a minimum of 0.
                    if (skin_temperature != 0) {
                        num++;
                        avgValue += skin_temperature;
                    }
                }
                // avgValue is a float, so the running sum keeps its decimals.
                avgValue = num > 0 ? avgValue / num : 0;

                // Maximum and minimum value
                float maxValue = 0;
                float minValue = 0;
                // The list cannot be empty here, since every sample is added to it;
                // Collections.max and min would throw on an empty list.
                if (valueListAll.size() > 0) {
                    maxValue = Collections.max(valueListAll);
                    minValue = Collections.min(valueListAll);
                }

                int timestamp = DateUtils.dateToSeconds(dateStr);
                String temperatureCurves = com.blankj.utilcode.util.GsonUtils.toJson(valueList);
                // The three leading float values are passed as 0. The curve is stored as its JSON
                // text.
                TemperatureDayEntity entity = new TemperatureDayEntity(
                        SportDataHelper.makeKey(accountId, deviceId, String.valueOf(timestamp)), deviceId, timestamp, accountId,
                        0f, 0f, 0f,
                        maxValue, minValue, avgValue, sleepMinute, temperatureCurves, 0
                );
                // Today's entity is inserted at once, while earlier days wait for the single
                // insertList call below.
                if (DateUtils.isToday(dateStr)) {
                    dao.insert(entity);
                } else {
                    toInsert.add(entity);
                }
            }
        }
        if (!toInsert.isEmpty()) {
            dao.insertList(toInsert);
        }
    }
}
