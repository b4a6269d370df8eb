/*
 * Confirm-button handler for the skin-type dialog. If no type has been picked (owner.gender is
 * still 0), it shows a toast and leaves the dialog open. Otherwise it passes the type to the
 * callback, if one is set, and dismisses the dialog.
 */
package app.util;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;

/**
 * 皮肤确认点击监听器
 */
public final class SkinConfirmClickListener implements View.OnClickListener {
    public final ProfileState owner;
    public final ProfileState.GenderSelectListener callback;
    public final AlertDialog dialog;

    public SkinConfirmClickListener(ProfileState profileState, ProfileState.GenderSelectListener genderSelectListener, AlertDialog alertDialog) {
        this.owner = profileState;
        this.callback = genderSelectListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileState profileState = owner;
        ProfileState.GenderSelectListener genderSelectListener = callback;
        AlertDialog alertDialog = dialog;
        // The skin type is kept in the owner's gender field, which SkinTypeCheckListener writes
        // when a radio button is checked.
        int skinType = profileState.gender;
        if (skinType == 0) {
            Toast.makeText(profileState.context, StringUtils.getString(R.string.pls_choose_skin, (Object[]) null), Toast.LENGTH_LONG).show();
            // Returning here skips the dismiss, so the user must pick a type or close the dialog
            // another way.
            return;
        }
        if (genderSelectListener != null) {
            genderSelectListener.onSelected(skinType);
        }
        alertDialog.dismiss();
    }
}
