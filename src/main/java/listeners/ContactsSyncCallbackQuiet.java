/*
 * Handles completion of a normal contact sync the same way ContactsSyncCallback does. On state 2
 * it posts a dismiss of the loading dialog, if one is set, and then a finish of the screen to the
 * UI thread. Progress state 1 and all other states are ignored.
 */
package listeners;

import app.contacts.ContactsSyncListener;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

/**
 * 设备联系人同步回调监听，同步完成后关闭对话框并结束页面
 */
public final class ContactsSyncCallbackQuiet implements ContactsSyncListener {

    public final SelectContactsActivity activity;

    /**
     *
     * @param activity select contacts instance
     */
    public ContactsSyncCallbackQuiet(SelectContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * @see ContactsSyncListener#onContactsSyncStart()
     */
    @Override
    public final void onContactsSyncStart() {
    }

    /**
     * @see ContactsSyncListener#onContactsSyncState(int)
     */
    @Override
    public final void onContactsSyncState(int state) {
        // Both runnables go through runOnUiThread in this order, so the dismissal is queued ahead
        // of the finish.
        if (state==2) {
            // 关闭对话框
            if (activity.loadingDialog != null) {
                activity
                        .runOnUiThread(new DismissDialogRunnable(activity));
            }
            activity.runOnUiThread(new FinishActivityRunnable(activity));
        }
    }
}
