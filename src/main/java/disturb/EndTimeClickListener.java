/*
 * Opens a TimePickerDialog preset to the current end time and installs a listener for the pick. On
 * each pick the listener updates the page's field and label, stores the value in DeviceConfig and
 * resends the settings.
 */
package disturb;

import android.view.View;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;

import app.dialog.TimePickerDialog;
import app.util.DateFormatUtils;

/** Picks the end of the do-not-disturb window (minutes of the day), keeps it and sends the window. */
public final class EndTimeClickListener implements View.OnClickListener {
    public final DisturbActivity activity;

    public EndTimeClickListener(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TimePickerDialog dialog = new TimePickerDialog(activity);
        dialog.show();
        dialog.titleTv.setText(R.string.message_end);
        // endTime is minutes of the day, so 1350 presets hour 22 and minute 30.
        dialog.setTime(activity.endTime / 60);
        dialog.wvMinute.setCurrentItem(activity.endTime % 60);
        // endTime is replaced before applySettings is called, so the send carries the new end.
        dialog.listener = (minutes, time) -> {
            activity.endTime = minutes;
            activity.binding.textEndTime.setText(DateFormatUtils.formatMinuteSecond(minutes));
            activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DisturbEndTime, minutes);
            DisturbActivity.applySettings(activity);
        };
    }
}
