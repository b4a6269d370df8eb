/*
 * Runnable that delivers one long to a data callback when it runs, passing it as a long, and does
 * nothing when the callback is null.
 */
package app.lansanix.task;

import com.jieli.jl_lansanix.FatFileSystem;

import app.callback2.DataCallback;

public final class NotifyLongTask implements Runnable {
    public final DataCallback callback;

    public final long value;

    @Override
    public final void run() {
        DataCallback dataCallback = this.callback;
        long value = this.value;
        String[] strArr = FatFileSystem.m;
        if (dataCallback != null) {
            dataCallback.onData(value);
        }
    }

    public NotifyLongTask(DataCallback dataCallback, long value) {
        this.callback = dataCallback;
        this.value = value;
    }
}
