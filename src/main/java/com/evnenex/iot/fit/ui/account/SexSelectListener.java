/*
 * Applies a gender picked in the profile picker. The label is shown, the raw int is sent to the
 * server as SEX, and the cached user bean is updated and saved.
 */
package com.evnenex.iot.fit.ui.account;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;

import app.util.ProfileState;

public final class SexSelectListener implements ProfileState.GenderSelectListener {
    public final UserInfoActivity.AvatarPickerHandler page;
    public final LoginBean.UserBean user;

    public SexSelectListener(UserInfoActivity.AvatarPickerHandler avatarPickerHandler, LoginBean.UserBean userBean) {
        this.page = avatarPickerHandler;
        this.user = userBean;
    }

    @Override
    public final void onSelected(int gender) {
        // Only 1 maps to the male label; any other value, such as 0 or 2, shows the female label,
        // while the raw int is still sent and stored unchanged.
        this.page.activity.userInfoState.sex.set(StringUtils.getString(gender == 1 ? R.string.male : R.string.female, null));
        this.page.activity.userInfoRequest.updateUserData(UserDataType.SEX, String.valueOf(gender));
        this.user.setSex(gender);
        this.page.appConfigs.setUserBean(this.user);
    }
}
