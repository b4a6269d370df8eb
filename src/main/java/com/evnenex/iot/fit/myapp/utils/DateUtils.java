/*
 * Every method goes through format or parse, and each call makes a new SimpleDateFormat in the
 * default locale and time zone, so no formatter is shared between calls. Parse failures and null
 * text both come back as 0, so a 0 result means the input could not be read.
 */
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
        // Uses the default time zone, so the same millisecond can fall on a different day on
        // phones set to other zones.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            // Reads from the start of the text; SimpleDateFormat is lenient by default, so an
            // out-of-range day rolls over into the next month instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd */
    public static String getYYMMDD(long time) {
        // Gives the same output as getDateYYMMdd and getSystemYYMMDD's pattern.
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
    public static int getStringToDate(String day) {
        // Whole seconds, truncated from milliseconds; a failed parse gives 0.
        return (int) (parse("yyyy-MM-dd", day) / 1000);
    }

    /** A yyyy-MM-dd day, in milliseconds. */
    public static long getStringToDate1(String day) {
        return parse("yyyy-MM-dd", day);
    }

    /** A yyyy-MM-dd HH:mm:ss time, in milliseconds. */
    public static long getStringToDateAll(String time) {
        return parse("yyyy-MM-dd HH:mm:ss", time);
    }

    /** yyyy */
    public static String getDateYear(long time) {
        return format("yyyy", time);
    }

    /** yyyy */
    public static String getYear(long time) {
        return format("yyyy", time);
    }

    /** MM */
    public static String getDateMonth(long time) {
        // Month as two digits, from 01 to 12.
        return format("MM", time);
    }

    /** dd */
    public static String getDateDay(long time) {
        return format("dd", time);
    }

    /** HH */
    public static String getDateHour(long time) {
        return format("HH", time);
    }

    /** MM-dd */
    public static String getDateYYMM(long time) {
        return format("MM-dd", time);
    }

    /** yyyy-MM */
    public static String getDateyyMM(long time) {
        return format("yyyy-MM", time);
    }

    /** HH:mm */
    public static String getDateToString(long time) {
        return format("HH:mm", time);
    }

    /** HH:mm */
    public static String getSportDate(long time) {
        return format("HH:mm", time);
    }

    /** Seconds as HH:mm:ss. */
    public static String formatSecond(int seconds) {
        // Hours are not folded at 24. Example: 90061 seconds gives 25:01:01. The US locale keeps
        // the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getSystemYY() {
        // Each getSystem method reads the clock on its own, so separate calls made across midnight
        // can disagree.
        return format("yyyy", System.currentTimeMillis());
    }

    public static String getSystemMM() {
        return format("MM", System.currentTimeMillis());
    }

    public static String getSystemDD() {
        return format("dd", System.currentTimeMillis());
    }

    /** Today, yyyy-MM */
    public static String getSystemYYMM() {
        return format("yyyy-MM", System.currentTimeMillis());
    }

    /** Today, yyyy-MM-dd */
    public static String getSystemYYMMDD() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** Today, yyyy-MM-dd, as getStringToDate reads it. */
    public static String getSystemYYMMDDStyle1() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** A band sport time, yyyyMMddHHmmss. */
    public static long getStringToMoreSportTime(String time) {
        // Returns milliseconds; text that cannot be read gives 0.
        return parse("yyyyMMddHHmmss", time);
    }
}
