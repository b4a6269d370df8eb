/*
 * Dialog button listener that dismisses the clicked dialog, whichever button fired.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
