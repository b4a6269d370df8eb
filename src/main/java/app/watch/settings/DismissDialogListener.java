/*
 * Dismisses whichever dialog reports the click, whichever button was pressed.
 */
package app.watch.settings;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(
        DialogInterface dialog,
        int which
    ) {
        dialog.dismiss();
    }
}
