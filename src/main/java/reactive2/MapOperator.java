/*
 * Flowable map operator: subscribeActual wraps the downstream in a mapping subscriber, using the
 * conditional variant when the downstream can accept or reject items through tryOnNext. Each item
 * goes through mapper, and a null result becomes an error. A mapper failure cancels upstream and
 * ends the stream with onError. When fusion is negotiated, the mapper runs in poll on items pulled
 * from the upstream queue instead of in onNext.
 */
package reactive2;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    public final Function<? super T, ? extends U> mapper;

    public MapOperator(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Subscriber<? super U> s) {
        if (s instanceof ConditionalSubscriber) {
            //noinspection unchecked
            source.subscribe(new MapConditionalSubscriber<>((ConditionalSubscriber<? super U>) s, mapper));
        } else {
            source.subscribe(new MapSubscriber<>(s, mapper));
        }
    }


    public static final class MapConditionalSubscriber<T, U> extends BasicFuseableConditionalSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalSubscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final U poll() throws Exception {
            // Returns null when the upstream queue has nothing right now; an exception from mapper
            // leaves through poll to whoever drains the queue.
            T t = qs.poll();
            if (t != null) {
                U u = mapper.apply(t);
                ObjectHelper.requireNonNull(u, "The mapper function returned a null value.");
                return u;
            }
            return null;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public final int requestFusion(int mode) {
            // fuse with the upstream queue unless flag 4 is requested
            QueueSubscription queue = qs;
            int fusedMode;
            // For example, mode 3 has bit 4 clear and is forwarded upstream; mode 7 has it set and
            // gets 0, no fusion, so items then come through onNext.
            if (queue != null && (mode & 4) == 0) {
                fusedMode = queue.requestFusion(mode);
                if (fusedMode != 0) {
                    // Recording the granted mode makes onNext treat its calls as signals rather
                    // than items.
                    sourceMode = fusedMode;
                }
            } else {
                fusedMode = 0;
            }
            return fusedMode;
        }

        @Override
        public final void onNext(T t) {
            // done is set once the stream has terminated, so items arriving after an error are
            // dropped.
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                // In fused mode onNext carries no item of its own; null tells the downstream to
                // drain through poll, where the mapper is applied.
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others cancel upstream before onError so no more
                // items arrive after the failure.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            U v;

            try {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                // true counts the item as handled, and the done flag set by onError makes later
                // calls return false.
                return true;
            }

            // The downstream's answer is passed back, so an item it rejects is reported upstream
            // as not consumed.
            return downstream.tryOnNext(v);
        }
    }

    /**
     * Same mapping, fusion and error steps as MapConditionalSubscriber, for downstreams without
     * tryOnNext.
     */
    public static final class MapSubscriber<T, U> extends BasicFuseableSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Subscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final U poll() throws Exception {
            T t = qs.poll();
            if (t != null) {
                U u = mapper.apply(t);
                ObjectHelper.requireNonNull(u, "The mapper function returned a null value.");
                return u;
            }
            return null;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public final int requestFusion(int mode) {
            // fuse with the upstream queue unless flag 4 is requested
            QueueSubscription queue = qs;
            int fusedMode;
            if (queue != null && (mode & 4) == 0) {
                fusedMode = queue.requestFusion(mode);
                if (fusedMode != 0) {
                    sourceMode = fusedMode;
                }
            } else {
                fusedMode = 0;
            }
            return fusedMode;
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }
            downstream.onNext(v);
        }
    }
}
