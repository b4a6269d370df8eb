/*
 * Wraps one private SharedPreferences file with string and int access. Writes go through a single
 * editor made in the constructor, and each commits synchronously and returns whether it reached
 * storage.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {
    private final SharedPreferences mPref;
    private final SharedPreferences.Editor mEditor;

    public PrefHelper(Context context, String filename) {
        mPref = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    public boolean putString(String key, String value) {
        return mEditor.putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public boolean putInt(String key, int value) {
        return mEditor.putInt(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }
}
