package rx.operators;

import disposables.Disposable;
import functions.Action;
import io.reactivex.functions.Consumer;
import observers.LifecycleObserver;
import io.reactivex.Observable;
import reactive.Observer;

/**
 * Wraps each subscriber in a LifecycleObserver along with the subscribe and dispose callbacks. All
 * callback handling happens in that observer.
 */
public final class ObservableDoOnLifecycle<T> extends UpstreamObservable<T, T> {
    public final Consumer<? super Disposable> onSubscribeAction;

    public final Action onDisposeAction;

    public ObservableDoOnLifecycle(Observable2<T> source, Consumer<? super Disposable> consumer, Action action) {
        super(source);
        this.onSubscribeAction = consumer;
        this.onDisposeAction = action;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new LifecycleObserver<>(observer, this.onSubscribeAction, this.onDisposeAction));
    }
}
