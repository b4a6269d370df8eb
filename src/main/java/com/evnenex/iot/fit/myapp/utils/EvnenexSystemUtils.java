/*
 * Two static lookups: the default locale as a language tag, and a calorie figure handed to
 * BraceletUtils.computeScaledValue.
 */
package com.evnenex.iot.fit.myapp.utils;

import java.util.Locale;

/**
 * Facts about the phone the old pages ask for.
 */
public class EvnenexSystemUtils {
    /** The system language tag, e.g. "zh-CN". */
    public static String getSystemLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** Kilocalories of a number of steps for a weight (kg) and height (cm); the app's step-energy rule. */
    public static float getConsumption(float weight, int height, int steps, boolean walking) {
        // Passes height before weight, the reverse of this method's parameter order.
        return com.melrenia.zhbraceletsdk.service.BraceletUtils.computeScaledValue(height, weight, steps);
    }
}
