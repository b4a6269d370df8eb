/*
 * Shared no-op handle that is both disposable and a child handle: disposing does nothing, it has
 * no parent, and it never takes on a child's cancellation.
 */
package app.coroutine;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    @NotNull
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    /**
     * Returning false reports that the cancellation was not handled here.
     */
    @Override
    public final boolean childCancelled(@NotNull Throwable th) {
        return false;
    }

    @Nullable
    @Override
    public final kotlinx.coroutines.Job getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
