// Stand-in for the vendor SDK's SmsReplySyncListener (vendor AAR not available): quick-reply sync progress.
package com.yc.nadalsdk.listener;

public interface SmsReplySyncListener {
    void onSmsReplySyncProgress(int progress);

    void onSmsReplySyncState(int state);
}
