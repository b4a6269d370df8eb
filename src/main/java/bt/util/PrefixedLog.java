/*
 * Static logging helpers: each level builds a prefixed tag, logs to logcat with it, then passes
 * the same tag and message to logToFile.
 */
package bt.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class PrefixedLog {

    /**
     * Public and mutable; whatever it holds when a log call runs becomes the prefix, so setting it
     * later changes only the tags that follow.
     */
    public static String TAG = "";

    @SuppressLint("ConstantLocale")
    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.ENGLISH);

    /**
     * TAG "App" and tag "Scan" give "App:Scan".
     */
    public static String buildTag(String tag) {
        return TAG + ":" + tag;
    }

    public static void logToFile(String type, String tag, String msg) {
        // 仅格式化当前时间，不写入任何内容
        DATE_FORMAT.format(Calendar.getInstance().getTime());
    }

    /**
     * Each level writes to logcat first, then passes a one-letter level code to logToFile.
     */
    public static void debug(String tag, String msg) {
        // The parameter is reassigned so that logcat and logToFile receive the identical prefixed
        // tag.
        tag = buildTag(tag);
        Log.d(tag, msg);
        logToFile("d", tag, msg);
    }

    public static void error(String tag, String msg) {
        tag = buildTag(tag);
        Log.e(tag, msg);
        logToFile("e", tag, msg);
    }

    public static void info(String tag, String msg) {
        tag = buildTag(tag);
        Log.i(tag, msg);
        logToFile("i", tag, msg);
    }

    public static void warn(String tag, String msg) {
        tag = buildTag(tag);
        Log.w(tag, msg);
        logToFile("w", tag, msg);
    }
}
