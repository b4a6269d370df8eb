/*
 * Static entry point to one KeyValueDispatcher that handles typed configuration values by string
 * key. Each get and put overload forwards straight to that dispatcher, so every caller reaches the
 * same instance. The output overloads hand it an observer for KeyValueMsg updates, tied to either
 * an activity or a fragment.
 */
package com.kunminx.architecture.domain.dispatch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.kunminx.architecture.domain.event.KeyValueMsg;

public class GlobalConfigs {
    /**
     * Created when the class is initialized and never replaced, so every static method uses this
     * one instance.
     */
    private static final KeyValueDispatcher instance = new KeyValueDispatcher();

    /**
     * Private, so the class is used only through its static methods.
     */
    private GlobalConfigs() {
    }

    public static Boolean getBoolean(String key) {
        return instance.getBoolean(key);
    }

    public static Float getFloat(String key) {
        return instance.getFloat(key);
    }

    public static Integer getInt(String key) {
        return instance.getInt(key);
    }

    public static Long getLong(String key) {
        return instance.getLong(key);
    }

    public static String getString(String key) {
        return instance.getString(key);
    }

    public static void put(String key, String value) {
        instance.put(key, value);
    }

    public static void put(String key, Integer value) {
        instance.put(key, value);
    }

    public static void put(String key, Long value) {
        instance.put(key, value);
    }

    public static void put(String key, Float value) {
        instance.put(key, value);
    }

    public static void put(String key, Boolean value) {
        instance.put(key, value);
    }

    /**
     * The two output overloads differ only in the owner passed along with the observer, an
     * activity or a fragment.
     */
    public static void output(@NonNull AppCompatActivity activity, @NonNull Observer<KeyValueMsg> observer) {
        instance.output(activity, observer);
    }

    public static void output(@NonNull Fragment fragment, @NonNull Observer<KeyValueMsg> observer) {
        instance.output(fragment, observer);
    }
}
