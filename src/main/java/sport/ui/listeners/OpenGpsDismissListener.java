package sport.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the given dialog.
 */
public final class OpenGpsDismissListener implements View.OnClickListener {
    /** Dialog instance shown to the user. */
    public final Dialog dialog;

    /**
     * Creates dismissing dialog listener.
     *
     * @param dialog The dialog instance to dismiss.
     */
    public OpenGpsDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses the dialog; location settings are not opened.
        dialog.dismiss();
    }
}
