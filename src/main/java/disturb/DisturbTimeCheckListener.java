/*
 * Copies the switch into disturbEnabled, then resends the window through applySettings.
 */
package disturb;

import android.widget.CompoundButton;

import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

/** The do-not-disturb switch: sends the window with its new state. */
public final class DisturbTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DisturbActivity activity;

    public DisturbTimeCheckListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag must change before the send, or the old state would go out.
        activity.disturbEnabled = isChecked;
        DisturbActivity.applySettings(activity);
    }
}
