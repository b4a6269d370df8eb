/*
 * Dialog button handler that only dismisses its dialog, with no other side effect.
 */
package app.ui.dial;

import android.content.DialogInterface;

public final class ImageDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
