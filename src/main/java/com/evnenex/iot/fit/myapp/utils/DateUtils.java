package com.evnenex.iot.fit.myapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the old pages: times in milliseconds unless named otherwise.
 */
public class DateUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd */
    public static String getYYMMDD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** yyyy-MM-dd */
    public static String getDateYYMMdd(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getHeartAllDate(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** A yyyy-MM-dd day, in seconds. */
    public static long getStringToDate(String day) {
        return parse("yyyy-MM-dd", day) / 1000;
    }

    /** A band sport time, yyyyMMddHHmmss. */
    public static long getStringToMoreSportTime(String time) {
        return parse("yyyyMMddHHmmss", time);
    }
}
