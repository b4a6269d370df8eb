/*
 * Edits the daily window in which the watch takes automatic temperature readings. onCreate loads
 * the saved range switch and the start/end hour and minute from DeviceConfig into fields and
 * views. While the switch is off, it disables the start and end rows and greys their labels, then
 * wires the click and switch listeners. showTimePicker opens a picker for one bound; on selection
 * it updates that bound's fields, text and stored config, then pushes both bounds to the device
 * SDK. Because both bounds are sent together, the fields for the other bound must already hold its
 * current value.
 */
package com.evnenex.iot.fit.ui.devicepage.temperature;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.blankj.utilcode.util.StringUtils;
import com.kyleduo.switchbutton.SwitchButton;

import tempsettings.TimeRangeSwitchListener;

import app.util.DateFormatUtils;

import app.dialog.TimePickerDialog;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import settings.SettingsClickListener;
import app.listener2.MapClickListener;
import app.devicepage.listeners.ClickDispatcher;

/**
 * 测量时间段设置
 */
public class TemperatureSetTimeActivity extends EvnenexTransparentStatusBarActivity {

    public RelativeLayout backLayout;
    public TextView titleView;
    public SwitchButton timeRangeSwitch;
    public LinearLayout startTimeLayout;
    public TextView startTimeLabel;
    public TextView startTimeView;
    public LinearLayout endTimeLayout;
    public TextView endTimeLabel;
    public TextView endTimeView;

    /**
     * Current window bounds: onCreate fills all four from config, and each pick in showTimePicker
     * replaces one hour/minute pair.
     */
    public int startHour = 0;
    public int endHour = 0;
    public int startMinute = 0;
    public int endMinute = 0;

    public static final int defaultOffset = 0;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();


    /**
     * offType 0 edits the start time and any other value edits the end time; the same test picks
     * the dialog title.
     */
    public final void showTimePicker(int offType) {
        TimePickerDialog.TimeSelectListener listener = new TimePickerDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(int offset, String timeStr) {
                if (offType == 0) {
                    // offset is minutes from midnight: 510 gives hour 8, minute 30, and 1530 gives
                    // 25 hours, wrapped to 1 by % 24, with minute 30.
                    startHour = offset / 60 % 24;
                    startMinute = offset % 60;
                    startTimeView.setText(DateFormatUtils.formatHourMinute(startHour, startMinute));
                    // Saved locally before the device is contacted, so the choice is kept even
                    // when no SDK is found and the callback returns early.
                    deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestStartHour, startHour);
                    deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestStartMinute, startMinute);
                } else {
                    endHour = offset / 60 % 24;
                    endMinute = offset % 60;
                    endTimeView.setText(DateFormatUtils.formatHourMinute(endHour, endMinute));
                    deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestEndHour, endHour);
                    deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureAutoTestEndMinute, endMinute);
                }

                // 获取当前设备的 SDK
                String deviceName = deviceConfig.getDeviceName();
                BleScanManager manager = BleScanManager.Holder.INSTANCE;
                DeviceSdk sdk = manager.getSdkForName(deviceName);
                // Without an SDK for the stored name the new bounds are stored but not sent to the
                // device.
                if (sdk == null) return;

                // 设置测温自动测试时间段
                int startTime = startHour * 60 + startMinute;
                int endTime = endHour * 60 + endMinute;
                sdk.setTemperatureAutoTestTimeRange(true, startTime, endTime);
            }
        };

        // The title and the selection listener are assigned on the dialog's fields only after
        // show() has been called.
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.show();
        int titleRes = offType == 0 ? R.string.message_start : R.string.message_end;
        String titleStr = StringUtils.getString(titleRes, null);
        dialog.titleTv.setText(titleStr);
        dialog.listener = listener;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_set_time);
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        timeRangeSwitch = findViewById(R.id.sw_time_range);
        startTimeLayout = findViewById(R.id.ll_time_start);
        startTimeLabel = findViewById(R.id.tv_start_time_txt);
        startTimeView = findViewById(R.id.tv_time_start);
        endTimeLayout = findViewById(R.id.ll_time_end);
        endTimeLabel = findViewById(R.id.tv_end_time_txt);
        endTimeView = findViewById(R.id.tv_time_end);
        titleView.setText(getResources().getString(R.string.time_quantum));
        // The saved range switch decides whether the start/end rows accept clicks and whether
        // their labels are black or grey.
        boolean range = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.TemperatureTestTimeRangeSwitch, false);
        // The switch is set before its listener is attached at the end of onCreate, so restoring
        // the saved state does not trigger TimeRangeSwitchListener.
        timeRangeSwitch.setChecked(range);
        startTimeLayout.setEnabled(range);
        endTimeLayout.setEnabled(range);
        startTimeLabel.setTextColor(range ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        endTimeLabel.setTextColor(range ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));

        startHour = 0;
        endHour = 0;
        startMinute = 0;
        endMinute = 0;
        // Defaults match the temperature settings screen: start 8:00, end 23:00.
        startHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartHour, 8);
        endHour = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndHour, 23);
        startMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartMinute, 0);
        endMinute = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndMinute, 0);
        startTimeView.setText(DateFormatUtils.formatHourMinute(startHour, startMinute));
        endTimeView.setText(DateFormatUtils.formatHourMinute(endHour, endMinute));
        backLayout.setOnClickListener(new SettingsClickListener(this, 1));
        startTimeLayout.setOnClickListener(new MapClickListener(this, 1));
        endTimeLayout.setOnClickListener(new ClickDispatcher(this, 1));
        timeRangeSwitch.setOnCheckedChangeListener(new TimeRangeSwitchListener(this));
    }
}
