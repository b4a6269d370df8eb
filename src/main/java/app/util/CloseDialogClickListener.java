/*
 * Click handler that only dismisses the dialog it was built with.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框点击监听器
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
