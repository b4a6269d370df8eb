/*
 * Stores the speed switch's state in the activity's user config each time it changes.
 */
package helpers;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

/** Keeps the speed broadcast switch of the workout voice settings. */
public final class SpeedSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SportSettingActivity activity;

    public SpeedSwitchListener(SportSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning voice off only greys out this switch, so the saved value is kept for when voice
        // returns.
        activity.configs.saveUserConfig(UserDataType.SportSpeedSwitch, isChecked);
    }
}
