/*
 * One static switch gates three thin wrappers over android.util.Log; setLogEnable turns logging on
 * or off for every caller at once.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.util.Log;

/**
 * The old pages' log, to android.util.Log while enabled.
 */
public class LogUtils {
    private static boolean enabled = true;

    public static void setLogEnable(boolean enable) {
        enabled = enable;
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
