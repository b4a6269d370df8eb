/*
 * Stores and queries one row per day of step totals (step, calories, distance, a data string and a
 * post flag) through a content provider, mapping each cursor row into a StepDay object field by
 * field. Writes go through insertOrUpdateStepDayInfo, whose update branch needs the _id of an
 * existing row, such as the one getStepDayByTime(Context, int, int, String) finds for a day. Reads
 * range from a single day to per-day lists for the last 7 or 30 days and per-month totals for the
 * last 12 months. The class holds no state of its own; each query reads the current user id and SN
 * from OkUtils at call time.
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
 * Reads and writes per-day step rows through the StepDayInfo content provider. The time column is
 * matched against DataCalendarUtils.getTimesmorning() / 1000, so days are keyed by that value in
 * seconds. Most reads also filter on OkUtils.getPreUserId() and OkUtils.getPreSN(), so switching
 * either one hides the other rows.
 */
public class StepDayDao {
    /**
     * Writes every StepDay field except id as ContentValues, then inserts or updates by isInsert.
     * Returns the row _id on success and -1 when the insert throws, the provider returns no Uri or
     * the new row can't be read back. In update mode day.id must name the target row.
     */
    public static int insertOrUpdateStepDayInfo(Context context,
                                                MyWatchInfo.StepDayInfo.StepDay day, boolean isInsert) {
        int result = -1;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("time", day.time);
        values.put("sn", day.sn);
        values.put("userId", day.userId);
        values.put("step", day.step);
        values.put("calories", day.calories);
        values.put("distance", day.distance);
        values.put("data", day.data);
        values.put("post", day.post);
        if (isInsert) {
            Uri uri = null;
            try {
                //成功：会返回插入数据的路径
                //失败：返回null
                uri = resolver.insert(MyWatchInfo.StepDayInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            // The insert Uri addresses only the new row, so querying it reads back the generated
            // _id instead of parsing it from the Uri.
            if (uri != null) {
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        result = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        } else {
            int count = 0;
            try {
                //成功：会返回修改数据的个数
                count = resolver.update(MyWatchInfo.StepDayInfo.CONTENT_URI, values, "_id" + "=" + day.id, null);
                // Result becomes day.id here; if update throws, the catch leaves result at -1.
                if (count >= 0) {
                    result = day.id;
                } else {
                    result = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns every row for the given userId, but the SN filter still comes from
     * OkUtils.getPreSN(), not from a parameter. Rows come in whatever order the provider returns,
     * since no sort order is passed, and rows with _id <= 0 are kept, unlike the other readers. An
     * empty list means no match or a failed query.
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getAllStepDay(Context context, int userId) {
        List<MyWatchInfo.StepDayInfo.StepDay> days = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The SN is wrapped in single quotes so it is compared as a SQL string literal; userId
            // is an int and needs none.
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + userId + " and " + "sn" + " = " +  "'"+ OkUtils.getPreSN()+"'",
                    null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // StepDay is an inner class of StepDayInfo, so each row needs a fresh outer
                    // StepDayInfo instance to construct it.
                    MyWatchInfo.StepDayInfo.StepDay day = new MyWatchInfo.StepDayInfo().new StepDay();
                    day.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    day.time = cursor.getInt(cursor.getColumnIndex("time"));
                    day.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    day.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    day.step = cursor.getInt(cursor.getColumnIndex("step"));
                    day.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                    day.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                    day.data = cursor.getString(cursor.getColumnIndex("data"));
                    day.post = cursor.getInt(cursor.getColumnIndex("post"));
                    days.add(day);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return days;
    }

    /**
     * Finds the _id of the row for one user and day whose sn equals the sn argument, or -1. The
     * query filters only on userId and time; the SN match is done in Java on each returned row.
     */
    public static int getStepDayByTime(Context context, int toDayTime, int userId, String sn) {
        int id = -1;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + userId + " and " + "time" + " = " + toDayTime,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows with time 0 are skipped. A row whose sn is null makes equals throw,
                    // which the catch turns into a -1 result.
                    if (cursor.getInt(cursor.getColumnIndex("time")) != 0 && cursor.getString(cursor.getColumnIndex("sn")).equals(sn) ) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                        // Returning from inside try still runs the finally block, so the cursor is
                        // closed on this path too.
                        return id;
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
        return id;
    }

    /**
     * Returns the first row for userId, todayTime and the current OkUtils SN as a full StepDay, or
     * null when none matches or the query fails. Unlike the overload above, the SN here is never a
     * parameter.
     */
    public static MyWatchInfo.StepDayInfo.StepDay getStepDayByTime(Context context, int userId, int todayTime) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        MyWatchInfo.StepDayInfo.StepDay stepDay = null;
        try {
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + userId + " and " + "time" + " = " + todayTime + " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'" ,
                    null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows with a non-positive _id are passed over, so they can never be returned.
                    if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                        continue;
                    }
                    stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                    stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                    stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                    stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    // Only the first usable row is returned; any further duplicates for the same
                    // day are ignored.
                    return stepDay;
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
     * 获取今日步数
     */
    public static MyWatchInfo.StepDayInfo.StepDay getTodayStep(Context context, int userId) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        MyWatchInfo.StepDayInfo.StepDay stepDay = null;
        try {
            // Today is matched by exact equality with getTimesmorning() / 1000, so a row stored
            // under any other second of today is not found.
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + userId + " and "
                            + "time" + " = " + DataCalendarUtils.getTimesmorning() / 1000 + " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'" ,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                        continue;
                    }
                    stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                    stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                    stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                    stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    return stepDay;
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
     * 获取最近7天的步数
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getWeekStep(Context context) {
        List<MyWatchInfo.StepDayInfo.StepDay> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // i runs 1..7 and goes back 7 - i calendar days, so i=1 is six days before today
            // and i=7 is today. The list always has seven entries, oldest first.
            for (int i = 1; i < 8; i++) {
                // One query per day: 7 - i is the count of days back, e.g. i = 3 asks for the day
                // four days before today.
                cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                        "time" + " = " + SleepDayDao.dayStartSeconds(7 - i)
                                + " and " + "userId" + " = " + OkUtils.getPreUserId() + " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'" ,
                        null, null);
                if (cursor != null) {
                    MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    // time is set before any row is read, so a day with no stored row still yields
                    // an entry with the right time and the remaining fields at StepDay's defaults.
                    stepDay.time = (int) SleepDayDao.dayStartSeconds(7 - i);
                    // If several rows share the day, each overwrites the fields in turn and the
                    // last row with _id > 0 wins.
                    while (cursor.moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                            continue;
                        }
                        stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                        stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                        stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                        stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    }
                    list.add(stepDay);
                    cursor.close();
                    // Nulling the closed cursor keeps the finally block from closing it a second
                    // time.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            // A failure mid-loop keeps the days already added, so the list can be shorter than
            // seven.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 获取最近30天的步数
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getMonthStep(Context context) {
        List<MyWatchInfo.StepDayInfo.StepDay> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Same scheme over 30 days: i=1 is 29 days before today, and i=30 is
            // today.
            for (int i = 1; i < 31; i++) {
                // Same per-day query as the week view with 30 - i days back, giving up to 30
                // entries, oldest first; missing days again carry only their time.
                cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                        "time" + " = " + SleepDayDao.dayStartSeconds(30 - i)
                                + " and " + "userId" + " = " + OkUtils.getPreUserId() + " and " + "sn" + " = " + "'"+ OkUtils.getPreSN() +"'" ,
                        null, null);
                if (cursor != null) {
                    MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.time = (int) SleepDayDao.dayStartSeconds(30 - i);
                    while (cursor.moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                            continue;
                        }
                        stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        stepDay.userId = cursor.getInt(cursor
                                .getColumnIndex("userId"));
                        stepDay.step = cursor.getInt(cursor
                                .getColumnIndex("step"));
                        stepDay.calories = cursor.getFloat(cursor
                                .getColumnIndex("calories"));
                        stepDay.distance = cursor.getFloat(cursor
                                .getColumnIndex("distance"));
                        stepDay.data = cursor.getString(cursor
                                .getColumnIndex("data"));
                        stepDay.post = cursor.getInt(cursor
                                .getColumnIndex("post"));
                    }
                    list.add(stepDay);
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
        return list;
    }

    /**
     * 获取最近12个月每月的步数
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getYearStep(Context context) {
        List<MyWatchInfo.StepDayInfo.StepDay> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Builds twelve monthly totals, oldest first. Calendar.MONTH is 0-based, e.g. in June
            // (5) i = 1 gives month 6, July of last year; i = 7 gives month 12, which the lenient
            // Calendar rolls to January of this year; i = 12 gives 17 - 12 = 5, June of this year,
            // so the last entry is the current month.
            for (int i = 1; i < 13; i++) {
                int start = 0, end = 0;
                Calendar calendar = Calendar.getInstance();
                // 默认时间为凌晨
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                // 毫秒
                calendar.set(Calendar.MILLISECOND, 0);
                new ColumnarItem();

                // The year and month are set on a calendar already cleared to midnight, with day
                // of month 1, so only year and month vary between iterations.
                if (calendar.get(Calendar.MONTH) + i <= 12) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + i) - 12, 1);
                }
                // Both bounds come from DataCalendarUtils in milliseconds and are divided by 1000
                // to match the seconds stored in the time column.
                start = (int) (DataCalendarUtils.getMonthOfYearStart(calendar) / 1000);
                end = (int) (DataCalendarUtils.getMonthOfYearEnd(calendar) / 1000);
                LogUtils.e("StepDayDao", "start:" + start + ",end:" + end);

                // SQL between is inclusive at both ends, so rows at exactly start or end both
                // count toward this month.
                cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                        "time" + " between " + start + " and " + end + " and "
                                + "userId" + " = " + OkUtils.getPreUserId() + " and " + "sn" + " = " + "'"+ OkUtils.getPreSN() +"'" ,
                        null, null);
                if (cursor != null) {
                    MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.time = start;
                    int step = 0;
                    float temp1 = 0;//cal
                    float temp2 = 0;//dis
                    int day = 0;
                    // Sums step, calories and distance over every row of the month; unlike the
                    // daily views, rows with _id <= 0 are included too.
                    while (cursor.moveToNext()) {
                        step += cursor.getInt(cursor
                                .getColumnIndex("step"));
                        temp1 += cursor.getFloat(cursor
                                .getColumnIndex("calories"));
                        temp2 += cursor.getFloat(cursor
                                .getColumnIndex("distance"));
                        // A day counts as active when its calories are above 0, whatever its step
                        // value.
                        if (cursor.getFloat(cursor
                                .getColumnIndex("calories")) > 0)
                            day++;
                        LogUtils.e("StepDayDao", "value=" + step);
                    }

                    stepDay.step = step;
                    stepDay.calories = temp1;
                    stepDay.distance = temp2;
                    // post is reused to carry the number of active days in the month, not an
                    // upload state; stepDay.time holds the month start in seconds.
                    stepDay.post += day;
                    list.add(stepDay);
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
        return list;
    }


    /**
     * 获取今天以外步数大于0的历史数据，按时间倒序
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getHistoryStepDay(Context context) {
        List<MyWatchInfo.StepDayInfo.StepDay> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Newest first by time, so the returned list runs from the most recent stored day
            // backwards.
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + OkUtils.getPreUserId()+ " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'",
                    null, "time" + " DESC");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                        continue;
                    }
                    // Today's row is dropped by exact match with today's start in seconds;
                    // getTimesmorning() is called again on each row.
                    if (cursor.getInt(cursor.getColumnIndex("time")) == DataCalendarUtils.getTimesmorning() / 1000
                    ) {
                        continue;
                    }
                    MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                    stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                    stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                    stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    // Days with zero or negative steps are read but left out of the list.
                    if (stepDay.step > 0) {
                        list.add(stepDay);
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
     * 获取未上传（post = 0）的数据
     */
    public static List<MyWatchInfo.StepDayInfo.StepDay> getLocalStepDay(Context context) {
        List<MyWatchInfo.StepDayInfo.StepDay> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Only rows with post equal to 0 for the current user and SN are returned, in provider
            // order; an empty list means nothing matched or the query failed.
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "post" + " = 0 and " + "userId" + " = " + OkUtils.getPreUserId()+ " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'",
                    null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cursor.getColumnIndex("_id")) <= 0) {
                        continue;
                    }
                    MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
                    stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                    stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                    stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                    stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    list.add(stepDay);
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
     * 获取时间最近的一天的数据
     */
    public static MyWatchInfo.StepDayInfo.StepDay getLastStepDay(Context context) {
        // The object is created up front, so the method never returns null; with no row or a
        // failed query the caller gets a StepDay whose fields keep their defaults.
        MyWatchInfo.StepDayInfo.StepDay stepDay = new MyWatchInfo.StepDayInfo().new StepDay();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Calendar.getInstance();
            // LIMIT 1 is appended to the sort order string, so the cursor holds at most the single
            // row with the largest time.
            cursor = resolver.query(MyWatchInfo.StepDayInfo.CONTENT_URI, null,
                    "userId" + " = " + OkUtils.getPreUserId()+ " and " + "sn" + " = " + "'"+ OkUtils.getPreSN()+"'",
                    null, "time" + " DESC LIMIT 1");
            // With at most one row, moveToLast lands on that same newest row; it returns false on
            // an empty cursor and the fields are left unset.
            if (cursor != null && cursor.moveToLast()) {
                stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                stepDay.step = cursor.getInt(cursor.getColumnIndex("step"));
                stepDay.calories = cursor.getFloat(cursor.getColumnIndex("calories"));
                stepDay.distance = cursor.getFloat(cursor.getColumnIndex("distance"));
                stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                stepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return stepDay;
    }
}
