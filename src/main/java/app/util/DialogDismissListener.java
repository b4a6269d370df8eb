/*
 * Click listener that dismisses the Dialog given at construction; TimePickerDialog uses it for its
 * cancel button.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭弹窗
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
