/*
 * Blood oxygen settings screen: onCreate reads the auto-test switch, the test period and the time
 * range from the shared DeviceConfig, shows them, and attaches listeners for back, period, time
 * range and the switch. The stored switch state decides whether the period and time-range rows are
 * enabled and whether their hint texts are black or gray. onResume rebuilds only the time-range
 * text from config, so that row shows values saved while this activity was not in the foreground.
 * The DeviceSdk for the configured device name is looked up in onCreate and kept in
 * deviceController.
 */
package com.evnenex.iot.fit.ui.devicepage.oxygen;

import oxygen.PeriodClickListener;
import oxygen.TimePeriodClickListener;
import oxygen.OxygenSwitchChangeListener;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.util.DateFormatUtils;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.kyleduo.switchbutton.SwitchButton;

import listeners.BirthdayPickerClickListener;

/**
 * 血氧设置
 */
public class OxygenSetActivity extends EvnenexTransparentStatusBarActivity {
    public static final int DEFAULT_INT = 0;
    public RelativeLayout backLayout;
    public TextView titleView;
    public SwitchButton oxygenSwitch;
    public LinearLayout timePeriodLayout;
    public TextView timePeriodText;
    public LinearLayout periodLayout;
    public TextView periodText;
    /**
     * The config singleton and device name are read when the object is constructed, before
     * onCreate, and deviceName is then used for the SDK lookup in onCreate.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public String deviceName = deviceConfig.getDeviceName();
    public DeviceSdk deviceController;
    public TextView timePeriodHintText;
    public TextView periodHintText;
    public OxygenSetActivity activity;
    public int defaultPeriod = 60;
    /**
     * Test period loaded from config in onCreate, defaulting to 1 when nothing is stored.
     */
    public int period;

    {
        // looks up the device model; the result is not kept
        DeviceModelEnum.fromDeviceName(deviceName);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_set);
        this.deviceController = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
        activity = this;
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        oxygenSwitch = findViewById(R.id.sw_oxygen);
        timePeriodLayout = findViewById(R.id.ll_time_period);
        timePeriodText = findViewById(R.id.tv_time_period);
        periodLayout = findViewById(R.id.ll_period);
        periodText = findViewById(R.id.tv_period);
        timePeriodHintText = findViewById(R.id.tv_time_period_hint);
        periodHintText = findViewById(R.id.tv_period_hint);
        titleView.setText(getResources().getString(R.string.oxygen_set));
        period = deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestPeriod, 1);
        // Values of 10 or more get the minute unit and smaller ones the hour unit: 30 shows as 30
        // plus the minute string, the default 1 as 1 plus the hour string.
        if (period >= 10) {
            periodText.setText(period + getResources().getString(R.string.sleep_plan_minute));
        } else {
            periodText.setText(period + getResources().getString(R.string.sleep_plan_hour));
        }
        boolean oxygenSwitchBoolean = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.OxygenTestSwitch, false);
        // Sets the stored state without firing a change event; the change listener is also
        // attached only at the end of onCreate, so loading the state never triggers it.
        oxygenSwitch.setCheckedImmediatelyNoEvent(oxygenSwitchBoolean);
        timePeriodLayout.setEnabled(oxygenSwitchBoolean);
        periodLayout.setEnabled(oxygenSwitchBoolean);
        timePeriodHintText.setTextColor(oxygenSwitchBoolean ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        periodHintText.setTextColor(oxygenSwitchBoolean ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));

        // With the range switch off, the whole-day text is shown instead of the stored times; when
        // no times are stored the start defaults to 0 and the end to 23 * 60 minutes.
        if (deviceConfig.getDeviceConfigBoolean(DeviceConfigType.OxygenTestTimeRangeSwitch, false)) {
            String startTime = DateFormatUtils.formatMinuteSecond(deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestStartTime, 0));
            String endTime = DateFormatUtils.formatMinuteSecond(deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestEndTime, 23 * 60));
            timePeriodText.setText(startTime + "-" + endTime);
        } else {
            timePeriodText.setText("00:00-23:59");
        }
        // Listeners are attached after all initial state is set, so none of the setup above
        // reaches them.
        backLayout.setOnClickListener(new BirthdayPickerClickListener(this, 2));
        periodLayout.setOnClickListener(new PeriodClickListener(this));
        timePeriodLayout.setOnClickListener(new TimePeriodClickListener(this));
        oxygenSwitch.setOnCheckedChangeListener(new OxygenSwitchChangeListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same time-range logic as in onCreate; on a first start it runs right after onCreate, so
        // the text is set twice.
        if (deviceConfig.getDeviceConfigBoolean(DeviceConfigType.OxygenTestTimeRangeSwitch, false)) {
            String startTime = DateFormatUtils.formatMinuteSecond(deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestStartTime, 0));
            String endTime = DateFormatUtils.formatMinuteSecond(deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestEndTime, 23 * 60));
            timePeriodText.setText(startTime + "-" + endTime);
        } else {
            timePeriodText.setText("00:00-23:59");
        }
    }

}
