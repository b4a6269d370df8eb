/*
 * Handles the camera choice of a custom-dial image dialog: it checks camera permission, then the
 * storage or media permissions for the running Android release, and launches the system camera
 * with an output URI stored on the activity. The activity must later read the photo from photoUri
 * when the result for request code 1 returns. Each refused permission shows a toast naming what is
 * missing, and the dialog is dismissed on every path.
 */
package app.ui.dial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;

import java.io.File;

import app.util.CustomToast;
import app.util.PermissionHelper;

public final class CustomDialCameraListener implements DialogInterface.OnClickListener {
    public final CustomDialOneActivity activity;

    public CustomDialCameraListener(CustomDialOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        // Each later step runs only when requestPermission returns true; a false result ends in
        // the camera toast below instead of launching anything.
        if (permissionHelper.requestPermission(Manifest.permission.CAMERA)) {
            // Android 13 and later check the three granular media permissions, while older
            // releases check WRITE_EXTERNAL_STORAGE. The && chain stops at the first false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_AUDIO) &&
                        permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
                        permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                    // If prepareCameraFile returns false, nothing is launched and no toast is
                    // shown; the dialog simply closes.
                    if (activity.prepareCameraFile()) {
                        File file = new File(activity.getExternalCacheDir(), "dial_bg.png");
                        // FileProvider turns the cache file into a content URI that the camera app
                        // may write to. The authority must match a provider declared in the
                        // manifest, or getUriForFile throws.
                        activity.photoUri = FileProvider.getUriForFile(activity.context, "com.evnenex.iot.fit.provider", file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
                        activity.startActivityForResult(intent, 1);
                    }
                } else {
                    CustomToast.show(activity.context, activity.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            } else {
                PermissionHelper permissionHelper1 = new PermissionHelper(activity);
                if (permissionHelper1.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (activity.prepareCameraFile()) {
                        File file = new File(activity.getExternalCacheDir(), "dial_bg.png");
                        activity.photoUri = FileProvider.getUriForFile(activity.context, "com.evnenex.iot.fit.provider", file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
                        activity.startActivityForResult(intent, 1);
                    }
                } else {
                    CustomToast.show(activity.context, activity.getResources().getString(R.string.util_common_request_read_storage_access));
                }
            }
        } else {
            CustomToast.show(activity.context, activity.getResources().getString(R.string.camera_open_permission));
        }
        dialog.dismiss();
    }
}
