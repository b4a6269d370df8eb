/*
 * Turns a failed send of the start request into an error on the FgsCheckSession listener, using
 * code 0. On success it only writes a debug log.
 */
package core;

import app.iot.callback.FgsChecks;
import app.iot.callback.FgsCheckListener;
import app.iot.callback.ResultCallback;
import fgs.FgsCheckSession;

public final class DefaultFgsHandler implements ResultCallback {
    public final FgsChecks target;

    public DefaultFgsHandler(FgsCheckSession target) {
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        // The listener is not told about success here.
        com.blankj.utilcode.util.LogUtils.d("DefaultDataHandler", "check FGS send success...");
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        // Both the session and its listener are null-checked, so a handler built with null stays
        // silent. The caller's errorCode and errorMsg are dropped in favour of a fixed message and
        // code 0.
        FgsChecks fgsChecks = this.target;
        if (fgsChecks != null) {
            FgsCheckListener fgsCheckListener = ((FgsCheckSession) fgsChecks).listener;
            if (fgsCheckListener != null) {
                fgsCheckListener.onFgsCheckError("send FGS_MSG_TYPE_START_LP_AUTH_REQ failed", 0);
            }
        }
    }
}
