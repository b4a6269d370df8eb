/*
 * A one-shot latch that lets a thread wait until an RxJava stream either completes or fails, and
 * keeps the failure if there was one.
 */
package app.async;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatch extends CountDownLatch implements Consumer, Action {

    public Throwable error;

    public CompletionLatch() {
        super(1);
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        // The error is stored before countDown, so a thread that returns from await() sees it.
        this.error = (Throwable) throwable;
        countDown();
    }

    @Override
    public final void run() {
        countDown();
    }

}
