/*
 * Derives one future's result from another by applying a function once the input completes.
 * Futures.transform registers each instance as a listener on its input, so run() is where the
 * input's outcome (success, failure or cancellation) is transformed or copied into this future.
 * The inputFuture and function fields are state shared by run(), afterDone() and
 * pendingToString(). Each of these methods reads the fields into locals first, and they are nulled
 * once used, so a later call sees null and skips its work.
 */
package com.google.common.util.concurrent;

import androidx.activity.result.BuilderSizes;
import androidx.health.platform.client.impl.ipc.ClientFunction;

import base.Function;
import concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Implements Runnable so the instance can itself be passed to addListener; run() casts this to
 * TransformFuture, the subclass that Futures.transform builds.
 */
public abstract class AbstractTransformFuture<I, O, F, T> extends FluentFuture.TrustedFuture<O> implements Runnable {

    // Read by Futures.transform only to force this class to be initialized.
    public static final int INIT_TOKEN;

    /**
     * Nulled by run() before the input's outcome is handled and again by afterDone(), so a
     * non-null value means run() has not yet taken it.
     */
    public ListenableFuture<? extends I> inputFuture;

    /**
     * Cleared once the function has been applied or has thrown, and by afterDone(); run() returns
     * early when it is null.
     */
    public F function;

    public static final class TransformFuture<I, O> extends AbstractTransformFuture<I, O, Function<? super I, ? extends O>, O> {

        public TransformFuture(ListenableFuture inputFuture, ClientFunction function) {
            super(inputFuture, function);
        }
    }

    static {
        INIT_TOKEN = 0;
    }

    public AbstractTransformFuture(ListenableFuture inputFuture, ClientFunction function) {
        // Throws NullPointerException here on a null input rather than later in run(); the
        // function is not checked.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = (F) function;
    }

    @Override
    public final void afterDone() {
        Future<? extends I> future = this.inputFuture;
        // The & evaluates both sides; cancellation is passed on only while the input is still
        // held.
        if ((future != null) & isCancelled()) {
            Object localValue = value;
            // Passes on whether this future was cancelled with interruption, read from its
            // Cancellation value; any other value gives false.
            future.cancel((localValue instanceof AbstractFuture.Cancellation)
                    && ((AbstractFuture.Cancellation) localValue).wasInterrupted);
        }
        // Dropping both references lets the input and the function be collected once this future
        // is done.
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        String inputFutureString;
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F localFunction = this.function;
        String superString = super.pendingToString();
        if (localInputFuture != null) {
            String futureText = String.valueOf(localInputFuture);
            // 16 is the length of "inputFuture=[" (13 chars) plus "], " (3 chars).
            inputFutureString = new StringBuilder(futureText.length() + 16).append("inputFuture=[").append(futureText).append("], ").toString();
        } else {
            inputFutureString = "";
        }
        if (localFunction != null) {
            String functionText = String.valueOf(localFunction);
            // 11 covers "function=[" (10 chars) and the closing "]"; while a function is still
            // held, the superclass string is left out.
            StringBuilder builder = new StringBuilder(BuilderSizes.lengthPlus(inputFutureString, 11) + functionText.length());
            builder.append(inputFutureString);
            builder.append("function=[");
            builder.append(functionText);
            builder.append("]");
            return builder.toString();
        }
        if (superString == null) {
            return null;
        }
        return inputFutureString + superString;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F localFunction = this.function;
        // Returns when this future was cancelled first, or when an earlier run already took the
        // fields.
        if ((isCancelled() | (localInputFuture == null)) || (localFunction == null)) {
            return;
        }
        // Cleared before any outcome is set, so the input is handled only once.
        this.inputFuture = null;
        // A cancelled input is not transformed; instead its state is copied into this future if no
        // value is set yet.
        if (localInputFuture.isCancelled()) {
            Object localValue = value;
            if (localValue == null) {
                if (localInputFuture.isDone()) {
                    Object futureValue = AbstractFuture.getFutureValue(localInputFuture);
                    // Compare-and-set from null means only the first completion wins, and complete
                    // is called only when this one won.
                    if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                        AbstractFuture.complete(this);
                    }
                    return;
                }
                // Otherwise a SetFuture placeholder is stored and registered on the input to copy
                // its outcome in later. If registering throws, the placeholder is swapped for a
                // Failure, or for the shared fallback when even building the Failure throws.
                AbstractFuture.SetFuture setFuture = new AbstractFuture.SetFuture(this, localInputFuture);
                if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, setFuture)) {
                    try {
                        localInputFuture.addListener(setFuture, DirectExecutor.INSTANCE);
                        return;
                    } catch (Throwable t) {
                        AbstractFuture.Failure failure;
                        try {
                            failure = new AbstractFuture.Failure(t);
                        } catch (Throwable creationError) {
                            failure = AbstractFuture.Failure.FALLBACK_INSTANCE;
                        }
                        AbstractFuture.ATOMIC_HELPER.casValue(this, setFuture, failure);
                        return;
                    }
                }
                localValue = value;
            }
            // If this future already holds a cancellation, it is passed back to the input with the
            // same interrupt flag.
            if (localValue instanceof AbstractFuture.Cancellation) {
                localInputFuture.cancel(((AbstractFuture.Cancellation) localValue).wasInterrupted);
            }
            return;
        }
        Object sourceResult;
        try {
            // Maps each way the input can end: a cancellation cancels this future without
            // interrupting, an ExecutionException sets its cause, and other runtime errors are set
            // as they are.
            sourceResult = Futures.getDone(localInputFuture);
        } catch (CancellationException e) {
            this.cancel(false);
            return;
        } catch (ExecutionException e) {
            this.setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.setException(e);
            return;
        }
        Object transformResult;
        try {
            transformResult = ((Function) localFunction).apply(sourceResult);
        } catch (Throwable t) {
            // The finally clears the function even when setException itself throws.
            try {
                this.setException(t);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        TransformFuture transformFuture = (TransformFuture) this;
        // A null result is stored as the NULL sentinel because a null value means still pending; a
        // compare-and-set from null to null would leave the future looking incomplete.
        Object result = transformResult == null ? AbstractFuture.NULL : transformResult;
        if (AbstractFuture.ATOMIC_HELPER.casValue(transformFuture, null, result)) {
            AbstractFuture.complete(transformFuture);
        }
    }
}
