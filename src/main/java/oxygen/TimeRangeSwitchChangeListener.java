/*
 * Counterpart of the period switch for the measuring window, run on every flip.
 */
package oxygen;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;

/** Measuring-window switch: stores it, enables the start and end rows and sends the window. */
public final class TimeRangeSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OxygenSetTimeActivity activity;

    public TimeRangeSwitchChangeListener(OxygenSetTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch first. The rows and labels follow, and the watch is told last.
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.OxygenTestTimeRangeSwitch, isChecked);
        activity.startLayout.setEnabled(isChecked);
        activity.endLayout.setEnabled(isChecked);
        // Black when enabled and gray when disabled.
        int color = activity.getResources().getColor(isChecked ? R.color.black : R.color.gray);
        activity.startLabel.setTextColor(color);
        activity.endLabel.setTextColor(color);
        // Sends the activity's current start and end minutes in both cases, when switching off as
        // well as on.
        activity.deviceController.setOxygenAutoTestTimeRange(isChecked, activity.startMinutes, activity.endMinutes);
    }
}
