/*
 * Dialog button handler that checks storage permissions and, once they are granted, opens the
 * system picker for an image for the watch-face fragment; a denial shows a toast.
 */
package app.ui.dial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.blankj.utilcode.util.ToastUtils;

import app.util.PermissionHelper;

public final class PickImageClickListener implements DialogInterface.OnClickListener {
    public final AIWatchFaceFragment fragment;

    public PickImageClickListener(AIWatchFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper helper = new PermissionHelper(fragment.getActivity());

        // Android 13 (API 33) and later need all three media permissions, asked in order and
        // stopping at the first that returns false; older versions need only
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (helper.requestPermission("android.permission.READ_MEDIA_AUDIO")
                    && helper.requestPermission("android.permission.READ_MEDIA_IMAGES")
                    && helper.requestPermission("android.permission.READ_MEDIA_VIDEO")) {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The request goes through the hosting activity with request code 0, so the chosen
                // image comes back to the activity's onActivityResult rather than the fragment's.
                fragment.getActivity().startActivityForResult(intent, 0);
                dialog.dismiss();
            } else {
                ToastUtils.showLong(fragment.getResources().getString(R.string.util_common_request_read_storage_access));
            }
        } else {
            boolean read = new PermissionHelper(fragment.getActivity()).requestPermission("android.permission.READ_EXTERNAL_STORAGE");

            if (read) {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                fragment.getActivity().startActivityForResult(intent, 0);
                dialog.dismiss();
            } else {
                ToastUtils.showLong(fragment.getResources().getString(R.string.util_common_request_read_storage_access));
            }
        }

        // Runs on every path, so the dialog also closes after a denial; after a grant it has
        // already been dismissed above.
        dialog.dismiss();
    }
}
