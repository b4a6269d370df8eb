/*
 * Starts image selection for the avatar page from the gallery, through the page's imagePicker, or
 * from the camera, through PictureSelectorHelper; both hand their result to the same
 * page.resultCallback, so either source ends in one handler.
 */
package com.evnenex.iot.fit.ui.account;

import app.dialog.TakePhotoDialog;
import app.util.PictureSelectorHelper;

public final class PhotoPickerCallback implements TakePhotoDialog.PhotoActionListener {
    public final UserInfoActivity.AvatarPickerHandler page;

    public PhotoPickerCallback(UserInfoActivity.AvatarPickerHandler avatarPickerHandler) {
        this.page = avatarPickerHandler;
    }

    @Override
    public final void onPickFromGallery() {
        this.page.imagePicker.openGalleryForResult(this.page.activity, this.page.resultCallback);
    }

    @Override
    public final void onTakePhoto() {
        PictureSelectorHelper.openCameraForResult(this.page.activity, this.page.resultCallback);
    }
}
