/*
 * Stores the voice-broadcast switch, then enables or greys out the three per-item switches to
 * match.
 */
package helpers;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

/** Keeps the voice broadcast switch; the distance, time and speed switches follow it. */
public final class TtsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SportSettingActivity activity;

    public TtsSwitchListener(SportSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.configs.saveUserConfig(UserDataType.SportTTSSwitch, isChecked);
        // Only the enabled state changes here, so each item keeps its checked and stored value for
        // when voice is switched back on.
        activity.distanceSwitch.setEnabled(isChecked);
        activity.timeSwitch.setEnabled(isChecked);
        activity.speedSwitch.setEnabled(isChecked);
    }
}
