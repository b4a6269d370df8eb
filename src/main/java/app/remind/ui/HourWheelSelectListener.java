/*
 * Keeps the activity's frequencyHours in step with the frequency wheel as the user scrolls it.
 */
package app.remind.ui;

import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;

public final class HourWheelSelectListener implements WheelViewEvnenex.WheelSelectListener {
    public final RemindSettingTimeActivity activity;

    public HourWheelSelectListener(RemindSettingTimeActivity remindSettingTimeActivity) {
        this.activity = remindSettingTimeActivity;
    }

    @Override
    public final void onWheelSelect(int position) {
        // Wheel positions start at 0 and the first option is 1 hour, so position 2 gives 3.
        this.activity.frequencyHours = position + 1;
    }
}
