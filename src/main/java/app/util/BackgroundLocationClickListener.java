/*
 * Click handler for a dialog button that asks for location access. On Android 10 and later it
 * either opens the app's permission settings or requests background or fine location, depending on
 * the rationale flag and on whether fine location is already granted. On older versions it
 * requests fine location only. The dialog is dismissed in every branch.
 */
package app.util;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evnenex.iot.fit.utils.PermissionJumpUtil;

/**
 * 后台位置点击监听器
 */
public final class BackgroundLocationClickListener implements View.OnClickListener {
    public final ActivityHelper owner;
    public final Dialog dialog;

    public BackgroundLocationClickListener(ActivityHelper activityHelper, Dialog dialog2) {
        this.owner = activityHelper;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        ActivityHelper activityHelper = this.owner;
        Dialog dialog2 = this.dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // shouldShowRequestPermissionRationale is false before the first request and after the
            // user refuses further prompts, and in that case the settings screen opens instead of
            // a prompt.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activityHelper.activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                PermissionJumpUtil.gotoPermissionSetting(activityHelper.activity);
            } else if (activityHelper.permissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                // Background location can only be granted once fine location is held, so fine
                // location is requested first when it is missing.
                ActivityCompat.requestPermissions(activityHelper.activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 1);
            } else {
                ActivityCompat.requestPermissions(activityHelper.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            }
        } else {
            ActivityCompat.requestPermissions(activityHelper.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
        dialog2.dismiss();
    }
}
