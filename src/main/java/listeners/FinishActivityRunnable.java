/*
 * Finishes the contact selection screen when run; the sync callbacks post it to the UI thread
 * after the dialog dismissal.
 */
package listeners;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

public final class FinishActivityRunnable implements Runnable {
    public final SelectContactsActivity activity;

    /**
     * @param activity contact activity
     */
    public FinishActivityRunnable(SelectContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        activity.finish();
    }
}
