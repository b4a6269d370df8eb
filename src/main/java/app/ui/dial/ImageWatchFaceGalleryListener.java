/*
 * Handles the gallery choice of the image watch-face dialog. Once the read permissions for the
 * running Android release pass, it opens the system image picker with request code 0 and removes
 * the activity's local image. A refused permission shows a long toast and leaves the local image
 * in place. The final dismiss runs on every path, so the dialog closes whether or not the picker
 * opened.
 */
package app.ui.dial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.util.PermissionHelper;

public final class ImageWatchFaceGalleryListener implements DialogInterface.OnClickListener {
    public final ImageWatchFaceActivity activity;

    public ImageWatchFaceGalleryListener(ImageWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        // Android 13 and later need all three media permissions; older releases need
        // READ_EXTERNAL_STORAGE only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_AUDIO) &&
                    permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
                    permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                activity.startActivityForResult(intent, 0);

                dialog.dismiss();
                // This runs as soon as the picker is started, not when a result arrives, so it
                // happens even if the user backs out of the picker.
                activity.removeLocalImage();
            } else {
                ToastUtils.showLong(activity.getResources().getString(R.string.util_common_request_read_storage_access));
            }

        } else {
            PermissionHelper permissionHelper1 = new PermissionHelper(activity);
            if (permissionHelper1.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                activity.startActivityForResult(intent, 0);

                dialog.dismiss();
                activity.removeLocalImage();
            } else {
                ToastUtils.showLong(activity.getResources().getString(R.string.util_common_request_read_storage_access));
            }
        }
        dialog.dismiss();
    }
}
