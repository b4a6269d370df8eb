/*
 * Adapts the SDK's contacts sync listener to the app's listener: each progress report becomes an
 * onContactsSyncStart call without the number, and state codes pass through unchanged.
 */
package app.devicesync;

import com.yc.nadalsdk.listener.ContactsSyncListener;

public final class ContactsSyncAdapter implements ContactsSyncListener {
    public final app.contacts.ContactsSyncListener callback;

    public ContactsSyncAdapter(app.contacts.ContactsSyncListener callback) {
        this.callback = callback;
    }

    @Override
    public void onContactsSyncProgress(int progress) {
        this.callback.onContactsSyncStart();
    }

    @Override
    public void onContactsSyncState(int state) {
        this.callback.onContactsSyncState(state);
    }
}
