/*
 * Listens to the SOS contact sync. On state 2 it dismisses the loading dialog when one is set and
 * closes the selection screen, with both steps posted to the UI thread. On state 1 it logs
 * progress. Other states and the start event do nothing.
 */
package listeners;

import app.contacts.ContactsSyncListener;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.yc.pedometer.utils.LogUtils;

/**
 * 设备sos 联系人回调监听
 */
public final class ContactsSyncCallback implements ContactsSyncListener {

    public final SelectContactsActivity activity;

    /**
     *
     * @param activity select contacts instance
     */
    public ContactsSyncCallback(SelectContactsActivity activity) {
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
        // The dismiss task is posted before the finish task, so it is queued first; runOnUiThread
        // moves both onto the UI thread whichever thread the callback arrives on.
        if (state==2) {
            if (activity.loadingDialog != null) {
                activity
                        .runOnUiThread(new DismissDialogRunnable(activity));
            }
            activity.runOnUiThread(new FinishActivityRunnable(activity));
        }else if (state==1) {
            LogUtils.d("通讯录同步中 当前进度 = ");
        }
    }
}
