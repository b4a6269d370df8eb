/*
 * Every toggle first stores the new switch state, then sends it to the device together with the
 * measuring period read back from the stored settings.
 */
package tempsettings;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;

import app.state.DeviceSdk;

/** Temperature auto-measure switch: stored and sent with the stored period (60 minutes when unset). */
public final class AutoTestSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TemperatureSetActivity activity;
    public final DeviceSdk sdk;

    public AutoTestSwitchListener(TemperatureSetActivity activity, DeviceSdk sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestSwitch, isChecked);
        // If no period was ever stored, 60 minutes is sent; the period itself is not changed here.
        sdk.setTemperatureAutoTest(isChecked, activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestFrequency, 60));
    }
}
