/*
 * Applies the stress measurement interval chosen in a wheel dialog. On confirm it closes the
 * dialog and turns the wheel position into minutes stored in the shared IntervalHolder. It then
 * rewrites the page's period label and saves the value as StressTestPeriod. Finally it sends an
 * enabled AutoStressConfig with that interval to the SDK found for the current device name.
 */
package com.evnenex.iot.fit.ui.devicepage.stress;

import android.app.Dialog;
import android.view.View;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;
import com.blankj.utilcode.util.StringUtils;
import com.yc.nadalsdk.bean.AutoStressConfig;

/**
 * @Description: 测量压力时间周期中的确认按钮的监听器
 */
public final class IntervalPickConfirmListener implements View.OnClickListener {
    /**
     * @Description: 来自于StressSettingActivity中的内部类IntervalHolder；保存测量压力的时间间隔
     */
    public final StressSettingActivity.IntervalHolder holder;
    /**
     * @Description: 时间选择的对话框
     */
    public final Dialog dialog;
    /**
     * @Description: 压力测量时间间隔列表
     */
    public final WheelView wheelView;

    public IntervalPickConfirmListener(StressSettingActivity.IntervalHolder holder, Dialog dialog, WheelView wheelView) {
        this.holder = holder;
        this.dialog = dialog;
        this.wheelView = wheelView;
    }

    @Override
    public final void onClick(View v) {
        //关闭对话框
        dialog.dismiss();
        // Positions 0 to 7 map to 10, 30, 60, 120, 180, 240, 300 and 360 minutes. Any other
        // position keeps the holder's previous value, which starts at 60. Example: position 3
        // gives 120.
        switch (wheelView.getCurrentItem()) {
            case 0: {
                holder.intervalMinutes = 10;
                break;
            }
            case 1: {
                holder.intervalMinutes = 30;
                break;
            }
            case 2: {
                holder.intervalMinutes = 60;
                break;
            }
            case 3: {
                holder.intervalMinutes = 120;
                break;
            }
            case 4: {
                holder.intervalMinutes = 180;
                break;
            }
            case 5: {
                holder.intervalMinutes = 240;
                break;
            }
            case 6: {
                holder.intervalMinutes = 300;
                break;
            }
            case 7: {
                holder.intervalMinutes = 360;
                break;
            }
        }
        //根据压力测量的时间间隔选择的结构修改显示在页面上的数据
        if (holder.intervalMinutes < 60) {
            holder.activity.navBarState.period.set(holder.intervalMinutes + StringUtils.getString(R.string.sleep_plan_minute, null));
        } else {
            holder.activity.navBarState.period.set(holder.intervalMinutes / 60 + StringUtils.getString(R.string.sleep_plan_hour, null));
        }
        // 保存选择的自动测量压力的周期
        DeviceConfig.getInstance()
                .saveDeviceConfig(DeviceConfigType.StressTestPeriod, holder.intervalMinutes);
        //下发配置中的自动测量压力的的间隔
        DeviceSdk deviceSdk = BleScanManager
                .Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        AutoStressConfig config = new AutoStressConfig();
        // Enable is always sent as true here, so choosing an interval also switches automatic
        // measurement on at the device.
        config.setEnable(true);
        config.setInterval(holder.intervalMinutes);

        deviceSdk.setAutoStress(config);
    }
}
