/*
 * Backs the stress settings page through a data binding framework. initViewModel creates two
 * activity scoped state holders and fills them from DeviceConfig, and getDataBindingConfig binds
 * them and the listeners to the layout. The stress state holds the switch value and the period
 * label, which IntervalPickConfirmListener later rewrites through IntervalHolder. On each switch
 * change, AutoStressCheckListener updates the state, sends an AutoStressConfig with the new flag
 * and the saved StressTestPeriod to the device SDK, and then saves StressAutoTestSwitch.
 */
package com.evnenex.iot.fit.ui.devicepage.stress;

import android.view.View;
import android.widget.CompoundButton;

import handler.BackClickHandler;
import app.state.BleScanManager;
import app.state.DeviceSdk;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;
import com.yc.nadalsdk.bean.AutoStressConfig;

/**
 * @Description: 测量设置页面（包含跳转到压力介绍页面的按钮）
 */
public class StressSettingActivity extends EvnenexBaseActivity {
    /**
     * This is the title bar state. Despite the names, the stress settings state is navBarState
     * below.
     */
    public NavBarState navBarState2;
    public StressSettingState navBarState;

    /**
     * @Description: 包装压力设置页面的ViewModel
     */
    public static class StressSettingState extends StateHolder {
        /**
         * @Description: 是否开启压力自动测量
         */
        public final State<Boolean> enabled = new State<>(false);
        /**
         * @Description: 压力测量周期
         */
        public final State<String> period = new State<>("1hour");
    }

    /**
     * @Description: 初始化布局对象时执行的方法
     */
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Both state fields are passed here, so initViewModel must have run first or null states
        // are bound. Each call builds a new IntervalHolder whose interval starts at 60 and is not
        // read from DeviceConfig. The title bar handler gets an OpenStressTipListener, which opens
        // StressTipActivity.
        return new DataBindingConfig(R.layout.activity_stress_setting, BR.vm, navBarState).addBindingParam(BR.click, new IntervalHolder())
                .addBindingParam(BR.onCheckedChange, new AutoStressCheckListener())
                .addBindingParam(BR.navBarState, navBarState2)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this, new OpenStressTipListener()));
    }

    /**
     * @Description: 初始化对象
     */
    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(StressSettingState.class);
        navBarState2 = getActivityScopeViewModel(NavBarState.class);
        //初始化导航栏标题
        navBarState2.visibility.set(View.VISIBLE);
        // The icon is set here, and the click handler for the title bar is bound in
        // getDataBindingConfig.
        navBarState2.icon.set(ResourceUtils.getDrawable(R.drawable.icon_stress_tip));
        navBarState2.title.set(StringUtils.getString(R.string.stress_setting, null));
        //初始化定时测量压力开关
        boolean autoStress = DeviceConfig.getInstance()
                .getDeviceConfigBoolean(DeviceConfigType.StressAutoTestSwitch, false);
        // The switch shows off when nothing is saved, and this value replaces the false the state
        // starts with.
        navBarState.enabled.set(autoStress);
        //初始化定时测量压力的周期
        int stressAutoPeriodInMinute = DeviceConfig.getInstance()
                .getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 60);
        // This uses the same formatting as the picker: 30 shows 30 with the minute unit, 90 shows
        // 1 with the hour unit, and the default 60 replaces the initial 1hour text with 1 and the
        // hour unit.
        if (stressAutoPeriodInMinute < 60) {
            navBarState.period.set(stressAutoPeriodInMinute + StringUtils.getString(R.string.sleep_plan_minute, null));
        } else {
            navBarState.period.set(stressAutoPeriodInMinute / 60 + StringUtils.getString(R.string.sleep_plan_hour, null));
        }
    }

    /**
     * @Description: 主要是包装用于修改自动测量压力的监听器的数据
     */
    public final class IntervalHolder {
        /**
         * @Description: 包装用于弹出测量时间间隔的修改弹框的数据
         */
        public int intervalMinutes = 60;
        /**
         * @Description: 所属的压力设置页面
         */
        public final StressSettingActivity activity = StressSettingActivity.this;
    }

    /**
     * @Description: 压力界面中自动测量的开关的监听器
     */
    public final class AutoStressCheckListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         * @Description: 功能主要是设置压力的自动测量开关
         */
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取更新测量压力配置的接口
            DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE
                    .getSdkForName(DeviceConfig.getInstance().getDeviceName());
            //更新测量压力配置的bean
            AutoStressConfig config = new AutoStressConfig();
            //设置压力自动测量开关
            config.setEnable(isChecked);
            //更新自动测量压力开关的ViewModel
            navBarState.enabled.set(isChecked);
            //设置测量压力的间隔
            config.setInterval(DeviceConfig.getInstance()
                    .getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 60));
            //下发自动测量压力的配置到设备
            deviceSdk.setAutoStress(config);
            //保存压力自动测量的开关
            DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.StressAutoTestSwitch, navBarState.enabled.get());
        }
    }

}
