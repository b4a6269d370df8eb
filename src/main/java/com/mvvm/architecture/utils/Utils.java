/*
 * Hands app code the Application held by blankj utilcode's Utils.
 */
package com.mvvm.architecture.utils;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
