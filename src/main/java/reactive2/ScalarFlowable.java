/*
 * Flowable holding one value fixed at construction: call returns it for callers that read scalar
 * sources directly, and each subscriber gets a ScalarSubscription that emits it once on request
 * and then completes.
 */
package reactive2;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.subscriptions.ScalarSubscription;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

public final class ScalarFlowable<T> extends Flowable<T> implements ScalarCallable<T> {

    public final T value;

    public ScalarFlowable(Integer value) {
        this.value = (T)value;
    }

    @Override
    public final T call() {
        return value;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<>(s, value));
    }

}
