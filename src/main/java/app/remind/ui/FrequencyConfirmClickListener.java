/*
 * Confirms the interval picked on the frequency wheel: it shows the value in hours, stores it in
 * minutes under the drink or sitting frequency key chosen by the activity's configType, then
 * closes the dialog. The value comes from frequencyHours, which HourWheelSelectListener keeps
 * current while the wheel moves, not from the wheel itself.
 */
package app.remind.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;

public final class FrequencyConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RemindSettingTimeActivity activity;
    public final WheelViewEvnenex wheel;

    public FrequencyConfirmClickListener(RemindSettingTimeActivity remindSettingTimeActivity, AlertDialog alertDialog, WheelViewEvnenex wheelViewEvnenex) {
        this.activity = remindSettingTimeActivity;
        this.dialog = alertDialog;
        this.wheel = wheelViewEvnenex;
    }

    @Override
    public final void onClick(View view) {
        this.activity.binding.sitTimeShow.setText(this.activity.frequencyHours + this.activity.getResources().getString(R.string.sleep_plan_hour));


        // Stored as minutes, so picking 3 hours saves 180. Any other configType updates the label
        // but saves nothing, and nothing is sent to the device from here.
        if (this.activity.configType == DeviceConfigType.DrinkRemindSwitch) {
            // 喝水提醒
            this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DrinkRemindFrequency, activity.frequencyHours * 60);
        } else if (this.activity.configType == DeviceConfigType.SitRemindSwitch) {
            // 久坐提醒
            this.activity.deviceConfig.saveDeviceConfig(DeviceConfigType.SitRemindFrequency, activity.frequencyHours * 60);
        }


        this.dialog.dismiss();
        Log.e("RemindLog", wheel.getSelectItem() + "---");
    }
}
