/*
 * Coroutine that builds its body from a suspending function at construction and runs it only when
 * startCoroutine is called.
 */
package app.coroutine;

import coroutinecore.Dispatching;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class StartCoroutine extends StandaloneCoroutine {
    @NotNull
    public final Continuation<Unit> continuation;


    public StartCoroutine(@NotNull CoroutineContext coroutineContext,  @NotNull Function2<? super CoroutineScoped, ? super Continuation<? super Unit>, ?> function) {
        super(coroutineContext, false);
        // The coroutine itself is both the receiver scope and the completion, so the body's result
        // finishes this coroutine.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(function, this, this);
    }

    @Override
    public final void startCoroutine() {
        try {
            // The body passes through the context's interceptor only at start, then is resumed
            // with Unit as its first value.
            Dispatching.resumeCancellableWith(IntrinsicsKt.intercepted(this.continuation), Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable th) {
            // Fail the coroutine with the start error, then rethrow it
            resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            throw th;
        }
    }
}
