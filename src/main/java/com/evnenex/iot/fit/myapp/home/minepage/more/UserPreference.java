/*
 * Both methods open the same private preferences file through Utils.getApp, so callers need no
 * Context. save writes with apply, which updates the in-memory copy at once, so a read right after
 * sees the new value even before the disk write finishes.
 */
package com.evnenex.iot.fit.myapp.home.minepage.more;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The old pages' user settings (account names, head icon path) in SharedPreferences.
 */
public class UserPreference {
    private static final String NAME = "user_preference";

    public static void save(String key, String value) {
        Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String read(String key, String defValue) {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
