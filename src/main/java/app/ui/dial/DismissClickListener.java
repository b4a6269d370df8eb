/*
 * Dialog button handler that only closes the dialog, whichever button was pressed.
 */
package app.ui.dial;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
