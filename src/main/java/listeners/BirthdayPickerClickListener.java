/*
 * Handles four click actions by code: 0 and 2 close their screens, 1 saves the custom dial, and
 * any other code opens a birthday date picker on the profile screen. The picker's range is built
 * from today's date. Its selection goes to a BirthdayPickerListener that wraps the profile
 * activity.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.profile.BirthdayPickerListener;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ui.picker.TimePickerOptions;
import ui.pickerdialog.TimePickerPopup;

public final class BirthdayPickerClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public BirthdayPickerClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((SelectContactsActivity) activity).finish();
                break;
            case 1:
                ((CustomDialOneActivity) activity).saveDial();
                break;
            case 2:
                ((OxygenSetActivity) activity).finish();
                break;
            default: {
                SexAndBirthdayActivity birthdayActivity = (SexAndBirthdayActivity) activity;
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Today's year, month and day are formatted as digit strings with numeric patterns
                // and then parsed back to ints with Integer.valueOf.
                long yearMillis = System.currentTimeMillis();
                // java.sql.Date extends java.util.Date, so SimpleDateFormat formats it like any
                // other date.
                Date yearDate = new Date(yearMillis);
                String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(yearDate);
                long monthMillis = System.currentTimeMillis();
                Date monthDate = new Date(monthMillis);
                String month = new SimpleDateFormat("MM", Locale.CHINA).format(monthDate);
                long dayMillis = System.currentTimeMillis();
                Date dayDate = new Date(dayMillis);
                String day = new SimpleDateFormat("dd", Locale.CHINA).format(dayDate);
                int yearValue = Integer.valueOf(year);
                int monthValue = Integer.valueOf(month);
                int dayValue = Integer.valueOf(day);
                // 可选范围：85 年前的 1 月 1 日至 14 年前的今天，默认 1995-01-01
                startDate.set(yearValue - 85, Calendar.JANUARY, 1);
                // Calendar months are zero-based, hence monthValue - 1. Calendar is lenient by
                // default, so on a February 29 the end date in the non-leap year Y-14 rolls over
                // to March 1.
                endDate.set(yearValue - 14, monthValue - 1, dayValue);
                // set(year, month, day) changes only the date fields; the time-of-day fields of
                // all three Calendars keep the current clock values.
                selectedDate.set(1995, Calendar.JANUARY, 1);
                BirthdayPickerListener pickerListener = new BirthdayPickerListener(birthdayActivity);
                TimePickerOptions options = new TimePickerOptions();
                options.context = birthdayActivity;
                options.timeSelectListener = pickerListener;
                options.cyclic = false;
                options.confirmText = birthdayActivity.getResources().getString(R.string.watch_disturb_dialog_ok);
                options.cancelText = birthdayActivity.getResources().getString(R.string.pickerview_cancel);
                // The date-wheel labels are set to empty strings and the time-wheel labels to null
                // before the options reach TimePickerPopup.
                options.labelYear = "";
                options.labelMonth = "";
                options.labelDay = "";
                options.labelHours = null;
                options.labelMinutes = null;
                options.labelSeconds = null;
                // The three Calendars built above become the initial selection and the two range
                // bounds.
                options.date = selectedDate;
                options.startDate = startDate;
                options.endDate = endDate;
                options.textColorCenter = birthdayActivity.getResources().getColor(R.color.tab_text_select);
                new TimePickerPopup(options).show();
                break;
            }
        }
    }

}
