package com.evnenex.iot.fit.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.t_2;

/**
 * Dismisses the dialog and launches the OS's app details settings activity.
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Closes the dialog first, even if no settings screen can be opened.
    dialogInterface.dismiss();
    String packageName = t_2.a().getPackageName();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.parse("package:" + packageName));
    // NEW_TASK allows the start to succeed even when the context used is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Starts only when some activity resolves the intent. Otherwise startActivity would throw
    // ActivityNotFoundException.
    if (t_2.a().getPackageManager().queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    ).size() > 0) {
      t_2.a().startActivity(intent);
    }
  }
}
