/*
 * Sends the user to the system notification access settings from the current top activity, then
 * closes the dialog.
 */
package app.watch.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class NotificationSettingsClickListener implements View.OnClickListener {

    public final WatchSettingsPresenter owner;
    public final Dialog dialog;

    public NotificationSettingsClickListener(WatchSettingsPresenter owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       // Any failure to start the screen is printed and swallowed, so the dismiss below still
       // runs.
       try {
          Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
          com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(intent);
       } catch (Exception e) {
          e.printStackTrace();
       }
        this.dialog.dismiss();
    }
}
