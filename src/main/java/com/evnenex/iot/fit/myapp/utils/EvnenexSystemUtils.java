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
}
