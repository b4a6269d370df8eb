/*
 * Handles the device's system-status reply. A status of 0 hands control to the owner's idle
 * handler. Any other value marks the owner's job as busy when it is a WatchTaskImpl, then posts a
 * task one second later.
 */
package app.progress;

import androidx.room.i;

import bt.util.PrefixedLog;
import protocol.packet.BaseError;
import response.ExtendedConfig;
import result.ResultCallback;
import task.WatchTask;
import watch.WatchTaskImpl;

public final class SysStatusCallback implements ResultCallback {
    public final WatchProgressHandler owner;

    public SysStatusCallback(WatchProgressHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object msg) {
        ExtendedConfig config = (ExtendedConfig) msg;
        PrefixedLog.debug("WatchProgressHandler", "handleWatchSysException : SysStatus = " + config.sysStatus);
        if (config.sysStatus == 0) {
            owner.onSysStatusIdle();
        } else {
            WatchTask job = owner.job;
            if (job instanceof WatchTaskImpl) {
                ((WatchTaskImpl) job).onDeviceBusy();
            }
            owner.handler.postDelayed(new i(1, this, config), 1000);
        }
    }

    @Override
    public final void onFailed(BaseError err) {
        PrefixedLog.debug("WatchProgressHandler", "handleWatchSysException : onErrCode = " + err);
        // A failed query reports the owner's last stored error rather than err, which is only
        // logged.
        owner.notifyError(owner.lastError);
    }
}
