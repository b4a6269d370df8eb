/*
 * Uses the NO_WRAP flag, so the output is one line without the line breaks the DEFAULT flag
 * inserts.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.util.Base64;

/**
 * Base64 text of a request signature.
 */
public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
