/*
 * Copies the switch into the page's messageOn flag, then resends the do-not-disturb settings
 * through applySettings.
 */
package disturb;

import android.widget.CompoundButton;

import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

/** The notification switch of the do-not-disturb page (messages shown during the window). */
public final class MotorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DisturbActivity activity;

    public MotorSwitchListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set before the send so the new value goes out.
        activity.messageOn = isChecked;
        DisturbActivity.applySettings(activity);
    }
}
