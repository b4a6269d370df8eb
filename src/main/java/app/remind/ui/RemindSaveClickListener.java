/*
 * Sends the stored reminder settings to the device and closes the screen. Every value is read back
 * from deviceConfig, where TimePickedListener and FrequencyConfirmClickListener have already saved
 * the user's edits, so the activity's own start and end fields are not used here. The switch state
 * is also read from storage, defaulting to off when never saved.
 */
package app.remind.ui;

import android.view.View;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;

import app.state.BleScanManager;
import app.state.DeviceSdk;

public final class RemindSaveClickListener implements View.OnClickListener {
    public final RemindSettingTimeActivity activity;

    public RemindSaveClickListener(RemindSettingTimeActivity remindSettingTimeActivity) {
        this.activity = remindSettingTimeActivity;
    }

    @Override
    public final void onClick(View view) {
        RemindSettingTimeActivity activity = this.activity;


        // Only SitRemindSwitch selects the sitting reminder; any other configType falls through to
        // the drink reminder.
        if (activity.configType == DeviceConfigType.SitRemindSwitch) {
            // 保存久坐提醒
            String deviceName = activity.deviceConfig.getDeviceName();
            // When no SDK object matches the device name, nothing is sent, but the screen still
            // closes.
            DeviceSdk bleSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
            if (bleSdk != null) {
                // The defaults of 60 minutes and 8:00 to 23:00 apply only to keys that were never
                // saved.
                bleSdk.setLongSitRemind(
                        activity.deviceConfig.getDeviceConfigBoolean(DeviceConfigType.SitRemindSwitch, false),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindFrequency, 60),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartHour, 8),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartMinute, 0),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndHour, 23),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndMinute, 0));
            }
        } else {
            // 保存喝水提醒
            String deviceName = activity.deviceConfig.getDeviceName();
            DeviceSdk bleSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
            if (bleSdk != null) {
                bleSdk.setDrinkRemind(
                        activity.deviceConfig.getDeviceConfigBoolean(DeviceConfigType.DrinkRemindSwitch, false),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindFrequency, 60),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartHour, 8),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartMinute, 0),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndHour, 23),
                        activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndMinute, 0));
            }
        }


        // Runs whether or not anything was sent; the edits remain in the stored config either way.
        activity.finish();
    }
}
