/*
 * Reads and writes oxygen day rows through the app's ContentResolver. Every read goes through
 * query, which turns each cursor row into an OxygenDay and catches exceptions, so a failed read
 * yields an empty or partial list instead of an error. last then picks the final row, or null.
 * Most readers take the user and device from OkUtils.getPreUserId and getPreSN, so those must
 * already hold the current account and watch. The week, month and year views build one entry per
 * period even when the table has nothing for it, filling the gaps with zeroed beans.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.OxygenDayInfo.OxygenDay;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day rows of blood oxygen in the old version's ContentProvider table oxygen_day, one row a day
 * (time = the day's midnight in seconds), read like the temperature days.
 */
public class OxygenDayDao {
    /**
     * The table URI for every read and write here, except the read-back after an insert, which
     * uses the row URI the provider returns.
     */
    private static final Uri URI = MyWatchInfo.OxygenDayInfo.CONTENT_URI;

    /** Inserts a row, or updates the row of oxygenDay.id; returns its id, or -1. */
    public static int insertOrUpdateOxygenDayInfo(Context context, OxygenDay oxygenDay, boolean isInsert) {
        ContentResolver resolver = context.getContentResolver();
        // Every column except _id is written on both paths, so an update replaces all stored
        // values with the bean's, post included.
        ContentValues values = new ContentValues();
        values.put("time", oxygenDay.time);
        values.put("sn", oxygenDay.sn);
        values.put("userId", oxygenDay.userId);
        values.put("oxygenSleepMax", oxygenDay.oxygenSleepMax);
        values.put("oxygenSleepMin", oxygenDay.oxygenSleepMin);
        values.put("oxygenSleepAvg", oxygenDay.oxygenSleepAvg);
        values.put("oxygenDayMax", oxygenDay.oxygenDayMax);
        values.put("oxygenDayMin", oxygenDay.oxygenDayMin);
        values.put("oxygenDayAvg", oxygenDay.oxygenDayAvg);
        values.put("recentOxygen", oxygenDay.recentOxygen);
        values.put("data", oxygenDay.data);
        values.put("post", oxygenDay.post);
        try {
            if (!isInsert) {
                // The id is returned as given, whatever row count update reports.
                resolver.update(URI, values, "_id = ?", new String[]{String.valueOf(oxygenDay.id)});
                return oxygenDay.id;
            }
            // The returned URI points at the new row, so querying it reads back the assigned _id;
            // a null URI leaves an empty list, which gives -1.
            Uri uri = resolver.insert(URI, values);
            List<OxygenDay> rows = uri == null ? new ArrayList<>() : query(context, uri, null, null, null);
            return rows.isEmpty() ? -1 : rows.get(0).id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** Every day of the user on the current device. */
    public static List<OxygenDay> getAllOxygenDay(Context context, int userId) {
        // No sort order is given, so rows come in whatever order the provider returns them.
        return query(context, URI, "userId = ? and sn = ?", args(userId, OkUtils.getPreSN()), null);
    }

    /** The id of the user's row for that day on device sn, or -1; time comes first, as in the other day DAOs. */
    public static int getOxygenDayByTime(Context context, int startTime, int userId, String sn) {
        // If several rows match, last takes the final one the cursor returned; since no order is
        // given, which row that is depends on the provider.
        OxygenDay day = last(query(context, URI, "userId = ? and time = ? and sn = ?", args(userId, startTime, sn), null));
        return day == null ? -1 : day.id;
    }

    /** The user's row for that day, or null. */
    public static OxygenDay getOxygenDayByTime(Context context, int userId, int startTime) {
        // Unlike the four-argument form, this matches rows from any device, because sn is not part
        // of the selection.
        return last(query(context, URI, "userId = ? and time = ?", args(userId, startTime), null));
    }

    /**
     * Every row the user has stamped with exactly that day start, across all devices.
     */
    public static List<OxygenDay> getOneDayHistoryOxygen(Context context, int userId, int startTime) {
        return query(context, URI, "userId = ? and time = ?", args(userId, startTime), "time ASC");
    }

    /** Today's row of the user on the current device, or null. */
    public static OxygenDay getTodayOxygen(Context context, int userId) {
        // The morning time is divided by 1000 so the comparison is in seconds, the unit of the
        // time column.
        return last(query(context, URI, "userId = ? and time = ? and sn = ?",
                args(userId, DataCalendarUtils.getTimesmorning() / 1000, OkUtils.getPreSN()), null));
    }

    /** The last 7 days, oldest first; a day without a row carries only its time. */
    public static List<OxygenDay> getWeekOxygen(Context context) {
        return lastDays(context, 7);
    }

    /** The last 30 days, oldest first, as getWeekOxygen. */
    public static List<OxygenDay> getMonthOxygen(Context context) {
        return lastDays(context, 30);
    }

    /**
     * The twelve months ending with this one: the highest day maximum, the lowest non-zero day
     * minimum and the mean of the non-zero day averages of each.
     */
    public static List<OxygenDay> getYearOxygen(Context context) {
        List<OxygenDay> datas = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Each pass takes a fresh calendar set to today at midnight, so every month is worked
            // out from today and not from the previous pass.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Calendar.MONTH is zero-based, so with current month m the twelve months run from
            // month m+1 of last year to month m of this year. Take March (m = 2): i = 1 sets April
            // of last year; i = 10 sets month 12 of last year, which the lenient Calendar rolls
            // into January of this year; i = 11 gives February; and i = 12 gives March.
            if (calendar.get(Calendar.MONTH) + i <= 12) {
                calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
            } else {
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
            }
            // The month bounds come back in milliseconds and are cut to seconds to match the time
            // column.
            int start = (int) (DataCalendarUtils.getMonthOfYearStart(calendar) / 1000);
            int end = (int) (DataCalendarUtils.getMonthOfYearEnd(calendar) / 1000);
            // A new bean starts with every value at zero, so a month without rows keeps only its
            // start time.
            OxygenDay month = new MyWatchInfo.OxygenDayInfo().new OxygenDay();
            month.time = start;
            int sum = 0, count = 0;
            // This query uses the stored current user rather than a parameter, and BETWEEN
            // includes both bounds.
            for (OxygenDay day : query(context, URI, "time between ? and ? and userId = ? and sn = ?",
                    args(start, end, OkUtils.getPreUserId(), OkUtils.getPreSN()), null)) {
                month.oxygenDayMax = Math.max(month.oxygenDayMax, day.oxygenDayMax);
                // A zero minimum only stands until a non-zero one is seen: day minimums 0, 95 and
                // 92 give 0, then 95, then 92.
                if (month.oxygenDayMin == 0 || (day.oxygenDayMin != 0 && day.oxygenDayMin < month.oxygenDayMin)) {
                    month.oxygenDayMin = day.oxygenDayMin;
                }
                // Zero averages are left out of the mean, and the integer division truncates:
                // averages 97, 0 and 98 give 195 / 2 = 97. With no non-zero average, the result is
                // 0 instead of a division by zero.
                if (day.oxygenDayAvg != 0) {
                    sum += day.oxygenDayAvg;
                    count++;
                }
            }
            month.oxygenDayAvg = count == 0 ? 0 : sum / count;
            datas.add(month);
        }
        return datas;
    }

    /** Every day of the current user and device, oldest first. */
    public static List<OxygenDay> getHistoryOxygenDay(Context context) {
        // Ordered by time, which is the day's midnight, so the list runs from the oldest day.
        return query(context, URI, "userId = ? and sn = ?", args(OkUtils.getPreUserId(), OkUtils.getPreSN()), "time ASC");
    }

    /** The days not yet sent to the server. */
    public static List<OxygenDay> getLocalOxygenDay(Context context) {
        // Rows with post = 0 have not been sent yet; post is written from the bean by
        // insertOrUpdateOxygenDayInfo.
        return query(context, URI, "post = 0 and userId = ? and sn = ?", args(OkUtils.getPreUserId(), OkUtils.getPreSN()), null);
    }

    /** The last row written for the current user and device, or null. */
    public static OxygenDay getLastOxygenDay(Context context) {
        // Sorting by _id descending puts the newest row first, and the limit is part of the sort
        // string handed to the provider.
        return last(query(context, URI, "userId = ? and sn = ?", args(OkUtils.getPreUserId(), OkUtils.getPreSN()), "_id DESC LIMIT 1"));
    }

    /**
     * For days = 7, the offset passed to SleepDayDao.dayStartSeconds runs 6, 5, down to 0, so the
     * entry for offset 0 comes last; each day is looked up by its exact start in seconds.
     */
    private static List<OxygenDay> lastDays(Context context, int days) {
        List<OxygenDay> datas = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            int time = (int) SleepDayDao.dayStartSeconds(days - i);
            OxygenDay day = last(query(context, URI, "time = ? and userId = ? and sn = ?",
                    args(time, OkUtils.getPreUserId(), OkUtils.getPreSN()), null));
            // A day without a row still gets a zeroed bean carrying its time, so the list always
            // has exactly days entries.
            if (day == null) {
                day = new MyWatchInfo.OxygenDayInfo().new OxygenDay();
                day.time = time;
            }
            datas.add(day);
        }
        return datas;
    }

