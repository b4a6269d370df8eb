/*
 * Shows one daily goal for editing through a single bound text value: distance or calories, as
 * picked by the isSetDistance intent extra. initViewModel reads the saved goal from the user
 * record and converts it for display in kilometres, miles or kilocalories. It then attaches a
 * change callback that clamps whatever is typed to the range of the current mode.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.databinding.Observable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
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

public class SetDistanceActivity extends EvnenexBaseActivity {

    public NavBarState navBarState;
    public SetDistanceState distanceState;
    public final static int DEFAULT_VALUE = 0;
    //公里数的范围 1-99
    public boolean kilometersMode;
    /**
     * True for the distance goal, false for calories; it is read once from the intent and defaults
     * to distance when the extra is absent.
     */
    public boolean setDistance;
    public DeviceSdk deviceManager = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Hands distanceState and navBarState to the layout, so initViewModel must already have
        // created them when this runs.
        return new DataBindingConfig(R.layout.activity_set_distance, BR.vm, distanceState)
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.click, new DistanceClickHandler());
    }

    @Override
    public final void initViewModel() {
        distanceState = getActivityScopeViewModel(SetDistanceState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        UserInfoRequest userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        setDistance = getIntent().getBooleanExtra("isSetDistance", true);
        AppConfigs appConfigs = AppConfigs.getInstance();
        LoginBean.UserBean userBean = appConfigs.getUserBean();

        // The stored distance is divided by 1000 below, so a floor of 1000 keeps the shown goal at
        // least 1 km (0.621 mi). Calories are floored at 100, the bottom of their range.
        float targetDis = Math.max(userBean.getPlanDistance(), 1000f);
        int targetCalorie = Math.max(userBean.getPlanCalories(), 100);

        if (setDistance) {
            //如果是设置距离的目标
            distanceState.iconRes.set(R.drawable.evnenex_icon_distance_tip);
            navBarState.title.set(StringUtils.getString(R.string.share_data_distance_plan, null));
            if (AppConfigs.getInstance().getUserConfigInt(UserDataType.HeightUnit, HeightUnit.CM.getUnit()) == HeightUnit.CM.getUnit()) {
                //公制
                distanceState.unitLabel.set(StringUtils.getString(R.string.kilometers, null));
                //转成公里显示
                float targetKm = targetDis / 1000f;
                distanceState.distanceValue.set(DecimalFormatter.format(targetKm).toString());
                // Only set here, so it stays false for miles and for calories; in calorie mode the
                // callback's calorie bounds override it anyway.
                kilometersMode = true;
            } else {
                //英制
                distanceState.unitLabel.set(StringUtils.getString(R.string.mi, null));
                //转成英里显示
                float targetMi = targetDis / 1000f * 0.621f;
                // Example: a stored 5000 gives 5000 / 1000 * 0.621 = 3.105 miles before
                // formatting.
                distanceState.distanceValue.set(DecimalFormatter.format(targetMi).toString());
            }
        } else {
            //如果是设置卡路里的目标
            distanceState.iconRes.set(R.drawable.evnenex_icon_calories_tip);
            navBarState.title.set(StringUtils.getString(R.string.share_data_calories_plan, null));
            distanceState.unitLabel.set(StringUtils.getString(R.string.kcal, null));
            distanceState.distanceValue.set(targetCalorie + "");
        }
        // Fires on every change, including the ones this callback makes itself. Each rewrite
        // stores a value already inside the bounds, so the second pass changes nothing and the
        // recursion stops.
        distanceState.distanceValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                // An empty field is left alone, so the user can clear it and type a new value.
                if (distanceState.distanceValue.get().isEmpty()) return;

                float min = 1f;
                float max = 99f;
                if (!kilometersMode) {
                    min = 0.621f;
                    max = 99f * 0.621f;
                }
                if (!setDistance) {
                    min = 100f;
                    max = 9900f;
                }
                // Unparseable text counts as 1. That lies inside both distance ranges and can still
                // grow into the calorie range, so no mode rewrites it.
                float currentValue = 1f;
                try {
                    currentValue = Float.valueOf(distanceState.distanceValue.get());
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                if (currentValue > max) {
                    // String.valueOf of a float adds a decimal, so 12000 kcal becomes "9900.0" and
                    // 150 km becomes "99.0".
                    distanceState.distanceValue.set(String.valueOf(max));
                    return;
                }
                // In calorie mode a value that more digits can still lift into range is left as typed.
                if (currentValue < min && (setDistance || currentValue < 1f)) {
                    // Distance snaps up at once, e.g. 0.5 km becomes "1.0". Calories snap only
                    // below 1, e.g. "0" becomes "100", written through an int cast so no ".0"
                    // appears.
                    distanceState.distanceValue.set(setDistance ? String.valueOf(min) : String.valueOf((int) min));
                }
            }
        });
    }

    public final class DistanceClickHandler {
        /**
         * Click binding object for the layout; its only member is the enclosing activity.
         */
        public final SetDistanceActivity activity = SetDistanceActivity.this;
    }

    public static class SetDistanceState extends StateHolder {
        public State<Integer> iconRes = new State<>(R.drawable.evnenex_icon_distance_tip);
        /**
         * Placeholder until initViewModel overwrites it with the saved goal.
         */
        public State<String> distanceValue = new State<>("5");
        public State<String> unitLabel = new State<>("");
    }
}
