/*
 * Click listener that dismisses the dialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.evnenex.iot.fit.ui.sport;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }


}
