/*
 * Converts between binary-digit strings, bit arrays and integers, and counts the days in a date
 * range that fall on the weekdays marked in a seven-entry repeat pattern. byte2String and
 * byte2String2 turn strings of '0' and '1' into one-digit-per-element arrays using parse.
 * bytes2HexString reads such an array back as a number. cycleDaysCount uses the array layout of
 * byte2String, where index 6 is Sunday and index 0 is Saturday.
 */
package com.yc.pedometer.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrainUtil {
    /**
     * The first getInstance call fixes the stored Context; later calls ignore their argument.
     */
    private static TrainUtil instance;
    private Context context;

    public TrainUtil(Context context) {
        this.context = context;
    }

    public static TrainUtil getInstance(Context context) {
        if (instance == null) {
            instance = new TrainUtil(context);
        }
        return instance;
    }

    /**
     * 将二进制字符串按位转化为长度为7的byte[]，位数不足时高位补0
     */
    public static byte[] byte2String(String byteMode) {
        byte[] b = new byte[7];
        // Pads on the left: "101" sets temp to 4 and gives [0,0,0,0,1,0,1]. A string longer than 7
        // makes temp negative, and b[i] then throws.
        int temp = 7 - byteMode.length();
        for (int i = temp; i < 7; i++) {
            int temp2 = i - temp;
            b[i] = (byte) parse(byteMode.substring(temp2, temp2 + 1));
        }
        return b;
    }




    /**
     * 将二进制字符串按位逆序转化为byte[]
     */
    public static byte[] byte2String2(String byteMode) {
        byte[] b = new byte[byteMode.length()];
        int temp = byteMode.length();
        for (int i = 0; i < temp; i++) {
            // Reverses the order, for example "1101" gives [1,0,1,1].
            b[i] = (byte) parse(byteMode.substring(temp - 1 - i, temp - i));
        }
        return b;
    }

    /**
     * 将二进制byte 转换成int
     */
    public static final int bytes2HexString(byte[] mByte) {
        int b = 0;
        for (int i = 0; i < mByte.length; i++) {
            // The first element is the highest power of two, for example [1,0,1] gives 4 + 0 + 1 =
            // 5.
            b += mByte[i] * (int) Math.pow(2, mByte.length - i - 1);
        }
        return b;
    }

    public static int parse(String binary) {
        if (32 == binary.length()) {
            // Treats a 32-digit string as two's complement with a leading 1, for example 32 ones
            // give -1.
            return -(Integer.parseInt("-" + binary.substring(1), 2) + Integer.MAX_VALUE + 1);
        }
        return Integer.parseInt(binary, 2);
    }

    public static void printLog(String value) {
        LogUtils.d(value);
    }


    /**
     * 计算两个日期之间（含首尾）符合重复周期的天数
     *
     * @param startDate yyyyMMdd
     * @param endDate yyyyMMdd
     * @param repetitionPattern 每周重复的位标记
     * @throws ParseException
     */
    public static int cycleDaysCount(String startDate, String endDate, byte[] repetitionPattern) throws ParseException {
        DateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date start_date = date_format.parse(startDate);
        Date end_date = date_format.parse(endDate);
        long be_time = end_date.getTime() - start_date.getTime();
        // 四舍五入，避免夏令时导致某天不足24小时
        int count_day = (int) Math.round(be_time / (1000 * 3600 * 24.0));
        int startWeek = 0;
        int endWeek = 0;
        // Date.getDay gives 0 for Sunday through 6 for Saturday, so repetitionPattern[6 - day]
        // holds that weekday's flag, and the pattern needs at least 7 entries.
        int startDay = start_date.getDay();
        int endDay = end_date.getDay();
        int iWeek = 0;
        printLog(" startDay =" + startDay + ",endDay =" + endDay);
        for (int i = 0; i < repetitionPattern.length; i++) {
            printLog("cycleByte[" + i + "] =" + repetitionPattern[i]);
            if (repetitionPattern[i] == 1) {
                iWeek++;
            }
        }
        if (startDay != 0) {
            for (int i = startDay; i < repetitionPattern.length; i++) {
                printLog("cycleByte[" + (6 - i) + "] =" + repetitionPattern[6 - i]);
                if (repetitionPattern[6 - i] == 1) {
                    startWeek++;
                    printLog("startWeek =" + startWeek);
                }
            }
        }

        if (endDay == 6) {
            endWeek = iWeek;
        } else {
            for (int i = 0; i <= endDay; i++) {
                printLog("cycleByte[" + (6 - i) + "] =" + repetitionPattern[6 - i]);
                if (repetitionPattern[6 - i] == 1) {
                    endWeek++;
                    printLog("endWeek =" + endWeek);
                }
            }
        }

        printLog(" startWeek =" + startWeek + ",endWeek =" + endWeek);
        int perfect_week_day_count = 0;
        int weekDay = 0;
        // The increment makes the span inclusive of both ends.
        count_day++;

        if (startDay == 0) {//表示开始是星期天
            perfect_week_day_count = count_day - (endDay + 1);
            weekDay = endWeek + ((perfect_week_day_count / 7) * iWeek);
            printLog("完整星期的天数 =" + perfect_week_day_count);
        } else {
            // For example, Wednesday to the Tuesday 13 days later with every day flagged gives 14
            // − 4 − 3 = 7, so 4 + 3 + 7 = 14. Within one week, Wednesday to Friday gives −7, so 4
            // + 6 − 7 = 3.
            perfect_week_day_count = count_day - (7 - startDay) - (endDay + 1);
            weekDay = startWeek + endWeek + ((perfect_week_day_count / 7) * iWeek);
            printLog("完整星期的天数 =" + perfect_week_day_count);
        }


        return weekDay;
    }

}
