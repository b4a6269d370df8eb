/*
 * Decodes date, time and temperature fields from byte buffers, and converts and rounds temperature
 * values. The packet getters read fixed offsets: a big-endian year at bytes 2–3, then month, day,
 * hour, minute and second at bytes 4–8. Two-byte unsigned readings in hundredths of a degree sit
 * at bytes 9–12, or at 3–6 for alarm limits, and go through roundingToFloat with two places.
 * getStartDate builds on getCalendar, and the unit conversions go through roundingToInt or
 * roundingToFloat. Callers reach the methods through the shared instance from getInstance; the
 * methods keep no state between calls.
 */
package com.yc.pedometer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class TemperatureUtil {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static TemperatureUtil instance;
    public static final int TYPE_NOT_SUPPORT_SAMPLING = 0;
    public static final int TYPE_SUPPORT_SAMPLING_MODE_1 = 1;
    public static final int TYPE_SUPPORT_SAMPLING_MODE_2 = 2;
    /**
     * ROUNDING_0 to ROUNDING_3 are the switch keys in roundingToFloat and roundingToFloatString.
     * Those four cases add 0.000005 before formatting; counts 4 to 10 format the input as given.
     */
    public static final int ROUNDING_0 = 0;/**四舍五入到整数位  exam:2541.7  -> 2542 */
    public static final int ROUNDING_1 = 1;/**四舍五入到一位小数 exam:2541.7  -> 2541.7 */
    public static final int ROUNDING_2 = 2;/**四舍五入到两位小数 exam:2541.7  -> 2541.70 */
    public static final int ROUNDING_3 = 3;/**四舍五入到三位小数 exam:2541.7  -> 2541.700 */

    public static void LogI(String txt) {
        LogUtils.i(txt);
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private TemperatureUtil() {

    }

    public static TemperatureUtil getInstance() {
        if (instance == null) {
            instance = new TemperatureUtil();
        }
        return instance;
    }


    /**
     * Builds "yyyyMMdd" from bytes 2–5, for example month 3 and day 9 end the string with "0309".
     */
    public String getCalendar(byte[] buffer) {
        String calendar = "";
        // Shift binds tighter than &, so the mask strips the sign extension of a negative byte.
        // The year is read as unsigned big-endian, 0 to 65535.
        int year = (buffer[3] & 0xFF) | (buffer[2] << 8 & 0xFF00);//年份
        int month = buffer[4] & 0xFF;//月
        int day = buffer[5] & 0xFF; //日
        String str_month = String.valueOf(month);
        String str_day = String.valueOf(day);
        if (day < 10) {
            str_day = "0" + day;
        }
        if (month < 10) {
            str_month = "0" + month;
        }

        // Only month and day are padded, so a year below 1000 gives fewer than eight characters.
        calendar = year + str_month + str_day;
        return calendar;
    }

    /**
     * Appends "HHmm" for a minute of the day, for example 605 gives hour 10 and minute 5, so
     * "1005" is appended. Nothing wraps 1440 or more, so the hour can exceed 23.
     */
    public String getCalendarTime(String calendar, int minute) {
        int hour = minute / 60;
        int min = minute % 60;
        String str_hour = String.valueOf(hour);
        String str_min = String.valueOf(min);
        if (hour < 10) {
            str_hour = "0" + hour;
        }
        if (min < 10) {
            str_min = "0" + min;
        }
        calendar = calendar + str_hour + str_min;
        return calendar;
    }

    public int getHour(byte[] buffer) {
        int hour = buffer[6] & 0xFF;
        return hour;
    }

    /**
     * Seconds since midnight from bytes 6–8, for example hour 1, minute 2, second 3 gives 3723.
     */
    public int getSecondTime(byte[] buffer) {
        int hour = buffer[6] & 0xFF;
        int minute = buffer[7] & 0xFF;
        int second = buffer[8] & 0xFF;
        return hour * 3600 + minute * 60 + second;
    }


    /***
     * 获取开始时间的日历字符串
     */
    public String getStartDate(byte[] buffer) {
        String calendar = "";
        int hour = buffer[6] & 0xFF;
        int minute = buffer[7] & 0xFF;
        int second = buffer[8] & 0xFF;
        String str_hour = String.valueOf(hour);
        String str_min = String.valueOf(minute);
        String str_second = String.valueOf(second);
        if (hour < 10) {
            str_hour = "0" + hour;
        }
        if (minute < 10) {
            str_min = "0" + minute;
        }
        if (second < 10) {
            str_second = "0" + second;
        }

        // The result is getCalendar's date followed by "HHmmss", for example 9:05:30 appends
        // "090530".
        calendar = getCalendar(buffer) + str_hour + str_min + str_second;
        return calendar;
    }


    public float getBodySurfaceTemperature(byte[] buffer) {
        // Bytes 9–10 form an unsigned big-endian value in hundredths, for example 0x0E and 0x42
        // give 3650, which becomes 36.5.
        int temp = (buffer[9] << 8 & 0xFF00) | (buffer[10] & 0xff);//体温数据
        // Dividing by 100.0f keeps the fraction that integer division would drop.
        return roundingToFloat(2, temp / 100.0f);
    }


    public float getAmbientTemperature(byte[] buffer) {
        int temp = (buffer[11] << 8 & 0xFF00) | (buffer[12] & 0xFF);
        return roundingToFloat(2, temp / 100.0f);
    }

    /**
     * Alarm limits sit at bytes 3–6, an earlier layout than the reading offsets above.
     */
    public float getMaxAlarmTemperature(byte[] buffer) {//告警最高温度
        int temp = (buffer[3] << 8 & 0xFF00) | (buffer[4] & 0xFF);
        return roundingToFloat(2,temp/100.0f);
    }

    public float getMinAlarmTemperature(byte[] buffer) {//告警最低温度
        int temp = (buffer[5] << 8 & 0xFF00) | (buffer[6] & 0xFF);
        return roundingToFloat(2,temp/100.0f);
    }

    /***
     * 获取人体体温
     * @param currentTemp true -> 当前体温 , false -> 高峰体温
     * @return   温度
     */
    public float getBodyTemperature(boolean currentTemp, byte[] buffer) {//获得人体温度
        // true reads bytes 11–12 and false reads bytes 9–10: the same offsets as
        // getAmbientTemperature and getBodySurfaceTemperature.
        int temp = currentTemp ? ((buffer[11] << 8 & 0xFF00) | (buffer[12] & 0xFF)) : ((buffer[9] << 8 & 0xFF00) | (buffer[10] & 0xFF));
       return roundingToFloat(2,temp/100.0f);
    }


    /***
     * 华氏度 转 摄氏度
     */
    public int fahrenheitToCelsius(int fahrenheit) {
        // 9.0f makes the factor floating point, since 5 / 9 in int is 0. For example, 100 gives 68
        // × 0.5556 = 37.78, which rounds to 38.
        return roundingToInt((fahrenheit - 32) * (5 / 9.0f));
    }


    /***
     * 华氏度 转 摄氏度
     */
    public float fahrenheitToCelsiusF(float fahrenheit) {
        // For example, 98.6 gives 66.6 × 0.5556, which rounds to 37.0.
        return roundingToFloat(2,(fahrenheit - 32) * (5 / 9.0f));
    }

    /***
     * 摄氏度 转 华氏度
     */
    public int celsiusToFahrenheit(int celsius) {
        // The cast truncates toward zero rather than rounding, for example 37 gives 98.6, returned
        // as 98, and -18 gives -0.4, returned as 0.
        return (int) (celsius * 9.0f / 5.0f + 32);
    }

    /***
     * 摄氏度 转 华氏度
     */
    public float celsiusToFahrenheitF(float celsius) {
        // For example, 36.6 gives 97.88.
        return roundingToFloat(2,celsius * 9 / 5.0f + 32);
    }


    /**
     * %.0f rounds half up, and the small offset carries values sitting just under a .5 boundary
     * through float error across it. parseInt throws NumberFormatException for NaN or for results
     * outside int range.
     */
    public int roundingToInt(double input) {
        if (input >= 0) {
            input += 0.000005f;
        } else {
            input += 0.000005f;
        }
        String finalResult = String.format(Locale.US,"%.0f", input);
        return Integer.parseInt(finalResult);
    }

    /**
     * Same rounding as roundingToInt, but the text is returned unparsed, so NaN or very large
     * values come back as strings instead of throwing.
     */
    public String roundingToIntString(double input) {
        if (input >= 0) {
            input += 0.000005f;
        } else {
            input += 0.000005f;
        }
        String finalResult = String.format(Locale.US,"%.0f", input);
        return finalResult;
    }


    /***
     * 四舍五入到N位
     * @param roundingNum exam: 1   宏 -> ROUNDING_1
     * @return  exam: 2541.7  -> 2541.7 ,  2541.72 -> 2541.7
     */
    public float roundingToFloat(int roundingNum, double input) {
        // Rounds by formatting with the chosen decimal count, then parses the text back, for
        // example 2541.72 with ROUNDING_1 gives "2541.7".
        String finalResult = null;
        switch (roundingNum) {
            case ROUNDING_0:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US,"%.0f", input);
                break;
            case ROUNDING_1:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US,"%.1f", input);
                break;
            case ROUNDING_2:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US, "%.2f", input);
                break;
            case ROUNDING_3:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US, "%.3f", input);
                break;
            case 4:
                finalResult = String.format(Locale.US, "%.4f", input);
                break;
            case 5:
                finalResult = String.format(Locale.US, "%.5f", input);
                break;
            case 6:
                finalResult = String.format(Locale.US, "%.6f", input);
                break;
            case 7:
                finalResult = String.format(Locale.US, "%.7f", input);
                break;
            case 8:
                finalResult = String.format(Locale.US, "%.8f", input);
                break;
            case 9:
                finalResult = String.format(Locale.US, "%.9f", input);
                break;
            case 10:
                finalResult = String.format(Locale.US, "%.10f", input);
                break;
            // Any other count, including negatives, rounds to a whole number without the offset.
            default:
                finalResult = String.format(Locale.US, "%.0f", input);
                break;

        }

        // The parsed float holds only the nearest binary value, so a result like 36.6 is not
        // exact.
        return Float.valueOf(finalResult);
    }

    public float roundingToFloatDisplay(int roundingNum, double input) {
        // BigDecimal.valueOf goes through Double.toString, so 36.7 stays 36.7 rather than its long
        // binary expansion. NaN or infinite input throws NumberFormatException here.
        BigDecimal bd = BigDecimal.valueOf(input);
        // 保留 roundingNum 位小数，多余位直接舍去（RoundingMode.DOWN）
        BigDecimal roundedValue = bd.setScale(roundingNum, RoundingMode.DOWN);

        // For example, 36.789 with 1 gives 36.7, and -1.25 with 1 gives -1.2, since DOWN moves
        // toward zero.
        return Float.valueOf(roundedValue.toString());
    }

    /**
     * Same rounding as roundingToFloat, but the formatted text is returned, so trailing zeros
     * stay, for example 36.5 with 2 gives "36.50".
     */
    public String roundingToFloatString(int roundingNum, double input) {
        String finalResult = null;
        switch (roundingNum) {
            case ROUNDING_0:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US,"%.0f", input);
                break;
            case ROUNDING_1:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US,"%.1f", input);
                break;
            case ROUNDING_2:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US, "%.2f", input);
                break;
            case ROUNDING_3:
                if (input >= 0) {
                    input += 0.000005f;
                } else {
                    input += 0.000005f;
                }
                finalResult = String.format(Locale.US, "%.3f", input);
                break;
            case 4:
                finalResult = String.format(Locale.US, "%.4f", input);
                break;
            case 5:
                finalResult = String.format(Locale.US, "%.5f", input);
                break;
            case 6:
                finalResult = String.format(Locale.US, "%.6f", input);
                break;
            case 7:
                finalResult = String.format(Locale.US, "%.7f", input);
                break;
            case 8:
                finalResult = String.format(Locale.US, "%.8f", input);
                break;
            case 9:
                finalResult = String.format(Locale.US, "%.9f", input);
                break;
            case 10:
                finalResult = String.format(Locale.US, "%.10f", input);
                break;
            default:
                finalResult = String.format(Locale.US, "%.0f", input);
                break;

        }

        return finalResult;
    }

}
