/*
 * Handles the camera choice of the image watch-face dialog. It checks camera permission first,
 * then the storage or media permissions for the running Android release, then whether external
 * storage is mounted, before opening the camera through the activity. The activity's local image
 * is removed only after the camera is opened. Refusals show a long toast, and the dialog is
 * dismissed on every path.
 */
package app.ui.dial;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.util.PermissionHelper;

public final class ImageWatchFaceCameraListener implements DialogInterface.OnClickListener {
    public final ImageWatchFaceActivity activity;

    public ImageWatchFaceCameraListener(ImageWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        if (permissionHelper.requestPermission(Manifest.permission.CAMERA)) {
            // Android 13 and later check the three granular media permissions, while earlier
            // releases check WRITE_EXTERNAL_STORAGE. The && chain stops at the first false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_AUDIO) &&
                        permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
                        permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                    // If external storage is not mounted, nothing happens and no message is shown
                    // before the dialog closes.
                    if (activity.isExternalStorageMounted()) {
                        ImageWatchFaceActivity.openCamera(activity);
                        activity.removeLocalImage();

                    }
                } else {
                    ToastUtils.showLong(activity.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            } else {
                PermissionHelper permissionHelper1 = new PermissionHelper(activity);
                if (permissionHelper1.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (activity.isExternalStorageMounted()) {
                        ImageWatchFaceActivity.openCamera(activity);
                        activity.removeLocalImage();
                    }
                } else {
                    ToastUtils.showLong(activity.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            }
        } else {
            ToastUtils.showLong(activity.getResources().getString(R.string.camera_open_permission));
        }
        dialog.dismiss();
    }
}
