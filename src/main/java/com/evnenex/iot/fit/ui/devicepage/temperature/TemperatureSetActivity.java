/*
 * Shows and edits the watch's body-temperature settings: the automatic test switch, its daily time
 * window, the high-temperature alert switch and threshold, and the Celsius/Fahrenheit unit.
 * onCreate binds the layout and looks up the current device's SDK once. It hands that SDK and this
 * activity to the listeners that react to the switches and unit tabs. onResume rereads every value
 * from the shared DeviceConfig store each time the screen returns, so values saved on other
 * screens show up. It ends in refreshUnitViews, which is public and takes the unit as an argument,
 * so it can be run again whenever the unit changes.
 */
package com.evnenex.iot.fit.ui.devicepage.temperature;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityTemperatureSetBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import tempsettings.ActivityBackClickListener;
import tempsettings.AutoTestSwitchListener;
import tempsettings.CelsiusTabClickListener;
import tempsettings.FahrenheitTabClickListener;
import tempsettings.HighWarmSwitchListener;
import tempsettings.SimpleClickListener;
import tempsettings.TemperatureClickListener;

import java.math.BigDecimal;

import app.util.DateFormatUtils;

import app.state.BleScanManager;
import app.state.DeviceSdk;

public class TemperatureSetActivity extends EvnenexTransparentStatusBarActivity {

    /**
     * Process-wide config store; every value on this screen is read from it with a fallback
     * default.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public ActivityTemperatureSetBinding binding;
    public static final int defaultIndex = 0;


    /**
     * Highlights the Fahrenheit tab when unit equals FAHRENHEIT and the Celsius tab for any other
     * value, sets the unit label, then shows the alert threshold in that unit.
     */
    public final void refreshUnitViews(int unit) {
        if (unit == TemperatureUnit.FAHRENHEIT.getUnit()) {
            binding.tvCelsius.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            binding.tvCelsius.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
            binding.tvFahrenheit.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvFahrenheit.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        } else {
            binding.tvCelsius.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvCelsius.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
            binding.tvFahrenheit.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            binding.tvFahrenheit.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        }
        int unitStr = unit == TemperatureUnit.CELSIUS.getUnit() ? R.string.celsius : R.string.fahrenheit;

        String unitText = StringUtils.getString(unitStr, null);

        binding.tvUnit.setText(unitText);
        // The threshold is kept in Celsius, with 37.3 as the default, and is only converted for
        // display; nothing is written back here.
        float temperature = deviceConfig.getDeviceConfigFloat(DeviceConfigType.TemperatureHighWarmValue, 37.3f);
        if (unit == TemperatureUnit.FAHRENHEIT.getUnit()) {
            // Converts with F = C × 1.8 + 32 and rounds half-up to one decimal through BigDecimal,
            // so 37.3 becomes 99.14 and is shown as 99.1.
            temperature = new BigDecimal(temperature * 1.8 + 32).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        binding.tvWarmValue.setText(String.valueOf(temperature));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view reference below goes through this binding, so it has to be created before any
        // listener is attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_temperature_set);
        binding.titleView.titleText.setText(R.string.temperature_setting);

        // 获取管理器和SDK实例
        String deviceName = deviceConfig.getDeviceName();
        BleScanManager manager = BleScanManager.Holder.INSTANCE;
        // The SDK is looked up by the stored device name only here, at creation. The switch and
        // unit-tab listeners all capture this same instance.
        DeviceSdk sdk = manager.getSdkForName(deviceName);

        binding.titleView.llBack.setOnClickListener(new ActivityBackClickListener(this));
        binding.swAutoTest.setOnCheckedChangeListener(new AutoTestSwitchListener(this, sdk));
        binding.swHighWarm.setOnCheckedChangeListener(new HighWarmSwitchListener(this, sdk));
        binding.llTimeRange.setOnClickListener(new SimpleClickListener());
        binding.llWarmValue.setOnClickListener(new TemperatureClickListener(this));

        binding.tvCelsius.setOnClickListener(new CelsiusTabClickListener(this, sdk));
        binding.tvFahrenheit.setOnClickListener(new FahrenheitTabClickListener(this, sdk));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // setCheckedNoEvent restores the saved switch state without running the change listeners
        // set in onCreate, so coming back to the screen does not resend settings to the device.
        boolean switchTest = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.TemperatureAutoTestSwitch, false);
        binding.swAutoTest.setCheckedNoEvent(switchTest);
        // With nothing saved yet, the window defaults to hour 8 minute 0 through hour 23 minute 0,
        // the same defaults the time-window screen uses.
        int hourS = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartHour, 8);
        int hourE = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndHour, 23);
        int minuteS = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestStartMinute, 0);
        int minuteE = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureAutoTestEndMinute, 0);
        String startTime = DateFormatUtils.formatHourMinute(hourS, minuteS);
        String endTime = DateFormatUtils.formatHourMinute(hourE, minuteE);
        binding.tvTimeRange.setText(startTime + "-" + endTime);
        boolean highWarm = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.TemperatureHighWarmSwitch, false);
        binding.swHighWarm.setCheckedNoEvent(highWarm);
        // The unit falls back to Celsius when unset; refreshUnitViews then redraws both the tabs
        // and the threshold text for it.
        int unit = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.CELSIUS.getUnit());
        refreshUnitViews(unit);
    }
}
