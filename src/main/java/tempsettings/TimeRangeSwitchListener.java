/*
 * A toggle stores the switch, enables or greys out the start and end rows, and sends the switch
 * together with the window the page currently holds, as minutes after midnight.
 */
package tempsettings;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetTimeActivity;

import app.state.BleScanManager;

/** Temperature measuring-window switch: stored, rows enabled, and the window sent with it. */
public final class TimeRangeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TemperatureSetTimeActivity activity;

    public TimeRangeSwitchListener(TemperatureSetTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureTestTimeRangeSwitch, isChecked);
        activity.startTimeLayout.setEnabled(isChecked);
        activity.endTimeLayout.setEnabled(isChecked);
        // Black while the window is active, gray while the rows are disabled.
        int color = activity.getResources().getColor(isChecked ? R.color.black : R.color.gray);
        activity.startTimeLabel.setTextColor(color);
        activity.endTimeLabel.setTextColor(color);
        // Sent even when switched off; a window from 08:30 to 22:00 goes out as 510 and 1320.
        BleScanManager.Holder.INSTANCE.getSdkForName(activity.deviceConfig.getDeviceName()).setTemperatureAutoTestTimeRange(isChecked,
                activity.startHour * 60 + activity.startMinute, activity.endHour * 60 + activity.endMinute);
    }
}
