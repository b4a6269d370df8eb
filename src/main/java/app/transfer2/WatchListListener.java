/*
 * Result listener for a watch-list listing that retries on error code 16385 and then finishes the
 * owner with 0 on success or with the error code.
 */
package app.transfer2;

import protocol.packet.BaseError;

import app.callback.ResultListener;

import bt.util.PrefixedLog;

import java.util.ArrayList;

public final class WatchListListener implements ResultListener {

    public final FileTransfer owner;
    public int retryCount;

    public WatchListListener(FileTransfer owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(BaseError error) {
        // Example: three straight 16385 failures give two retries 500 ms apart, and the third
        // failure calls finish. retryCount is reset, so a later listing gets two retries again.
        if (error.code == 16385 && retryCount < 2) {
            retryCount++;
            // Retry listing after a short delay
            owner.handler.postDelayed(() -> owner.listWatchList(this), 500L);
            return;
        }
        PrefixedLog.error(owner.tag, "-listWatchList- onFailed = " + error);
        retryCount = 0;
        owner.finish(error.code);
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList list = (ArrayList) result;
        PrefixedLog.debug(owner.tag, "-listWatchList- onSuccess = " + list);
        retryCount = 0;
        owner.finish(0);
    }
}
