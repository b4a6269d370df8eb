/*
 * Static helper that appends the response, serialized to JSON by GsonUtils, to the caller's label,
 * logs the text at error level under the tag and then emits value.
 */
package androidx.activity.result;

import com.blankj.utilcode.util.GsonUtils;
import com.yc.pedometer.utils.LogUtils;
import io.reactivex.ObservableEmitter;

/** Shared step of the watch commands: logs the watch's response after its label, then emits the value. */
public final class WatchResponseLogger {
    public static void logAndEmit(Object response, StringBuilder message, String tag, ObservableEmitter emitter, Object value) {
        message.append(GsonUtils.toJson(response));
        LogUtils.e(tag, message.toString());
        // The emitted item is value and not the response, so subscribers never receive the watch's
        // reply itself.
        emitter.onNext(value);
    }
}
