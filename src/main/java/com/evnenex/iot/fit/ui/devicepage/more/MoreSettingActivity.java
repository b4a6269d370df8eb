/*
 * Shows a device's unit and sync settings as two-choice tabs and saves the chosen values back to
 * the device and local storage. onCreate reads the stored distance unit, time format and
 * temperature unit into the int fields and paints each pair of tabs from them. The update methods
 * only repaint. saveSettings writes the int fields to DeviceConfig and sends the distance unit and
 * time format to the device SDK. Rows for features that two ring models lack are hidden, and each
 * tab and row is wired to its own click listener.
 */
package com.evnenex.iot.fit.ui.devicepage.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import statusbar.StatusBarHelper;

import app.devicepage.listeners.CelsiusClickListener;
import app.devicepage.listeners.FahrenheitClickListener;
import app.devicepage.listeners.ClickDispatcher;
import app.devicepage.listeners.SyncPeriodClickListener;
import app.devicepage.listeners.TimeFormat12ClickListener;
import listeners.ActivityClickListener;
import app.ui.dial.DelegatingClickListener;

import actions.IndexedClickListener;
import clicks.ModeClickListener;

/**
 * more设置
 */
public class MoreSettingActivity extends AppCompatActivity {
    /**
     * Passed as the second argument to the ClickDispatcher on the back row.
     */
    public static final int DEFAULT_FLAG = 0;

    public RelativeLayout backLayout;
    public TextView titleView, kmView, miView, hour12View, hour24View;
    public TextView celsiusView, fahrenheitView, dataView;
    public LinearLayout dataLayout, otaLayout;
    public View temperatureUnitLayout;
    public View timeFormatLayout;

