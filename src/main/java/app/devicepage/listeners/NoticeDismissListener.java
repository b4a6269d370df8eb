/*
 * Click handler that dismisses its dialog; the OK button of the low-battery notice in
 * OtaStartClickListener uses it.
 */
package app.devicepage.listeners;

import android.app.Dialog;
import android.view.View;

public final class NoticeDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public NoticeDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
