/*
 * Stores and summarises phone-tracked sports through the app's ContentResolver. Writes go through
 * insertOrUpdateSportInfo. Every read goes through query, which maps cursor rows to Sport beans
 * and catches exceptions. The chart methods split a period into hour, day or month buckets and
 * call sum once per bucket; each call runs its own query over the sports whose startTime falls in
 * that bucket. Most list readers filter by OkUtils.getPreUserId, while getAllSport and the chart
 * methods take the user id as an argument.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.SportInfo.Sport;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The runs, walks and rides the phone tracked, in the old version's ContentProvider table sport
 * (times in milliseconds, distance/consumption/speed as text).
 */
public class SportDao {
    /**
     * The table URI; only the read-back after an insert uses a row URI instead.
     */
    private static final Uri URI = MyWatchInfo.SportInfo.CONTENT_URI;

    /** Inserts a row, or updates the row of sport.id; returns its id, or -1. */
    public static int insertOrUpdateSportInfo(Context context, Sport sport, boolean isInsert) {
        // All columns except _id are written, so an update overwrites every stored value with the
        // bean's.
        ContentValues values = new ContentValues();
        values.put("user_id", sport.user_id);
        values.put("startTime", sport.startTime);
        values.put("endTime", sport.endTime);
        values.put("duration", sport.duration);
        values.put("trackList", sport.trackList);
        values.put("sport_type", sport.sport_type);
        values.put("distance", sport.distance);
        values.put("consumption", sport.consumption);
        values.put("speed", sport.speed);
        values.put("post", sport.post);
        try {
            if (!isInsert) {
                // The given id is returned whatever row count update reports.
                context.getContentResolver().update(URI, values, "_id = ?", args(sport.id));
                return sport.id;
            }
            // Reading the returned row URI recovers the assigned _id; a null URI, or any
            // exception, gives -1.
            Uri uri = context.getContentResolver().insert(URI, values);
            List<Sport> rows = uri == null ? new ArrayList<>() : query(context, uri, null, null);
            return rows.isEmpty() ? -1 : rows.get(0).id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static List<Sport> getAllSport(Context context, int userId) {
        // Uses the passed user id rather than the stored one.
        return query(context, URI, "user_id = ?", args(userId));
    }

    public static List<Sport> getAllWalkSport(Context context) {
        // An empty prefix leaves the selection as "sport_type = ? and user_id = ?".
        return ofType(context, MyWatchInfo.SportInfo.SPORT_WALK, "");
    }

    public static List<Sport> getAllRunSport(Context context) {
        return ofType(context, MyWatchInfo.SportInfo.SPORT_RUN, "");
    }

    public static List<Sport> getAllBikingSport(Context context) {
        return ofType(context, MyWatchInfo.SportInfo.SPORT_BIKE, "");
    }

    /** The current user's sports not yet sent to the server. */
    public static List<Sport> getAllLocalSport(Context context) {
        return query(context, URI, "post = 0 and user_id = ?", args(OkUtils.getPreUserId()));
    }

    public static List<Sport> getAllLocalRunSport(Context context) {
        // The prefix keeps its trailing space, which gives "post = 0 and sport_type = ? and
        // user_id = ?".
        return ofType(context, MyWatchInfo.SportInfo.SPORT_RUN, "post = 0 and ");
    }

    public static List<Sport> getAllLocalBikeSport(Context context) {
        return ofType(context, MyWatchInfo.SportInfo.SPORT_BIKE, "post = 0 and ");
    }

    /** The current user's sport that started at that time, or null. */
    public static Sport getSportByTime(Context context, long startTime) {
        // The long start time is matched exactly, as text; if several rows match, the first one
        // the cursor returns is taken.
        return first(query(context, URI, "startTime = ? and user_id = ?", args(startTime, OkUtils.getPreUserId())));
    }

    public static Sport getSportById(Context context, int sportId) {
        // Looks up by _id alone, with no user filter; returns null when no row has that id.
        return first(query(context, URI, "_id = ?", args(sportId)));
    }

    /** Each hour of today: the consumption (value) and time (fastTime) of the sports started in it. */
    public static List<ColumnarItem> getHourOfTodaySport(Context context, int userId) {
        List<ColumnarItem> items = new ArrayList<>();
        // Twenty-four buckets, each from hour i to hour i + 1 of today; the null label makes sum
        // record the total duration as fast time instead of setting top and label.
        for (int i = 0; i < 24; i++) {
            items.add(sum(context, userId, DataCalendarUtils.getHourToday(i), DataCalendarUtils.getHourToday(i + 1), null));
        }
        return items;
    }

    /** The last 7 days: consumption (value), the largest single sport (top), the day (label). */
    public static List<ColumnarItem> getDayOfWeekSport(Context context, int userId) {
        return lastDays(context, userId, 7);
    }

    /** The last 30 days, as getDayOfWeekSport. */
    public static List<ColumnarItem> getDayOfMonthSport(Context context, int userId) {
        return lastDays(context, userId, 30);
    }

    /** The twelve months ending with this one, as getDayOfWeekSport. */
    public static List<ColumnarItem> getMonthOfYearSport(Context context, int userId) {
        List<ColumnarItem> items = new ArrayList<>();
        // The same month walk as OxygenDayDao.getYearOxygen: in March, the buckets run from April
        // of last year to March of this year, with the lenient Calendar rolling month 12 of last
        // year into January.
        for (int i = 1; i < 13; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (calendar.get(Calendar.MONTH) + i <= 12) {
                calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
            } else {
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
            }
            // The bounds stay in milliseconds here, matching startTime, and the text of the month
            // start becomes the label.
            long start = DataCalendarUtils.getMonthOfYearStart(calendar);
            items.add(sum(context, userId, start, DataCalendarUtils.getMonthOfYearEnd(calendar), start + ""));
        }
        return items;
    }

    private static List<ColumnarItem> lastDays(Context context, int userId, int days) {
        List<ColumnarItem> items = new ArrayList<>();
        // The first day lies days - 1 days before now, for example 29 days back for a month. The
        // 1000L makes the product a long: 29 * 86400 * 1000 is 2,505,600,000, which is past the
        // int maximum of 2,147,483,647.
        Date first = new Date(System.currentTimeMillis() - (days - 1) * 24 * 60 * 60 * 1000L);
        for (int i = 0; i < days; i++) {
            // Each bucket's start, in milliseconds, also serves as its label.
            long start = DataCalendarUtils.getDayStart(first, i);
            items.add(sum(context, userId, start, DataCalendarUtils.getDayEnd(first, i), start + ""));
        }
        return items;
    }

    private static ColumnarItem sum(Context context, int userId, long start, long end, String label) {
        // consumption and max start at 0, so a bucket with no sports reports "0.0" and a top of 0.
        float consumption = 0, max = 0;
        int duration = 0;
        // BETWEEN includes both bounds.
        for (Sport sport : query(context, URI, "startTime between ? and ? and user_id = ?", args(start, end, userId))) {
            // Consumption is stored as text. A null or non-numeric value throws here, and sum
            // catches nothing, so the exception reaches the chart method's caller.
            float value = Float.parseFloat(sport.consumption);
            consumption += value;
            max = Math.max(max, value);
            // Duration is summed as an int and is only used by the hour buckets.
            duration += sport.duration;
        }
        ColumnarItem item = new ColumnarItem();
        // The total is stored as text; for example, 12.5 + 30 gives "42.5".
        item.setValue(consumption + "");
        if (label == null) {
            item.setFastTime(duration);
        } else {
            item.setTop(max);
            item.setLabel(label);
        }
        return item;
    }

    private static List<Sport> ofType(Context context, int type, String post) {
        // post is put in front of the selection exactly as given, so it must be empty or end in
        // "and " with a trailing space.
        return query(context, URI, post + "sport_type = ? and user_id = ?", args(type, OkUtils.getPreUserId()));
    }

    /**
     * Selection arguments must be strings; String.valueOf turns a null into "null".
     */
    private static String[] args(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return args;
    }

    /**
     * The first row, or null; used by lookups that expect at most one match.
     */
    private static Sport first(List<Sport> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Sport> query(Context context, Uri uri, String selection, String[] args) {
        List<Sport> datas = new ArrayList<>();
        // No sort order is passed, so rows come in the provider's order. try-with-resources closes
        // the cursor, and a null cursor reads as no rows.
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Sport is an inner class, so each row is built through a new SportInfo instance.
                Sport sport = new MyWatchInfo.SportInfo().new Sport();
                sport.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                sport.user_id = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
                sport.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("startTime"));
                sport.endTime = cursor.getLong(cursor.getColumnIndexOrThrow("endTime"));
                sport.duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                sport.trackList = cursor.getString(cursor.getColumnIndexOrThrow("trackList"));
                sport.sport_type = cursor.getInt(cursor.getColumnIndexOrThrow("sport_type"));
                sport.distance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));
                sport.consumption = cursor.getString(cursor.getColumnIndexOrThrow("consumption"));
                sport.speed = cursor.getString(cursor.getColumnIndexOrThrow("speed"));
                sport.post = cursor.getInt(cursor.getColumnIndexOrThrow("post"));
                datas.add(sport);
            }
        } catch (Exception e) {
            // A missing column or read error is caught here, and the rows mapped before it are
            // returned.
            e.printStackTrace();
        }
        return datas;
    }
}
