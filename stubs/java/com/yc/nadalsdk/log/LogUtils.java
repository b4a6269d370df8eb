// Stand-in for the vendor SDK's LogUtils (vendor AAR not available): writes to android.util.Log.
package com.yc.nadalsdk.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "nadalsdk";
    private static boolean logEnable = true;
    private static boolean printEnable = true;

    public static void setLogEnable(boolean enable) { logEnable = enable; }

    public static void setPrintEnable(boolean enable) { printEnable = enable; }

    public static void initializeLog(String msg) { i(msg); }

    public static void debug(String msg) { d(msg); }

    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void d(String msg) { d(TAG, msg); }

    public static void i(String msg) { i(TAG, msg); }

    public static void e(String msg) { e(TAG, msg); }

    public static void d(String tag, String msg) { if (logEnable && printEnable) Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { if (logEnable && printEnable) Log.i(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { if (logEnable && printEnable) Log.e(tag, String.valueOf(msg)); }
}
