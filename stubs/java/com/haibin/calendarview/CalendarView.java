package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for calendarview's CalendarView (the library is not served here): keeps the marked
 * dates and hands a picked date to its listener; it draws no month grid.
 */
public class CalendarView extends FrameLayout {
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) { super(context); }
    public CalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Ignored here, since nothing is drawn, while the library's view uses these colours for marked
     * days.
     */
    public void setSchemeColor(int schemeColor, int schemeLunarTextColor, int schemeTextColor) { }

    public void setSchemeDate(Map<String, Calendar> dates) {
        schemeDates.clear();
        if (dates != null) schemeDates.putAll(dates);
    }

    public Map<String, Calendar> getSchemeDate() { return schemeDates; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { this.listener = listener; }

    /** Selects a date as a tap on it would. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = schemeDates.get(year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day);
        if (calendar == null) {
            calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
        }
        if (listener != null) listener.onCalendarSelect(calendar, true);
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);

        /** Told a date outside the range; no range is set here, so never called. */
        default void onCalendarOutOfRange(Calendar calendar) { }
    }
}
