/*
 * Applies a time chosen in the picker to the start or end of the reminder window: 0 in isStart
 * selects the start, any other value the end. The hour and minute are set on the activity, shown
 * on the matching label, and saved at once under the drink or sitting keys chosen by configType.
 * Nothing is sent to the device here; RemindSaveClickListener later sends the stored values.
 */
package app.remind.ui;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;

import app.dialog.TimePickerDialog;
import app.util.DateFormatUtils;

public final class TimePickedListener implements TimePickerDialog.TimeSelectListener {
    public final RemindSettingTimeActivity activity;
    public final int isStart;

    public TimePickedListener(RemindSettingTimeActivity remindSettingTimeActivity, int isStart) {
        this.activity = remindSettingTimeActivity;
        this.isStart = isStart;
    }

    @Override
    public final void onTimeSelected(int minutesOfDay, String timeText) {
        // Splits minutes since midnight: 510 gives hour 8 and minute 30, and 1470 wraps to hour 0
        // with minute 30.
        int hour = (minutesOfDay / 60) % 24;
        int minute = minutesOfDay % 60;
        if (this.isStart == 0) {
            this.activity.startHour = hour;
            this.activity.startMinute = minute;
            this.activity.binding.startTimeShow.setText(DateFormatUtils.formatHourMinute(hour, minute));


            // A configType other than the two reminder switches updates the activity fields and
            // label but stores nothing.
            if (this.activity.configType == DeviceConfigType.DrinkRemindSwitch) {
                // 喝水提醒
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindStartHour, hour);
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindStartMinute, minute);
            } else if (this.activity.configType == DeviceConfigType.SitRemindSwitch) {
                // 久坐提醒
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindStartHour, hour);
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindStartMinute, minute);
            }


        } else {
            this.activity.endHour = hour;
            this.activity.endMinute = minute;
            this.activity.binding.endTimeShow.setText(DateFormatUtils.formatHourMinute(hour, minute));


            // Same key choice as the start branch, using the end keys so the save button later
            // reads the new end time.
            if (this.activity.configType == DeviceConfigType.DrinkRemindSwitch) {
                // 喝水提醒
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindEndHour, hour);
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindEndMinute, minute);
            } else if (this.activity.configType == DeviceConfigType.SitRemindSwitch) {
                // 久坐提醒
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindEndHour, hour);
                this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindEndMinute, minute);
            }


        }
    }
}
