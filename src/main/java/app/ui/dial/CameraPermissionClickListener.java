/*
 * Dialog button handler that checks camera and storage permissions and, when they hold and
 * external storage is mounted, opens the camera for the watch-face fragment. Each denial shows a
 * toast, and the dialog is closed on every path.
 */
package app.ui.dial;

import android.content.DialogInterface;
import android.os.Build;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.blankj.utilcode.util.ToastUtils;

import app.util.PermissionHelper;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final AIWatchFaceFragment fragment;

    public CameraPermissionClickListener(AIWatchFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper helper = new PermissionHelper(fragment.getActivity());

        boolean camera = helper.requestPermission("android.permission.CAMERA");

        if (camera) {
            // On Android 13 (API 33) and later, storage access is split into three media
            // permissions; && stops asking at the first one that returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (helper.requestPermission("android.permission.READ_MEDIA_AUDIO")
                        && helper.requestPermission("android.permission.READ_MEDIA_IMAGES")
                        && helper.requestPermission("android.permission.READ_MEDIA_VIDEO")) {
                    // If storage is not mounted, nothing is launched and no message is shown.
                    if (fragment.isExternalStorageMounted()) {
                        AIWatchFaceFragment.launchCamera(fragment);
                    }
                } else {
                    ToastUtils.showLong(fragment.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            } else {
                // Older versions need only WRITE_EXTERNAL_STORAGE, checked through a fresh helper.
                boolean write = new PermissionHelper(fragment.getActivity()).requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");

                if (write) {
                    if (fragment.isExternalStorageMounted()) {
                        AIWatchFaceFragment.launchCamera(fragment);
                    }
                } else {
                    ToastUtils.showLong(fragment.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            }
        } else {
            // Only the camera message is shown here, because storage is never checked without the
            // camera.
            ToastUtils.showLong(fragment.getResources().getString(R.string.camera_open_permission));
        }

        dialog.dismiss();
    }
}
