/*
 * Lets an object expose the coroutine context it runs under.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineScoped {
    @NotNull
    CoroutineContext getCoroutineContext();
}
