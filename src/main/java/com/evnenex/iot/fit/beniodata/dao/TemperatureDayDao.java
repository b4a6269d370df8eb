/*
 * Reads and writes daily temperature summary rows through the ContentResolver at
 * MyWatchInfo.TemperatureDayInfo.CONTENT_URI, copying cursor columns into TemperatureDay objects.
 * Every method is static and keeps no state between calls; each query method opens one cursor at a
 * time and closes it in a finally block. Rows are selected by user id, day start time and device
 * sn, and the user id and sn come from OkUtils when they are not passed in. The week and month
 * readers return one entry per calendar day, while the year reader folds each month's rows into a
 * single max, min and average entry. Failures print a stack trace and yield -1, null, an empty
 * object or the list built so far.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe:Temperature表数据库操作Dao
 */
public class TemperatureDayDao {

    /**
     * 添加或更新某天温度数据记录
     * @param context 上下文信息
     * @param temperatureDay 要插入的目标天数据
     * @param isInsert true为插入，false为按ID更新
     * @return 插入或更新记录的数据ID，失败返回-1
     */
    public static int insertOrUpdateTemperatureDayInfo(Context context, MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDay, boolean isInsert) {
        Uri uri;
        ContentResolver resolver = context.getContentResolver();
        // The id field is never put into the values, so an insert lets the provider assign _id and
        // an update leaves the row's _id as it is.
        ContentValues values = new ContentValues();
        values.put("time", temperatureDay.time);
        values.put("sn", temperatureDay.sn);
        values.put("userId", temperatureDay.userId);
        values.put("temperatureSleepMax", temperatureDay.temperatureSleepMax);
        values.put("temperatureSleepMin", temperatureDay.temperatureSleepMin);
        values.put("temperatureSleepAvg", temperatureDay.temperatureSleepAvg);
        values.put("temperatureDayMax", temperatureDay.temperatureDayMax);
        values.put("temperatureDayMin", temperatureDay.temperatureDayMin);
        values.put("temperatureDayAvg", temperatureDay.temperatureDayAvg);
        values.put("recentTemperature", temperatureDay.recentTemperature);
        values.put("data", temperatureDay.data);
        values.put("post", temperatureDay.post);
        // -1 is the failure sentinel and stays unless a later step finds an id.
        int nId = -1;
        if (isInsert) {
            try {
                // If the insert throws, the method returns -1 right away without querying.
                uri = resolver.insert(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return nId;
            }
            if (uri != null) {
                // The row URI that insert returns is queried again to read the new _id from its
                // first row; if the URI or the cursor is null, or the cursor is empty, nId stays
                // -1.
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        nId = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        } else {
            try {
                // The row is picked by _id, so temperatureDay.id must already hold an existing row
                // id, such as the one the four-argument getTemperatureDayByTime returns.
                int num = resolver.update(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, values, "_id" + "=" + temperatureDay.id, null);
                // update returns a row count that is never negative, so this branch returns
                // temperatureDay.id even when zero rows matched; only an exception leaves -1.
                if (num >= 0) {
                    nId = temperatureDay.id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return nId;
    }

    /**
     * 获取所有的温度信息
     * @param context 上下文
     * @param userId 用户ID
     * @return 所有的温度信息
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getAllTemperatureDay(Context context, int userId) {
        // The list is empty when no rows match or the query fails; an exception partway through
        // returns the rows already read.
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The user id comes from the parameter but the sn comes from OkUtils.getPreSN(). No
            // sort order is given, so rows come back in the provider's order.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null,
                    "userId = " + userId + " and " +
                            "sn = " + "'" + OkUtils.getPreSN() + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                    temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                    temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                    temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                    temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                    temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                    temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                    temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                    temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                    temp.data = cursor.getString(cursor.getColumnIndex("data"));
                    // This is the only reader in the class that copies the post column into the
                    // result.
                    temp.post = cursor.getInt(cursor.getColumnIndex("post"));
                    datas.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * 查询某一天对应的ID
     * @param context 上下文信息
     * @param startTime 开始时间
     * @param userId 用户ID
     * @param sn 手环序列号
     * @return 数据库对应ID
     */
    public static int getTemperatureDayByTime(Context context, int startTime, int userId, String sn) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The parameter order here is (startTime, userId), while the three-argument overload
            // takes (userId, startTime); swapping the two ints still compiles. The sn is not in
            // the selection and is compared in Java below.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null,
                    "userId = " + userId + " and " + "time = " + startTime, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The selection already requires time = startTime, so this skip only matters
                    // when startTime is 0; then every row is skipped and -1 is returned.
                    if (cursor.getInt(cursor.getColumnIndex("time")) == 0) {
                        continue;
                    }
                    // The first row whose sn equals the argument wins. A null sn column throws a
                    // NullPointerException, which the catch turns into -1. Returning from inside
                    // try still runs the finally block, so the cursor is closed.
                    if (cursor.getString(cursor.getColumnIndex("sn")).equals(sn)) {
                        return cursor.getInt(cursor.getColumnIndex("_id"));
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
        // This is reached when no row matched on sn, the cursor was null, or an exception was
        // caught.
        return -1;
    }

    /**
     * 根据开始时间查询天温度对象
     * @param context 上下文信息
     * @param userId 用户ID
     * @param startTime 开始时间
     * @return 天温度对象，未找到返回null
     */
    public static MyWatchInfo.TemperatureDayInfo.TemperatureDay getTemperatureDayByTime(Context context, int userId, int startTime) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // There is no sn filter, so the returned row can belong to any device recorded for
            // this user on that day.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null,
                    "userId = " + userId + " and " + "time = " + startTime, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows with a non-positive _id are skipped, and the first row with a positive
                    // _id is returned.
                    if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                        temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                        temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                        temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                        temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                        temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                        // post is not copied, so the returned object keeps whatever post value a
                        // new TemperatureDay starts with.
                        temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        return temp;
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
        // The method returns null when nothing matched or the query failed, so callers must check
        // for null.
        return null;
    }

    /**
     * 查询当天的所有温度信息
     * @param context 上下文信息
     * @param userId 用户ID
     * @param startTime 开始时间
     * @return 所有温度信息
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getOneDayHistoryTemperature(Context context, int userId, int startTime) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // All rows for that user and day are returned for every sn. The ORDER BY on time does
            // not fix their relative order, because every row shares the same time value.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null, "userId = " + userId + " and " +
                    "time = " + startTime, null, "time ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                        temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                        temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                        temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                        temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                        temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                        temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        datas.add(temp);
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
        return datas;
    }

    /**
     * 查询当天的温度信息
     * @param context 上下文信息
     * @param userId 用户ID
     * @return 当天温度信息，未找到返回null
     */
    public static MyWatchInfo.TemperatureDayInfo.TemperatureDay getTodayTemperature(Context context, int userId) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // The day key is DataCalendarUtils.getTimesmorning() divided by 1000, which puts it in
            // the same unit as the time column. The user id comes from the parameter, and the sn
            // comes from OkUtils.getPreSN().
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null,
                    "userId = " + userId + " and " +
                            "time = " + (DataCalendarUtils.getTimesmorning() / 1000) + " and " +
                            "sn = " + "'" + OkUtils.getPreSN() + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                        temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                        temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                        temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                        temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                        temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                        temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        // Only the first row with a positive _id is returned; any further rows for
                        // today are ignored.
                        return temp;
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
        return null;
    }

    /**
     * 获取一周的天温度数据集合
     * @param context 上下文信息
     * @return 所有天的温度数据集合
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getWeekTemperature(Context context) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // This builds seven entries, oldest first. i = 1 is six days before today's midnight
            // and i = 7 is today. Each day is the midnight 7 - i calendar days before today's, in
            // seconds.
            for (int i = 1; i < 8; i++) {
                // One cursor variable is reused across the seven queries, so the previous day's
                // cursor is closed before the next query. The finally block closes only the last
                // one.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null,
                        "time = " + SleepDayDao.dayStartSeconds(7 - i) + " and " +
                                "userId = " + OkUtils.getPreUserId() + " and " +
                                "sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    // An entry is created for each day before any rows are read, so a day without
                    // a stored row still appears with only time set. For example, if only today
                    // has data, the first six entries carry just their midnight seconds.
                    MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                    // The time value is narrowed to int to fit the field; a matching row
                    // overwrites it with its own stored time below.
                    temp.time = (int) SleepDayDao.dayStartSeconds(7 - i);
                    // If several rows share the day, each one overwrites the fields in turn, so
                    // the last row read wins.
                    while (cursor.moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                            temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                            temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                            temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                            temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                            temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                            temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                            temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                            temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                            temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        }
                    }
                    // Entries are appended in loop order, so the list runs oldest first and holds
                    // seven items unless a query returns a null cursor.
                    datas.add(temp);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, and the days collected up to that point are still
            // returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * 获取一月的天温度数据集合
     * @param context 上下文信息
     * @return 所有天的温度数据集合
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getMonthTemperature(Context context) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // This uses the same scheme as the week, over 30 days: i = 1 is 29 days before today
            // and i = 30 is today.
            for (int i = 1; i < 31; i++) {
                // The cursor is closed and reused per day, the same way as in getWeekTemperature.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI,
                        null, "time = " + SleepDayDao.dayStartSeconds(30 - i) + " and " +
                                "userId = " + OkUtils.getPreUserId() + " and " +
                                "sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    // Every day gets an entry preset to its midnight seconds, so a full run yields
                    // 30 items, oldest first, with empty days as time-only placeholders.
                    MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                    temp.time = (int) SleepDayDao.dayStartSeconds(30 - i);
                    while (cursor.moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                            temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                            temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                            temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                            temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                            temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                            temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                            temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                            temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                            temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        }
                    }
                    // As in the week reader, the last matching row for a day is the one whose
                    // values end up in the entry.
                    datas.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * 获取最近一年每月的温度统计集合（最高、最低、平均）
     * @param context 上下文信息
     * @return 每月的温度统计集合
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getYearTemperature(Context context) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // There are twelve passes, one per month, ending with the current month.
            for (int i = 1; i < 13; i++) {
                if (cursor != null) {
                    cursor.close();
                }
                // A fresh Calendar set to today's midnight is built on every pass, so the month
                // arithmetic always starts from the current month, not from the previous pass.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                ColumnarItem item = new ColumnarItem();
                // Calendar.MONTH counts from 0. In June (MONTH 5), i = 1 gives month 6 of last
                // year, which is July. i = 7 gives month 12 of last year, and the lenient Calendar
                // rolls that over to January of this year. i = 8 takes the else branch with month
                // 13 - 12 = 1, which is February. i = 12 gives month 5, which is June. So the
                // twelve entries run from July of last year through June of this year.
                if (calendar.get(Calendar.MONTH) + i <= 12) {
                    // Setting the day of month to 1 keeps a date such as the 31st from rolling
                    // into the following month when the target month is shorter.
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
                } else {
                    calendar.set((calendar.get(Calendar.YEAR)), calendar.get(Calendar.MONTH) + i - 12, 1);
                }
                // The month bounds come from DataCalendarUtils and are divided by 1000 to match
                // the time column. SQL BETWEEN includes both start and end.
                int start = (int) (DataCalendarUtils.getMonthOfYearStart(calendar) / 1000);
                int end = (int) (DataCalendarUtils.getMonthOfYearEnd(calendar) / 1000);
                LogUtils.e("TemperatureDayDao", "start:" + start + ",end:" + end);
                cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI,
                        null, "time between " + start + " and " + end + " and " +
                                "userId = " + OkUtils.getPreUserId() + " and " +
                                "sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                    // Each monthly entry is keyed by its month start. Only the three day-level
                    // fields are filled in; the sleep and recent values are left unset.
                    temp.time = start;
                    // All accumulators start at 0, so a month with no rows produces max, min and
                    // average values of 0.
                    float dayMax = 0;
                    float dayMin = 0;
                    float dayAvg = 0;
                    int dataCount = 0;
                    float valueDayMax, valueDayMin, valueDayAvg;
                    while (cursor.moveToNext()) {
                        valueDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        valueDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        // The max only grows from 0, so readings of 0 or below never replace it.
                        if (valueDayMax > dayMax) {
                            dayMax = valueDayMax;
                        }
                        // 0表示无数据，不参与最低值比较
                        if (dayMin == 0) {
                            dayMin = valueDayMin;
                        } else {
                            // Take mins of 0, 36.2 and 35.9. The first row sets dayMin to 0. The
                            // second row finds dayMin equal to 0 and takes 36.2. The third row
                            // replaces it with the lower non-zero 35.9.
                            if (dayMin > valueDayMin && valueDayMin != 0) {
                                dayMin = valueDayMin;
                            }
                        }
                        valueDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        // Zero averages are left out of both the sum and the count. For example,
                        // daily averages of 36.0, 0 and 36.4 give 72.4 / 2 = 36.2.
                        if (valueDayAvg != 0) {
                            dayAvg += valueDayAvg;
                            dataCount++;
                        }
                        LogUtils.e("TemperatureDayDao", "value=" + 0);
                    }
                    temp.temperatureDayMax = dayMax;
                    temp.temperatureDayMin = dayMin;
                    // The guard avoids dividing by zero when no day in the month had a non-zero
                    // average, in which case the average stays 0.
                    if (dataCount != 0) {
                        dayAvg = dayAvg / dataCount;
                    }
                    temp.temperatureDayAvg = dayAvg;
                    datas.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * 查询已记录历史数据库内所有天的温度信息
     * @param context 上下文信息
     * @return 所有温度信息
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getHistoryTemperatureDay(Context context) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // All rows for the current user and sn are returned, in ascending time order.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and " +
                    "sn = '" + OkUtils.getPreSN() + "'", null, "time ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                        temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                        temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                        temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                        temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                        temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                        temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        datas.add(temp);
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
        return datas;
    }

    /**
     * 查询所有未向服务器POST的天数据集合
     * @param context 上下文信息
     * @return 所有未POST的天数据集合
     */
    public static List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getLocalTemperatureDay(Context context) {
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> datas = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The post = 0 filter picks the rows not yet posted, for the current user and sn. post
            // itself is not copied into the results.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null, "post = 0" + " and " +
                    "userId = " + OkUtils.getPreUserId() + " and " +
                    "sn = '" + OkUtils.getPreSN() + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
                        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
                        temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                        temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                        temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                        temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                        temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                        temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                        temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                        temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                        temp.data = cursor.getString(cursor.getColumnIndex("data"));
                        datas.add(temp);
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
        return datas;
    }

    /**
     * 查询最后一条数据
     * @param context 上下文信息
     * @return 最后一条数据
     */
    public static MyWatchInfo.TemperatureDayInfo.TemperatureDay getLastTemperatureDay(Context context) {
        Cursor cursor = null;
        // The object is created before the query, so the method never returns null. When there is
        // no row or the query fails, callers get a TemperatureDay with no fields read, and should
        // check its id.
        MyWatchInfo.TemperatureDayInfo.TemperatureDay temp = new MyWatchInfo.TemperatureDayInfo().new TemperatureDay();
        ContentResolver resolver = context.getContentResolver();
        try {
            Calendar calendar = Calendar.getInstance();
            // Sorting by _id descending puts the newest row first, and LIMIT 1 inside the sort
            // string narrows the cursor to that row. moveToLast then lands on it.
            cursor = resolver.query(MyWatchInfo.TemperatureDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and " +
                    "sn = '" + OkUtils.getPreSN() + "'", null, "_id DESC LIMIT 1");
            if (cursor != null && cursor.moveToLast()) {
                temp.id = cursor.getInt(cursor.getColumnIndex("_id"));
                temp.time = cursor.getInt(cursor.getColumnIndex("time"));
                temp.sn = cursor.getString(cursor.getColumnIndex("sn"));
                temp.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                temp.temperatureSleepMax = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMax"));
                temp.temperatureSleepMin = cursor.getFloat(cursor.getColumnIndex("temperatureSleepMin"));
                temp.temperatureSleepAvg = cursor.getFloat(cursor.getColumnIndex("temperatureSleepAvg"));
                temp.temperatureDayMax = cursor.getFloat(cursor.getColumnIndex("temperatureDayMax"));
                temp.temperatureDayMin = cursor.getFloat(cursor.getColumnIndex("temperatureDayMin"));
                temp.temperatureDayAvg = cursor.getFloat(cursor.getColumnIndex("temperatureDayAvg"));
                temp.recentTemperature = cursor.getFloat(cursor.getColumnIndex("recentTemperature"));
                temp.data = cursor.getString(cursor.getColumnIndex("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return temp;
    }

}
