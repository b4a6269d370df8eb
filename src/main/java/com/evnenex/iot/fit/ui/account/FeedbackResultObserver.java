/*
 * Handles the outcome of one feedback image upload, tied to the local path it was created with. On
 * success the returned string goes into pictureList and the local path into pictures, so the two
 * lists grow in step. The adapter is then redrawn, and the add control is hidden once three images
 * are present. Either way the loading dialog is dismissed; a failure also shows the save-failed
 * toast.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;

import java.util.ArrayList;

import app.util.CustomToast;

public final class FeedbackResultObserver implements Observer<DataResult<String>> {

    public final FeedbackActivity activity;
    public final String imagePath;

    public FeedbackResultObserver(FeedbackActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void onChanged(DataResult<String> result) {
        if (result.isSuccess()) {
            activity.feedbackState.pictureList.add(result.getData());

            ArrayList<String> localImages = activity.feedbackState.pictures.get();
            localImages.add(imagePath);
            activity.feedbackState.pictures.set(localImages);

            activity.feedbackAdapter.notifyDataSetChanged();

            if (localImages.size() >= 3) {
                activity.feedbackState.addVisible.set(false);
            }

            activity.disMissLoadingDialog();
        } else {
            activity.disMissLoadingDialog();
            CustomToast.show(activity.getBaseContext(), StringUtils.getString(R.string.save_failed, null));
        }
    }
}
