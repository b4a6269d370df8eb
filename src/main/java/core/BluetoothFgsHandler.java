/*
 * Forwards the result of sending to a Bluetooth device to the listener of the FgsCheckSession it
 * was built with. Success becomes onFgsCheckSuccess and failure becomes onFgsCheckError.
 */
package core;

import app.iot.callback.FgsChecks;
import app.iot.callback.FgsCheckListener;
import app.iot.callback.ResultCallback;
import fgs.FgsCheckSession;

public final class BluetoothFgsHandler implements ResultCallback {

    public final FgsChecks target;

    public BluetoothFgsHandler(FgsCheckSession target) {
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        // The cast holds because the only constructor accepts an FgsCheckSession. The listener is
        // read at call time and is skipped when null.
        FgsCheckListener fgsCheckListener = ((FgsCheckSession) this.target).listener;
        if (fgsCheckListener != null) {
            fgsCheckListener.onFgsCheckSuccess();
        }
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        FgsChecks fgsChecks = this.target;
        // The caller's errorCode is passed through unchanged, while the message gets a fixed
        // prefix from FormatHelper.concat.
        String message = FormatHelper.concat("send 2 bt device failed :", errorMsg);
        FgsCheckListener fgsCheckListener = ((FgsCheckSession) fgsChecks).listener;
        if (fgsCheckListener != null) {
            fgsCheckListener.onFgsCheckError(message, errorCode);
        }
    }
}
