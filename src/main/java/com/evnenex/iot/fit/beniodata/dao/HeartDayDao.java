/*
 * Reads and writes daily heart-rate rows through the Android ContentResolver at
 * MyWatchInfo.HeartDayInfo.CONTENT_URI, copying column by column between cursor rows and HeartDay
 * objects. Every query builds its selection text by concatenating user id, time and sn values;
 * most readers take the user id and sn from OkUtils instead of from parameters. The time column is
 * matched against seconds, which the code gets by dividing millisecond values by 1000. The week
 * and month readers return one entry per calendar day, adding empty placeholders for days with no
 * row, and the year reader folds each month's rows into a single max/min/average entry. Failures
 * are caught and printed, so callers get an empty or partial list, null, -1 or an unfilled object
 * instead of an exception.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no fields, so calls share no state and need no order; the Context is used only to reach
 * its ContentResolver.
 */
public class HeartDayDao {
    /**
     * 插入或更新心率数据
     */
    public static int insertOrUpdateHeartDayInfo(Context context, MyWatchInfo.HeartDayInfo.HeartDay heartDayInfo, boolean enableReturn) {
        // With enableReturn true a new row is inserted; with false the existing row whose _id
        // equals heartDayInfo.id is overwritten. Both paths write the same twelve columns,
        // including post.
        ContentResolver contentResolver = context.getContentResolver();
        // _id is never put into the values, so the update path can only pick its target row
        // through the where clause, and the insert does not set _id itself.
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", heartDayInfo.time);
        contentValues.put("sn", heartDayInfo.sn);
        contentValues.put("userId", heartDayInfo.userId);
        contentValues.put("heartSleepMax", heartDayInfo.heartSleepMax);
        contentValues.put("heartSleepMin", heartDayInfo.heartSleepMin);
        contentValues.put("heartSleepAvg", heartDayInfo.heartSleepAvg);
        contentValues.put("heartDayMax", heartDayInfo.heartDayMax);
        contentValues.put("heartDayMin", heartDayInfo.heartDayMin);
        contentValues.put("heartDayAvg", heartDayInfo.heartDayAvg);
        contentValues.put("recentHeart", heartDayInfo.recentHeart);
        contentValues.put("data", heartDayInfo.data);
        contentValues.put("post", heartDayInfo.post);
        if (enableReturn) {//is insert
            Uri uri;
            try {
                // If the insert throws, -1 is returned at once and no lookup is tried.
                uri = contentResolver.insert(MyWatchInfo.HeartDayInfo.CONTENT_URI, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }

            // The new _id is found by querying the URI that insert returned. It stays -1 when that
            // URI is null, the cursor is null or the cursor has no row.
            int id = -1;
            if (uri != null) {
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }

                    cursor.close();
                }
            }

            return id;
        } else {//is update
            try {
                // update returns the count of changed rows. Any count, 0 included, passes the >= 0
                // test, so heartDayInfo.id is returned even when no row had that _id; -1 comes
                // only from an exception.
                int result = contentResolver.update(MyWatchInfo.HeartDayInfo.CONTENT_URI, contentValues, "_id=" + heartDayInfo.id, null);
                return (result >= 0 ?heartDayInfo.id : -1);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * 获取全部心率数据报告
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getAllHeartDay(Context context, int id) {
        // The id parameter is matched against userId, and sn comes from OkUtils.getPreSN(). No
        // sort order is passed, so rows arrive in whatever order the provider gives. Unlike the
        // other list readers, this one keeps rows whatever their _id and also copies the post
        // column.
        List<MyWatchInfo.HeartDayInfo.HeartDay> heartDayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The sn value is placed inside single quotes in the selection text, so the provider
            // compares it as a string literal.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + id + " and " +
                    "sn = '" + OkUtils.getPreSN()
                    + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                    heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                    heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                    heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                    heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                    heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                    heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                    heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                    heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                    heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
                    heartDay.post = cursor.getInt(cursor.getColumnIndex("post"));
                    heartDayList.add(heartDay);
                }
            }
        } catch (Exception e) {
            // An exception part way through leaves the rows read so far in the list, so the caller
            // can get a partial result rather than an empty one.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartDayList;
    }

