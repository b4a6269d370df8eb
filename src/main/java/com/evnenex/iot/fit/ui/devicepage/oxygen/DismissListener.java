/*
 * Click listener that dismisses the Dialog it was constructed with whenever the view it is
 * attached to is clicked.
 */
package com.evnenex.iot.fit.ui.devicepage.oxygen;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
