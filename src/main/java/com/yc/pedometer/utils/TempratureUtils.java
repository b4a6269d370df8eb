/*
 * Helpers for temperature unit conversion, rounding, phone clock minutes, phone language codes and
 * "H:m" time strings. The conversions round through roundingToInt, or through roundingToFloat to
 * one decimal place, where the other temperature helper uses two. Rounding works by formatting
 * with Locale.US and, for whole numbers and up to three decimals, adding 0.000005 first. Callers
 * use the shared instance from getInstance, and no method keeps state between calls.
 */
package com.yc.pedometer.utils;

import java.util.Calendar;
import java.util.Locale;

public class TempratureUtils {

    /**
     * Created by the first getInstance call and reused for every later one.
     */
    private static TempratureUtils instance;
    /**
     * ROUNDING_0 to ROUNDING_3 key the switch cases that add 0.000005 before formatting; counts 4
     * to 10 skip it.
     */
    public static final int ROUNDING_0 = 0;/**四舍五入到整数位  exam:2541.7  -> 2542 */
    public static final int ROUNDING_1 = 1;/**四舍五入到一位小数 exam:2541.7  -> 2541.7 */
    public static final int ROUNDING_2 = 2;/**四舍五入到两位小数 exam:2541.7  -> 2541.70 */
    public static final int ROUNDING_3 = 3;/**四舍五入到三位小数 exam:2541.7  -> 2541.700 */

    private TempratureUtils() {

    }

    public static TempratureUtils getInstance() {
        if (instance == null) {
            instance = new TempratureUtils();
        }
        return instance;
    }

    /**
     * 获取手机当前时间 的分钟数
     */
    public int getPhoneCurrentMinute() {
        // Minutes since local midnight in the default time zone, 0 to 1439, for example 13:45
        // gives 825.
        Calendar calendar = Calendar.getInstance();
        int minite = calendar.get(Calendar.HOUR_OF_DAY) * 60;
        minite += calendar.get(Calendar.MINUTE);
        return minite;
    }

    /***
     * 华氏度 转 摄氏度
     */
    public int fahrenheitToCelsius(int fahrenheit) {
        // 9.0f forces floating point, since 5 / 9 in int is 0. For example, 100 gives 37.78, which
        // rounds to 38.
        return roundingToInt((fahrenheit - 32) * (5 / 9.0f));
    }


    /***
     * 华氏度 转 摄氏度
     */
    public float fahrenheitToCelsiusF(float fahrenheit) {
        // Rounds to one decimal, for example 100 gives 37.8 and 98.6 gives 37.0.
        return roundingToFloat(1,(fahrenheit - 32) * (5 / 9.0f));
    }

    /***
     * 摄氏度 转 华氏度
     */
    public int celsiusToFahrenheit(int celsius) {
        // The cast truncates toward zero, for example 37 gives 98.6, returned as 98.
        return (int) (celsius * 9.0f / 5.0f + 32);
    }

    /***
     * 摄氏度 转 华氏度
     */
    public float celsiusToFahrenheitF(float celsius) {
        // For example, 36.6 gives 97.88, which rounds to 97.9.
        return roundingToFloat(1,celsius * 9 / 5.0f + 32);
    }

    /**
     * 获取手机语言
     * @return 语言代码
     */
    public String getPhoneLanguage() {
        // Falls back to "en" when no check below matches.
        String languageStr = "en";
        // Locale.toString gives forms like "en_US" or "zh_CN_#Hans". The checks are case-sensitive
        // substring tests taken in order, so the first match wins and zh_CN is tested before the
        // single-language codes.
        String locales = Locale.getDefault().toString();
        LogUtils.i("locale = judgeLanguage =" + locales);
        if (locales.contains("zh_CN")) {
            languageStr = "zh";//简体中文
        } else if (locales.contains("zh_TW") || locales.contains("zh_MO") || locales.contains("zh_HK")) {
            languageStr = "hk";//繁体中文
        } else if (locales.contains("es")) {
            languageStr = "es";//西班牙
        } else if (locales.contains("ru")) {
            languageStr = "ru";//俄语
        } else if (locales.contains("in")) {
            languageStr = "in";//印度尼西亚语
        } else if (locales.contains("fr")) {
            languageStr = "fr";//法语
        } else if (locales.contains("it")) {
            languageStr = "it";//意大利
        } else if (locales.contains("de")) {
            languageStr = "de";//德语
        } else if (locales.contains("ja")) {
            languageStr = "ja";//日语
        } else if (locales.contains("ko")) {
            languageStr = "ko";//韩语
        } else if (locales.contains("th")) {
            languageStr = "th";//泰国
        } else if (locales.contains("ar")) {
            languageStr = "ar";//阿拉伯语
        } else if (locales.contains("pt")) {
            languageStr = "pt";//葡萄牙语
        }

        return languageStr;
    }


    /**
     * 把时:分 换算成分钟数
     */
    public int timeStringToMinite(String time) {
        // Returns 0 for null, empty, or text with no colon, for example "08:30" gives 510.
        int minite = 0;
        if (time != null && !time.equals("")) {
            // The limit of 2 keeps everything after the first colon in the minute part, so "1:2:3"
            // yields "2:3", which parseInt rejects.
            String[] Hm = time.split(":", 2);
            LogUtils.i("Hm =" + Hm);
            if (Hm != null && Hm.length == 2) {
                LogUtils.i("Hm.length =" + Hm.length + ",Hm[0] =" + Hm[0] + ",Hm[1] =" + Hm[1]);
                // parseInt throws NumberFormatException for any part that is not a plain signed
                // integer, spaces included.
                minite = Integer.parseInt(Hm[0]) * 60 + Integer.parseInt(Hm[1]);
            }
        }
        return minite;
    }


    /**
     * %.0f rounds half up after the 0.000005 nudge. parseInt throws for NaN or results outside int
     * range.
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
     * Like roundingToInt, but returns the formatted text unparsed.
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
        // Rounds by formatting to the given decimal count, then parses the text back, for example
        // 2541.72 with 1 gives 2541.7.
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
            // Other counts, negatives included, round to a whole number without the offset.
            default:
                finalResult = String.format(Locale.US, "%.0f", input);
                break;

        }

        // The parsed float holds only the nearest binary value of the decimal text.
        return Float.valueOf(finalResult);
    }

    /**
     * Same rounding as roundingToFloat, but returns the text, so trailing zeros stay, for example
     * 36.5 with 2 gives "36.50".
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
