/*
 * Pairs a Throwable with a coroutine context. All four CoroutineContext operations are forwarded
 * unchanged to the wrapped context, so the only thing the wrapper adds is the public exception
 * field.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 异常上下文
 */
public final class ExceptionContext implements CoroutineContext {
    @NotNull
    @JvmField
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(@NotNull CoroutineContext delegate,
                            @NotNull Throwable exception) {
        this.context = delegate;
        this.exception = exception;
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        // The results of plus and minusKey come straight from the delegate, so they no longer
        // carry this wrapper or its exception.
        return context.plus(coroutineContext);
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return context.get(key);
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public <R> R fold(R initial, @NotNull Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }
}
