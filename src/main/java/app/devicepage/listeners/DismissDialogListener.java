/*
 * Click handler that dismisses the dialog it was built with; the sync period dialog uses it on its
 * dismiss view.
 */
package app.devicepage.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
