package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import app.util.CustomToast;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;

public final class HeadUploadResultObserver implements Observer {
    public final UserInfoActivity.AvatarPickerHandler page;
    public final String faceUrl;

    public HeadUploadResultObserver(UserInfoActivity.AvatarPickerHandler page, String faceUrl) {
        this.page = page;
        this.faceUrl = faceUrl;
    }

    @Override
    public final void onChanged(Object obj) {
        DataResult dataResult = (DataResult) obj;
        // On success the URL goes to the avatar field, the cached user bean and the head icon
        // path. Then userInfoChanged is set to true, which the screens showing the user refresh on.
        if (dataResult.isSuccess()) {
            this.page.activity.userInfoState.headIcon.set(this.faceUrl);
            AppConfigs appConfigs = AppConfigs.getInstance();
            LoginBean.UserBean userBean = appConfigs.getUserBean();
            userBean.setFace(this.faceUrl);
            appConfigs.setUserBean(userBean);
            appConfigs.setHeadIconPath(this.faceUrl);
            this.page.activity.globalRequest.userInfoChanged.setValue(Boolean.TRUE);
        } else {
            CustomToast.show(this.page.activity.getBaseContext(), StringUtils.getString(R.string.upload_head_fail, null));
        }
        // The loading dialog is closed on both the success and the failure path.
        this.page.activity.disMissLoadingDialog();
    }
}
