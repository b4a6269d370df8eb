/*
 * Adapts an RxJava Observer into a Consumer, so each accepted item goes straight to the wrapped
 * observer's onNext and to nothing else.
 */
package rx.operators;

import io.reactivex.functions.Consumer;
import io.reactivex.Observer;

public final class NextObserverConsumer<T> implements Consumer<T> {
    public final Observer<T> observer;

    public NextObserverConsumer(Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void accept(T t) throws Exception {
        this.observer.onNext(t);
    }
}
