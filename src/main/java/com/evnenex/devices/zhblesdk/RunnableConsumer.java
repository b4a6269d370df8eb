/*
 * Adapts a Runnable to an RxJava Consumer of Long, so a timer emission runs it; the emitted value
 * is ignored.
 */
package com.evnenex.devices.zhblesdk;

public final class RunnableConsumer implements io.reactivex.functions.Consumer<Long> {
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        runnable.run();
    }
}