    /**
     * Field initializers run when the activity object is built, before onCreate, so the config
     * singleton and SDK lookup happen then.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    /**
     * Resolved once by device name at construction; saveSettings does not read this field but
     * repeats the lookup and checks the result for null.
     */
    public DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName());
    /**
     * Current selections as stored codes. onCreate loads them and saveSettings writes them out;
     * repainting the tabs does not change them.
     */
    public int timeFormat, distanceUnit, temperatureUnit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_setting);
        StatusBarHelper.makeTransparent(this);
        titleView = findViewById(R.id.tv_title);
        kmView = findViewById(R.id.tv_km);
        miView = findViewById(R.id.tv_mi);
        hour12View = findViewById(R.id.tv_12);
        hour24View = findViewById(R.id.tv_24);
        celsiusView = findViewById(R.id.tv_c_unit);
        fahrenheitView = findViewById(R.id.tv_f_unit);

        dataLayout = findViewById(R.id.ll_data);


        temperatureUnitLayout = findViewById(R.id.ll_temperature_unit);
        timeFormatLayout = findViewById(R.id.ll_time_format);
        dataView = findViewById(R.id.tv_data);
        backLayout = findViewById(R.id.ll_back);
        otaLayout = findViewById(R.id.ll_ota);

        titleView.setText(getResources().getString(R.string.device_setting_more));

        // Defaults apply when nothing is stored: metric, 24-hour and Fahrenheit. On a fresh device
        // the Fahrenheit tab therefore starts selected.
        distanceUnit = deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        timeFormat = deviceConfig.getDeviceConfigInt(DeviceConfigType.TimeFormat, TimeFormat.HOUR_FORMAT_24.getCode());
        temperatureUnit = deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.FAHRENHEIT.getUnit());
        // Each check compares against a single code, so any other stored value selects the
        // opposite tab; for example, a time format that is not the 24-hour code lights the 12-hour
        // tab.
        updateTimeFormatTabs(timeFormat == TimeFormat.HOUR_FORMAT_24.getCode());
        updateDistanceTabs(distanceUnit == DistanceUnit.METRICE.getUnit());
        updateTemperatureTabs(temperatureUnit == TemperatureUnit.CELSIUS.getUnit());
        // The stored period is divided by 60 with integer division before the minute label is
        // appended: the default 300 shows as 5, and a stored 90 would show as 1.
        dataView.setText(deviceConfig.getDeviceConfigInt(DeviceConfigType.SyncDataPeriod, 300) / 60 + getResources().getString(R.string.sleep_plan_minute));

        //隐藏多余的功能
        DeviceModelEnum deviceModel = DeviceModelEnum.fromDeviceName(deviceConfig.getDeviceName());
        // For these two ring models the temperature, time format and data sync rows are hidden,
        // while the distance tabs and OTA row stay. Their values are still loaded above.
        if (deviceModel == DeviceModelEnum.RING_M1 || deviceModel == DeviceModelEnum.RING_R8) {
            temperatureUnitLayout.setVisibility(View.GONE);
            timeFormatLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
        }

        //点击返回
        backLayout.setOnClickListener(new ClickDispatcher(this, DEFAULT_FLAG));
        hour12View.setOnClickListener(new TimeFormat12ClickListener(this));
        // The 24-hour, km and mi tabs use generic listener classes whose behaviour is selected by
        // the integer argument.
        hour24View.setOnClickListener(new IndexedClickListener(this, 1));
        kmView.setOnClickListener(new ActivityClickListener(this, 1));
        miView.setOnClickListener(new ModeClickListener(this, 2));
        celsiusView.setOnClickListener(new CelsiusClickListener(this));
        fahrenheitView.setOnClickListener(new FahrenheitClickListener(this));
        dataLayout.setOnClickListener(new SyncPeriodClickListener(this));
        //点击ota升级
        otaLayout.setOnClickListener(new DelegatingClickListener(this, 1));
    }

    /**
     * The selected tab gets white text and a "press" background, and the other gets the
     * tab_text_select colour and a "normal" background. The 12-hour tab is the left half and the
     * 24-hour tab the right.
     */
    public final void updateTimeFormatTabs(boolean isTimeFormat24) {
        if (isTimeFormat24) {
            hour12View.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            hour12View.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));

            hour24View.setTextColor(ColorUtils.getColor(R.color.white));
            hour24View.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        } else {
            hour12View.setTextColor(ColorUtils.getColor(R.color.white));
            hour12View.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));

            hour24View.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            hour24View.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        }
    }

    /**
     * Same two-tab painting as the time format, with Celsius as the left half and Fahrenheit as
     * the right.
     */
    public final void updateTemperatureTabs(boolean isCelsius) {

        if (isCelsius) {
            celsiusView.setTextColor(ColorUtils.getColor(R.color.white));
            celsiusView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));

            fahrenheitView.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            fahrenheitView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        } else {
            celsiusView.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            celsiusView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));

            fahrenheitView.setTextColor(ColorUtils.getColor(R.color.white));
            fahrenheitView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        }
    }

    /**
     * Same painting again, with km as the left half and mi as the right; true means metric.
     */
    public final void updateDistanceTabs(boolean isMetrice) {
        if (isMetrice) {
            kmView.setTextColor(ColorUtils.getColor(R.color.white));
            kmView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));

            miView.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            miView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
        } else {
            kmView.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
            kmView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));

            miView.setTextColor(ColorUtils.getColor(R.color.white));
            miView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
        }
    }

    /**
     * Temperature unit is stored locally only and is not part of the SDK call. Distance unit and
     * time format go to the device first when an SDK is found, and are stored locally either way.
     */
    public final void saveSettings() {
        deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureUnit, temperatureUnit);
        DeviceSdk sdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName());
        if (sdk != null) {
            sdk.setUnitAndTimeFormat(distanceUnit, timeFormat);
        }
        deviceConfig.saveDeviceConfig(DeviceConfigType.DistanceUnit, distanceUnit);
        deviceConfig.saveDeviceConfig(DeviceConfigType.TimeFormat, timeFormat);
    }
}
