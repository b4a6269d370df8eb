// Stand-in for the band SDK's MultipleSportsModesUtils (vendor AAR not available): its log call.
package com.yc.pedometer.utils;

public class MultipleSportsModesUtils {
    public static void LLogI(String msg) {
        LogUtils.i("MultipleSportsModes", msg);
    }
}
