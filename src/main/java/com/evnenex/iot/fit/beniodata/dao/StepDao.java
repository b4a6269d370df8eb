/*
 * Reads and writes step records through the Android ContentResolver at
 * MyWatchInfo.StepInfo.CONTENT_URI. Each row's _id, time, sn, duration, user_id, update_time,
 * count, type and post columns map to and from a MyWatchInfo.StepInfo.Step. All methods are static
 * and share no state, and most filter by the user id that OkUtils.getPreUserId() returns at call
 * time, while getAllStep takes the user id as a parameter. The list readers return raw rows for a
 * time range; the chart readers run one query per hour, day or month and fold each result into a
 * ColumnarItem holding a summed step count and, in some cases, slow and fast duration totals.
 * getHistoryStep builds on getFirstStep and getLastStep to find its date span, and the readers
 * catch and print exceptions, so callers get whatever was collected before a failure.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.StepInfo.Step;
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
 * Has no fields; every method gets its own ContentResolver and closes each cursor it opens.
 */
public class StepDao {
    /**
     * Writes one step row and returns its _id, or -1. With isAdd true it inserts and reads the new
     * _id back by querying the returned row URI; otherwise it updates the row whose _id equals
     * step.id. The step's id field is never put into the values, so on insert the provider assigns
     * the _id.
     */
    public static int insertOrUpdateStepInfo(Context context, MyWatchInfo.StepInfo.Step step, boolean isAdd) {
        ContentResolver mCR = context.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("time", step.time);
        cv.put("sn", step.sn);
        cv.put("duration", step.duration);
        cv.put("user_id", step.user_id);
        cv.put("update_time", step.update_time);
        cv.put("count", step.count);
        cv.put("type", step.type);
        cv.put("post", step.post);

        // Stays -1 when the insert returns a null URI or the follow-up query yields no row.
        int id = -1;
        if (isAdd) {
            Uri uri = null;
            try {
                uri = mCR.insert(MyWatchInfo.StepInfo.CONTENT_URI, cv);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if (uri != null) {
                // The insert result is only a URI, so the new _id comes from querying that URI;
                // this query sits outside the try, so its exceptions reach the caller.
                Cursor cursor = mCR.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        } else {
            int result = -1;
            //数据库中如果已经存在，就执行update
            try {
                // step.id is an int concatenated into the selection, so the update targets rows
                // whose _id equals that number.
                result = mCR.update(MyWatchInfo.StepInfo.CONTENT_URI, cv, "_id=" + step.id, null);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            // Any non-negative row count, zero included, returns step.id; only an exception gives
            // -1 on this branch.
            if (result >= 0) {
                id = step.id;
            }
        }
        return id;
    }

    /**
     * Returns every row for the given uid whatever its post value, in provider order since no sort
     * is passed; on an exception the rows read so far are returned, and with no match the list is
     * empty.
     */
    public static List<Step> getAllStep(Context context, int uid) {
        //从数据库获取数据
        ContentResolver mCR = context.getContentResolver();
        List<Step> mStepSuc = new ArrayList<Step>();
        Cursor cursor = null;
        try {
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "user_id = " + uid, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Step is an inner class, so each row needs a StepInfo instance to create it.
                    Step step = new MyWatchInfo.StepInfo().new Step();
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mStepSuc.add(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mStepSuc;
    }

    /**
     * 得到所有本地数据
     */
    public static List<Step> getAllLocalStep(Context context) {
        //从数据库获取数据
        ContentResolver mCR = context.getContentResolver();
        List<Step> mStepSuc = new ArrayList<Step>();
        Cursor cursor = null;
        try {
            // Only rows with post = 0 for the current user match; the user id is read at call
            // time, so switching users changes the result.
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "post = 0 and user_id = " + OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Step step = new MyWatchInfo.StepInfo().new Step();
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mStepSuc.add(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mStepSuc;
    }

    /**
     * 得到今日数据
     */
    public static List<Step> getAllTodayStep(Context context) {
        //从数据库获取数据
        ContentResolver mCR = context.getContentResolver();
        List<Step> mStepSuc = new ArrayList<Step>();
        Cursor cursor = null;
        try {
            // SQL BETWEEN includes both ends, so a row stamped exactly at getHourToday(24) is
            // counted here, unlike in the half-open hour ranges of getHourOfTodayStep.
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                    DataCalendarUtils.getTimesmorning() + " and " + DataCalendarUtils.getHourToday(24) + " and user_id = " +
                    OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Step step = new MyWatchInfo.StepInfo().new Step();
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mStepSuc.add(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mStepSuc;
    }


    /**
     * 得到本周数据
     */
    public static List<Step> getAllWeekStep(Context context) {
        //从数据库获取数据
        ContentResolver mCR = context.getContentResolver();
        List<Step> mStepSuc = new ArrayList<Step>();
        Cursor cursor = null;
        try {
            // Same row mapping as getAllTodayStep, bounded by the week start and end from
            // DataCalendarUtils, both ends inclusive.
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                    DataCalendarUtils.getTimesWeekmorning() + " and " + DataCalendarUtils.getTimesWeeknight() + " and user_id = " +
                    OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Step step = new MyWatchInfo.StepInfo().new Step();
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mStepSuc.add(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mStepSuc;
    }


    /**
     * 得到本月数据
     */
    public static List<Step> getAllMonthStep(Context context) {
        //从数据库获取数据
        ContentResolver mCR = context.getContentResolver();
        List<Step> mStepSuc = new ArrayList<Step>();
        Cursor cursor = null;
        try {
            // Same row mapping again, bounded by the month start and end from DataCalendarUtils,
            // both ends inclusive.
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                    DataCalendarUtils.getTimesMonthmorning() + " and " + DataCalendarUtils.getTimesMonthnight() + " and user_id = " +
                    OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Step step = new MyWatchInfo.StepInfo().new Step();
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                    mStepSuc.add(step);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mStepSuc;
    }


    /**
     * 获取今天的每小时数据
     */
    public static List<ColumnarItem> getHourOfTodayStep(Context context) {
        // Builds one ColumnarItem per hour of today, in hour order, with the summed count as its
        // value and durations split by type; no label is set, so each hour is known only by its
        // position in the list.
        List<ColumnarItem> items = new ArrayList<>();
        ContentResolver mCR = context.getContentResolver();

        //获取当天24小时

        Cursor cursor = null;
        int count = 0;
        int slowWalk_time = 0;
        int fastWalk_time = 0;
        ColumnarItem item = null;
        try {
            // If a cursor comes back null, that hour adds no item, leaving fewer than 24 items and
            // moving every later hour down one position.
            for (int i = 0; i < 24; i++) {
                // The lower bound is inclusive and the upper bound exclusive, so a row whose time
                // equals an hour boundary matches only the hour that starts there.
                cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time >= ? and time < ? and user_id = ?",
                        new String[]{String.valueOf(DataCalendarUtils.getHourToday(i)), String.valueOf(DataCalendarUtils.getHourToday(i + 1)),
                                String.valueOf(OkUtils.getPreUserId())}, null);
                if (cursor != null) {
                    // Totals are reset each hour so every item covers only its own query.
                    count = 0;
                    fastWalk_time = 0;
                    slowWalk_time = 0;
                    item = new ColumnarItem();
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                        // type 1 goes to the slow total and any other value, 0 included, to the
                        // fast total; rows of type 1 with duration 10 and type 0 with duration 5
                        // give slow 10 and fast 5.
                        boolean type = cursor.getInt(cursor.getColumnIndex("type")) == 1;
                        if (type) {
                            slowWalk_time += cursor.getInt(cursor.getColumnIndex("duration"));
                        } else {
                            fastWalk_time += cursor.getInt(cursor.getColumnIndex("duration"));
                        }
                    }
                    // The summed count is stored as text; rows with counts 100, 250 and 0 give
                    // "350".
                    item.setValue("" + count);
                    item.setSlowTime(slowWalk_time);
                    item.setFastTime(fastWalk_time);
                    items.add(item);
                    // Each hourly cursor is closed once summed; the finally block covers a cursor
                    // left open when an exception breaks the loop.
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }

    public static List<ColumnarItem> getDayOfWeekStep(Context context) {

        // Collects seven daily step totals, each labeled with that day's start value from
        // getDayStart as a decimal string.
        List<ColumnarItem> items = new ArrayList<>();
        ContentResolver mCR = context.getContentResolver();

        //获取7天前的日期
        Cursor cursor = null;
        int count = 0;
        ColumnarItem item = null;
        try {
            // The L suffix keeps the product in long arithmetic; seven days is 604,800,000 ms.
            Date date = new Date(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000);
            // i runs from 1 to 7 as the offset passed to getDayStart and getDayEnd against the
            // base date, giving seven items when no cursor is null.
            for (int i = 1; i < 8; i++) {
                cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                        DataCalendarUtils.getDayStart(date, i) + " and " + DataCalendarUtils.getDayEnd(date, i) + " and user_id = " +
                        OkUtils.getPreUserId(), null, null);
                if (cursor != null) {
                    count = 0;

                    item = new ColumnarItem();
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                    }
                    item.setValue("" + count);
                    // The label is getDayStart's numeric value turned into a string, not a
                    // formatted date.
                    item.setLabel("" + DataCalendarUtils.getDayStart(date, i));
                    items.add(item);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * 获取最近一个月的日数据
     */
    public static List<ColumnarItem> getDayOfMonthStep(Context context) {

        // Collects thirty daily step totals with the same labeling as getDayOfWeekStep.
        List<ColumnarItem> items = new ArrayList<>();
        ContentResolver mCR = context.getContentResolver();

        //获取30天前的日期
        Cursor cursor = null;
        int count = 0;
        ColumnarItem item = null;
        try {
            // The 30L matters: 30 * 24 * 60 * 60 * 1000 is 2,592,000,000, above Integer.MAX_VALUE
            // of 2,147,483,647, so int arithmetic would wrap to -1,702,967,296 and move the base
            // date forward instead of back.
            Date date = new Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000);

            // Offsets 1 to 30 from the base date, one query and one item per day.
            for (int i = 1; i < 31; i++) {
                cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                        DataCalendarUtils.getDayStart(date, i) + " and " + DataCalendarUtils.getDayEnd(date, i) + " and user_id = " +
                        OkUtils.getPreUserId(), null, null);
                if (cursor != null) {
                    count = 0;

                    item = new ColumnarItem();
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                    }
                    item.setValue("" + count);
                    item.setLabel("" + DataCalendarUtils.getDayStart(date, i));
                    items.add(item);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * 获取最近一年的月数据
     */
    public static List<ColumnarItem> getMonthOfYearStep(Context context) {

        // Collects twelve monthly totals, oldest first and ending with the current month, each
        // labeled with its month's start value as a string.
        List<ColumnarItem> items = new ArrayList<>();
        ContentResolver mCR = context.getContentResolver();
        Cursor cursor = null;
        int count = 0;
        ColumnarItem item = null;
        try {
            for (int i = 1; i < 13; i++) {
                // A fresh Calendar on each pass keeps one month's adjustments from carrying into
                // the next.
                Calendar monthTime = Calendar.getInstance();
                monthTime.set(Calendar.HOUR_OF_DAY, 0);
                monthTime.set(Calendar.SECOND, 0);
                monthTime.set(Calendar.MINUTE, 0);
                monthTime.set(Calendar.MILLISECOND, 0);
                count = 0;

                item = new ColumnarItem();
                // Calendar.MONTH is 0-based, so MONTH + i counts forward from the current month.
                // With today in March (MONTH 2), i = 1 gives month 3 of last year, April; i = 10
                // gives month 12 of last year, which lenient Calendar rolls to January of this
                // year; i = 11 takes the first branch with month 1, February; i = 12 gives month
                // 2, March. The span runs from April last year to this March.
                if (monthTime.get(Calendar.MONTH) + i > 12) {
                    // Day is forced to 1 so a current date such as the 31st cannot roll a shorter
                    // month into the next one.
                    monthTime.set(monthTime.get(Calendar.YEAR), monthTime.get(Calendar.MONTH) + i - 12, 1);
                } else {
                    monthTime.set(monthTime.get(Calendar.YEAR) - 1, monthTime.get(Calendar.MONTH) + i, 1);
                }

                // Both bounds come from DataCalendarUtils for the month held in monthTime and are
                // used inclusively through BETWEEN.
                long start = DataCalendarUtils.getMonthOfYearStart(monthTime);
                long end = DataCalendarUtils.getMonthOfYearEnd(monthTime);

                LogUtils.e("StepDao", "start:" + start + ",end:" + end);
                cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                        start + " and " + end + " and user_id = " +
                        OkUtils.getPreUserId(), null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                    }
                    item.setValue("" + count);
                    // As in the daily methods, the label is the numeric start value, not formatted
                    // text.
                    item.setLabel(start + "");
                    items.add(item);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * 获取最近一条数据
     *
     * @return 步数数据
     */
    public static Step getLastStep(Context context) {
        // The Step is created before the query and filled only when a row is found, so with no
        // rows the caller gets a Step with its initial field values rather than null.
        Step step = new MyWatchInfo.StepInfo().new Step();
        ContentResolver mCR = context.getContentResolver();
        Cursor cursor = null;
        try {
            Calendar.getInstance();
            // LIMIT 1 is appended to the sort-order string, asking for only the row with the
            // greatest time for the current user.
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "user_id = " +
                    OkUtils.getPreUserId(), null, "time DESC LIMIT 1");
            if (cursor != null) {
                // With at most one row, moveToLast reaches the same row as moveToFirst.
                if (cursor.moveToLast()) {
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return step;
    }

    /**
     * 获取第一条数据
     *
     * @return 步数数据
     */
    public static Step getFirstStep(Context context) {
        // Mirrors getLastStep with ascending time, so the one row read is the earliest for the
        // current user.
        Step step = new MyWatchInfo.StepInfo().new Step();
        ContentResolver mCR = context.getContentResolver();
        Cursor cursor = null;
        try {
            Calendar.getInstance();
            cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "user_id = " +
                    OkUtils.getPreUserId(), null, "time ASC LIMIT 1");
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    step.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    step.time = cursor.getLong(cursor.getColumnIndex("time"));
                    step.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    step.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    step.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    step.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    step.count = cursor.getInt(cursor.getColumnIndex("count"));
                    step.type = cursor.getInt(cursor.getColumnIndex("type"));
                    step.post = cursor.getInt(cursor.getColumnIndex("post"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return step;
    }

    /**
     * 获取历史数据
     */
    public static List<ColumnarItem> getHistoryStep(Context context) {
        // Produces daily totals from the earliest to the latest stored day, leaving out days with
        // zero steps and today's date, and ordered newest first after the final reverse.
        List<ColumnarItem> items = new ArrayList<>();
        //1、获取第一天数据和最后一条数据的时间
        Step first = getFirstStep(context);
        // The first and last rows fix the span of days to walk; both are read for the current user
        // id at call time.
        Step last = getLastStep(context);
        ContentResolver mCR = context.getContentResolver();
        Date dateFirst = null;
        Date dateLast = null;
        Cursor cursor = null;
        int count = 0;
        int slowWalk_time = 0;
        int fastWalk_time = 0;
        ColumnarItem item = null;
        try {
            // With no rows stored, both times come from fresh Step objects, so the span then
            // depends on Step's initial time value.
            dateLast = new Date(last.time);
            dateFirst = new Date(first.time);
            LogUtils.e("StepDao", "dateFirst=" + dateFirst + "dateLast=" + dateLast);
            //2、获取两个时间之间的所有日期的数据
            for (int i = 0; i < DataCalendarUtils.differentDays(dateFirst, dateLast); i++) {
                // Each day is offset i days from dateFirst, and differentDays is evaluated again
                // on every loop check.
                cursor = mCR.query(MyWatchInfo.StepInfo.CONTENT_URI, null, "time between " +
                        DataCalendarUtils.getDayStart(dateFirst, i) + " and " + DataCalendarUtils.getDayEnd(dateFirst, i) + " and user_id = " +
                        OkUtils.getPreUserId(), null, null);
                LogUtils.e("StepDao", DataCalendarUtils.getDayStart(dateFirst, i) + "," + DataCalendarUtils.getDayEnd(dateFirst, i));
                if (cursor != null) {
                    count = 0;
                    fastWalk_time = 0;
                    slowWalk_time = 0;
                    item = new ColumnarItem();
                    while (cursor.moveToNext()) {
                        count += cursor.getInt(cursor.getColumnIndex("count"));
                        boolean type = cursor.getInt(cursor.getColumnIndex("type")) == 1;
                        if (type) {
                            slowWalk_time += cursor.getInt(cursor.getColumnIndex("duration"));
                        } else {
                            fastWalk_time += cursor.getInt(cursor.getColumnIndex("duration"));
                        }
                    }
                    item.setValue("" + count);
                    // The label is the formatted date from DateUtils.getDateYYMMdd, unlike the
                    // numeric labels used by the other chart methods.
                    item.setLabel(DateUtils.getDateYYMMdd(DataCalendarUtils.getDayStart(dateFirst, i)));
                    item.setSlowTime(slowWalk_time);
                    item.setFastTime(fastWalk_time);
                    // Days are compared as formatted date strings, so today is excluded even when
                    // it has steps; zero-count days are dropped, leaving gaps in the list rather
                    // than zero bars.
                    if (count != 0 && !DateUtils.getDateYYMMdd(DataCalendarUtils.getDayStart(dateFirst, i)).equals(DateUtils.getDateYYMMdd(System.currentTimeMillis()))) {
                        items.add(item);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Items were added oldest first, so reversing puts the most recent day at index 0.
        Collections.reverse(items);//反转
        return items;
    }
}
