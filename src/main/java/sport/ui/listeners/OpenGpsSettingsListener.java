package sport.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the system location settings screen.
 */
public final class OpenGpsSettingsListener implements View.OnClickListener {
    /** Context used to start settings activity. */
    public final Context context;
    /** Dialog instance handled by this listener. */
    public final Dialog dialog;

    /**
     * Creates launching GPS settings dialog listener.
     *
     * @param context The context used to start settings activity.
     * @param dialog The related dialog to dismiss.
     */
    public OpenGpsSettingsListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Same action as Settings.ACTION_LOCATION_SOURCE_SETTINGS; a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK to start it. The dialog is dismissed after the launch.
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        dialog.dismiss();
    }
}
