// Stand-in for the band SDK's GlobalVariable (vendor AAR not available): the names the app reads.
package com.yc.pedometer.utils;

public class GlobalVariable {
    public static final String SettingSP = "SettingSP";
    public static final String READ_BLE_VERSION_ACTION = "com.yc.pedometer.READ_BLE_VERSION";
    public static final String READ_BATTERY_ACTION = "com.yc.pedometer.READ_BATTERY";
}
