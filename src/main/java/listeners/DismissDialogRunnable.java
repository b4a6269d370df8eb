/*
 * Dismisses the selection screen's loading dialog when run; the sync callbacks post it to the UI
 * thread.
 */
package listeners;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

public final class DismissDialogRunnable implements Runnable {
    public final SelectContactsActivity activity;

    /**
     * @param activity contact activity
     */
    public DismissDialogRunnable(SelectContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        // The callers check loadingDialog for null before posting, and the field is read again
        // when this task runs.
        activity.loadingDialog.dismiss();
    }
}
