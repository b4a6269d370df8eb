/*
 * Runs side-effect callbacks for each signal of an upstream Observable before passing that signal
 * downstream. subscribeActual wraps every subscriber in a DoOnEachObserver, which calls the
 * matching next, error or complete hook and then forwards the signal. After a terminal event
 * reaches downstream, it runs the after-terminate action. A done flag lets each observer terminate
 * only once. A throwing onNext hook disposes upstream and becomes an error, and a throwing
 * complete hook turns completion into an error.
 */
package rx.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;

    public ObservableDoOnEach(
            ObservableSource<T> source,
            Consumer<? super T> consumer,
            Consumer<? super Throwable> consumer2,
            Action action,
            Action action2) {
        super(source);
        this.onNextAction = consumer;
        this.onErrorAction = consumer2;
        this.onCompleteAction = action;
        this.onAfterTerminateAction = action2;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own observer and done flag, while all of them share the same
        // five callbacks.
        this.source.subscribe(new DoOnEachObserver<>(observer, this.onNextAction, this.onErrorAction, this.onCompleteAction, this.onAfterTerminateAction));
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        public final Action onAfterTerminateAction;
        public final Action onCompleteAction;
        public final Observer<? super T> downstream;
        public final Consumer<? super T> onNextAction;
        public final Consumer<? super Throwable> onErrorAction;
        /**
         * Set by the first terminal event that gets through. After that, onNext and onComplete are
         * ignored, and any further onError goes to RxJavaPlugins instead of downstream.
         */
        public boolean done;
        public Disposable upstream;

        public DoOnEachObserver(Observer<? super T> observer, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Action action2) {
            this.downstream = observer;
            this.onNextAction = consumer;
            this.onErrorAction = consumer2;
            this.onCompleteAction = action;
            this.onAfterTerminateAction = action2;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate refuses a second subscription, so upstream is assigned once. Downstream
            // receives this observer, so its dispose call reaches upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                try {
                    this.onNextAction.accept(t);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // Upstream is disposed before the error is reported, so no more items arrive
                    // after the failure.
                    this.upstream.dispose();
                    // done is still false here, so the error path runs in full, including
                    // onErrorAction and onAfterTerminateAction.
                    this.onError(th);
                    return;
                }

                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (!this.done) {
                this.done = true;

                try {
                    this.onErrorAction.accept(th);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    // If the error hook itself throws, downstream gets both failures together: the
                    // original error and the hook's exception become one CompositeException.
                    th = new CompositeException(th, th2);
                }

                this.downstream.onError(th);

                try {
                    // This runs only after downstream has been told. Its failure can no longer be
                    // sent downstream, so it goes to the global RxJavaPlugins handler.
                    this.onAfterTerminateAction.run();
                } catch (Throwable th3) {
                    Exceptions.throwIfFatal(th3);
                    RxJavaPlugins.onError(th3);
                }
            } else {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                try {
                    this.onCompleteAction.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // done is set only after onCompleteAction succeeds, which leaves this onError
                    // call free to run and report the failure instead of completing.
                    this.onError(th);
                    return;
                }

                this.done = true;
                this.downstream.onComplete();

                try {
                    this.onAfterTerminateAction.run();
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    RxJavaPlugins.onError(th2);
                }

            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
