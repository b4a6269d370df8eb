/*
 * Applies the date picked in the picker to the sex and birthday screen, showing it formatted and
 * keeping it on the activity.
 */
package app.profile;

import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;

import java.util.Date;

import app.picker.OnDateSelectedListener;
import app.util.DateFormatUtils;

public final class BirthdayPickerListener implements OnDateSelectedListener {
    public final SexAndBirthdayActivity activity;

    public BirthdayPickerListener(SexAndBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.birthdayText.setText(DateFormatUtils.formatDate(date.getTime()));
        DateFormatUtils.formatDate(date.getTime());
        activity.getClass();
        // stored in seconds
        activity.selectedIndex = (int) (date.getTime() / 1000);
    }
}
