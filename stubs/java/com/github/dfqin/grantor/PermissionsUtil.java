// Stand-in for the grantor library's PermissionsUtil (library not served here): called members
// only. It asks no one; it reports whether the app already holds every permission asked for.
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsUtil {
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                listener.permissionDenied(permissions);
                return;
            }
        }
        listener.permissionGranted(permissions);
    }
}
