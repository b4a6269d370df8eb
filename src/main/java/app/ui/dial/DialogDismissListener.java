/*
 * Dialog button handler whose only action is to close the dialog it belongs to.
 */
package app.ui.dial;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
