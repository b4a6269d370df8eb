/*
 * Each toggle stores the alert switch, then sends it to the device together with the stored
 * threshold, which is kept in Celsius whatever unit the page shows.
 */
package tempsettings;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;

import app.state.DeviceSdk;

/** High-temperature alert switch: stored and sent with the stored threshold (Celsius). */
public final class HighWarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TemperatureSetActivity activity;
    public final DeviceSdk sdk;

    public HighWarmSwitchListener(TemperatureSetActivity activity, DeviceSdk sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureHighWarmSwitch, isChecked);
        // If no threshold has been stored yet, 37.3 is sent, the same default the threshold picker
        // opens at.
        sdk.setTemperatureHighWarmValue(isChecked, activity.deviceConfig.getDeviceConfigFloat(DeviceConfigType.TemperatureHighWarmValue, 37.3f));
    }
}
