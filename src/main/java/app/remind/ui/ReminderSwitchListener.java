/*
 * Handles a reminder switch toggle by dispatching on kind; only kind 0 does any work, treating the
 * target as the reminder settings activity and updating the sitting reminder. It stores the new
 * switch state, then, when an SDK is found for the device name, sends that state together with the
 * stored frequency and time window, using 60 minutes and 8:00 to 23:00 for keys never saved.
 */
package app.remind.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingActivity;

import app.state.BleScanManager;
import app.state.DeviceSdk;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ReminderSwitchListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with a target that is not
                // a RemindSettingActivity.
                RemindSettingActivity activity = (RemindSettingActivity) this.target;

                String deviceName = activity.deviceConfig.getDeviceName();
                // Stored before the push so the switch state is remembered even when no device SDK
                // is found and nothing is sent.
                activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindSwitch, isChecked);
                DeviceSdk bleSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
                if (bleSdk != null) {
                    bleSdk.setLongSitRemind(
                            isChecked,
                            activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindFrequency, 60),
                            activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartHour, 8),
                            activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartMinute, 0),
                            activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndHour, 23),
                            activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndMinute, 0));
                }
                break;
            default:
                // Only kind 0 is constructed in the app; the other kind was a Chip's own internal listener.
                break;
        }
    }
}
