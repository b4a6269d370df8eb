/*
 * Runs on every switch flip and keeps the stored config, the page and the watch in step.
 */
package oxygen;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity;

/** Blood-oxygen auto-measure switch: stores it, enables the period rows and sends it with the stored period. */
public final class OxygenSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OxygenSetActivity activity;

    public OxygenSwitchChangeListener(OxygenSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch first. The rows and colors follow, and the watch is told last.
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.OxygenTestSwitch, isChecked);
        activity.timePeriodLayout.setEnabled(isChecked);
        activity.periodLayout.setEnabled(isChecked);
        // Enabled rows get black hint text and disabled rows get gray.
        int color = activity.getResources().getColor(isChecked ? R.color.black : R.color.gray);
        activity.timePeriodHintText.setTextColor(color);
        activity.periodHintText.setTextColor(color);
        // The watch is sent minutes: a stored 2 (hours) goes as 120, and a stored 30 goes as 30.
        activity.deviceController.setOxygenAutoTest(isChecked, PeriodClickListener.toMinutes(activity.period));
    }
}
