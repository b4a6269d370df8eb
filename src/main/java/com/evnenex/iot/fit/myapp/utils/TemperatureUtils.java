/*
 * Converts between Celsius and Fahrenheit with F = C × 1.8 + 32 and its inverse. Each result is
 * rounded to one decimal through BigDecimal, with double, float and String variants.
 * getTemperatureRetainOne only rounds.
 */
package com.evnenex.iot.fit.myapp.utils;

import java.math.BigDecimal;

public class TemperatureUtils {

    //摄氏度到华氏度
    public static double getFahrenheit(double celsiousValue) {
        double fahrenheit = celsiousValue * 1.8 + 32.0;
        // new BigDecimal(double) keeps the exact binary value, so rounding acts on that value:
        // 36.6 °C gives 97.88 and then 97.9.
        BigDecimal bd = new BigDecimal(fahrenheit);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float getFahrenheitFloat(float celsiousValue) {
        double fahrenheit = celsiousValue * 1.8 + 32.0;
        BigDecimal bd = new BigDecimal(fahrenheit);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String getStringFahrenheit(String celsiousValue) {
        // parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
        // null.
        double fahrenheit = Double.parseDouble(celsiousValue) * 1.8 + 32.0;
        //保留一位小数
        BigDecimal bd = new BigDecimal(fahrenheit);
        double f = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf(f);
    }

    //华氏度到摄氏度
    public static String getCelsius(String FahrenheitValue) {
        double a = 1.8; //华氏度转摄氏度的转换系数
        double b = 32.0;   //华氏度转摄氏度时需要减去的偏移量
        // For example, "98.6" gives (98.6 − 32) / 1.8 = 37.0, returned as "37.0".
        double celsius = (Double.parseDouble(FahrenheitValue) - b) / a;
        //为保留一位
        BigDecimal bd = new BigDecimal(celsius);
        double f = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf(f);
    }

    //华氏度到摄氏度
    public static float getCelsiusFloat(String FahrenheitValue) {
        double a = 1.8; //华氏度转摄氏度的转换系数
        double b = 32.0;   //华氏度转摄氏度时需要减去的偏移量
        double celsius = (Double.parseDouble(FahrenheitValue) - b) / a;
        //为保留一位
        BigDecimal bd = new BigDecimal(celsius);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /*保留一位小数*/
    public static float getTemperatureRetainOne(float value) {
        //为保留一位
        BigDecimal bd = new BigDecimal(value);
        // HALF_DOWN differs from the other methods: 36.25f is exact in binary, so this gives 36.2
        // where HALF_UP would give 36.3.
        return bd.setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }
}
