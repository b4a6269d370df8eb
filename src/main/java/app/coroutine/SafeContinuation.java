/*
 * Scope coroutine whose completion resumes the delegate continuation at most once, guarded by the
 * atomic _decision field. In that field 0 is undecided, 2 means completion came first, and 1 means
 * the delegate is resumed through its dispatcher.
 */
package app.coroutine;

import coroutinecore.Dispatching;
import coroutinecore.ScopeCoroutine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.PublishedApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.Volatile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public final class SafeContinuation<T> extends ScopeCoroutine<T> {
    @NotNull
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, "_decision");
    @Volatile
    @JvmField
    private volatile int _decision;
    public SafeContinuation(@NotNull Continuation continuation, @NotNull CoroutineContext coroutineContext) { super(continuation, coroutineContext);}
    @Override
    public final void tryResume(@Nullable Object obj) {
        boolean resumedFirst;
        // The loop retries only when compareAndSet loses a race while the value is 0; any state
        // other than 0 or 1 means a second completion and throws.
        while (true) {
            int i = DECISION_UPDATER.get(this);
            if (i == 0) {
                if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                    resumedFirst = true;
                    break;
                }
            } else if (i == 1) {
                resumedFirst = false;
                break;
            } else {
                throw new IllegalStateException("Already resumed".toString());
            }
        }
        // When 0 became 2 nothing is dispatched here; only state 1 resumes the intercepted
        // delegate, with the raw value converted to a Result by ResultStates.toResult.
        if (!resumedFirst) {
            Dispatching.resumeCancellable(IntrinsicsKt.intercepted(this.delegate), ResultStates.toResult(obj));
        }
    }
    @Override
    public final void onCompleted(@Nullable Object obj) {
        tryResume(obj);
    }
}