    /**
     * Turns each value into a selection argument with String.valueOf, so a null becomes the text
     * "null".
     */
    private static String[] args(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return args;
    }

    /**
     * An empty list gives null; otherwise the final element is returned.
     */
    private static OxygenDay last(List<OxygenDay> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /**
     * try-with-resources closes the cursor even on failure, and a null cursor reads as no rows. A
     * missing column makes getColumnIndexOrThrow throw; that is caught, and the rows read before
     * it are returned.
     */
    private static List<OxygenDay> query(Context context, Uri uri, String selection, String[] args, String order) {
        List<OxygenDay> datas = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, order)) {
            while (cursor != null && cursor.moveToNext()) {
                // OxygenDay is an inner class, so each row is created through a new OxygenDayInfo
                // instance.
                OxygenDay day = new MyWatchInfo.OxygenDayInfo().new OxygenDay();
                day.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                day.time = cursor.getInt(cursor.getColumnIndexOrThrow("time"));
                day.sn = cursor.getString(cursor.getColumnIndexOrThrow("sn"));
                day.userId = cursor.getInt(cursor.getColumnIndexOrThrow("userId"));
                day.oxygenSleepMax = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenSleepMax"));
                day.oxygenSleepMin = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenSleepMin"));
                day.oxygenSleepAvg = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenSleepAvg"));
                day.oxygenDayMax = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenDayMax"));
                day.oxygenDayMin = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenDayMin"));
                day.oxygenDayAvg = cursor.getInt(cursor.getColumnIndexOrThrow("oxygenDayAvg"));
                day.recentOxygen = cursor.getInt(cursor.getColumnIndexOrThrow("recentOxygen"));
                day.data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                day.post = cursor.getInt(cursor.getColumnIndexOrThrow("post"));
                datas.add(day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }
}
