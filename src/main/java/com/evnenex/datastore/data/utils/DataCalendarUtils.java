/*
 * Date and time helpers that turn the current time or given values into epoch timestamps, day
 * counts and formatted strings. All of them use Calendar.getInstance or SimpleDateFormat, so
 * results follow the device's default time zone and locale. Most start from "now" and move it to a
 * day, week or month boundary. They rely on lenient Calendar rollover, for example hour 24
 * becoming midnight of the next day. calculationTimes and getTimeByMMDD build on getMoonTime,
 * which gives today's hour and minute in epoch seconds.
 */
package com.evnenex.datastore.data.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DataCalendarUtils {

    /**
     * Only hour and minute are parsed, so the date part is the epoch day; in a UTC zone "08:30"
     * gives "30600000".
     */
    public static String dateToStamp(String time) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    public static String dateToStampYYYYMMDD(String dateTime) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = simpleDateFormat.parse(dateTime);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    /**
     * Moves today's midnight to the Monday of the current calendar week; which Monday that is
     * depends on the locale's first day of the week.
     */
    public static long getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTimeInMillis();
    }

    public static long getTimesWeeknight() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long times = cal.getTime().getTime();
        // Adds a fixed 604800000 ms (7 days) to that Monday, giving the following Monday's
        // midnight.
        return times + 7 * 24 * 60 * 60 * 1000;
    }

    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * Midnight of the first day of the current month, found with getActualMinimum.
     */
    public static long getTimesMonthmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    public static long getTimesMonthnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Hour 24 on the last day rolls over leniently to midnight starting the next month, e.g.
        // in a 30-day month this lands on day 1 of the following month.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        return cal.getTimeInMillis();
    }

    public static long getDayOfWeek(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Steps back whole 24-hour blocks from today's midnight, e.g. days = 1 gives yesterday's
        // midnight.
        return cal.getTime().getTime() - days * 24 * 60 * 60 * 1000;
    }

    public static long getDayOfMonth(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // A day past the month's length is clamped to the last day and pushed to the next
        // midnight, e.g. 31 in a 30-day month gives midnight on day 1 of the next month; 0 rolls
        // back to the previous month's last day.
        if(days > cal.getActualMaximum(Calendar.DAY_OF_MONTH)){
            days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            cal.set(Calendar.HOUR_OF_DAY, 24);
        }
        cal.set(Calendar.DAY_OF_MONTH, days);
        return cal.getTimeInMillis();
    }

    /**
     * The minute-of-day wraps at 24 hours, e.g. 1530 becomes 01:30 on today plus differentDay; the
     * result is epoch seconds as an int.
     */
    public static int getTimeStampsByMinutes(int minute, int differentDay) {
        int hour = minute / 60 % 24;
        minute = minute % 60;
        Calendar calendar = Calendar.getInstance();
        //第differentDay天
        if (differentDay != 0) {
            calendar.add(Calendar.DAY_OF_YEAR, differentDay);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    public static long getTimeByHourAndMinute(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Gives minutes since local midnight for an epoch-seconds value, e.g. a time of 08:15 gives 8
     * * 60 + 15 = 495.
     */
    public static int getMinuteByTime(int times) {
        Date date = new Date(times * 1000L);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpl = new SimpleDateFormat("HH");
        int s = Integer.valueOf(simpl.format(date));
        simpl = new SimpleDateFormat("mm");
        int f = Integer.valueOf(simpl.format(date));
        return s * 60 + f;
    }

    /**
     * Sets 23:59:59 on startTime's date, then shifts the date by days; lenient Calendar carries
     * over month and year ends.
     */
    public static long getDayEnd(Date startTime, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + days);
        return cal.getTimeInMillis();
    }

    /**
     * Same as getDayEnd but sets 00:00:00, so a negative days value gives an earlier day's start.
     */
    public static long getDayStart(Date startTime, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + days);
        return cal.getTimeInMillis();
    }

    /**
     * Counts calendar days from date1 to date2 inclusive, so the same day gives 1.
     */
    public static int differentDays(Date date1, Date date2) {
        int days = 0;
        int year;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int y1 = cal1.get(Calendar.DAY_OF_YEAR);
        int y2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        //不同年
        if (year1 != year2) {
            // Adds a full year length for each year from year1 up to year2 - 1, then corrects with
            // the day-of-year difference. For example, from the last day of a non-leap year (day
            // 365) to the first day of the next year: 365 + (1 - 365) + 1 = 2.
            for (year = year1; year < year2; year++) {
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    //闰年
                    days += 366;
                } else {
                    //不是闰年
                    days += 365;
                }
            }
            days += (y2 - y1);
        } else {
            //同一年
            System.out.println("判断day2 - day1 : " + (y2 - y1));
            days = (y2 - y1);
        }
        return days + 1;
    }

    /**
     * Checks whether inputHour falls inside the inclusive start–end window, with all three given
     * as "H:mm". An empty start or end returns false; a value without a colon makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static boolean calculationTimes(String startHourA, String endHourA, String inputHour){
        boolean calculationTimes = false;
        if(0 == startHourA.length() || 0 == endHourA.length()){
            return false;
        }
        int minuteC = Integer.valueOf(endHourA.substring(0, endHourA.indexOf(":")));
        int minuteCA = Integer.valueOf(endHourA.substring(endHourA.indexOf(":") + 1));
        int minuteCB = Integer.valueOf(startHourA.substring(0, startHourA.indexOf(":")));
        int minuteCC = Integer.valueOf(startHourA.substring(startHourA.indexOf(":") + 1));
        int minuteCD = Integer.valueOf(inputHour.substring(0, inputHour.indexOf(":")));
        int minuteCE = Integer.valueOf(inputHour.substring(inputHour.indexOf(":") + 1));
        long startTime, endTime, inputTime;
        // An end hour below 12 is treated as a window crossing midnight. Start and input hours of
        // 12 or more are moved back one day (86400 s). For example, start 22:00, end 07:00 and
        // input 23:30 compare as yesterday 22:00 ≤ yesterday 23:30 ≤ today 07:00, which gives
        // true.
        if(minuteC < 12){
            //直接计算就成
            endTime = getMoonTime(minuteC, minuteCA);
            if(minuteCB < 12){
                startTime = getMoonTime(minuteCB, minuteCC);
            } else {
                startTime = getMoonTime(minuteCB, minuteCC) - 24 * 60 * 60;
            }

            if(minuteCD < 12){
                inputTime = getMoonTime(minuteCD, minuteCE);
            } else {
                inputTime = getMoonTime(minuteCD, minuteCE) - 24 * 60 * 60;
            }
            if(inputTime >= startTime && inputTime <= endTime){
                calculationTimes = true;
            }
        } else {
            // An end hour of 12 or later keeps all three times on today, so start must not be
            // after end for any input to match.
            endTime = getMoonTime(minuteC, minuteCA);
            startTime = getMoonTime(minuteCB, minuteCC);
            inputTime = getMoonTime(minuteCD, minuteCE);
            if(inputTime >= startTime && inputTime <= endTime){
                calculationTimes = true;
            }
        }
        return calculationTimes;
    }

    /**
     * Applies the same rule as calculationTimes to one "H:mm" value: hours of 12 or more are taken
     * as yesterday, and the result is in epoch seconds.
     */
    public static long getTimeByMMDD(String startHourA){
        //取得第一个小时
        long endTime = 0;
        int minuteC = Integer.valueOf(startHourA.substring( 0, startHourA.indexOf(":")));
        int minuteCA = Integer.valueOf(startHourA.substring( startHourA.indexOf(":") + 1 ));
        if(minuteC < 12){
            //直接计算就成
            endTime = getMoonTime(minuteC, minuteCA);
        } else {
            endTime = getMoonTime(minuteC, minuteCA) - 24 * 60 * 60;
        }
        return endTime;
    }

    /**
     * Today's date at the given hour and minute with seconds and milliseconds cleared, returned as
     * epoch seconds narrowed to int.
     */
    public static int getMoonTime(int hour,int minute){
        Calendar nextDelCalendar = Calendar.getInstance();
        nextDelCalendar.set(Calendar.HOUR_OF_DAY, hour);
        nextDelCalendar.set(Calendar.SECOND, 0);
        nextDelCalendar.set(Calendar.MINUTE, minute);
        nextDelCalendar.set(Calendar.MILLISECOND, 0);
        long nextDelTime = (int)(nextDelCalendar.getTimeInMillis() / 1000);
        return (int) nextDelTime;
    }

    public static long getHourToday(int hours) {
        Calendar cal = Calendar.getInstance();//使用日历类
        cal.set(Calendar.HOUR_OF_DAY, hours);//时
        cal.set(Calendar.SECOND, 0);//秒
        cal.set(Calendar.MINUTE, 0);//分
        cal.set(Calendar.MILLISECOND, 0);//毫秒
        return cal.getTimeInMillis();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimeToSyncTime(long timeMillis) {
        Date date = new Date(timeMillis);
        return new SimpleDateFormat("yyyyMMddHHmm").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDefaultSyncTime() {
        // Seven days before now, using long arithmetic, in the same "yyyyMMddHHmm" form as
        // formatTimeToSyncTime.
        long start = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L;
        Date date = new Date(start);
        return new SimpleDateFormat("yyyyMMddHHmm").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }

    /**
     * Changes the passed Calendar in place: it moves to day 1 of its month and keeps its time of
     * day.
     */
    public static long getMonthOfYearStart(Calendar calendar) {
        int day = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Also changes the passed Calendar in place, moving it to the month's last day at 23:59:59.
     */
    public static long getMonthOfYearEnd(Calendar calendar) {

        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }
}
