/*
 * Holds one shared zero-length Continuation array that can be reused instead of allocating a new
 * empty array.
 */
package app.coroutine2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * 空继续体
 */
public final class EmptyContinuations {

    @NotNull
    @JvmField
    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
