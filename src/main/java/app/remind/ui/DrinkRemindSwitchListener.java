/*
 * Persists the drink-reminder switch state for the activity's device and, when an SDK object is
 * found for that device name, pushes the whole drink reminder to it. Frequency and time window are
 * read from the stored config, falling back to 60 minutes and 8:00 to 23:00 for keys never saved.
 */
package app.remind.ui;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingActivity;

import app.state.BleScanManager;
import app.state.DeviceSdk;

public final class DrinkRemindSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindSettingActivity activity;

    public DrinkRemindSwitchListener(RemindSettingActivity remindSettingActivity) {
        this.activity = remindSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RemindSettingActivity activity = this.activity;

        String deviceName = activity.deviceConfig.getDeviceName();
        // Saved before the push, so the stored switch state is kept even when no SDK is found for
        // the device and nothing is sent.
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindSwitch, isChecked);
        DeviceSdk bleSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
        if (bleSdk != null) {
            bleSdk.setDrinkRemind(
                    isChecked,
                    activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindFrequency, 60),
                    activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartHour, 8),
                    activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartMinute, 0),
                    activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndHour, 23),
                    activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndMinute, 0));
        }
    }
}
