package rx.operators;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Wraps each subscriber in a DisposableLambdaObserver along with the subscribe and dispose callbacks. All
 * callback handling happens in that observer.
 */
public final class ObservableDoOnLifecycle<T> extends UpstreamObservable<T, T> {
    public final Consumer<? super Disposable> onSubscribeAction;

    public final Action onDisposeAction;

    public ObservableDoOnLifecycle(Observable<T> source, Consumer<? super Disposable> consumer, Action action) {
        super(source);
        this.onSubscribeAction = consumer;
        this.onDisposeAction = action;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new DisposableLambdaObserver<>(observer, this.onSubscribeAction, this.onDisposeAction));
    }
}
