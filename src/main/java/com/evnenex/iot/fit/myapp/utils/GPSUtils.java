/*
 * isOpen asks LocationManager about the GPS provider only. The two distance methods take
 * kilometres, read the mile setting from SpDeviceTools on every call, and convert at 0.621371 per
 * km.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Location state and the distances the old sport pages show, in miles when the user chose them.
 */
public class GPSUtils {

    /** Whether the GPS provider is on. */
    public static boolean isOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when the service is missing; network-based location is not considered.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Kilometres, or miles when the mile setting is on. */
    public static float showDistance(float km) {
        // Example: 5 km with the mile setting on gives 3.106855.
        return new SpDeviceTools(Utils.getApp()).getMi() ? km * 0.621371f : km;
    }

    /** The distance with its unit, e.g. "3.20 km". */
    public static String showUnitDistance(Context context, float km) {
        boolean mi = new SpDeviceTools(context).getMi();
        // The unit label and the number each read the setting. The value prints with two decimals
        // in the default locale, so 5 km in miles shows as 3.11 mi, or with a comma in languages
        // that use one.
        return String.format(Locale.getDefault(), "%.2f %s", showDistance(km), mi ? "mi" : "km");
    }
}
