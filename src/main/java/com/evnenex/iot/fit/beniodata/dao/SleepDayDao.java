/*
 * Reads and writes per-day sleep summaries through the Android ContentResolver at
 * MyWatchInfo.SleepDayInfo.CONTENT_URI, copying the same twelve columns plus _id between cursor
 * rows and SleepDay objects. All writes go through one insert-or-update method keyed by the row
 * _id. The reads select rows by user, device serial and a time column, and they expect that column
 * to hold a day start in epoch seconds. Most reads take the user id and serial from OkUtils rather
 * than from parameters, so their results follow whatever OkUtils currently holds. The week and
 * month reads fill missing days with placeholders, and the year read sums rows into monthly
 * entries; their time values come from dayStartSeconds or DataCalendarUtils so that they match
 * stored values exactly. Each read catches exceptions, closes its cursor and returns what it
 * gathered or its default.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds only static methods and no fields, and each call opens its own query, so the methods can
 * be called in any order.
 */
public class SleepDayDao {

    /**
     * Copies every field except id into ContentValues. With isNew it inserts and returns the new
     * row's _id; otherwise it updates the row whose _id equals sleepDay.id and returns that id. It
     * returns -1 when the insert or update throws, when the insert gives back no Uri, or when
     * querying that Uri yields no row.
     */
    public static int insertOrUpdateSleepDayInfo(Context context, MyWatchInfo.SleepDayInfo.SleepDay sleepDay, boolean isNew){
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("time", sleepDay.time);
        values.put("sn", sleepDay.sn);
        values.put("userId", sleepDay.userId);
        values.put("total_minutes", sleepDay.total_minutes);
        values.put("deep_minutes", sleepDay.deep_minutes);
        values.put("shallow_minutes", sleepDay.shallow_minutes);
        values.put("awake_times", sleepDay.awake_times);
        values.put("awake_minutes", sleepDay.awake_minutes);
        values.put("begin_time", sleepDay.begin_time);
        values.put("time_out", sleepDay.time_out);
        values.put("data", sleepDay.data);
        values.put("post", sleepDay.post);
        if(isNew){
            Uri uri;
            try {
                uri = resolver.insert(MyWatchInfo.SleepDayInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            int id = -1;
            if(uri != null){
                // The new id is read back by querying the returned row Uri, so the value comes
                // from the provider's _id column rather than from parsing the Uri.
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if(cursor != null){
                    if (cursor.moveToNext()){
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    // This cursor is closed whether or not it held a row, and the id stays -1 when
                    // it was empty.
                    cursor.close();
                }
            }
            return id;
        }else {
            try {
                // The selection becomes _id=<id>, so an id of 7 gives _id=7. The update rewrites
                // all twelve columns from the object, sn and userId included.
                int count = resolver.update(MyWatchInfo.SleepDayInfo.CONTENT_URI, values, "_id=" + sleepDay.id, null);
                // Any non-negative count returns the id. An update that matched no row (count 0)
                // therefore still reports sleepDay.id rather than -1.
                if(count >= 0){
                    return sleepDay.id;
                }else {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * Returns every row for the given userId and the OkUtils.getPreSN() serial, in provider order
     * because no sort is given. The list is empty but not null when the cursor is null or the
     * query throws at once, and it keeps the rows read before any later failure.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getAllSleepDay(Context context, int userId){
        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The serial is quoted as a string literal while userId is inlined as a number, which
            // gives a selection like userId = 3 and sn = '<serial>'.
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null, "userId = " + userId + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
            if(cursor != null){
                while (cursor.moveToNext()){
                    // SleepDay is an inner class of SleepDayInfo, so every SleepDay needs an
                    // enclosing SleepDayInfo instance, which is created here and in each read
                    // below.
                    MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                    sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                    sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                    sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                    sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    sleepDays.add(sleepDay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDays;
    }

    /**
     * Returns the _id of the row for this user and time whose sn equals the given serial. It
     * returns -1 when no row matches or the query fails.
     */
    public static int getSleepDayByTime(Context context, int time, int userId, String sn){
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        int id = -1;
        try {
            // Only userId and time go into the SQL. The serial is compared in Java below, where
            // rows whose time is 0 are also skipped, so passing time 0 always yields -1.
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null, "userId = " + userId + " and time = " + time, null, null);
            if(cursor != null){
                while (cursor.moveToNext()){
                    if(cursor.getInt(cursor.getColumnIndex("time")) != 0 && cursor.getString(cursor.getColumnIndex("sn")).equals(sn)){
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                        // The first matching row wins, and any later rows with the same user, time
                        // and serial are ignored.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Returns the first row with a positive _id for the given user and the OkUtils serial whose
     * time equals today's start. It returns null when there is no such row or the query fails.
     */
    public static MyWatchInfo.SleepDayInfo.SleepDay getTodaySleep(Context context, int userId){

        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            // getTimesmorning is divided by 1000 and also fed to setTimeInMillis in
            // dayStartSeconds, so it is in milliseconds. A stored row is found only if its time is
            // exactly today's start in whole seconds; a row stamped at any other moment of the day
            // does not match.
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null,
                    "userId = " + userId
                            + " and time = " + (DataCalendarUtils.getTimesmorning()/1000L)
                            + " and sn = '" + OkUtils.getPreSN() + "'"
                    ,null, null);

            if(cursor != null){
                while (cursor.moveToNext()){
                    if(cursor.getInt(cursor.getColumnIndex("_id")) > 0){
                        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                        sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                        sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                        sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                        sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));

                        // Both the preference serial and the row's own serial are logged at error
                        // level each time a row is returned.
                        LogUtils.e("sleep day dao", "sn=" + OkUtils.getPreSN());
                        LogUtils.e("sleep day dao 2", "sn=" + sleepDay.sn);
                        return sleepDay;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Does the same lookup as getTodaySleep for a caller-supplied time. Because the match is
     * exact, time must already be a day start in epoch seconds, for example dayStartSeconds(1) for
     * the day before today.
     */
    public static MyWatchInfo.SleepDayInfo.SleepDay getSleepByTime(Context context, int userId, int time){

        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null,
                    "userId = " + userId
                            + " and time = " + time
                            + " and sn = '" + OkUtils.getPreSN() + "'"
                    ,null, null);

            if(cursor != null){
                while (cursor.moveToNext()){
                    if(cursor.getInt(cursor.getColumnIndex("_id")) > 0){
                        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                        sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                        sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                        sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                        sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));

                        LogUtils.e("sleep day dao", "sn=" + OkUtils.getPreSN());
                        LogUtils.e("sleep day dao 2", "sn=" + sleepDay.sn);
                        return sleepDay;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Builds one entry per day for the seven days ending today, oldest first, adding one for every
     * query that returns a cursor. Days without a stored row keep a placeholder whose only field
     * read is time.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getWeekSleep(Context context){
        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // i runs from 1 to 7, so daysBack runs from 6 down to 0. Index 0 is therefore six days
            // ago and index 6 is today.
            for(int i = 1; i < 8; i++){
                cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null,
                        "time = " + dayStartSeconds(7-i)
                            + " and userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
                if(cursor != null){
                    MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                    // time is preset from the day start, so an entry for a day with no row still
                    // carries its day.
                    sleepDay.time = (int) dayStartSeconds(7-i);
                    // If several rows match one day, each one overwrites the fields in turn, and
                    // the entry ends up holding the last row the cursor returns.
                    while (cursor.moveToNext()){
                        if(cursor.getInt(cursor.getColumnIndex("_id")) > 0){
                            sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                            sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                            sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                            sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                            sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                            sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                            sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                            sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                            sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                            sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                        }
                    }
                    sleepDays.add(sleepDay);
                    cursor.close();
                    // Nulling the cursor after closing it keeps the finally block from closing it
                    // again. If a later query throws, the list keeps the days already added.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDays;
    }

    /**
     * Uses the same scheme as getWeekSleep over thirty days. i runs from 1 to 30, so daysBack runs
     * from 29 down to 0: index 0 is twenty-nine days ago and index 29 is today.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getMonthSleep(Context context){

        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            for(int i = 1; i < 31; i++){
                cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null,
                        "time = " + dayStartSeconds(30-i)
                                + " and userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
                if(cursor != null){
                    MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                    sleepDay.time = (int) dayStartSeconds(30-i);
                    while (cursor.moveToNext()){
                        if(cursor.getInt(cursor.getColumnIndex("_id")) > 0){
                            sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                            sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                            sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                            sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                            sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                            sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                            sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                            sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                            sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                            sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                        }
                    }
                    // Each day gets an entry whether or not a row matched, so the list has thirty
                    // entries when all queries succeed.
                    sleepDays.add(sleepDay);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDays;
    }

    /**
     * Returns one entry per month for twelve months ending with the current one. Each entry's time
     * is the month's start in seconds, and it holds the month's sums of total, deep and shallow
     * minutes and time_out; other fields keep their constructed values.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getYearSleep(Context context){

        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;

        try {
            // One summed entry per month, oldest first, covering the last twelve months
            for (int i = 1; i < 13; i++){
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Calendar months are zero-based. With today in May (index 4), i=1..7 give last
                // year's June to December, and at i=8 month index 12 rolls over in the lenient
                // Calendar to January of this year. i=9..12 then give February to May, so the
                // current month comes last.
                if(calendar.get(Calendar.MONTH) + i <= 12){
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
                }else {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
                }
                // The bounds come from DataCalendarUtils for the month set above, in milliseconds,
                // and are cut to seconds to compare with the time column.
                int start = (int) (DataCalendarUtils.getMonthOfYearStart(calendar) / 1000L);
                int end = (int) (DataCalendarUtils.getMonthOfYearEnd(calendar) / 1000L);
                LogUtils.e("SleepDayDao", "start:" + start + ",end:" + end);
                // SQL BETWEEN includes both bounds, so a row whose time equals end counts toward
                // this month.
                cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null,
                        "time between " + start + " and " + end
                            + " and userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, null);

                if(cursor != null){
                    MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                    sleepDay.time = start;
                    // awake_times and awake_minutes are not summed. A month with no rows still
                    // adds an entry, carrying only its start time and the constructed values.
                    while (cursor.moveToNext()){
                        sleepDay.total_minutes += cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleepDay.deep_minutes += cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleepDay.shallow_minutes += cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleepDay.time_out += cursor.getInt(cursor.getColumnIndex("time_out"));
                    }
                    sleepDays.add(sleepDay);
                    cursor.close();
                    // As in the daily reads, nulling the cursor after each month stops the finally
                    // block from closing it twice.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return sleepDays;
        
    }

    /**
     * Returns the current user's rows for the OkUtils serial, newest first. Today's row, rows with
     * a non-positive _id and rows whose data is null or empty are left out.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getHistorySleepDay(Context context){
        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, "time DESC");
            if(cursor != null){
                while (cursor.moveToNext()){
                    // Today's row is dropped by comparing its time with today's start in seconds,
                    // the same value that getTodaySleep queries. The data column is read twice
                    // here because both the null check and the length check need it.
                    if(cursor.getInt(cursor.getColumnIndex("_id")) > 0 && cursor.getInt(cursor.getColumnIndex("time")) != (DataCalendarUtils.getTimesmorning()/1000L) && cursor.getString(cursor.getColumnIndex("data")) != null && cursor.getString(cursor.getColumnIndex("data")).length() > 0){
                        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                        sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                        sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                        sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                        sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                        // Rows are appended in cursor order, so the time DESC sort carries through
                        // to the list.
                        sleepDays.add(sleepDay);
                        LogUtils.e("sleep day dao 3", "sn=" + OkUtils.getPreSN());
                        LogUtils.e("sleep day dao 2", "sn=" + sleepDay.sn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDays;
    }

    /**
     * Returns the current user's rows for the OkUtils serial whose post column is 0, in provider
     * order. insertOrUpdateSleepDayInfo writes post from the object, so updating a row with a
     * non-zero post drops it from this list.
     */
    public static List<MyWatchInfo.SleepDayInfo.SleepDay> getLocalSleepDay(Context context){
        List<MyWatchInfo.SleepDayInfo.SleepDay> sleepDays = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null, "post = 0 and userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
            if(cursor != null){
                while (cursor.moveToNext()){
                    if(cursor.getInt(cursor.getColumnIndex("_id")) > 0){
                        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
                        sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                        sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                        sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                        sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                        sleepDays.add(sleepDay);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDays;
    }

    /**
     * Returns the newest row by time for the current user and serial. When nothing matches or the
     * query fails it returns a fresh SleepDay with no columns read, so the result is never null.
     */
    public static MyWatchInfo.SleepDayInfo.SleepDay getLastSleepDay(Context context){
        MyWatchInfo.SleepDayInfo.SleepDay sleepDay = new MyWatchInfo.SleepDayInfo().new SleepDay();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Calendar.getInstance();
            // LIMIT 1 is carried in the sort string after time DESC. When the provider applies it,
            // the cursor holds at most one row, so moveToLast lands on the newest.
            cursor = resolver.query(MyWatchInfo.SleepDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and sn = '" + OkUtils.getPreSN() + "'", null, "time DESC LIMIT 1");
            if(cursor != null && cursor.moveToLast()){
                sleepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                sleepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                sleepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                sleepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                sleepDay.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                sleepDay.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                sleepDay.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                sleepDay.awake_times = cursor.getInt(cursor.getColumnIndex("awake_times"));
                sleepDay.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                sleepDay.begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
                sleepDay.time_out = cursor.getInt(cursor.getColumnIndex("time_out"));
                sleepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                sleepDay.post = cursor.getInt(cursor.getColumnIndex("post"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return sleepDay;
    }

    /**
     * Returns the start of the day daysBack days before today, in epoch seconds, by moving a
     * Calendar set to today's start back by whole calendar days. Calendar.add keeps the local
     * midnight across daylight-saving changes, where subtracting 86400 seconds per day would not.
     * daysBack 0 gives today's start, and on the 2nd of a month daysBack 6 lands in the previous
     * month.
     */
    static long dayStartSeconds(int daysBack){
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(DataCalendarUtils.getTimesmorning());
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        return day.getTimeInMillis()/1000L;
    }

}
