/*
 * Converts epoch times to formatted date strings and does day arithmetic on yyyyMMdd strings.
 * formatDateTime picks a SimpleDateFormat pattern from an integer type. The other methods shift
 * today or a given date by whole days, count the days between two dates, or step back a number of
 * hours from now in epoch seconds. Each call builds its own formatter, which uses the default time
 * zone.
 */
package com.yc.nadalsdk.utils.open;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarUtils {


    public static final String yyyy = "yyyy";
    public static final String yyyy_MM = "yyyy-MM";
    public static final String yyyyMM = "yyyyMM";
    public static final String yyyyMMdd = "yyyyMMdd";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyyMMddHH = "yyyyMMddHH";
    public static final String yyyy_MM_dd_HH = "yyyy-MM-dd HH";
    public static final String yyyyMMddHHmm = "yyyyMMddHHmm";
    public static final String yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyyMMddHHmmss";
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Takes epoch seconds and scales them to milliseconds, then formats with type 0. For example,
     * 1 second becomes 1000 ms and formats as yyyyMMddHHmmss in the default time zone.
     */
    public static String formatDate(long seconds) {
        return formatDateTime(seconds * 1000, 0);
    }

    /**
     * Uses the default locale. Any type outside 0 to 15, negatives included, falls to the default
     * branch and gives yyyy-MM-dd HH:mm:ss. Types 4 and 13 give the same pattern.
     */
    public static String formatDateTime(long timeMills, int type) {
        DateFormat format;
        Date date = new Date(timeMills);
        switch (type) {
            default:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            break;

            case 0:
                format = new SimpleDateFormat("yyyyMMddHHmmss");
            break;

            case 1:
                format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            break;

            case 2:
                format = new SimpleDateFormat("MM-dd HH:mm");
            break;

            case 3:
                format = new SimpleDateFormat("MM-dd HH:mm:ss");
            break;

            case 4:
                format = new SimpleDateFormat("M-d");
            break;

            case 5:
                format = new SimpleDateFormat("M-d HH:mm:ss");
            break;

            case 6:
                format = new SimpleDateFormat("mm:ss");
            break;

            case 7:
                format = new SimpleDateFormat("yyyy/M/d");
            break;

            case 8:
                format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            break;

            case 9:
                format = new SimpleDateFormat("M/d HH:mm");
            break;

            case 10:
                format = new SimpleDateFormat("yyyy年MM月");
            break;

            case 11:
                format = new SimpleDateFormat("HH:mm:ss");
            break;

            case 12:
                format = new SimpleDateFormat("M月d日");
            break;

            case 13:
                format = new SimpleDateFormat("M-d");
            break;

            case 14:
                format = new SimpleDateFormat("HH:mm");
            break;

            case 15:
                format = new SimpleDateFormat("yyyyMMdd");
            break;
        }
        return format.format(date);
    }

    public static String getCalendar(int x) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Field 5 is Calendar.DATE, so x counts calendar days and rolls across months: x = -1 on
        // the first of March gives the last day of February.
        calendar.add(5, x);
        Date d = calendar.getTime();
        return (new SimpleDateFormat("yyyyMMdd", Locale.US)).format(d);
    }

    /**
     * Counts whole days from t1 to t2, negative when t2 is earlier. Both yyyyMMdd strings are
     * parsed to local midnight.
     */
    public static int getCalendarInterval(String t1, String t2) {
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(t1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = df.parse(t2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Each date's zone and DST offsets are added to its epoch millis so that a day with a
        // clock change still counts as one. The division is on longs, so any fraction is dropped
        // before the result becomes a double. For example, 20240101 to 20240103 gives 172800000 /
        // 86400000 = 2.
        double dayCount = ((cal2.getTimeInMillis() + cal2.get(Calendar.ZONE_OFFSET) + cal2.get(Calendar.DST_OFFSET))
                - (cal1.getTimeInMillis() + cal1.get(Calendar.ZONE_OFFSET) + cal1.get(Calendar.DST_OFFSET))) / (1000L * 3600 * 24);
        Log.e("CalendarUtils", "getCalendarInterval dayCount=" + dayCount);
        return (int) dayCount;
    }

    /**
     * Returns null for a null or empty s. Otherwise it returns the yyyyMMdd date x days away, for
     * example 20231231 with x = 1 gives 20240101.
     */
    public static String getDateStr(String s, int x) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        if (TextUtils.isEmpty(s))    return null;
        Date date = null;
        try {
            date = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This adds calendar days, like the calendar-day add in getCalendar, so x = 1 gives the
        // next date even across a daylight saving change.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, x);
        date = calendar.getTime();
        return (new SimpleDateFormat("yyyyMMdd", Locale.US)).format(date);
    }

    /**
     * Current epoch seconds minus the hours in seconds, e.g. hours = 2 subtracts 7200. Both values
     * are int arithmetic.
     */
    public static int getSeconds(int hours) {
        int time = (int) (System.currentTimeMillis() / 1000L);
        return time - (hours * 60 * 60);
    }

    public static String timesStampToDate(int seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 1000L makes the product a long; as an int it would overflow for any seconds above
        // 2147483.
        Date date = new Date(seconds * 1000L);
        return format.format(date);
    }
}
