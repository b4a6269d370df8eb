/*
 * Callback contract that takes a value and a nullable error, returns a boolean, and exposes a
 * coroutine context.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoroutineCallback<R> {
    boolean accept(@NotNull Object value, @Nullable Object error);

    @NotNull
    CoroutineContext getContext();
}
