/*
 * Builds display strings for the step, sleep, distance and calorie goals in TargetState. Steps and
 * sleep come from refreshPlan, which runs in onCreate and again after each successful infoResult.
 * Distance and calories are rebuilt in onResume from the stored height-unit setting. initViewModel
 * sets the title and decides, from the configured device model, whether two optional views are
 * shown.
 */
package com.evnenex.iot.fit.ui.account;

import android.os.Bundle;
import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import app.state.DeviceSdk;
import app.state.BleScanManager;
import format.DecimalFormatter;
import handler.BackClickHandler;
import app.util.CustomToast;
import app.util.TimePickerDialog;

public class SetTargetActivity extends EvnenexBaseActivity {

    public TargetState targetState;
    public NavBarState navBarState;
    public final static int DEFAULT_VALUE = 0;
    public UserInfoRequest userInfoRequest;
    public AppConfigs appConfigs = AppConfigs.getInstance();

    public DeviceSdk deviceManager = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_set_target, BR.vm, targetState)
                .addBindingParam(BR.click, new TargetBindingHandler())
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        targetState = getActivityScopeViewModel(TargetState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        navBarState.title.set(StringUtils.getString(R.string.mine_target_set, null));

        //刷新状态
        DeviceModelEnum deviceModelEnum = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        // INVISIBLE rather than GONE keeps their space, so the layout does not shift between
        // models.
        if (DeviceModelEnum.isSpecialModel(deviceModelEnum)) {
            targetState.primaryVisibility.set(View.VISIBLE);
            targetState.secondaryVisibility.set(View.VISIBLE);
        } else {
            targetState.primaryVisibility.set(View.INVISIBLE);
            targetState.secondaryVisibility.set(View.INVISIBLE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // userInfoRequest is assigned only in initViewModel, so that must already have run when
        // the observer below is registered.
        super.onCreate(savedInstanceState);
        // 网络请求结果的监听
        userInfoRequest.infoResult.observe(this, dataResult -> {
            if (dataResult.isSuccess()) {
                refreshPlan();
            } else {
                //toast 提示更改失败
                CustomToast.show(SetTargetActivity.this, dataResult.getMessage());
            }
            disMissLoadingDialog();
        });
        refreshPlan();
    }

    public final void refreshPlan() {
        LoginBean.UserBean userBean = appConfigs.getUserBean();
        // Zero means no step plan is stored, and it is shown as 8000.
        int planStep = userBean.getPlanStep() == 0 ? 8000 : userBean.getPlanStep();
        targetState.stepTarget.set(StringUtils.getString(R.string.plan_step_count, planStep));
        String sleepTime = "";
        try {
            int startTime = Integer.parseInt(userBean.getPlanSleepStart());
            int endTime = Integer.parseInt(userBean.getPlanSleepEnd());
            // The difference divided by 60 is taken as minutes, so the stored times are treated as
            // seconds. Example: start 79200 and end 25200 give -900, which is wrapped below to 540
            // and shown as 9 h 0 min.
            int totalMinute = (endTime - startTime) / 60;
            // A negative span means the sleep crosses midnight, so one day of minutes is added.
            if (totalMinute < 0) {
                totalMinute += 24 * 60;
            }
            int hourMinute = 60;
            // A span of exactly 24 hours gives 1440 minutes, and % 24 folds it to 0 h 0 min, the
            // same as equal start and end times.
            sleepTime = totalMinute / hourMinute % 24
                    + StringUtils.getString(R.string.sleep_plan_hour, null)
                    + totalMinute % hourMinute
                    + StringUtils.getString(R.string.sleep_plan_minute, null);
        } catch (NumberFormatException ex) {
            // Non-numeric times fall back to 8 h 0 min. A null also lands here, since parseInt
            // throws NumberFormatException for null.
            sleepTime = 8
                    + StringUtils.getString(R.string.sleep_plan_hour, null)
                    + 0
                    + StringUtils.getString(R.string.sleep_plan_minute, null);
        }
        targetState.sleepTarget.set(sleepTime);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-read on every resume, so a change to the user record made while another screen was on
        // top is shown on return.
        LoginBean.UserBean userBean = AppConfigs.getInstance().getUserBean();
        int unit = AppConfigs.getInstance().getUserConfigInt(UserDataType.HeightUnit, HeightUnit.CM.getUnit());

        // Same floors as SetDistanceActivity: at least 1000, i.e. 1 km or 0.621 mi, and at least
        // 100 kcal.
        float targetDis = Math.max(userBean.getPlanDistance(), 1000f);
        int targetCalorie = Math.max(userBean.getPlanCalories(), 100);

        if (unit == HeightUnit.CM.getUnit()) {
            //转成公里显示
            float targetKm = targetDis / 1000f;
            targetState.distanceTarget.set(DecimalFormatter.format(targetKm).toString() + StringUtils.getString(R.string.kilometers, null));
        } else {
            //转成英里显示
            float targetMi = targetDis / 1000f * 0.621f;
            targetState.distanceTarget.set(DecimalFormatter.format(targetMi).toString() + StringUtils.getString(R.string.mi, null));
        }
        targetState.calorieTarget.set(targetCalorie + StringUtils.getString(R.string.kcal, null));
    }

    public final class TargetBindingHandler {
        /**
         * Binding object for the layout's clicks; it holds the activity, a time picker built for
         * it and the config singleton.
         */
        public final SetTargetActivity activity = SetTargetActivity.this;
        public TimePickerDialog timeDialog = new TimePickerDialog(SetTargetActivity.this);
        public AppConfigs appConfigs = AppConfigs.getInstance();

    }

    public static class TargetState extends StateHolder {
        //步数
        public final State<String> stepTarget = new State<>("8000");
        //睡眠
        public final State<String> sleepTarget = new State<>("8小时0分钟");
        //距离
        public final State<String> distanceTarget = new State<>("21km");
        //卡路里
        public final State<String> calorieTarget = new State<>("300kcal");
        /**
         * Both start hidden; initViewModel shows them together only for special device models.
         */
        public final State<Integer> primaryVisibility = new State<>(View.INVISIBLE);
        public final State<Integer> secondaryVisibility = new State<>(View.INVISIBLE);

    }
}
