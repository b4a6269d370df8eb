/*
 * Sends an uncaught coroutine exception to the ExceptionHandler found in the context. It falls
 * back to ExceptionHandlerImpl.handleUncaught when there is no handler, or when looking it up or
 * running it throws.
 */
package app.coroutine;

import coroutinecore.ExceptionHandlerImpl;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptions {
    public static final void handleCoroutineException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable th) {
        try {
            ExceptionHandler exceptionHandler = coroutineContext.get(ExceptionHandler.Key.KEY);
            if (exceptionHandler != null) {
                exceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler rethrew the same exception, it is passed on unwrapped; any other
            // failure becomes the cause of a new RuntimeException that carries the original as
            // suppressed.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            ExceptionHandlerImpl.handleUncaught(coroutineContext, th);
            return;
        }
        ExceptionHandlerImpl.handleUncaught(coroutineContext, th);
    }
}
