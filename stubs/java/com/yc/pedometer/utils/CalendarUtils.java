// Stand-in for the band SDK's CalendarUtils (vendor AAR not available): days as yyyyMMdd.
package com.yc.pedometer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {
    /** Today. */
    public static String getCalendar() { return getCalendar(0); }

    /** The day offset days from today (negative: earlier). */
    public static String getCalendar(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }
}
