/*
 * Holds debug-gated logging and number and byte formatting helpers for the service code.
 */
package com.melrenia.zhbraceletsdk.service;

import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LogUtils2 {
    /**
     * Global switch, false by default. While it is false, both log methods drop their messages,
     * but callers still build the strings.
     */
    public static boolean debugEnabled = false;

    /**
     * Truncates toward negative infinity to at most decimalDigits places and drops trailing zeros.
     * For example, (1, 2.39f) gives 2.3 and (1, -2.31f) gives -2.4. The decimal mark follows the
     * default locale.
     */
    public static String formatFloat(int decimalDigits, float value) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(decimalDigits);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(value);
    }
    
    /**
     * Writes two uppercase hex digits and a space for each byte. For example, {0x0A, (byte)0xFF}
     * gives "0A FF " with a trailing space, and empty input gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        if (bytes.length > 0) {
            for (byte b : bytes) {  
                stringBuilder.append(String.format("%02X ", b));
            }
        }
        return stringBuilder.toString();
    }

    public static void logMessage(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }

    public static void logInfo(String TAG, String content) {
        if (debugEnabled) {
            Log.i(TAG, content);
        }
    }
}
