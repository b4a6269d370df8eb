/*
 * Turns a WeChat authorization result into an app login. On success it shows a loading dialog,
 * starts a login of the WECHAT type keyed by the returned openid, and stores the WeChat avatar URL
 * as the head icon path. On failure it toasts the result message through the application context.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import app.util.CustomToast;

import com.evnenex.datastore.data.bean.WeChatBean;
import com.evnenex.datastore.data.enums.LoginType;
import com.blankj.utilcode.util.Utils;
import com.mvvm.architecture.data.response.DataResult;

public final class WeChatLoginObserver implements Observer {
    public final LoginActivity.LoginResultObserver page;

    public WeChatLoginObserver(LoginActivity.LoginResultObserver observer) {
        this.page = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        DataResult dataResult = (DataResult) obj;
        if (dataResult.isSuccess()) {
            this.page.activity.showLoadingDialog("");
            WeChatBean weChatBean = (WeChatBean) dataResult.getData();
            // Empty strings are passed for the two middle parameters, so only the type code and
            // the openid carry data.
            this.page.activity.loginRequest.login(LoginType.WECHAT.getCode(), "", "", weChatBean.getOpenid());
            this.page.activity.appConfigs.setHeadIconPath(weChatBean.getHeadImgUrl());
            return;
        }
        CustomToast.show(Utils.getApp(), dataResult.getMessage());
    }
}
