/*
 * Base for operators that read from one upstream Flowable; a null source is rejected at
 * construction with a NullPointerException.
 */
package reactive2;

import io.reactivex.Flowable;

public abstract class UpstreamOperator<T, R> extends Flowable<R> {

    public final Flowable<T> source;

    public UpstreamOperator(Flowable<T> source) {
        if (source == null) throw new NullPointerException("source is null");
        this.source = source;
    }
}
