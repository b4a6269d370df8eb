/*
 * Helpers for reading completed futures and chaining work onto them. getDone returns the value of
 * a future that must already be finished and builds a formatted IllegalStateException otherwise.
 * CallbackListener calls it directly, and TransformFuture calls it through
 * AbstractTransformFuture.run(), to turn a finished input into success or failure. transform
 * attaches a new TransformFuture to the input as a listener, so the function runs only after the
 * input completes.
 */
package com.google.common.util.concurrent;

import androidx.activity.result.BuilderSizes;
import androidx.health.platform.client.impl.ipc.ClientFunction;

import base.ToStringHelper;
import concurrent.FutureCallback;
import concurrent.FuturesBase;
import concurrent.ListenableFuture;
import concurrent.Uninterruptibles;
import internal.InternalFutureFailureAccess;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Futures extends FuturesBase {

    /**
     * Runnable attached to a future to route its finished outcome to the callback, calling
     * onFailure or onSuccess once per run.
     */
    public static final class CallbackListener<V> implements Runnable {

        public final FutureCallback<? super V> callback;
        public final Future<V> future;

        public CallbackListener(ListenableFuture future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public final void run() {
            Future<V> future = this.future;
            // Futures that implement InternalFutureFailureAccess can report a failure directly,
            // skipping the exception wrapping done by getDone.
            boolean hasFailureAccess = future instanceof InternalFutureFailureAccess;
            FutureCallback<? super V> callback = this.callback;
            if (hasFailureAccess) {
                Throwable failure = ((InternalFutureFailureAccess) future).tryInternalFastPathGetFailure();
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }
            V dataCallback;
            try {
                dataCallback = getDone(future);
            } catch (ExecutionException e) {
                // Unwraps the cause so the callback sees the original failure; a
                // CancellationException is a RuntimeException and lands in the next branch.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(dataCallback);
        }

        @Override
        public final String toString() {
            ToStringHelper toStringHelper = new ToStringHelper(CallbackListener.class.getSimpleName());
            ToStringHelper.ValueHolder valueHolder = new ToStringHelper.ValueHolder();
            // Appends one holder to the helper's linked list by linking it after the current tail
            // and moving the tail to it; the callback becomes its value.
            toStringHelper.holderTail.next = valueHolder;
            toStringHelper.holderTail = valueHolder;
            valueHolder.value = this.callback;
            return toStringHelper.toString();
        }
    }

    /**
     * Precondition: the future is done; otherwise an IllegalStateException is thrown, with its
     * message built inline by lenient formatting.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            String template = "Future was expected to be done: %s";
            Object[] args = new Object[1];
            args[0] = future;
            for (int index = 0; index < args.length; index++) {
                Object arg = args[index];
                // Each argument is turned into text up front, and null becomes the text "null".
                if (arg == null) {
                    arg = "null";
                } else {
                    try {
                        arg = arg.toString();
                    } catch (Exception e) {
                        String className = arg.getClass().getName();
                        String hash = Integer.toHexString(System.identityHashCode(arg));
                        String objectText = new StringBuilder(BuilderSizes.lengthPlus(hash, className.length() + 1))
                                .append(className).append('@').append(hash).toString();
                        Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING,
                                "Exception during lenientFormat for " + objectText, e);
                        String exceptionName = e.getClass().getName();
                        arg = new StringBuilder(exceptionName.length() + BuilderSizes.lengthPlus(objectText, 9))
                                .append("<").append(objectText).append(" threw ").append(exceptionName).append(">")
                                .toString();
                    }
                }
                args[index] = arg;
            }
            // Reserves 16 chars beyond the template for argument text; the builder grows if more
            // is needed.
            StringBuilder builder = new StringBuilder(template.length() + 16);
            int templateStart = 0;
            int argIndex = 0;
            // Fills placeholders left to right, one argument each. With this template's single %s
            // and one argument, the loop substitutes it and argIndex ends at 1, so no bracketed
            // tail is added.
            while (argIndex < args.length) {
                int placeholderStart = template.indexOf("%s", templateStart);
                if (placeholderStart == -1) {
                    break;
                }
                builder.append(template, templateStart, placeholderStart);
                builder.append(args[argIndex++]);
                templateStart = placeholderStart + 2;
            }
            // Copies whatever follows the last placeholder that was used.
            builder.append(template, templateStart, template.length());
            // Arguments without a placeholder are appended in square brackets.
            if (argIndex < args.length) {
                builder.append(" [");
                builder.append(args[argIndex++]);
                while (argIndex < args.length) {
                    builder.append(", ");
                    builder.append(args[argIndex++]);
                }
                builder.append(']');
            }
            throw new IllegalStateException(builder.toString());
        }
        return Uninterruptibles.getUninterruptibly(future);
    }

    public static AbstractTransformFuture.TransformFuture transform(ListenableFuture input, ClientFunction callback) {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        int initToken = AbstractTransformFuture.INIT_TOKEN;
        AbstractTransformFuture.TransformFuture transformFuture = new AbstractTransformFuture.TransformFuture(input, callback);
        // The TransformFuture is its own listener: its run() applies the function when the input
        // reports completion, via DirectExecutor.INSTANCE.
        input.addListener(transformFuture, executor);
        return transformFuture;
    }
}
