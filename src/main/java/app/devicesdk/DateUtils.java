/*
 * Formats and parses day keys and clock times with a new SimpleDateFormat on each call, in the
 * device's default time zone, so no formatter is shared between threads.
 */
package app.devicesdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Day keys ("yyyy-MM-dd") and clock times ("HH:mm") in local time, as the device stores rows by day. */
public class DateUtils {

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(millis);
    }

    /** The day's start in seconds; 0 for a text that is no day. */
    public static int dateToSeconds(String date) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The band's day ("yyyyMMdd") as a day key. */
    public static String toDateKey(String calendar) {
        // Needs at least eight characters: characters 0-3, 4-5 and 6-7 become the year, month and
        // day joined by hyphens; shorter input throws.
        return calendar.substring(0, 4) + "-" + calendar.substring(4, 6) + "-" + calendar.substring(6, 8);
    }

    public static boolean isToday(String date) {
        return formatDate(System.currentTimeMillis()).equals(date);
    }
}
