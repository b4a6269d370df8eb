/*
 * Stores the distance switch's state in the activity's user config each time it changes.
 */
package helpers;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

/** Keeps the distance broadcast switch of the workout voice settings. */
public final class DistanceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SportSettingActivity activity;

    public DistanceSwitchListener(SportSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // TtsSwitchListener only enables or disables this switch, so the stored value remains
        // while voice is off.
        activity.configs.saveUserConfig(UserDataType.SportDistanceSwitch, isChecked);
    }
}
