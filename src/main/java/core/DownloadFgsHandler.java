/*
 * Turns a failed send of a download request into an error on the listener of the checks session
 * attached to that DownloadRequest. Success is ignored.
 */
package core;

import app.iot.callback.FgsChecks;
import app.iot.callback.FgsCheckListener;
import app.iot.callback.ResultCallback;
import download.DownloadRequest;
import fgs.FgsCheckSession;

public final class DownloadFgsHandler implements ResultCallback  {

    public final DownloadRequest target;

    public DownloadFgsHandler(DownloadRequest target) {
        this.target = target;
    }

    @Override
    public final void onSuccess() { }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        // The checks are read from the request when the failure arrives, not at construction. A
        // null checks or null listener makes this a no-op, and the caller's code and message are
        // replaced by a fixed message and 0.
        FgsChecks fgsChecks = this.target.checks;
        if (fgsChecks != null) {
            FgsCheckListener fgsCheckListener = ((FgsCheckSession) fgsChecks).listener;
            if (fgsCheckListener != null) {
                fgsCheckListener.onFgsCheckError("send FGS_MSG_TYPE_DS_DOWNLOAD_REQ failed", 0);
            }
        }
    }
}
