/*
 * Holds the single upstream source that subclasses read T values from and turn into U values. Only
 * classes in this package can construct it.
 */
package rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/** Base of the operators here: an Observable that reads from one upstream source. */
public abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
