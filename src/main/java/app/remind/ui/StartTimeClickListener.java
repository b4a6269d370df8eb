/*
 * Opens the activity's time picker for the start of the reminder window when clicked, passing 0;
 * TimePickedListener likewise treats 0 as meaning the start time.
 */
package app.remind.ui;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;

public final class StartTimeClickListener implements View.OnClickListener {
    public final RemindSettingTimeActivity activity;

    public StartTimeClickListener(RemindSettingTimeActivity remindSettingTimeActivity) {
        this.activity = remindSettingTimeActivity;
    }

    @Override
    public final void onClick(View view) {
        RemindSettingTimeActivity activity = this.activity;

        RemindSettingTimeActivity.showTimePicker(activity, 0);
    }
}
