/*
 * The picker's confirm. It writes the shown weight text and unit label to the screen state, sends
 * the weight to the server, and saves it in the user bean and app configs. It then asks the bound
 * watch to refresh its params.
 */
package app.listener;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;

import app.state.DeviceSdk;
import app.util.ProfileState;

/**
 * The weight picker's confirm: shows the new weight in the unit picked, stores it (in kilograms) on
 * the server, in the user bean and on the watch. Kind 0 is the user-info screen.
 */
public final class UserWeightCallback implements ProfileState.ValueChangeListener {
    public final int kind;
    public final UserInfoActivity.AvatarPickerHandler handler;
    public final LoginBean.UserBean userBean;

    public UserWeightCallback(int kind, UserInfoActivity.AvatarPickerHandler handler, LoginBean.UserBean userBean) {
        this.kind = kind;
        this.handler = handler;
        this.userBean = userBean;
    }

    @Override
    public void onValueChanged(float value, int unit) {
        // value is always kilograms; any unit other than KG is shown as pounds.
        boolean isKg = unit == WeightUnit.KG.getUnit();
        // Pounds are kilograms times 2.2046225, shown with two decimals: 70 kg shows as 154.32 lb,
        // or as 70 in kilograms with no decimals.
        handler.activity.userInfoState.weight.set(NumberUtils.format(isKg ? value : value * 2.2046225F, isKg ? 0 : 2));
        handler.activity.userInfoState.weightUnit.set(StringUtils.getString(isKg ? R.string.weight_unit_kg : R.string.weight_unit_lb, null));
        // The server gets kilograms to one decimal, whatever unit is shown.
        handler.activity.userInfoRequest.updateUserData(UserDataType.WEIGHT, NumberUtils.format(value, 1));
        userBean.setWeight(value);
        handler.appConfigs.setUserBean(userBean);
        // deviceManager is null when no watch is bound; setDeviceParams runs only after the bean
        // holds the new weight.
        DeviceSdk deviceSdk = handler.activity.deviceManager;
        if (deviceSdk != null) {
            deviceSdk.setDeviceParams();
        }
    }
}
