// Stand-in for the vendor SDK's OnlineDialUtil (vendor AAR not available): holds which kind of
// dial is being sent and logs.
package com.yc.pedometer.dial;

import android.util.Log;

public class OnlineDialUtil {
    public enum DialStatus { RegularDial, CustomDial }

    private static final OnlineDialUtil INSTANCE = new OnlineDialUtil();
    private DialStatus dialStatus = DialStatus.RegularDial;

    public static OnlineDialUtil getInstance() { return INSTANCE; }

    public DialStatus getDialStatus() { return dialStatus; }

    public void setDialStatus(DialStatus status) { dialStatus = status; }

    public static void LogI(String msg) { Log.i("OnlineDialUtil", msg); }
}
