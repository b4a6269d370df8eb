/*
 * Forwards a view click to the builder's positiveListener with which = -2, the value of
 * DialogInterface.BUTTON_NEGATIVE, passing the builder's dialog; positiveListener must be set
 * before a click.
 */
package app.dialog;

import android.view.View;

public final class NegativeButtonClickListener implements View.OnClickListener {
    public final BottomAnimDialog.BottomAnimDialogBuilder builder;

    public NegativeButtonClickListener(BottomAnimDialog.BottomAnimDialogBuilder bottomAnimDialogBuilder) {
        this.builder = bottomAnimDialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        BottomAnimDialog.BottomAnimDialogBuilder bottomAnimDialogBuilder = this.builder;
        bottomAnimDialogBuilder.positiveListener.onClick(bottomAnimDialogBuilder.dialog, -2);
    }
}
