/*
 * Click handler for a dialog button about Bluetooth connect permission. On Android 12 and later it
 * opens the app's permission settings unless a rationale should be shown, in which case it
 * requests BLUETOOTH_CONNECT. Below Android 12 it only closes the dialog.
 */
package app.util;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evnenex.iot.fit.utils.PermissionJumpUtil;

/**
 * 蓝牙连接点击监听器
 */
public final class BluetoothConnectClickListener implements View.OnClickListener {
    public final ActivityHelper owner;

    public final Dialog dialog;

    public BluetoothConnectClickListener(ActivityHelper activityHelper, Dialog dialog2) {
        this.owner = activityHelper;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        ActivityHelper activityHelper = this.owner;
        Dialog dialog2 = this.dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activityHelper.activity, "android.permission.BLUETOOTH_CONNECT")) {
                PermissionJumpUtil.gotoPermissionSetting(activityHelper.activity);
            } else {
                ActivityCompat.requestPermissions(activityHelper.activity, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 1);
            }
        }
        // The dialog closes whether or not a request was made.
        dialog2.dismiss();
    }
}
