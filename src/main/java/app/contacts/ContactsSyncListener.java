/*
 * Callback that a contact sync drives; ContactsStatusForwarder turns the band's status codes into
 * these two calls.
 */
package app.contacts;

/**
 * Told how a contact sync to the watch goes: onContactsSyncStart on each progress step,
 * onContactsSyncState with 1 (syncing) or 2 (done).
 */
public interface ContactsSyncListener {
    void onContactsSyncStart();

    void onContactsSyncState(int state);
}
