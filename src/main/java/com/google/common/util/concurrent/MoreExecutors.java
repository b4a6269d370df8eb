/*
 * Exposes the shared DirectExecutor.INSTANCE to callers as a plain Executor.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class MoreExecutors {

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
