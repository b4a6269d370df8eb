/*
 * Second step of saving feedback with a picture. It takes the upload-token result, then either
 * starts the file upload on the activity's request or ends the flow with a toast.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.iot.fit.ui.account.FeedbackActivity;
import com.mvvm.architecture.data.response.DataResult;

import app.util.CustomToast;

/**
 * With the upload token, sends the picked feedback picture; its reply reaches FeedbackResultObserver.
 */
public final class FeedbackSaveObserver implements Observer<DataResult<TokenBean>> {
    public final FeedbackActivity activity;
    public final String path;

    public FeedbackSaveObserver(FeedbackActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onChanged(DataResult<TokenBean> result) {
        // On success getData() must carry the token; the loading dialog stays up until the
        // upload's own reply.
        if (result.isSuccess()) {
            activity.userInfoRequest.uploadFile(path, result.getData().getToken());
        } else {
            // On failure the loading dialog is closed here, because no upload reply will follow.
            activity.disMissLoadingDialog();
            CustomToast.show(activity.getBaseContext(), StringUtils.getString(R.string.save_failed, null));
        }
    }
}
