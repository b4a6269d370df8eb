/*
 * Reacts to the calendar dialog on a data page. Any selection shows its year and month in the
 * dialog's text view. A click also moves the activity's selected day, writes that day into the
 * header date text and closes the dialog.
 */
package com.evnenex.iot.fit.ui.datapage;

import android.app.Dialog;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    public final BaseDataActivity activity;
    public final TextView textView;
    public final Dialog dialog;
    public CalendarSelectListener(BaseDataActivity activity, TextView textView, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onCalendarSelect(Calendar calendar, boolean isClick) {
        textView.setText(calendar.getYear() + "/" + calendar.getMonth());
        if (isClick) {
            String dateTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = new Date();
            try {
                date = sdf.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long timestamp = date.getTime() / 1000;
            // The new selected time keeps the current time of day and takes only the year, month
            // and day from the picked date. The library month is 1-based, so month 3 becomes
            // Calendar index 2.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.YEAR, calendar.getYear());
            cal.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            cal.set(java.util.Calendar.DATE, calendar.getDay());
            // When the activity is a CalorieActivity, its override also loads that day's step
            // data.
            activity.setSelectedTime(cal.getTimeInMillis());
            // The header shows unpadded numbers here, so month 3, day 5 reads as year/3/5.
            activity.state.dateText.set(calendar.getYear() + "/" + calendar.getMonth()+ "/" + calendar.getDay());
            dialog.dismiss();
        }
    }
}
