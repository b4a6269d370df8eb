/*
 * Drops the first count items of an upstream Observable and relays the rest, passing errors and
 * completion through unchanged. Each subscriber gets its own SkipObserver with a separate
 * remaining counter, so separate subscriptions skip independently.
 */
package rx.operators;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ObservableSkip<T> extends UpstreamObservable<T, T> {
    public final long count;

    public ObservableSkip(ObservableSource<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The counter starts from count for each new subscriber, so resubscribing skips the same
        // number of items again.
        this.source.subscribe(new SkipObserver<>(observer, this.count));
    }

    public static final class SkipObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public long remaining;
        public Disposable upstream;

        public SkipObserver(Observer<? super T> observer, long j) {
            this.downstream = observer;
            this.remaining = j;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            long j = this.remaining;
            // Counts down to zero before delivering anything. With count 2, items A and B are
            // dropped and C onward are passed on. A count of 0 passes everything. A negative count
            // only moves further from zero, so no item is delivered.
            if (j != 0) {
                this.remaining--;
            } else {
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onError(Throwable th) {
            // Terminal signals are forwarded even while items are still being skipped, so a source
            // shorter than count completes with no items.
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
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
