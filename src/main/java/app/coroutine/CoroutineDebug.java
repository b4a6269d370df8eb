/*
 * Debug helpers that turn objects into identity-hash strings, plus two named marker symbols.
 * continuationToString uses a dispatched continuation's own toString, otherwise builds text with
 * hexAddress, and falls back to the class name if that fails.
 */
package app.coroutine;

import coroutinecore.DispatchedContinuation;
import coroutinecore.Symbol;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class CoroutineDebug {
    @NotNull
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    @NotNull
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    /**
     * Uses the identity hash rather than hashCode, so an overridden hashCode cannot change it; an
     * identity hash of 255 gives "ff".
     */
    @NotNull
    public static final String hexAddress(@NotNull Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    @NotNull
    public static final String continuationToString(@NotNull Continuation<?> continuation) {
        Object result;
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(continuation + "@" + hexAddress(continuation));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Reached when the continuation's own toString threw; the class name plus identity hex
        // cannot fail the same way.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = continuation.getClass().getName() + '@' + hexAddress(continuation);
        }
        return (String) result;
    }
}
