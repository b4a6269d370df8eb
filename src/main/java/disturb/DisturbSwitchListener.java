/*
 * Copies the switch into the page's motorOn flag, then resends the settings through
 * DisturbActivity.applySettings.
 */
package disturb;

import android.widget.CompoundButton;

import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

/** The vibrate switch of the do-not-disturb page (motor on or off during the window). */
public final class DisturbSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DisturbActivity activity;

    public DisturbSwitchListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set first so that applySettings sends the new state.
        activity.motorOn = isChecked;
        DisturbActivity.applySettings(activity);
    }
}