    /**
     * 根据时间获取心率数据的Id
     */
    public static int getHeartDayByTime(Context context, int time, int userId, String sn) {
        // Returns only the _id of the match, or -1. Its parameters run (time, userId, sn), while
        // the overload below runs (userId, time). Both ints compile in either order, so swapping
        // the arguments goes unnoticed at compile time.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Only userId and time go into the SQL; the sn match is done row by row in Java below.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + userId + " and time = " + time,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int cursortime = cursor.getInt(cursor.getColumnIndex("time"));
                    // The selection already requires time to equal the argument, so this skip only
                    // fires when the argument is 0. A call with time 0 therefore always ends with
                    // -1.
                    if (cursortime==0) continue;
                    // The first row whose sn equals the argument wins, and its _id is returned.
                    // The finally block still closes the cursor before the method returns.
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
        return -1;
    }

    /**
     * 根据时间获取心率数据信息
     */
    public static MyWatchInfo.HeartDayInfo.HeartDay getHeartDayByTime(Context context, int userId, int time) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + userId + " and time = " + time,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    if (id > 0) {
                        MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                        heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                        heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                        heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                        heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                        heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                        heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                        heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                        heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        return heartDay;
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

    //    获取今天的心率数据信息
    public static MyWatchInfo.HeartDayInfo.HeartDay getTodayHeart(Context context, int userId) {
        // Looks up the row for the start of today, filtered by the current sn from OkUtils. The
        // result is null when there is no such row or the query fails.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // getTimesmorning() / 1000 turns a millisecond value into seconds, so the time column
            // is compared in seconds. The division of the returned value truncates any leftover
            // milliseconds.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + userId + " and " +
                    "time = " + DataCalendarUtils.getTimesmorning() / 1000
                    + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    if (id > 0) {
                        MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                        heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                        heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                        heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                        heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                        heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                        heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                        heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                        heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        return heartDay;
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
     * 获取一周心率数据报告
     * PS:可加入用户Id参数
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getWeekHeart(Context context) {
        // The context argument is used only for its resolver; the user and sn come from OkUtils.
        List<MyWatchInfo.HeartDayInfo.HeartDay> heartDayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            for (int i = 1; i < 8; i++) {
                // Each day runs a new query, so the previous day's cursor is closed first. Only
                // the last one is left for the finally block.
                if (cursor != null) {
                    cursor.close();
                }
                // The offset counts whole calendar days back from today: 7 - i runs from 6 days
                // back at i = 1 to 0 at i = 7. That gives seven entries, oldest first, with today
                // last.
                cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "time = " +
                        SleepDayDao.dayStartSeconds(7 - i) + " and userId = " + OkUtils.getPreUserId()
                        + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    // A placeholder entry is made for every day and added even when no row
                    // matches. Its time is preset to that day's start, so the chart still gets a
                    // slot with zeroed or default values.
                    MyWatchInfo.HeartDayInfo.HeartDay stepDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                    stepDay.time = (int) SleepDayDao.dayStartSeconds(7 - i);
                    // If several rows share the same day, user and sn, each row with _id > 0
                    // overwrites the entry, so the last one the cursor returns is kept.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        if (id > 0) {
                            stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                            stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            stepDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                            stepDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                            stepDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                            stepDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                            stepDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                            stepDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                            stepDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                            stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        }
                    }
                    // Seven entries result, unless a null cursor skips a day or an exception ends
                    // the loop early; then the list is shorter and the later days are missing.
                    heartDayList.add(stepDay);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartDayList;
    }

    /**
     * 获取一个月的心率数据
     * PS:可加入用户Id参数
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getMonthHeart(Context context) {
        // Follows the same steps as getWeekHeart, but over thirty days; the user and sn again come
        // from OkUtils.
        List<MyWatchInfo.HeartDayInfo.HeartDay> heartDayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            for (int i = 1; i < 31; i++) {
                if (cursor != null) {
                    cursor.close();
                }
                // Same scheme over 30 days: offsets from 29 days back down to 0. That
                // gives thirty entries, oldest first, ending with today.
                cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "time = " +
                        SleepDayDao.dayStartSeconds(30 - i) + " and userId = " + OkUtils.getPreUserId()
                        + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    // Days with no stored row still give an entry whose time is that day's start
                    // and whose readings are left unset.
                    MyWatchInfo.HeartDayInfo.HeartDay stepDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                    stepDay.time = (int) SleepDayDao.dayStartSeconds(30 - i);
                    // Duplicate rows for one day overwrite each other, so the last row with _id >
                    // 0 decides that day's values.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        if (id > 0) {
                            stepDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                            stepDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                            stepDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                            stepDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                            stepDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                            stepDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                            stepDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                            stepDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                            stepDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                            stepDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                            stepDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                            stepDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        }
                    }
                    heartDayList.add(stepDay);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartDayList;
    }

    /**
     * 获取一年的心率数据
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getYearHeart(Context context) {
        // Returns up to twelve per-month summaries, oldest first, each holding only time,
        // heartDayMax, heartDayMin and heartDayAvg.
        List<MyWatchInfo.HeartDayInfo.HeartDay> arrayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Each pass rebuilds today's midnight, then moves to the first day of one of the
            // twelve months ending with the current one.
            for (int i = 1; i < 13; i++) {
                int start, end;
                Calendar currentDate = Calendar.getInstance();
                currentDate.set(Calendar.HOUR_OF_DAY, 0);
                currentDate.set(Calendar.SECOND, 0);
                currentDate.set(Calendar.MINUTE, 0);
                currentDate.set(Calendar.MILLISECOND, 0);
                new ColumnarItem();
                // Calendar.MONTH is 0-based, and the default lenient Calendar rolls month 12 into
                // January of the next year. With the current month June (5): i=1 gives 6, July of
                // last year; i=7 gives 12, which rolls to January of this year; i=8 takes the else
                // branch with 1, February; and i=12 gives 5, June of this year. In December (11),
                // i=1 gives 12 of last year, which rolls to January of this year, so the list
                // covers January to December of this year.
                if (currentDate.get(Calendar.MONTH) + i <= 12) {
                    currentDate.set(currentDate.get(Calendar.YEAR) - 1, currentDate.get(Calendar.MONTH) + i, 1);
                } else {
                    currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + i - 12, 1);
                }

                // The month bounds from DataCalendarUtils are divided by 1000, the same scaling
                // used for getTimesmorning in getTodayHeart, so they line up with the time column.
                start = (int) (DataCalendarUtils.getMonthOfYearStart(currentDate) / 1000);
                end = (int) (DataCalendarUtils.getMonthOfYearEnd(currentDate) / 1000);
                Log.e("HeartDayDao", "start:" + start + ",end:" + end);
                if (cursor != null) {
                    cursor.close();
                }
                // SQL BETWEEN includes both ends, so rows stamped exactly at start or at end both
                // belong to this month.
                cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "time between " +
                        start + " and " + end + " and userId = " + OkUtils.getPreUserId()
                        + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
                if (cursor != null) {
                    // A value of 0 in maxValue and minValue means nothing has been found yet. A
                    // month with no rows therefore ends with all three readings at 0.
                    int maxValue = 0;
                    int minValue = 0;
                    int value = 0;
                    int num = 0;
                    MyWatchInfo.HeartDayInfo.HeartDay stepDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                    stepDay.time = start;
                    while (cursor.moveToNext()) {
                        int max = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                        int min = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                        // The month maximum is the largest heartDayMax among the rows; a maximum
                        // of 0 never raises it.
                        if (max > maxValue) {
                            maxValue = max;
                        }
                        // The first row's minimum is taken as it is, and later rows replace it
                        // only with a smaller nonzero value. Mins 0, 60, 55 give 0, then 60 (the
                        // stored value is still 0), then 55. Mins 70, 0 stay at 70.
                        if ((minValue == 0) || (minValue > min && min != 0)) {
                            minValue = min;
                        }
                        int avg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                        // Only nonzero daily averages count toward the mean. Daily averages 70, 0
                        // and 75 give 145 / 2 = 72, because integer division drops the fraction.
                        if (avg != 0) {
                            value += avg;
                            num += 1;
                        }
                        Log.e("HeartDayDao", "value=" + 0);

                    }
                    stepDay.heartDayMax = maxValue;
                    stepDay.heartDayMin = minValue;
                    // The num == 0 check prevents a division by zero for a month with no usable
                    // averages.
                    stepDay.heartDayAvg = (num == 0 ? 0 : value / num);
                    arrayList.add(stepDay);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * 获取历史心率数据
     * PS:可加入用户Id参数
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getHistoryHeartDay(Context context) {
        // Returns every row for the current user and sn with _id > 0, oldest time first; post is
        // not copied.
        List<MyWatchInfo.HeartDayInfo.HeartDay> heartDayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // time ASC is passed as the sort order, so the list is chronological, unlike
            // getAllHeartDay, which leaves ordering to the provider.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and " +
                    "sn = '" + OkUtils.getPreSN() + "'", null, "time ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    if (id > 0) {
                        MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                        heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                        heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                        heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                        heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                        heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                        heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                        heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                        heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        heartDayList.add(heartDay);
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
        return heartDayList;
    }

    /**
     * 获取未上传的心率数据
     */
    public static List<MyWatchInfo.HeartDayInfo.HeartDay> getLocalHeartDay(Context context) {
        // Selects the rows whose post column is 0 for the current user and sn. A row drops out of
        // this result once it is written again with a nonzero post, for example through the update
        // path of insertOrUpdateHeartDayInfo.
        List<MyWatchInfo.HeartDayInfo.HeartDay> heartDayList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The post filter is done in SQL, while the _id > 0 check below is done in Java on
            // each row.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "post = 0 and " +
                    "userId = " + OkUtils.getPreUserId()
                    + " and sn = '" + OkUtils.getPreSN() + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    if (id > 0) {
                        MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
                        heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                        heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                        heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                        heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                        heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                        heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                        heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                        heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                        heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                        heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
                        heartDayList.add(heartDay);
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
        return heartDayList;
    }



    /**
     * 获取最新的心率数据信息
     */
    public static MyWatchInfo.HeartDayInfo.HeartDay getLastHeartDay(Context context) {
        // The object is created before the query and returned even when nothing is found or the
        // query fails. Callers get an unfilled HeartDay, never null, and must tell the cases apart
        // by its fields.
        MyWatchInfo.HeartDayInfo.HeartDay heartDay = (new MyWatchInfo.HeartDayInfo()).new HeartDay();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Calendar.getInstance();
            // LIMIT 1 is carried in the sort-order string, so it takes effect only if the provider
            // puts that string at the end of its SQL ORDER BY clause. Without it, moveToLast below
            // would land on the lowest _id, because the rows are sorted descending.
            cursor = contentResolver.query(MyWatchInfo.HeartDayInfo.CONTENT_URI, null, "userId = " + OkUtils.getPreUserId() + " and " +
                    "sn = '" + OkUtils.getPreSN() + "'", null, "_id DESC LIMIT 1");
            // With the single row that LIMIT 1 leaves, moveToLast and moveToFirst reach the same
            // row: the highest _id for this user and sn, meaning the most recently inserted row
            // rather than the latest time. post is not copied.
            if (cursor != null && cursor.moveToLast()) {
                heartDay.id = cursor.getInt(cursor.getColumnIndex("_id"));
                heartDay.time = cursor.getInt(cursor.getColumnIndex("time"));
                heartDay.sn = cursor.getString(cursor.getColumnIndex("sn"));
                heartDay.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                heartDay.heartSleepMax = cursor.getInt(cursor.getColumnIndex("heartSleepMax"));
                heartDay.heartSleepMin = cursor.getInt(cursor.getColumnIndex("heartSleepMin"));
                heartDay.heartSleepAvg = cursor.getInt(cursor.getColumnIndex("heartSleepAvg"));
                heartDay.heartDayMax = cursor.getInt(cursor.getColumnIndex("heartDayMax"));
                heartDay.heartDayMin = cursor.getInt(cursor.getColumnIndex("heartDayMin"));
                heartDay.heartDayAvg = cursor.getInt(cursor.getColumnIndex("heartDayAvg"));
                heartDay.recentHeart = cursor.getInt(cursor.getColumnIndex("recentHeart"));
                heartDay.data = cursor.getString(cursor.getColumnIndex("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return heartDay;
    }
}
