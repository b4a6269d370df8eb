/*
 * Opens the activity's time picker for the end of the reminder window when clicked, passing 1
 * where StartTimeClickListener passes 0 for the start; it holds no state beyond the activity.
 */
package app.remind.ui;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;

public final class EndTimeClickListener implements View.OnClickListener {
    public final RemindSettingTimeActivity activity;

    public EndTimeClickListener(RemindSettingTimeActivity remindSettingTimeActivity) {
        this.activity = remindSettingTimeActivity;
    }

    @Override
    public final void onClick(View view) {
        RemindSettingTimeActivity activity = this.activity;

        RemindSettingTimeActivity.showTimePicker(activity, 1);
    }
}
