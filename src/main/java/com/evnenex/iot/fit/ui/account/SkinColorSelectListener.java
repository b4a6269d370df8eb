/*
 * Applies a skin color picked in the profile picker by sending the int to the server, storing it
 * in the cached user bean and saving that bean.
 */
package com.evnenex.iot.fit.ui.account;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;

import app.util.ProfileState;

public final class SkinColorSelectListener implements ProfileState.GenderSelectListener {
    public final UserInfoActivity.AvatarPickerHandler page;
    public final LoginBean.UserBean user;

    public SkinColorSelectListener(UserInfoActivity.AvatarPickerHandler avatarPickerHandler, LoginBean.UserBean userBean) {
        this.page = avatarPickerHandler;
        this.user = userBean;
    }

    @Override
    public final void onSelected(int value) {
        this.page.activity.userInfoRequest.updateUserData(UserDataType.SkinColor, String.valueOf(value));
        this.user.setSkinColor(value);
        this.page.appConfigs.setUserBean(this.user);
        // No state field is set directly here; instead the screen is refreshed last, after the
        // bean has been saved.
        this.page.activity.refreshUserInfo();
    }
}
