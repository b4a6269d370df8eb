/*
 * Converts epoch-millisecond timestamps to date strings and second counts to clock-style
 * durations, and moves a Calendar to the bounds of its month. Each formatting call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads. Patterns are
 * either literals or read from string resources, so the resource-based outputs follow the current
 * language's pattern. The month-bound methods change the Calendar they are given and return its
 * new time.
 */
package app.util;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期格式化工具类
 */
public final class DateFormatUtils {

    /**
     * 格式化一天
     * @param timeMillis 毫秒时间戳
     * @return 天字符串
     */
    public static String formatDay(long timeMillis) {
        // java.sql.Date is a java.util.Date subclass, so it formats like any Date in the default
        // time zone.
        return new SimpleDateFormat("dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 格式化一个月
     * @param timeMillis 毫秒时间戳
     * @return 月字符串
     */
    public static String formatMonth(long timeMillis) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 格式化一个月日期
     * @param timeMillis 毫秒时间戳
     * @return 年月字符串
     */
    public static String formatYearMonth(long timeMillis) {
        // The pattern is read from a string resource on every call, so it follows the current
        // language's resources.
        return new SimpleDateFormat(StringUtils.getString(R.string.date_format_yyMM, null), Locale.CHINA)
                .format(new Date(timeMillis));
    }

    /**
     * 格式化日期
     * @param timeMillis 毫秒时间戳
     * @return 日期字符串
     */
    public static String formatYearMonthDay(long timeMillis) {
        return new SimpleDateFormat(StringUtils.getString(R.string.date_format_YYMMdd, null), Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 格式化一年
     * @param timeMillis 毫秒时间戳
     * @return 年字符串
     */
    public static String formatYear(long timeMillis) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 格式化时间并返回一个包含时分秒的字符串
     * @param time 秒数
     * @return 时:分:秒 字符串
     */
    public static String formatDuration(int time) {
        // Splits seconds into hours, minutes and seconds, padding each part below 10 with a
        // leading zero: 3725 becomes 62 minutes, then 1 hour and 2 minutes with 5 seconds, giving
        // "01:02:05". Hours are not capped, so 360000 seconds gives "100:00:00".
        int minutes = time / 60; // 总分钟数

        int hours = minutes / 60; // 计算小时数
        minutes = minutes % 60; // 计算剩余分钟数
        int seconds = time % 60; // 计算剩余秒数

        // 格式化为两位数的小时、分钟和秒钟
        String hoursString = hours < 10 ? "0" + hours : String.valueOf(hours);
        String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);

        return hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * 格式化小时分钟
     * @param hour 小时
     * @param minute 分钟
     * @return 格式化后的时间
     */
    public static String formatHourMinute(int hour, int minute) {
        // 格式化为两位数的小时和分钟
        String hourString = hour < 10 ? "0" + hour : String.valueOf(hour);
        // Only pads values below 10 and checks no ranges, so (9, 5) gives "09:05".
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        return hourString + ":" + minuteString;
    }

    /**
     * 格式化分秒
     *
     * @param seconds 要格式化的时间（以秒为单位）
     */
    public static String formatMinuteSecond(int seconds) {
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05" and 125 gives "02:05".
        int minutes = seconds / 60; // 计算分钟数
        seconds = seconds % 60; // 计算剩余秒数

        // 格式化为两位数的分钟和秒钟
        String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        return minutesString + ":" + secondsString;
    }

    /**
     * 格式化月日
     * @param milliseconds 毫秒时间戳
     * @return 格式化后的日期
     */
    public static String formatMonthDay(long milliseconds) {
        return new SimpleDateFormat(StringUtils.getString(R.string.date_format_MD, null), Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 获取一个月的结束时间
     * @param calendar 输入的日期
     * @return 毫秒时间戳
     */
    public static long endOfMonth(Calendar calendar) {
        // getActualMaximum takes the real length of that month, for example 29 for a leap-year
        // February, before the time is moved to 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取一个月的起始时间
     * @param calendar 输入的日期
     * @return 毫秒时间戳
     */
    public static long startOfMonth(Calendar calendar) {
        // Moves to the first day of the month at 00:00:00.000, changing the caller's Calendar.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 格式化日期时间
     * @param timeMillis 毫秒时间戳
     * @return 格式化后的日期
     */
    public static String formatDateTime(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // The Calendar only turns the timestamp into a Date in the default time zone before
        // formatting.
        return new SimpleDateFormat("yyyy/MM/dd/ HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 格式化为12小时格式的时间
     * @param milliseconds 毫秒时间戳
     * @return 12小时时间字符串
     */
    public static String formatTime12(long milliseconds) {
        // No Locale is passed here, so the AM/PM marker uses the device's default locale; hours
        // run 01 to 12.
        return new SimpleDateFormat("a hh:mm").format(new Date(milliseconds));
    }

    /**
     * 格式化日期
     * @param milliseconds 毫秒时间戳
     * @return 日期字符串
     */
    public static String formatDate(long milliseconds) {
        // Uses the same resource pattern as formatYearMonthDay.
        return new SimpleDateFormat(StringUtils.getString(R.string.date_format_YYMMdd, null), Locale.CHINA).format(new Date(milliseconds));
    }
}
