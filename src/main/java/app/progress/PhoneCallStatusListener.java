/*
 * Waits for a call-status change of 0, then unregisters itself from the owner's manager and asks
 * the device for its system status. The reply goes to a SysStatusCallback.
 */
package app.progress;

import event.RcspEventListener;
import bt.util.PrefixedLog;

public final class PhoneCallStatusListener extends RcspEventListener {
    public final WatchProgressHandler owner;

    public PhoneCallStatusListener(WatchProgressHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallStatusChange(int status) {
        PrefixedLog.warn("WatchProgressHandler", "handleStopEventBySysException : onPhoneCallStatusChange : " + status);
        if (status == 0) {
            // Unregistering first means later status changes start no second query.
            owner.manager.unregisterOnRcspEventListener(this);
            PrefixedLog.info("WatchProgressHandler", "handleWatchSysException : query system status by device.");
            WatchSession.querySysStatus(owner.manager, new SysStatusCallback(owner));
        }
    }
}
