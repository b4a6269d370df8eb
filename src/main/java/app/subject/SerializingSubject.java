/*
 * Wraps another SubjectBase so that its observer callbacks never run on two threads at once, while
 * subscribers go straight to the wrapped subject. Each callback tries to claim the emitting flag
 * under the lock. A caller that finds the flag already claimed stores its notification in queue
 * instead. The thread that holds the flag delivers its own call and then drains whatever others
 * queued. The volatile terminated flag is set once by onError or onComplete and turns away later
 * calls.
 */
package app.subject;

import app.async.AppendOnlyList;

import filter.Condition;

import io.reactivex.internal.util.NotificationLite;

import reactive.StreamObserver;

public final class SerializingSubject<T> extends SubjectBase<T> implements Condition {
    public final SubjectBase<T> downstream;
    /**
     * True while some thread owns delivery; it is read and written only inside synchronized
     * (this).
     */
    public boolean emitting;
    public volatile boolean terminated;
    /**
     * Notifications that arrived while another thread was emitting; null when nothing is pending,
     * and reset to null each time drainQueue takes it.
     */
    public AppendOnlyList<Object> queue;

    public SerializingSubject(SubjectBase<T> actual) {
        this.downstream = actual;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(resource.Releasable d) {
        boolean needDispose = false;
        if (!terminated) {
            synchronized (this) {
                if (!terminated) {
                    if (emitting) {
                        AppendOnlyList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyList<>();
                            queue = q;
                        }
                        // Another thread is delivering, so the wrapped form of d is left for that
                        // thread's drainQueue to replay.
                        q.add(NotificationLite.c(d));
                        return;
                    }
                    emitting = true;
                } else {
                    needDispose = true;
                }
            }
        } else {
            needDispose = true;
        }
        // A subscription that arrives after termination is disposed rather than forwarded.
        if (needDispose) {
            d.dispose();
        } else {
            downstream.onSubscribe(d);
            drainQueue();
        }
    }

    @Override
    public void onNext(T value) {
        // Checked without the lock first, then again inside it, so calls after termination skip
        // synchronization.
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyList<>();
                    queue = q;
                }
                q.add(value);
                return;
            }
            emitting = true;
        }
        downstream.onNext(value);
        drainQueue();
    }

    @Override
    public void onError(Throwable e) {
        if (terminated) {
            errors.ErrorReporter.report(e);
        } else {
            boolean reportError;
            synchronized (this) {
                if (terminated) {
                    reportError = true;
                } else {
                    // terminated is set before the queue is touched, so calls racing with this one
                    // stop queuing.
                    terminated = true;
                    if (emitting) {
                        AppendOnlyList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyList<>();
                            queue = q;
                        }
                        // Written into the first slot of the head chunk, replacing what was there
                        // rather than appending, so the pending drain meets it first.
                        q.head[0] = NotificationLite.d(e);
                        return;
                    }
                    reportError = false;
                    emitting = true;
                }
            }
            // True only when another thread terminated between the unlocked check and the lock;
            // the error then goes to ErrorReporter instead of downstream.
            if (reportError) {
                errors.ErrorReporter.report(e);
            } else {
                downstream.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                AppendOnlyList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyList<>();
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            emitting = true;
        }
        // emitting is never cleared on this path; terminated already turns away every later call.
        downstream.onComplete();
    }

    // Replays queued notifications until the queue stays empty; each chunk holds four items and links to the next one.
    public final void drainQueue() {
        outer:
        for (; ; ) {
            AppendOnlyList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // Clearing emitting in the same lock that saw no queue means nothing can be
                    // queued without some thread draining it.
                    emitting = false;
                    return;
                }
                // Taking the whole list and nulling the field lets other threads start a fresh
                // list while this one replays outside the lock.
                queue = null;
            }
            for (Object[] chunk = q.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = chunk[i];
                    if (o == null) {
                        // A null slot ends the filled entries of this chunk; the walk moves on to
                        // the next chunk.
                        break;
                    }
                    if (test(o)) {
                        // A true result skips the rest of this list and goes back to fetch the
                        // queue again.
                        continue outer;
                    }
                }
            }
        }
    }

    @Override
    public final boolean test(Object o) {
        // Passes one queued object and the wrapped subject to NotificationLite.b; drainQueue
        // treats a true result as the signal to stop this list.
        return NotificationLite.b(downstream, o);
    }
}
