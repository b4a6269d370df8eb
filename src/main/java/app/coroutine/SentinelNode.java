/*
 * Node that always reports itself removed and links only to itself, so following getNext from it
 * never advances.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

public final class SentinelNode extends kotlinx.coroutines.internal.a_2 implements UteSdkManager {
    @Override
    public final boolean isRemoved() {
        return true;
    }

    @NotNull
    @Override
    public final SentinelNode getNext() {
        return this;
    }

    @NotNull
    @Override
    public final String toString() {
        return super.toString();
    }
}
