/*
 * Click handler that dismisses the one Dialog it was built with; the reference is fixed at
 * construction and reused on every click.
 */
package com.evnenex.iot.fit.ui.devicepage.stress;

import android.app.Dialog;
import android.view.View;

/**
 * @Description: 点击取消需要关闭对话框
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * @Description: 需要关闭的对话框
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
