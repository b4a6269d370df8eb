/*
 * Abstract rule: matches tests a Request2, and select returns a non-null Continuation array for
 * it.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class TaskSelector<F> {
    public abstract boolean matches(Request2 request);

    @NotNull
    public abstract Continuation[] select(Request2 request);
}
