/*
 * Suppresses items from the main source until a second source emits an item or completes, then
 * relays every later main item. subscribeActual subscribes to the other source before the main
 * one, so the gate can open before the first main item arrives. Both subscriptions share a
 * two-slot ArrayCompositeDisposable, which downstream receives and which is disposed as a whole on
 * any error or on main completion. Downstream signals pass through a SerializedObserver because
 * the other source's error may arrive on a different thread from main items.
 */
package rx.operators;

import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.observers.SerializedObserver;

public final class ObservableSkipUntil<T, U> extends UpstreamObservable<T, T> {
    public final ObservableSource<U> other;

    public ObservableSkipUntil(ObservableSource<T> source, ObservableSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SerializedObserver<T> serialized = new SerializedObserver<>(observer);
        ArrayCompositeDisposable arrayCompositeDisposable = new ArrayCompositeDisposable(2);
        // Downstream gets the composite itself, so disposing it cancels both sources. For that
        // reason neither inner observer calls downstream.onSubscribe.
        serialized.onSubscribe(arrayCompositeDisposable);
        ObservableSkipUntil.SkipUntilObserver<T> skipUntilObserver = new ObservableSkipUntil.SkipUntilObserver<>(serialized, arrayCompositeDisposable);
        this.other.subscribe(new OtherObserver(arrayCompositeDisposable, skipUntilObserver, serialized));
        this.source.subscribe(skipUntilObserver);
    }

    public static final class SkipUntilObserver<T> implements Observer<T> {
        public final ArrayCompositeDisposable disposables;

        public final Observer<? super T> downstream;

        public Disposable upstream;

        // set once the other source has signalled
        public volatile boolean gateOpen;

        /**
         * Only the main source's onNext reads or writes this field. After the first item passes,
         * later items skip the volatile read of gateOpen.
         */
        public boolean emitting;

        public SkipUntilObserver(SerializedObserver<T> downstream, ArrayCompositeDisposable disposables) {
            this.downstream = downstream;
            this.disposables = disposables;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Slot 0 holds the main upstream and slot 1 holds the other source's upstream.
                this.disposables.setResource(0, d);
            }

        }

        @Override
        public final void onNext(T t) {
            if (this.emitting) {
                this.downstream.onNext(t);
            } else if (this.gateOpen) {
                this.emitting = true;
                this.downstream.onNext(t);
            }

        }

        @Override
        public final void onError(Throwable t) {
            // Main termination disposes the composite, which also cancels the other source if it
            // has not already finished.
            this.disposables.dispose();
            this.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            this.disposables.dispose();
            this.downstream.onComplete();
        }
    }

    public final class OtherObserver implements Observer<U> {
        public final ArrayCompositeDisposable disposables;

        public final SerializedObserver<T> downstream;

        public Disposable upstream;

        public final ObservableSkipUntil.SkipUntilObserver<T> mainObserver;

        public OtherObserver(ArrayCompositeDisposable disposables, SkipUntilObserver<T> mainObserver, SerializedObserver<T> downstream) {
            this.disposables = disposables;
            this.mainObserver = mainObserver;
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.disposables.setResource(1, d);
            }
        }

        @Override
        public final void onNext(U t) {
            // Only the first item matters, so the other subscription is cancelled as soon as it
            // has opened the gate.
            this.upstream.dispose();
            this.mainObserver.gateOpen = true;
        }

        @Override
        public final void onError(Throwable t) {
            // An error from the other source ends the whole stream and cancels the main source
            // along with it.
            this.disposables.dispose();
            this.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            // Completing without any item still opens the gate, so an empty other source lets
            // every main item through. Unlike an error, this completion is not forwarded
            // downstream.
            this.mainObserver.gateOpen = true;
        }
    }
}
