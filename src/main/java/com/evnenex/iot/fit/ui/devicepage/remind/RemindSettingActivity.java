/*
 * Shows the reminder settings page, with one switch and one row each for the sitting reminder and
 * the drinking reminder. Each switch is restored from DeviceConfig before its listener is
 * attached. Each row opens RemindSettingTimeActivity, passing the matching DeviceConfigType name
 * as an Intent extra. The drinking row is hidden when the device name matches a fixed list of
 * substrings. Switch changes are handled by listener objects that receive this activity.
 */
package com.evnenex.iot.fit.ui.devicepage.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.remind.ui.DrinkRemindSwitchListener;
import app.remind.ui.ReminderSwitchListener;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityRemindSettingBinding;

public class RemindSettingActivity extends EvnenexTransparentStatusBarActivity {
    public ActivityRemindSettingBinding binding;
    /**
     * Supplies the stored switch states and the device name used for the row filter below.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remind_setting);
        
        binding.noBindVmTitleBinding.titleText.setText(R.string.watch_health);
        binding.noBindVmTitleBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        binding.llDrinkSit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = RemindSettingActivity.this;
                Intent intent = new Intent(activity, RemindSettingTimeActivity.class);
                // RemindSettingTimeActivity reads this extra with getStringExtra and passes it to
                // DeviceConfigType.valueOf, so getType() must give a String equal to a constant
                // name, here DrinkRemindSwitch.
                intent.putExtra("DeviceConfigType", DeviceConfigType.DrinkRemindSwitch.getType());
                activity.startActivity(intent);
            }
        });

        binding.llRemindSit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = RemindSettingActivity.this;
                Intent intent = new Intent(activity, RemindSettingTimeActivity.class);
                // This uses the same extra key as the drink row, and the target page uses it to
                // choose the sitting reminder's stored keys.
                intent.putExtra("DeviceConfigType", DeviceConfigType.SitRemindSwitch.getType());
                activity.startActivity(intent);
            }
        });

        // The switches are set here, before any listener is attached below, so restoring a stored
        // state cannot reach a listener. A value that was never saved shows as off.
        binding.swSit.setCheckedNoEvent( deviceConfig.getDeviceConfigBoolean(DeviceConfigType.SitRemindSwitch,false));
        binding.swDrink.setCheckedNoEvent( deviceConfig.getDeviceConfigBoolean(DeviceConfigType.DrinkRemindSwitch,false));
        
        binding.swSit.setOnCheckedChangeListener(new ReminderSwitchListener(this, 0));
        binding.swDrink.setOnCheckedChangeListener(new DrinkRemindSwitchListener(this));

        // A null or empty name never hides the drink row. A name containing the excluded Pro
        // variant keeps the row, even though it also contains a broader listed substring. Matching
        // is by case sensitive substring, so any name containing a listed model anywhere hides the
        // row.
        String deviceName = deviceConfig.getDeviceName();
          //过滤不支持喝水提醒的设备名称
        boolean needFilterDevice = !TextUtils.isEmpty(deviceName)  && !deviceName.contains("Watch Lark Pro")
                && (
                deviceName.contains("Watch Lark 2")
                        || deviceName.contains("Watch Parrot")
                        || deviceName.contains("Watch Lark")
                        || deviceName.contains("Watch Owl")
                        || deviceName.contains("Watch Eagle 2")
                        || deviceName.contains("R11M")
                        || deviceName.contains("Watch Eagle 2")
                        || deviceName.contains("Watch Eagle Pro")
                        || deviceName.contains("Moto Watch 200")
        );
        if( needFilterDevice){
            // GONE also removes the row's space from the layout, not just its content.
            binding.llDrinkSit.setVisibility(View.GONE);
        }
    }

}
