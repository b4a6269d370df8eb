/*
 * Static helper that wraps an error code in a BaseError for a ResultListener.
 */
package app.progress;

import m5.ResultListener;
import protocol.packet.BaseError;

public final class ProgressUtils {
    private ProgressUtils() {
    }

    /** Fails the listener, if any, with the error of the given code. */
    public static void notifyError(ResultListener<?> listener, int code) {
        if (listener != null) {
            listener.onFailed(new BaseError(code));
        }
    }
}
