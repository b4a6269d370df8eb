/*
 * Static helpers that count substrings, round a numeric string to one decimal, trim trailing zeros
 * from decimal text and take the seconds between two time-stamped strings. None of them keep
 * state, and the private constructor prevents instances.
 */
package com.evnenex.iot.fit.myapp.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 计算str中有多少sub（从下标1开始查找）
     */
    public static int count(String str, String sub) {
        int count = 0, start = 0;
        // The search starts at index 1 and stops on 0 or -1, so a match at index 0 is never
        // counted: count("a,b,c", ",") is 2, count(",a", ",") is 0.
        while ((start = str.indexOf(sub, start + 1)) > 0) {
            count++;
        }
        return count;
    }

    public static float getFloat(String f) {
        // "#.#" keeps at most one fractional digit, so "3.46" becomes "3.5" and "3.0" becomes "3".
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Forcing '.' keeps the formatted text parseable by Float.parseFloat in locales that use a
        // comma.
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        return Float.parseFloat(df.format(Double.parseDouble(f)));
    }

    //此方法用于去掉double类型和long类型数据最后的多余的0 例「8.00」=>「8」「8.10」=>「8.1」
    public static String subZeroAndDot(String s){
        try {
            // Trimming runs only when a '.' or ',' appears after index 0, so "100" keeps its
            // zeros; "8.00" becomes "8." and then "8", and "8,10" becomes "8,1".
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }else if(s.indexOf(",")>0){
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[,]$", "");//如最后一位是,则去掉

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return s;
    }

    /*多项运动：获取子项运动相对多项的时间*/
    public static int subMoreSportsTime(String startTime, String endTime) {
        // Characters 8 to 13 of each string are read as two-digit hour, minute and second, and the
        // date part is ignored. For example, 093000 to 101500 gives 2700, and an end time on a
        // later day can give a negative value.
        String hourNow1 = startTime.substring(8, 10);
        String minuteNow1 = startTime.substring(10, 12);
        String secondNow1 = startTime.substring(12, 14);
        int seconds1 = Integer.parseInt(hourNow1) * 60 * 60 + Integer.parseInt(minuteNow1) * 60 + Integer.parseInt(secondNow1);
        String hourNow2 = endTime.substring(8, 10);
        String minuteNow2 = endTime.substring(10, 12);
        String secondNow2 = endTime.substring(12, 14);
        int seconds2 = Integer.parseInt(hourNow2) * 60 * 60 + Integer.parseInt(minuteNow2) * 60 + Integer.parseInt(secondNow2);
        int moreSportsTime = (seconds2 - seconds1);
        return moreSportsTime;

    }
}
