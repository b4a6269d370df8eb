/*
 * Holds a per-manufacturer table of system package names, plus a helper that opens the app's own
 * settings page.
 */
package com.evnenex.iot.fit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the system pages where the user grants the app its permissions.
 */
public final class PermissionJumpUtil {

    /** Per manufacturer, the phone-manager apps (package names) whose pages hold the background-run switches. */
    public static final Map<String, List<String>> manufacturerSettings = new HashMap<>();
    static {
        // Keys keep their own case, so a HashMap lookup must match it exactly; each list keeps the
        // package order written here.
        manufacturerSettings.put("Xiaomi", Arrays.asList("com.miui.securitycenter"));
        manufacturerSettings.put("HUAWEI", Arrays.asList("com.huawei.systemmanager"));
        manufacturerSettings.put("OPPO", Arrays.asList("com.coloros.safecenter", "com.oppo.safe"));
        manufacturerSettings.put("vivo", Arrays.asList("com.iqoo.secure"));
        manufacturerSettings.put("samsung", Arrays.asList("com.samsung.android.sm_cn", "com.samsung.android.lool"));
    }

    /** The app's own details page in the system settings, where each permission can be switched. */
    public static void gotoPermissionSetting(Context context) {
        // The package: URI built from this app's name points the settings screen at this app
        // rather than at the app list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-activity context such as the application context,
        // which otherwise cannot start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
