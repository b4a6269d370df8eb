/*
 * Reads and writes watch workout records through the Android ContentResolver at
 * MyWatchInfo.WatchSportInfo.CONTENT_URI, turning rows into WatchSport objects, a HealthSportBean
 * day summary, or ColumnarItem chart points. Most reads are limited to the current user id and
 * watch serial taken from OkUtils, with the serial bound as a "?" argument and the numbers
 * concatenated into the selection text. The chart methods run one query per bucket (hour, day or
 * month), total the rows in that window, and append one item per bucket in time order. Writes go
 * through insertOrUpdateWatchSportInfo, and rows whose post column is 0 are collected again by
 * getLocalWatchSport. Failures are caught and printed, so callers get partial or default results
 * instead of exceptions.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WatchSportDao {
    /**
     * 获取手表当天运动数据
     */
    public static HealthSportBean getHomeWatchSport(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        HealthSportBean sportInfo = new HealthSportBean();
        try {
            Calendar calendar = Calendar.getInstance();
            // The window runs from today's start to that value plus 24*60*60*1000 = 86,400,000 ms.
            // SQL BETWEEN includes both ends, so a session that starts exactly at the next
            // midnight also matches. Rows come back sorted by ascending startTime, and that order
            // decides which row's values survive the loop below.
            cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + DataCalendarUtils.getTimesmorning() + " and " + (DataCalendarUtils.getTimesmorning() + 24 * 60 * 60 * 1000) + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, "startTime ASC");
            // One accumulator serves the whole day. duration, calories and step are added across
            // the rows. startTime, heartOrigin, maxHeart, minHeart and sportHR are overwritten on
            // each row, so after the loop they hold the latest session's values.
            MyWatchInfo.WatchSportInfo.WatchSport watchSport = new MyWatchInfo.WatchSportInfo().new WatchSport();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    watchSport.startTime = cursor.getLong(cursor.getColumnIndex("startTime"));
                    watchSport.duration += cursor.getInt(cursor.getColumnIndex("duration"));
                    watchSport.calories += cursor.getFloat(cursor.getColumnIndex("calories"));
                    watchSport.heartOrigin = cursor.getString(cursor.getColumnIndex("heartOrigin"));
                    watchSport.maxHeart = cursor.getInt(cursor.getColumnIndex("maxHeart"));
                    watchSport.minHeart = cursor.getInt(cursor.getColumnIndex("minHeart"));
                    watchSport.step += cursor.getInt(cursor.getColumnIndex("step"));
                    watchSport.sportHR = cursor.getInt(cursor.getColumnIndex("sportHR"));
                    // These three setters run on every row, so they end up holding the step,
                    // duration and calories of the last, latest row.
                    sportInfo.setFirstStep(cursor.getInt(cursor.getColumnIndex("step")));
                    sportInfo.setFirstDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    sportInfo.setFirstCalories(cursor.getFloat(cursor.getColumnIndex("calories")));
                    LogUtils.e("WatchSportDao ", "sport" + watchSport.toString());
                }
            }
            // With no matching rows the loop never runs, and the bean gets whatever a new
            // WatchSport starts with. Example: sessions of 600 s with 3000 steps and 900 s with
            // 4500 steps give duration 1500 and step 7500, with the heart fields taken from the
            // 900 s session.
            sportInfo.setStartTime(watchSport.startTime);
            sportInfo.setDuration(watchSport.duration);
            // sportType and order are fixed constants here and are not read from any row.
            sportInfo.setSportType(0);
            Log.e("UTEKALULI", watchSport.calories + "-12333333333333333");
            sportInfo.setCalories(watchSport.calories);
            sportInfo.setHeartOrigin(watchSport.heartOrigin);
            sportInfo.setMaxHeart(watchSport.maxHeart);
            sportInfo.setMinHeart(watchSport.minHeart);
            sportInfo.setStep(watchSport.step);
            sportInfo.setOrder(11);

            // The latest row's sportHR becomes the bean's average heart value.
            sportInfo.setAverageHeart(watchSport.sportHR);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sportInfo;
    }

    /**
     * 更新/插入 WatchSport
     */
    public static int insertOrUpdateWatchSportInfo(Context context, MyWatchInfo.WatchSportInfo.WatchSport watchSport, boolean insert) {
        ContentResolver contentResolver = context.getContentResolver();
        // Both paths write every column, including post, so an update also overwrites the upload
        // flag with watchSport.post.
        ContentValues values = new ContentValues();
        values.put("user_id", watchSport.userId);
        values.put("sn", watchSport.sn);
        values.put("startTime", watchSport.startTime);
        values.put("duration", watchSport.duration);
        values.put("sportType", watchSport.sportType);
        values.put("calories", watchSport.calories);
        values.put("heartOrigin", watchSport.heartOrigin);
        values.put("maxHeart", watchSport.maxHeart);
        values.put("minHeart", watchSport.minHeart);
        values.put("step", watchSport.step);
        values.put("sportUIType", watchSport.sportUIType);
        values.put("sportDistance", watchSport.sportDistance);
        values.put("sportHR", watchSport.sportHR);
        values.put("post", watchSport.post);
        // -1 is the failure result for both insert and update.
        int id = -1;
        if (insert) {
            Uri uri;
            try {
                // An exception here returns -1 at once, before any cursor is opened.
                uri = contentResolver.insert(MyWatchInfo.WatchSportInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if (uri != null) {
                // The returned uri is queried again to read back the new row's _id. If the uri is
                // null or the query yields no row, id stays -1.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        } else {
            try {
                // The row is matched only by watchSport.id, so that field must hold an existing
                // _id. userId and sn are written as values but are not part of the filter.
                int num = contentResolver.update(MyWatchInfo.WatchSportInfo.CONTENT_URI, values, "_id=" + watchSport.id, null);
                // update returns the number of changed rows. Any non-negative count, including 0
                // when no row matched, returns watchSport.id. Only an exception leaves -1.
                if (num >= 0) {
                    id = watchSport.id;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 获取用户当前手表的所有运动数据(倒序)
     */
    public static List<MyWatchInfo.WatchSportInfo.WatchSport> getAllWatchSportByType(Context context, int userId, int type) {
        List<MyWatchInfo.WatchSportInfo.WatchSport> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            //匹配当前用户的手表信息
            cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "user_id = " + userId + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // _id, user_id, sn and post are not read here, so those fields keep their
                    // initial values in the returned objects.
                    MyWatchInfo.WatchSportInfo.WatchSport sportInfo = new MyWatchInfo.WatchSportInfo().new WatchSport();
                    sportInfo.startTime = cursor.getLong(cursor.getColumnIndex("startTime"));
                    sportInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));

                    sportInfo.calories = cursor.getFloat(cursor.getColumnIndex("calories"));

                    sportInfo.heartOrigin = cursor.getString(cursor.getColumnIndex("heartOrigin"));
                    sportInfo.maxHeart = cursor.getInt(cursor.getColumnIndex("maxHeart"));
                    sportInfo.minHeart = cursor.getInt(cursor.getColumnIndex("minHeart"));
                    sportInfo.step = cursor.getInt(cursor.getColumnIndex("step"));
                    sportInfo.sportType = cursor.getInt(cursor.getColumnIndex("sportType"));
                    sportInfo.sportUIType = cursor.getInt(cursor.getColumnIndex("sportUIType"));
                    sportInfo.sportDistance = cursor.getFloat(cursor.getColumnIndex("sportDistance"));
                    sportInfo.sportHR = cursor.getInt(cursor.getColumnIndex("sportHR"));
                    list.add(sportInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reversing flips the provider's order. If rows come back in insertion order, the newest
        // now comes first. A null cursor or a failed query gives an empty list.
        Collections.reverse(list);
        return list;
    }

    /**
     * 获取手表当天每个小时的数据
     */
    public static List<ColumnarItem> getHourOfTodayWatchSport(Context context, int userId) {
        List<ColumnarItem> itemList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // There is one query per hour slot, 0 through 23, each bounded by getHourToday(i) and
            // getHourToday(i + 1), so filling the chart takes 24 round trips to the provider.
            for (int i = 0; i < 24; i++) {
                //遍历查询
                cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + DataCalendarUtils.getHourToday(i) + " and " + DataCalendarUtils.getHourToday(i + 1) + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);

                // A null cursor skips that hour, so the list can hold fewer than 24 items and a
                // position no longer matches its hour. An exception stops the loop, and the items
                // collected so far are returned.
                if (cursor != null) {
                    ColumnarItem item = new ColumnarItem();
                    float calories = 0;
                    int sportTime = 0;
                    float step = 0;
                    while (cursor.moveToNext()) {
                        calories = calories + cursor.getFloat(cursor.getColumnIndex("calories"));
                        // Java compound assignment casts the long sum back to int without warning.
                        sportTime += cursor.getLong(cursor.getColumnIndex("duration"));
                        step = step + cursor.getInt(cursor.getColumnIndex("step"));
                    }
                    LogUtils.e("CALORIES111", "CALORIES:" + i + ":" + calories);
                    // Each item stores total calories as text in value, total duration in fastTime
                    // and total steps in top, with bottom fixed at 0. Example: rows of 12.5 and
                    // 7.5 kcal in one hour give value "20.0".
                    item.setValue(calories + "");
                    item.setFastTime(sportTime);
                    item.setTop(step);
                    item.setBottom(0);
                    itemList.add(item);
                    cursor.close();
                    // Clearing the reference after closing stops the finally block from closing
                    // the same cursor a second time.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A live cursor reaches this point only when an exception interrupted an hour's
            // processing.
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * 获取手表当天每个小时的数据
     */
    public static List<ColumnarItem> getHourOfTodayWatchSport(Context context, int userId, int type) {
        List<ColumnarItem> itemList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // This uses the same per-hour loop and item layout as the two-argument overload. Here
            // too, the user id and serial in the filter come from OkUtils.
            for (int i = 0; i < 24; i++) {
                //遍历查询
                cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + DataCalendarUtils.getHourToday(i)
                        + " and " + DataCalendarUtils.getHourToday(i + 1) + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?",
                        new String[]{String.valueOf(OkUtils.getPreSN())}, null);
                // A null cursor drops the hour from the list, as in the other overload.
                if (cursor != null) {
                    ColumnarItem item = new ColumnarItem();
                    float calories = 0;
                    int sportTime = 0;
                    float step = 0;
                    while (cursor.moveToNext()) {
                        calories = calories + cursor.getFloat(cursor.getColumnIndex("calories"));
                        sportTime += cursor.getLong(cursor.getColumnIndex("duration"));
                        step = step + cursor.getInt(cursor.getColumnIndex("step"));
                    }
                    LogUtils.e("CALORIES111", "CALORIES:" + i + ":" + calories);
                    item.setValue(calories + "");
                    item.setFastTime(sportTime);
                    // Steps are totalled as a float so the sum can go straight into setTop.
                    item.setTop(step);
                    item.setBottom(0);
                    itemList.add(item);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * 获取最近7天的每天的数据
     */
    public static List<ColumnarItem> getDayOfWeekWatchSport(Context context, int userId) {
        List<ColumnarItem> itemList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            //得到最近7天的第一天
            Date firstDayOfWeek = new Date(System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L);
            for (int i = 0; i < 7; i++) {
                //遍历查询
                cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + DataCalendarUtils.getDayStart(firstDayOfWeek, i) + " and " + DataCalendarUtils.getDayEnd(firstDayOfWeek, i) + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);
                // A null cursor skips the day, so the list may hold fewer than seven items.
                if (cursor != null) {
                    ColumnarItem item = new ColumnarItem();
                    float calories = 0;
                    //获取最高值
                    float maxCalories = 0;
                    while (cursor.moveToNext()) {
                        calories = calories + cursor.getFloat(cursor.getColumnIndex("calories"));
                        // maxCalories starts at 0, so a day whose rows are all zero keeps top at
                        // 0, and an empty day gives value "0.0". Example: sessions of 30, 80 and
                        // 50 kcal give value "160.0" and top 80.
                        if (maxCalories < cursor.getFloat(cursor.getColumnIndex("calories"))) {
                            maxCalories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        }
                    }
                    item.setValue(calories + "");
                    item.setTop(maxCalories);
                    // The label is the bucket's start time in milliseconds as text, left for the
                    // caller to format.
                    item.setLabel(DataCalendarUtils.getDayStart(firstDayOfWeek, i) + "");
                    itemList.add(item);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * 获取当月(30天)的每天数据
     */
    public static List<ColumnarItem> getDayOfMonthWatchSport(Context context, int userId) {
        List<ColumnarItem> itemList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            //得到最近30天的第一天
            Date firstDayOfMonth = new Date(System.currentTimeMillis() - 29 * 24 * 60 * 60 * 1000L);
            // There are thirty buckets, offsets 0 through 29 from that date, each totalled and
            // labelled the same way as in the seven-day method.
            for (int i = 0; i < 30; i++) {
                //遍历查询
                cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + DataCalendarUtils.getDayStart(firstDayOfMonth, i) + " and " + DataCalendarUtils.getDayEnd(firstDayOfMonth, i) + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);
                if (cursor != null) {
                    ColumnarItem item = new ColumnarItem();
                    //总值
                    float calories = 0;
                    //得到最大值
                    float maxCalories = 0;
                    while (cursor.moveToNext()) {
                        calories = calories + cursor.getFloat(cursor.getColumnIndex("calories"));
                        // The largest single-row calories of the day goes into top, and the sum
                        // goes into value.
                        if (maxCalories < cursor.getFloat(cursor.getColumnIndex("calories"))) {
                            maxCalories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        }
                    }
                    item.setValue(calories + "");
                    item.setTop(maxCalories);
                    // The label holds the day's start in ms, as in the weekly method, so both
                    // charts can share one formatter.
                    item.setLabel(DataCalendarUtils.getDayStart(firstDayOfMonth, i) + "");
                    itemList.add(item);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * 获取最近12个月的每个月数据
     */
    public static List<ColumnarItem> getMonthOfYearWatchSport(Context context, int userId) {
        List<ColumnarItem> itemList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // i runs from 1 to 12, and each pass rebuilds the calendar from the current time. This
            // gives one bucket per month, oldest first, ending with the current month.
            for (int i = 1; i < 13; i++) {
                //遍历查询
                Calendar calendar = Calendar.getInstance();
                // The time of day is zeroed before the date is moved. The month's start and end
                // bounds come from DataCalendarUtils.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The item is created before the query. If the cursor is null the item is dropped,
                // and that month is missing from the list.
                ColumnarItem item = new ColumnarItem();
                // Calendar.MONTH is zero-based. Example in March (MONTH 2): i = 1 gives last year,
                // month 3, which is April. i = 10 gives last year, month 12, which the default
                // lenient Calendar rolls into January of this year. i = 11 takes the else branch
                // with month 1, February. i = 12 gives month 2, the current March.
                if (calendar.get(Calendar.MONTH) + i <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
                }
                long startTime = DataCalendarUtils.getMonthOfYearStart(calendar);
                long endTime = DataCalendarUtils.getMonthOfYearEnd(calendar);
                cursor = contentResolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "startTime between " + startTime + " and " + endTime + " and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);
                if (cursor != null) {
                    float calories = 0;
                    //总数和最高值
                    float maxCalories = 0;
                    while (cursor.moveToNext()) {
                        calories = calories + cursor.getFloat(cursor.getColumnIndex("calories"));
                        if (maxCalories < cursor.getFloat(cursor.getColumnIndex("calories"))) {
                            maxCalories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        }
                    }
                    item.setValue(calories + "");
                    item.setTop(maxCalories);
                    // The label is the month's start in ms as text.
                    item.setLabel(startTime + "");
                    itemList.add(item);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * 获取未上传的本地WatchSport数据
     */
    public static List<MyWatchInfo.WatchSportInfo.WatchSport> getLocalWatchSport(Context context) {
        List<MyWatchInfo.WatchSportInfo.WatchSport> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            //查询未上传的数据
            cursor = resolver.query(MyWatchInfo.WatchSportInfo.CONTENT_URI, null, "post = 0 and user_id = " + OkUtils.getPreUserId() + " and sn = ?", new String[]{String.valueOf(OkUtils.getPreSN())}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int sId = cursor.getInt(cursor.getColumnIndex("_id"));
                    // Rows with an _id of 0 or below are skipped.
                    if (sId > 0) {
                        MyWatchInfo.WatchSportInfo.WatchSport sportInfo = new MyWatchInfo.WatchSportInfo().new WatchSport();
                        // Every column except post is copied, so each returned object carries id,
                        // userId and sn and can be passed back to insertOrUpdateWatchSportInfo for
                        // an update by id.
                        sportInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sportInfo.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
                        sportInfo.startTime = cursor.getLong(cursor.getColumnIndex("startTime"));
                        sportInfo.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sportInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                        sportInfo.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        sportInfo.heartOrigin = cursor.getString(cursor.getColumnIndex("heartOrigin"));
                        sportInfo.maxHeart = cursor.getInt(cursor.getColumnIndex("maxHeart"));
                        sportInfo.minHeart = cursor.getInt(cursor.getColumnIndex("minHeart"));
                        sportInfo.step = cursor.getInt(cursor.getColumnIndex("step"));
                        sportInfo.sportType = cursor.getInt(cursor.getColumnIndex("sportType"));
                        sportInfo.sportUIType = cursor.getInt(cursor.getColumnIndex("sportUIType"));
                        sportInfo.sportDistance = cursor.getFloat(cursor.getColumnIndex("sportDistance"));
                        sportInfo.sportHR = cursor.getInt(cursor.getColumnIndex("sportHR"));
                        list.add(sportInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 通过时间戳和sn获取WatchSport数据
     */
    public static MyWatchInfo.WatchSportInfo.WatchSport getWatchSportByStartTime(Context context, int userId, long startTime, String sn) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The filter matches the exact startTime plus the user and serial. String.valueOf
            // turns a null sn into the text "null", which is then bound as the serial.
            cursor = resolver.query(
                    MyWatchInfo.WatchSportInfo.CONTENT_URI,
                    null,
                    "user_id = " + userId + " and sn = ? and startTime = " + startTime,
                    new String[]{String.valueOf(sn)},
                    null
            );
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int sId = cursor.getInt(cursor.getColumnIndex("_id"));
                    // The first row whose _id is not -1 is returned at once, and finally still
                    // closes the cursor on that return path.
                    if (sId != -1) {
                        MyWatchInfo.WatchSportInfo.WatchSport sportInfo = new MyWatchInfo.WatchSportInfo().new WatchSport();
                        sportInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sportInfo.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
                        sportInfo.startTime = cursor.getLong(cursor.getColumnIndex("startTime"));
                        sportInfo.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sportInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                        sportInfo.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        sportInfo.heartOrigin = cursor.getString(cursor.getColumnIndex("heartOrigin"));
                        sportInfo.maxHeart = cursor.getInt(cursor.getColumnIndex("maxHeart"));
                        sportInfo.minHeart = cursor.getInt(cursor.getColumnIndex("minHeart"));
                        sportInfo.step = cursor.getInt(cursor.getColumnIndex("step"));
                        sportInfo.sportType = cursor.getInt(cursor.getColumnIndex("sportType"));
                        sportInfo.sportUIType = cursor.getInt(cursor.getColumnIndex("sportUIType"));
                        sportInfo.sportDistance = cursor.getFloat(cursor.getColumnIndex("sportDistance"));
                        sportInfo.sportHR = cursor.getInt(cursor.getColumnIndex("sportHR"));
                        return sportInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // null means no matching row, a null cursor, or a caught exception.
        return null;
    }
}
