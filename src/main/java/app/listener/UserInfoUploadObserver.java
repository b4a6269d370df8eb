/*
 * Second step of changing the head picture. On a token result it starts the upload through the
 * screen's request; on failure it closes the loading dialog and shows upload_head_fail.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.mvvm.architecture.data.response.DataResult;

import app.util.CustomToast;

/**
 * With the upload token, sends the picked head picture; its reply reaches FaceUploadObserver.
 */
public final class UserInfoUploadObserver implements Observer<DataResult<TokenBean>> {
    /**
     * The picker handler, used only for its activity.
     */
    public final UserInfoActivity.AvatarPickerHandler page;
    public final String path;

    public UserInfoUploadObserver(UserInfoActivity.AvatarPickerHandler page, String path) {
        this.page = page;
        this.path = path;
    }

    @Override
    public void onChanged(DataResult<TokenBean> result) {
        // getData() must carry the token on success; the loading dialog stays up until the
        // upload's reply.
        if (result.isSuccess()) {
            page.activity.userInfoRequest.uploadFile(path, result.getData().getToken());
        } else {
            page.activity.disMissLoadingDialog();
            CustomToast.show(page.activity.getBaseContext(), StringUtils.getString(R.string.upload_head_fail, null));
        }
    }
}
