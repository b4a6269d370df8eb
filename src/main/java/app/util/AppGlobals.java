/*
 * Process-wide static settings and a Context, readable and writable by any class without
 * synchronization.
 */
package app.util;

import android.content.Context;

/**
 * 全局属性
 */
public final class AppGlobals {
    public static Context appContext;
    public static int threshold = 50;
    public static int interval = 5;
    public static boolean debugEnabled = false;
    public static int maxRetries = 2;
}
