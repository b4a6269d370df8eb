/*
 * accept debug-logs the value when kind is 2. Any other kind casts the value to Throwable and
 * prints its stack trace, so values of other types throw ClassCastException.
 */
package androidx.constraintlayout.core.state;

import com.blankj.utilcode.util.LogUtils;
import io.reactivex.functions.Consumer;

/** Shared callback: the result or error consumer of a watch command (kind 2 is a result). */
public final class WatchCommandResultCallbacks implements Consumer {
    public final int kind;

    public WatchCommandResultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        if (kind == 2) {
            LogUtils.d("UteAtbSdkManager", obj);
        } else {
            ((Throwable) obj).printStackTrace();
        }
    }
}
