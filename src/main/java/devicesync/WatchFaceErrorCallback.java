/*
 * RxJava error consumer that turns a failed request into a failed DataResult carrying the error's
 * message, set on the target's dialResult.
 */
package devicesync;

import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.functions.Consumer;

/** Kind 1: the AI count query failed; its observers get a failed result with the error's message. */
public final class WatchFaceErrorCallback implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public WatchFaceErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target is cast to AIWatchFaceRequest without checking kind, so the target must be one.
     */
    @Override
    public void accept(Throwable error) {
        ((AIWatchFaceRequest) target).dialResult.setValue(new DataResult<>(error.getMessage()));
    }
}
