/*
 * A shared no-op continuation that reports the empty coroutine context and drops any result passed
 * to resumeWith.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * 空续体
 */
public final class EmptyContinuation implements Continuation<Object> {

    @NotNull
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
        // 不做任何处理
    }

    /**
     * This field is only read when getContext runs, so declaring it after INSTANCE still gives
     * getContext a non-null value.
     */
    @NotNull
    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
}
