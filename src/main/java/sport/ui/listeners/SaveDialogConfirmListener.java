package sport.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.evnenex.iot.fit.ui.sport.SportActivity;

/**
 * Click listener that dismisses the given dialog.
 */
public final class SaveDialogConfirmListener implements View.OnClickListener {
    /** The dialog instance to dismiss. */
    public final Dialog dialog;

    /**
     * Creates the dialog listener.
     *
     * @param dialog The dialog to dismiss.
     */
    public SaveDialogConfirmListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Besides dismissing, the click passes SportActivity.class to a_2.a; the dialog is
        // dismissed first.
        dialog.dismiss();
        com.blankj.utilcode.util.ActivityUtils.finishActivity(SportActivity.class);
    }
}
