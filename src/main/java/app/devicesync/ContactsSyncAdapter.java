package app.devicesync;

import com.yc.nadalsdk.listener.ContactsSyncListener;

import contacts.ContactsSyncCallback;

public final class ContactsSyncAdapter implements ContactsSyncListener {
    public final ContactsSyncCallback callback;

    public ContactsSyncAdapter(ContactsSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onContactsSyncProgress(int progress) {
        // The progress value is not forwarded; only the fact that progress happened is.
        this.callback.onSyncProgress();
    }

    @Override
    public void onContactsSyncState(int state) {
        // The state code is passed through unchanged.
        this.callback.onContactsSyncState(state);
    }
}
