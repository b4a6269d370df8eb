/*
 * Stand-in for Google Play services' Task (not served here): an already finished task holding a
 * result or the exception it failed with.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (exception != null) {
            if (type.isInstance(exception)) throw type.cast(exception);
            // Other failures come out as IllegalStateException, while Play services wraps them in
            // RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** A finished task is never cancelled, so the listener is not called. */
    public Task<T> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        return this;
    }
}
