// Stand-in for the vendor SDK's ContactsSyncListener (vendor AAR not available): contacts sync progress.
package com.yc.nadalsdk.listener;

public interface ContactsSyncListener {
    void onContactsSyncProgress(int progress);

    void onContactsSyncState(int state);
}
