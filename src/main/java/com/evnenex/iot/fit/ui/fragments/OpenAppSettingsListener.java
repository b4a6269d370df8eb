/*
 * Dialog button handler that closes the dialog and opens this app's page in the system app-details
 * settings, addressed by a package: URI built from the app's package name.
 */
package com.evnenex.iot.fit.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Dismisses the dialog and launches the OS's app details settings activity.
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    String packageName = Utils.getApp().getPackageName();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.parse("package:" + packageName));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Starts only if some activity resolves the intent, avoiding ActivityNotFoundException;
    // NEW_TASK is set because the application context, not an activity, does the starting.
    if (Utils.getApp().getPackageManager().queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    ).size() > 0) {
      Utils.getApp().startActivity(intent);
    }
  }
}
