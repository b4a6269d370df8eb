/*
 * Loads a device's do-not-disturb settings from DeviceConfig onto the screen. It then passes the
 * activity itself to separate listener classes that handle clicks, switch changes and quick-switch
 * updates from the device. The public fields hold the working copy of the settings, which those
 * listeners reach through the activity reference. applySettings sends that copy to the SDK found
 * by the configured device name and saves the three on/off flags.
 */
package com.evnenex.iot.fit.ui.devicepage.disturb;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityDisturbBinding;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.util.DateFormatUtils;

import brighttime.BackClickListener;
import disturb.DisturbSwitchListener;
import disturb.DisturbTimeCheckListener;
import disturb.EndTimeClickListener;
import disturb.MotorSwitchListener;
import disturb.QuickSwitchObserver;
import disturb.StartTimeClickListener;

public class DisturbActivity extends EvnenexTransparentStatusBarActivity {

    /**
     * Assigned in onCreate and null before it, so nothing that touches the views may run before
     * onCreate has set it.
     */
    public ActivityDisturbBinding binding;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();

    /**
     * Working copy of the settings, filled from DeviceConfig in onCreate. applySettings reads all
     * five, so any change made by a listener must be written here before that call.
     */
    public int startTime = 0;
    public int endTime = 0;
    public boolean disturbEnabled = false;
    public boolean motorOn = false;
    public boolean messageOn = false;

    /**
     * Works on whatever activity instance is passed in. When no SDK is registered for the stored
     * device name, nothing is sent, but the three flags are still saved. startTime and endTime are
     * sent to the SDK but are not saved by this method.
     */
    public static void applySettings(DisturbActivity activity) {
        // 应用设置项
        DeviceSdk sdk = BleScanManager.Holder.INSTANCE.getSdkForName(activity.deviceConfig.getDeviceName());
        if (null != sdk) {
            sdk.setDisturbMode(activity.messageOn, activity.motorOn, activity.disturbEnabled, activity.startTime, activity.endTime);
        }

        // 保存设置项
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.DisturbTimeSwitch, activity.disturbEnabled);
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.IsMotorOn, activity.motorOn);
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.IsMessageOn, activity.messageOn);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, and before every step below, since they all go through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disturb);

        // 设置标题
        binding.includedTitle.titleText.setText(R.string.watch_disturb_model);

        // 设置滑动勿扰条状态
        disturbEnabled = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.DisturbTimeSwitch, false);
        // Sets the switch without notifying a listener. No listener is attached yet in any case.
        binding.switchDisturb.setCheckedNoEvent(disturbEnabled);

        // 获取持久化的时间
        startTime = deviceConfig.getDeviceConfigInt(DeviceConfigType.DisturbStartTime, 22 * 60);
        endTime = deviceConfig.getDeviceConfigInt(DeviceConfigType.DisturbEndTime, 8 * 60);
        binding.textStartTime.setText(DateFormatUtils.formatMinuteSecond(startTime));
        binding.textEndTime.setText(DateFormatUtils.formatMinuteSecond(endTime));

        // 获取震动和通知设置
        motorOn = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.IsMotorOn, false);
        messageOn = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.IsMessageOn, false);

        // 设置震动和通知设置
        binding.switchVibrate.setCheckedNoEvent(motorOn);
        binding.switchSound.setCheckedNoEvent(messageOn);

        // 点击返回
        binding.includedTitle.llBack.setOnClickListener(new BackClickListener(this));

        // 设置开始时间
        binding.layoutDndStart.setOnClickListener(new StartTimeClickListener(this));

        // 设置结束时间
        binding.layoutDndEnd.setOnClickListener(new EndTimeClickListener(this));

        // 滑动勿扰开关
        binding.switchDisturb.setOnCheckedChangeListener(new DisturbTimeCheckListener(this));

        // 设置震动
        binding.switchVibrate.setOnCheckedChangeListener(new DisturbSwitchListener(this));

        // 设置通知
        binding.switchSound.setOnCheckedChangeListener(new MotorSwitchListener(this));

        // 监听快捷设置变化
        BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName()).getDeviceQuickSwitchStateLiveData().observe(this, new QuickSwitchObserver(this));
    }
}
