/*
 * Handles a birthday picked in the profile picker. The picked int is shown as a date string, sent
 * to the server as BIRTHDAY, written into the cached user bean and saved. Then the device settings
 * are pushed, but only if the activity holds a device manager.
 */
package com.evnenex.iot.fit.ui.account;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;

import app.state.DeviceSdk;
import app.util.ProfileState;

public final class BirthdaySelectListener implements ProfileState.GenderSelectListener {
    public final UserInfoActivity.AvatarPickerHandler page;
    public final LoginBean.UserBean user;

    public BirthdaySelectListener(UserInfoActivity.AvatarPickerHandler avatarPickerHandler, LoginBean.UserBean userBean) {
        this.page = avatarPickerHandler;
        this.user = userBean;
    }

    @Override
    public final void onSelected(int value) {
        this.page.activity.userInfoState.birthday.set(ProfileState.toDateString(String.valueOf(value)));
        this.page.activity.userInfoRequest.updateUserData(UserDataType.BIRTHDAY, String.valueOf(value));
        this.user.setBirthday(String.valueOf(value));
        this.page.appConfigs.setUserBean(this.user);
        DeviceSdk deviceSdk = this.page.activity.deviceManager;
        // With no device manager, the change is kept only in the app state, the saved bean and the
        // server request, and nothing is sent to a device.
        if (deviceSdk != null) {
            deviceSdk.setDeviceParams();
        }
    }
}
