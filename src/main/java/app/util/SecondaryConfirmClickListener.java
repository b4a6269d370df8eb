/*
 * Confirm-button handler for the weight dialog. If a callback is set, it receives the owner's
 * weight and unit. The dialog is then dismissed.
 */
package app.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 次确认点击监听器
 */
public final class SecondaryConfirmClickListener implements View.OnClickListener {
    public final ProfileState owner;
    public final ProfileState.ValueChangeListener callback;
    public final AlertDialog dialog;

    public SecondaryConfirmClickListener(ProfileState profileState, ProfileState.ValueChangeListener valueChangeListener, AlertDialog alertDialog) {
        this.owner = profileState;
        this.callback = valueChangeListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileState profileState = owner;
        ProfileState.ValueChangeListener valueChangeListener = callback;
        AlertDialog alertDialog = dialog;
        if (valueChangeListener != null) {
            // Both values are read at click time, so the latest choices made in the dialog are
            // reported.
            valueChangeListener.onValueChanged(profileState.weight, profileState.unit);
        }
        alertDialog.dismiss();
    }
}
