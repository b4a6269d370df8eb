/*
 * Checks and requests Android runtime permissions for one Activity. hasPermission chooses the
 * check by the app's target SDK, requestPermission uses it and launches the system dialog when
 * needed, and hasMissingPermission checks a batch at once. Every request uses request code 1, so
 * the activity's onRequestPermissionsResult sees 1 whichever permission was asked for.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public final class PermissionHelper {
    public final Activity  activity;
    public final Context   context;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        // Checks use the application context, which outlives the activity; requests need the
        // activity itself.
        this.context = activity.getApplicationContext();
    }

    /**
     * Returns true only when the permission is already granted; false means a dialog was launched
     * and the answer arrives later in onRequestPermissionsResult. Coarse location is asked
     * together with fine location, and write storage with read storage.
     */
    public final boolean requestPermission(String permission) {
        boolean res = true;
        if (!hasPermission(permission)) {
            res = false;
            if (permission.equals(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission, android.Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            } else if (permission.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            } else if (permission.equals(android.Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            } else if (permission.equals(android.Manifest.permission.ACTIVITY_RECOGNITION)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission, android.Manifest.permission.ACTIVITY_RECOGNITION},
                        1);
            } else if (permission.equals(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        1);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        }
        return res;
    }

    /**
     * True at the first denied permission; an empty argument list yields false.
     */
    public final boolean hasMissingPermission(String... permissions) {
        boolean rb = false;
        for (String permissionName : permissions) {
            int check = ContextCompat.checkSelfPermission(context, permissionName);
            if (check == PackageManager.PERMISSION_DENIED) {
                rb = true;
                break;
            }
        }
        return rb;
    }

    public final boolean hasPermission(String permission) {
        int targetVersion;
        int state;
        boolean res = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            targetVersion = packageInfo.applicationInfo.targetSdkVersion;
            // From Marshmallow targets on, the plain runtime check applies; older targets go
            // through PermissionChecker, which also looks at app-op state, so a permission revoked
            // in settings reads as not granted.
            if (targetVersion >= Build.VERSION_CODES.M) {
                state = context.checkSelfPermission(permission);
            } else {
                state = PermissionChecker.checkSelfPermission(context, permission);
            }
            if (state == PackageManager.PERMISSION_GRANTED) {
                res = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }
}
