/*
 * RxJava error callback that only logs the throwable under the tag BrightTime; it neither retries
 * nor alerts the user.
 */
package brighttime;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/** Logs a failed screen-on time query; the page keeps the stored time. */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        LogUtils.e("BrightTime", throwable);
    }
}
