/*
 * Adapts an Observable to the Flowable type: each subscriber gets a WrappedSubscriber, which
 * subscribes to the Observable as an Observer, is handed downstream as the Subscription and
 * forwards every signal unchanged.
 */
package reactive2;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Wraps an Observable into a Flowable; requests from downstream are ignored.
 *
 * @param <T> the value type
 */
public final class FlowableWrapper<T> extends Flowable<T> {

    public final Observable<T> source;

    public FlowableWrapper(Observable<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new WrappedSubscriber<>(s));
    }

    public static final class WrappedSubscriber<T> implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Disposable subscription;

        public WrappedSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        /**
         * Demand is ignored, so items arrive as fast as the Observable emits them, whatever the
         * subscriber requested.
         */
        @Override
        public final void request(long n) {
            // NO-OP
        }

        @Override
        public final void cancel() {
            subscription.dispose();
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The Disposable is stored before onSubscribe goes downstream, so a subscriber that
            // cancels from inside onSubscribe finds it set.
            subscription = d;
            downstream.onSubscribe(this);
        }
    }
}
