package sport.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the given dialog.
 */
public final class SaveDialogDismissListener implements View.OnClickListener {
    /** The dialog instance to dismiss. */
    public final Dialog dialog;

    /**
     * Creates dismissing dialog listener.
     *
     * @param dialog The dialog instance to dismiss.
     */
    public SaveDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses; no activity state is changed, unlike SaveDialogConfirmListener.
        dialog.dismiss();
    }
}
