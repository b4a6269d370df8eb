package com.evnenex.devices.zhblesdk;

public final class RunnableConsumer implements ca.f_2<Long> {
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * The emitted value is ignored; each emission runs the wrapped task once.
     */
    @Override
    public void accept(Long aLong) throws Exception {
        runnable.run();
    }
}
