/*
 * Reacts to the result of an avatar image upload. On success, the returned string is forwarded to
 * the server as the user's FACE field. On failure, the loading dialog is closed and an
 * upload-failed toast is shown.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import app.util.CustomToast;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;

public final class FaceUploadObserver implements Observer {
    public final UserInfoActivity.AvatarPickerHandler page;

    public FaceUploadObserver(UserInfoActivity.AvatarPickerHandler avatarPickerHandler) {
        this.page = avatarPickerHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        DataResult dataResult = (DataResult) obj;
        if (dataResult.isSuccess()) {
            // The loading dialog is left open on this path; only the failure branch dismisses it
            // here.
            this.page.activity.userInfoRequest.updateUserData(UserDataType.FACE, (String) dataResult.getData());
        } else {
            this.page.activity.disMissLoadingDialog();
            CustomToast.show(this.page.activity.getBaseContext(), StringUtils.getString(R.string.upload_head_fail, null));
        }
    }
}
