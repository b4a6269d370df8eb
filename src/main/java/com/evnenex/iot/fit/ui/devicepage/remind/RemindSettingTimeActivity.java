/*
 * Edits the frequency and daily time window of one reminder, chosen by the DeviceConfigType name
 * passed in the Intent. onCreate loads that reminder's stored values into the public fields,
 * formats them into three text views and hands this activity to the click listeners, which work on
 * these same fields. showTimePicker opens a picker preloaded from either the start fields or the
 * end fields and attaches a TimePickedListener for that side.
 */
package com.evnenex.iot.fit.ui.devicepage.remind;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.dialog.TimePickerDialog;
import app.remind.ui.EndTimeClickListener;
import app.remind.ui.RemindFrequencyClickListener;
import app.remind.ui.RemindSaveClickListener;
import app.remind.ui.StartTimeClickListener;
import app.remind.ui.TimePickedListener;
import app.util.DateFormatUtils;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityRemindSettingTimeBinding;
import com.blankj.utilcode.util.StringUtils;

public class RemindSettingTimeActivity extends EvnenexTransparentStatusBarActivity {
    public ActivityRemindSettingTimeBinding binding;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    /**
     * The stored frequency is in minutes, while this field holds whole hours after integer
     * division.
     */
    public int frequencyHours;
    public int startHour = 0;
    public int endHour = 0;
    public int startMinute = 0;
    public int endMinute = 0;

    public String typeName;
    public  DeviceConfigType configType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remind_setting_time);
        typeName = getIntent().getStringExtra("DeviceConfigType");
        binding.titleView.titleText.setText(R.string.message_interval);
        // This throws if the extra is missing or is not a constant name. Any constant other than
        // the two handled below leaves every field at zero.
        configType = DeviceConfigType.valueOf(typeName);
        if(configType == DeviceConfigType.DrinkRemindSwitch){
            // Example: a stored 90 gives 1 hour and a stored 30 gives 0, because the division
            // truncates. When nothing is stored, the values are 60 minutes and a window from 8:00
            // to 23:00.
            frequencyHours = deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindFrequency, 60) / 60;
            startHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartHour, 8);
            endHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndHour, 23);
            startMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindStartMinute, 0);
            endMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.DrinkRemindEndMinute, 0);

        }else if (configType == DeviceConfigType.SitRemindSwitch){
            frequencyHours = deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindFrequency, 60) / 60;
            startHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartHour, 8);
            endHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndHour, 23);
            startMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindStartMinute, 0);
            endMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.SitRemindEndMinute, 0);
        }

        // The text is the hour count followed by the localized hour unit, for example 1 for the
        // default 60 minutes.
        binding.sitTimeShow.setText(frequencyHours + getResources().getString(R.string.sleep_plan_hour));
        binding.startTimeShow.setText(DateFormatUtils.formatHourMinute(startHour, startMinute));
        binding.endTimeShow.setText(DateFormatUtils.formatHourMinute(endHour, endMinute));

        // The back button gets a RemindSaveClickListener instead of calling finish directly like
        // the list page does.
        binding.titleView.llBack.setOnClickListener(new RemindSaveClickListener(this));
        binding.setSitTimeLayout.setOnClickListener(new RemindFrequencyClickListener(this));
        binding.startTimeLayout.setOnClickListener(new StartTimeClickListener(this));
        binding.endTimeLayout.setOnClickListener(new EndTimeClickListener(this));

      
    }

    // whichSide 为 0 时选择开始时间，否则选择结束时间
     public static void showTimePicker(RemindSettingTimeActivity activity,int whichSide){
        TimePickerDialog pickerDialog = new TimePickerDialog(activity);
        // The dialog is shown before its title, wheels and listener are set, so the writes below
        // go to a dialog that is already open.
        pickerDialog.show();
         String title = StringUtils.getString(whichSide == 0 ? R.string.message_start : R.string.message_end, null);
         pickerDialog.titleTv.setText(title);
         if(whichSide == 0){
             // The hour goes through setTime, while the minute is written both to the dialog's
             // field and to its wheel, so the two agree before the user scrolls.
             pickerDialog.setTime(activity.startHour);
             pickerDialog.minute = activity.startMinute;
             pickerDialog.wvMinute.setCurrentItem(activity.startMinute);
         }else{
             pickerDialog.setTime(activity.endHour);
             pickerDialog.minute = activity.endMinute;
             pickerDialog.wvMinute.setCurrentItem(activity.endMinute);
         }
         // 添加自定义监听
         pickerDialog.listener = new TimePickedListener(activity,whichSide);
         
    }
}
