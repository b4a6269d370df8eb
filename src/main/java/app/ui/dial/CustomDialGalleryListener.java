/*
 * Handles the gallery choice of the custom-dial dialog by checking read permissions for the
 * running Android release and then opening the system image picker. The picked image returns to
 * the activity under request code 0. Unlike the camera listener, it uses the activity's shared
 * permissionHelper rather than creating a new one. The dialog is dismissed on every branch.
 */
package app.ui.dial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;

import app.util.CustomToast;

public final class CustomDialGalleryListener implements DialogInterface.OnClickListener {
    public final CustomDialOneActivity activity;

    public CustomDialGalleryListener(CustomDialOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // On Android 13 and later all three media permissions must pass; the && chain stops at the
        // first refusal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_AUDIO) &&
                    activity.permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_IMAGES) &&
                    activity.permissionHelper.requestPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                activity.startActivityForResult(intent, 0);
                dialog.dismiss();
            } else {
                CustomToast.show(activity.context, activity.getResources().getString(R.string.util_common_request_read_storage_access));
                dialog.dismiss();
            }
        } else {
            // Older releases need only READ_EXTERNAL_STORAGE. A refusal shows the toast and
            // returns early, so no picker opens.
            if (!activity.permissionHelper.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                CustomToast.show(activity.context, activity.getResources().getString(R.string.util_common_request_read_storage_access));
                dialog.dismiss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            activity.startActivityForResult(intent, 0);
            dialog.dismiss();
        }

    }
}
