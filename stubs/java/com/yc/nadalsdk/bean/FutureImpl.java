// Stand-in for the vendor SDK's FutureImpl (vendor AAR not available): a transfer's Future that the
// SDK marks done; it carries no value.
package com.yc.nadalsdk.bean;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FutureImpl implements Future<Object> {
    private boolean cancelled;
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    private volatile boolean done;

    public void setDone(boolean done) { this.done = done; }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) { return false; }

    @Override
    public boolean isCancelled() { return false; }

    @Override
    public boolean isDone() { return done; }

    @Override
    public Object get() { return null; }

    @Override
    public Object get(long timeout, TimeUnit unit) { return null; }
}
