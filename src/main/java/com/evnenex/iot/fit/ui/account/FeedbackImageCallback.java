/*
 * Routes the photo dialog's two choices to the picker helpers: the gallery through the holder's
 * binding and the camera through PictureSelectorHelper. Both report back to the feedback
 * activity's shared resultCallback.
 */
package com.evnenex.iot.fit.ui.account;

import app.dialog.TakePhotoDialog;
import app.util.PictureSelectorHelper;

/**
 * 图片选择：
 */
public final class FeedbackImageCallback implements TakePhotoDialog.PhotoActionListener {

    public final FeedbackActivity.FeedbackBindingHolder holder;

    public FeedbackImageCallback(FeedbackActivity.FeedbackBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPickFromGallery() {
        this.holder.binding.openGalleryForResult(this.holder.activity, this.holder.activity.resultCallback);
    }

    @Override
    public final void onTakePhoto() {
        PictureSelectorHelper.openCameraForResult(this.holder.activity, this.holder.activity.resultCallback);
    }
}
