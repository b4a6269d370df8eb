/*
 * Confirm-button handler for the height dialog. If a callback is set, it receives the owner's
 * sensorValue and heightCm, which holds the unit code set by the unit tabs. The dialog is then
 * dismissed.
 */
package app.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认回调点击监听器
 */
public final class ConfirmCallbackClickListener implements View.OnClickListener {
    public final ProfileState owner;
    public final ProfileState.ValueChangeListener callback;
    public final AlertDialog dialog;

    public ConfirmCallbackClickListener(ProfileState profileState, androidx.health.platform.client.impl.HeightDialogCallbacks valueChangeListener, AlertDialog alertDialog) {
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
            // Both values are read at click time, so the latest value and unit chosen in the
            // dialog are the ones reported.
            valueChangeListener.onValueChanged(profileState.sensorValue, profileState.heightCm);
        }
        alertDialog.dismiss();
    }
}
