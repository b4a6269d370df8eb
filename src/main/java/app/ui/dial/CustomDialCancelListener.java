/*
 * Cancel button handler for the custom-dial dialog: it closes the dialog and clears the activity's
 * dialogShowing flag so the flag matches the closed dialog.
 */
package app.ui.dial;

import android.content.DialogInterface;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;

public final class CustomDialCancelListener implements DialogInterface.OnClickListener {
    public final CustomDialOneActivity activity;

    public CustomDialCancelListener(CustomDialOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.dialogShowing = false;
    }
}
