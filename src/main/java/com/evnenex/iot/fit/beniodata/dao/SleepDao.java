/*
 * Stores and reads sleep records through Android's ContentResolver at
 * MyWatchInfo.SleepInfo.CONTENT_URI, copying columns between provider rows and
 * MyWatchInfo.SleepInfo.Sleep objects. insertOrUpdateSleepInfo writes one record. Every other
 * method builds a selection string by joining a time range or post flag with a user id, then
 * either copies the matching rows (in one query, or in one query per hour slot) or sums the minute
 * columns into one entry per day or month window. The user id comes from OkUtils.getPreUserId() at
 * call time in every read method except getAllSleep, which takes it as a parameter.
 * getHistorySleep first calls getFirstSleep and getLastSleep to fix its range of days. Exceptions
 * are printed and swallowed, so callers get -1, an empty or partly filled list, or an unfilled
 * Sleep instead of an error.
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
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every member is a static method and the class has no fields, so calls share nothing but the
 * content provider behind MyWatchInfo.SleepInfo.CONTENT_URI and the user id that most methods
 * fetch at call time.
 */
public class SleepDao {

    /**
     * 添加或者更新睡眠记录
     * @param context 上下文环境
     * @param sleep
     * @param flag 是否为插入
     * @return 成功则返回记录的_id，失败返回-1
     * */
    public static int insertOrUpdateSleepInfo(Context context, MyWatchInfo.SleepInfo.Sleep sleep,boolean flag) {
        // The same ContentValues serve both branches, so an update rewrites every listed column
        // with the values in sleep, not only the ones that changed; _id is never put, which leaves
        // it to the provider on insert and keeps it out of the update.
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put("sn", sleep.sn);
        contentValues.put("time", sleep.time);
        contentValues.put("user_id", sleep.user_id);
        contentValues.put("update_time", sleep.update_time);

        contentValues.put("total_minutes", sleep.total_minutes);
        contentValues.put("deep_minutes", sleep.deep_minutes);
        contentValues.put("shallow_minutes", sleep.shallow_minutes);
        contentValues.put("awake_minutes", sleep.awake_minutes);

        contentValues.put("sleep_type", sleep.sleep_type);
        contentValues.put("post", sleep.post);

        // flag chooses the branch: true inserts a new row and reports the id it was given, false
        // updates the row whose _id equals sleep.id.
        if(flag){
            Uri uri = null;
            try {
                // Any exception from the provider ends the call with -1 before any re-query is
                // attempted.
                uri = contentResolver.insert(MyWatchInfo.SleepInfo.CONTENT_URI, contentValues);
            }catch (Exception e){
                e.printStackTrace();
                return -1;
            }
            // The new _id is read back by querying the uri that insert returned; id stays -1 if
            // that uri is null, the query returns null, or the cursor has no row.
            int id = -1;
            if (uri != null) {
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    // Only the first row of the re-query is read.
                    if (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
            return id;
        }
        else {
            try {
                // The selection is built by concatenation, e.g. sleep.id 12 gives "_id=12"; no
                // selection arguments are passed.
                int nbr = contentResolver.update(MyWatchInfo.SleepInfo.CONTENT_URI, contentValues,
                        "_id=" + sleep.id, null);

                // Any count of zero or more returns sleep.id, so a caller gets sleep.id even when
                // no row had that _id; only an exception or a negative count gives -1.
                if (nbr >= 0) {
                    return sleep.id;
                }
            }catch (Exception e){
                e.printStackTrace();
                return -1;
            }
        }
        // Reached only when the update branch gets a negative count back from the provider.
        return -1;
    }

    public static List<MyWatchInfo.SleepInfo.Sleep> getAllSleep(Context context,int userId) {
        // Returns every row for the given userId in the provider's default order, since no sort
        // order is passed; the list is empty if the query returns null or fails before the first
        // row, and holds the rows read so far if a later read throws.
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // userId is concatenated into the selection, e.g. 7 gives "user_id = 7".
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                    null, "user_id = " + userId, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    // Sleep is an inner class, so a SleepInfo instance is needed to create it; a
                    // fresh pair is made per row and every column, _id included, is copied onto
                    // it.
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mSleepList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mSleepList;
    }

    public static List<MyWatchInfo.SleepInfo.Sleep> getAllLocalSleep(Context context) {
        // Same full-row copy as getAllSleep, but the user id is read from OkUtils.getPreUserId()
        // instead of a parameter.
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        /**
         * 获取所有未上传的数据
         * post为0标记为未上传数据
         */
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // For user 7 the selection reads "post = 0 and user_id = 7"; rows whose post holds any
            // other value are left out.
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                    null, "post = 0"  + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mSleepList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mSleepList;
    }

    /**
     * 今天的记录
     * */
    public static List<MyWatchInfo.SleepInfo.Sleep> getAllTodaySleep(Context context){
        // Rows for the current user whose time falls in the range built below, copied in full and
        // in provider order; empty on a null cursor or an error.
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // SQL BETWEEN includes both ends; the lower end comes from
            // DataCalendarUtils.getTimesmorning() and the upper end is System.currentTimeMillis()
            // when the string is built, so time is compared as epoch milliseconds and rows stamped
            // later than the call are excluded.
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                    null, "time between " + DataCalendarUtils.getTimesmorning() + " and " + System.currentTimeMillis() + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mSleepList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return mSleepList;
    }

    /**
     * 本周记录
     * */
    public static List<MyWatchInfo.SleepInfo.Sleep> getAllWeekSleep(Context context){
        // Same full-row copy as the today query, with both inclusive bounds taken from
        // DataCalendarUtils.getTimesWeekmorning() and getTimesWeeknight() rather than from
        // System.currentTimeMillis().
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                    null, "time between " + DataCalendarUtils.getTimesWeekmorning() + " and " + DataCalendarUtils.getTimesWeeknight() + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mSleepList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return mSleepList;
    }

    /**
     * 本月记录
     * */
    public static List<MyWatchInfo.SleepInfo.Sleep> getAllMonthSleep(Context context){
        // Same pattern again, bounded inclusively by DataCalendarUtils.getTimesMonthmorning() and
        // getTimesMonthnight().
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                    null, "time between " + DataCalendarUtils.getTimesMonthmorning() + " and " + DataCalendarUtils.getTimesMonthnight() + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mSleepList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return mSleepList;
    }

    /**
     * 当天每个小时数据
     */
    public static List<MyWatchInfo.SleepInfo.Sleep> getHourOfTodaySleep(Context context){
        // Runs one query per hour slot, so the result is ordered by slot from 0 to 23 and, within
        // a slot, in provider order; each entry is one raw row, not a sum.
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // Slot i spans getHourToday(i) to getHourToday(i + 1), so the last pass asks for
            // getHourToday(24); one cursor variable is reused across all passes.
            for (int i = 0; i < 24; i++) {
                // The previous slot's cursor is closed before the variable is overwritten; the
                // last one is closed in finally.
                if (cursor != null) { cursor.close(); }
                cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                        null, "time between " + DataCalendarUtils.getHourToday(i) + " and " + DataCalendarUtils.getHourToday(i+1) + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        // Only time, the four minute columns and sleep_type are copied; id, sn,
                        // user_id, update_time and post are left as a new Sleep holds them.
                        MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                        sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                        sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                        mSleepList.add(sleep);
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
        return mSleepList;
    }

    /**
     * 最近七天每天的数据
     */
    public static List<MyWatchInfo.SleepInfo.Sleep> getDayOfWeekSleep(Context context) {
        // Builds one summary per day over seven days, each carrying summed minutes rather than
        // individual rows.
        List<MyWatchInfo.SleepInfo.Sleep> mWeekAverageList = new ArrayList<>();
        Cursor cursor = null;
        // The base date is now minus 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, exactly seven days
        // before the call.
        Date date = new Date(System.currentTimeMillis()-1000L*60*60*24*7);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // i runs 1 to 7, and each day window is DataCalendarUtils.getDayStart(date, i) to
            // getDayEnd(date, i), counted from that base date.
            for (int i = 1; i < 8; i++) {
                if (cursor != null) { cursor.close(); }
                cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,null,
                        "time between " + DataCalendarUtils.getDayStart(date,i) + " and " + DataCalendarUtils.getDayEnd(date,i) + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
                if (null != cursor) {
                    // One Sleep is added for every non-null cursor, even for a day with no rows,
                    // whose sums then stay as a new Sleep holds them, so the list normally has
                    // seven entries.
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    while (cursor.moveToNext()) {
                        // Only total, deep and shallow minutes are summed; awake_minutes and
                        // sleep_type are not read here.
                        sleep.total_minutes += cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleep.deep_minutes += cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleep.shallow_minutes += cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    }
                    // time is set to the day's start so each summary can be placed on its day.
                    sleep.time = DataCalendarUtils.getDayStart(date,i);
                    mWeekAverageList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mWeekAverageList;
    }

    /**
     * 最近十二个月每月的数据
     */
    public static List<MyWatchInfo.SleepInfo.Sleep> getMonthOfYearSleep(Context context){
        // Produces twelve monthly summaries, from the month after the current one a year ago up to
        // the current month, each with summed minutes.
        List<MyWatchInfo.SleepInfo.Sleep> mMonthAverageList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            for (int i = 1; i < 12+1; i++) {
                // A fresh Calendar is taken each pass and set to midnight today, so every month is
                // derived from the current date and not from the previous pass.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                ColumnarItem columnarItem = new ColumnarItem();
                //今天是几月
                if (calendar.get(Calendar.MONTH)+i <=12) {
                    // Calendar.MONTH is zero-based. In March (MONTH = 2): i = 1 gives month 3 of
                    // last year, April; i = 10 gives month 12 of last year, which the lenient
                    // Calendar rolls to January this year; i = 11 takes the else branch with month
                    // 1, February this year; i = 12 gives March this year. The day becomes 1 and
                    // the zeroed time fields are kept.
                    calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH)+i, 1);
                }else {
                    // Past twelve the year stays current and twelve is taken off; e.g. in December
                    // (MONTH = 11) every i from 2 lands here, and i = 12 gives month 11, December
                    // this year.
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+i -12, 1);
                }
                // The month's bounds come from DataCalendarUtils given a calendar on the first of
                // that month; startTime is also stored as the entry's time.
                long startTime = DataCalendarUtils.getMonthOfYearStart(calendar);
                long endTime = DataCalendarUtils.getMonthOfYearEnd(calendar);
                LogUtils.e("StepDao","start:" + startTime + ",end:" + endTime);
                // The previous month's cursor is closed before the variable is reused.
                if (cursor != null) { cursor.close(); }

                cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,null,
                        "time between " + startTime + " and " + endTime + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
                if (null != cursor) {
                    // As in the weekly version, an entry is added even for a month with no rows,
                    // and only total, deep and shallow minutes are summed.
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    while (cursor.moveToNext()) {
                        sleep.total_minutes += cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleep.deep_minutes += cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleep.shallow_minutes += cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    }
                    sleep.time = startTime;
                    mMonthAverageList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mMonthAverageList;
    }

    /**
     * 最近30天每天的数据
     */
    public static List<MyWatchInfo.SleepInfo.Sleep> getDayOfMonthSleep(Context context) {
        // Same per-day summing as getDayOfWeekSleep, stretched over thirty days.
        List<MyWatchInfo.SleepInfo.Sleep> mMonthAverageList = new ArrayList<>();
        Cursor cursor = null;
        // The 1000L literal makes the product a long: thirty days is 2,592,000,000 ms, which
        // exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow in int arithmetic.
        long timeMillion= System.currentTimeMillis() - 1000L*60*60*24*30;
        Date date = new Date(timeMillion);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // i runs 1 to 30, each window counted from the base date thirty days back, giving up
            // to thirty entries.
            for (int i = 1; i < 31; i++) {
                if (cursor != null) { cursor.close(); }
                cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,null,
                        "time between " + DataCalendarUtils.getDayStart(date,i) + " and " + DataCalendarUtils.getDayEnd(date,i) + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
                if (null != cursor) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    while (cursor.moveToNext()) {
                        sleep.total_minutes += cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        sleep.deep_minutes += cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        sleep.shallow_minutes += cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    }
                    sleep.time = DataCalendarUtils.getDayStart(date,i);
                    // The getDayOfMonth(i + 1) value appears only in the log line and does not
                    // change the entry.
                    LogUtils.e("WatchOper","i="+i+":"+sleep + "timeMillion=" +  DataCalendarUtils.getDayOfMonth(i+1));
                    mMonthAverageList.add(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mMonthAverageList;
    }

    /**
     * 最后一条睡眠数据
     * */
    public static MyWatchInfo.SleepInfo.Sleep getLastSleep(Context context) {
        // Returns a new Sleep whether or not a row exists; with no match its fields keep a fresh
        // Sleep's values, so callers cannot detect an empty table by a null check.
        Calendar mCalendar = Calendar.getInstance();
        MyWatchInfo.SleepInfo sleepInfo = new MyWatchInfo.SleepInfo();
        MyWatchInfo.SleepInfo.Sleep sleep = sleepInfo.new Sleep();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // "LIMIT 1" rides in the sortOrder string, so it takes effect only if the provider
            // places sortOrder at the end of its SQL; with it the cursor holds at most the single
            // row with the largest time.
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI, null,
                    "user_id = " + OkUtils.getPreUserId(),
                    null, "time DESC LIMIT 1");
            if (cursor != null) {
                // With a single row, moveToLast lands on that same row.
                if (cursor.moveToLast()) {
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sleep;
    }

    /**
     * 第一条睡眠数据
     * */
    public static MyWatchInfo.SleepInfo.Sleep getFirstSleep(Context context) {
        // Mirror of getLastSleep with ascending order, so the single row is the one with the
        // smallest time; the same no-match behavior applies.
        Calendar mCalendar = Calendar.getInstance();
        MyWatchInfo.SleepInfo sleepInfo = new MyWatchInfo.SleepInfo();
        MyWatchInfo.SleepInfo.Sleep sleep = sleepInfo.new Sleep();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI, null,
                    "user_id = " + OkUtils.getPreUserId(),
                    null, "time ASC LIMIT 1");
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    sleep.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    sleep.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    sleep.time = cursor.getLong(cursor.getColumnIndex("time"));
                    sleep.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    sleep.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    sleep.total_minutes = cursor.getInt(cursor.getColumnIndex("total_minutes"));
                    sleep.deep_minutes = cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                    sleep.shallow_minutes = cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                    sleep.awake_minutes = cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                    sleep.sleep_type = cursor.getInt(cursor.getColumnIndex("sleep_type"));
                    sleep.post = cursor.getInt(cursor.getColumnIndex("post"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sleep;
    }
    
    /**
     * 历史数据,以天为记录单位
     * */
    public static List<MyWatchInfo.SleepInfo.Sleep> getHistorySleep(Context context) {
        // Builds one summary per calendar day from the earliest to the latest record of the
        // current user, drops days whose total is zero, and returns them newest first.
        List<MyWatchInfo.SleepInfo.Sleep> mSleepList = new ArrayList<>();
        Cursor cursor = null;
        // Each of these calls opens and closes its own cursor; they must run before the loop
        // because their times fix the range of days.
        MyWatchInfo.SleepInfo.Sleep firstSleep = getFirstSleep(context);
        MyWatchInfo.SleepInfo.Sleep lastSleep = getLastSleep(context);

        ContentResolver contentResolver = context.getContentResolver();
        try {
            Date dateLast = new Date(lastSleep.time);
            Date dateFirst = new Date(firstSleep.time);
            LogUtils.e("SleepDao","dateFirst=" + dateFirst + "dateLast=" + dateLast);
            
            // The bound differentDays(dateFirst, dateLast) is evaluated again on every pass; day i
            // is the window getDayStart(dateFirst, i) to getDayEnd(dateFirst, i), so offset 0 is
            // the first record's day.
            for (int i = 0; i < DataCalendarUtils.differentDays(dateFirst,dateLast); i++) {
                if (cursor != null) { cursor.close(); }
                cursor = contentResolver.query(MyWatchInfo.SleepInfo.CONTENT_URI,
                        null, "time between " + DataCalendarUtils.getDayStart(dateFirst,i) + " and " + DataCalendarUtils.getDayEnd(dateFirst,i) + " and " + "user_id = " + OkUtils.getPreUserId(), null, null);
                String log = DataCalendarUtils.getDayStart(dateFirst,i) + "," + DataCalendarUtils.getDayEnd(dateFirst,i);
                LogUtils.e("SleepDao",log);
                if (null != cursor) {
                    MyWatchInfo.SleepInfo.Sleep sleep = new MyWatchInfo.SleepInfo().new Sleep();
                    // Local counters restart at zero for each day, so the sums do not depend on a
                    // new Sleep's field values.
                    int total_minutes = 0;
                    int deep_minutes = 0;
                    int shallow_minutes = 0;
                    int awake_minutes = 0;
                    while (cursor.moveToNext()) {
                        total_minutes += cursor.getInt(cursor.getColumnIndex("total_minutes"));
                        deep_minutes += cursor.getInt(cursor.getColumnIndex("deep_minutes"));
                        shallow_minutes += cursor.getInt(cursor.getColumnIndex("shallow_minutes"));
                        if (cursor.getInt(cursor.getColumnIndex("awake_minutes")) != 0){
                            awake_minutes += cursor.getInt(cursor.getColumnIndex("awake_minutes"));
                        }
                    }
                    // A day whose total_minutes sum is 0 is left out even if it has other minutes;
                    // e.g. rows with total 0 and awake 15 add no entry.
                    if (total_minutes != 0){
                        sleep.total_minutes = total_minutes;
                        sleep.deep_minutes = deep_minutes;
                        sleep.shallow_minutes = shallow_minutes;
                        sleep.awake_minutes = awake_minutes;
                        // sn holds the day's start formatted by DateUtils.getDateYYMMdd; time, id,
                        // user_id and the other fields are not set on these summary entries.
                        sleep.sn = DateUtils.getDateYYMMdd(DataCalendarUtils.getDayStart(dateFirst,i));
                        
                        mSleepList.add(sleep);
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
        // The loop fills the oldest day first; reversing puts the latest day at index 0.
        Collections.reverse(mSleepList);

        return mSleepList;
    }
}
