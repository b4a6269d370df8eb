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

    /**
     * Kilocalories of a number of steps: weight (kg) x distance (km) x 1.036, the stride being
     * 0.415 of the height (cm) when walking and 0.45 otherwise.
     */
    public static float getConsumption(float weight, int height, int steps, boolean walking) {
        float km = steps * height * (walking ? 0.415f : 0.45f) / 100000f;
        return weight * km * 1.036f;
    }
}
