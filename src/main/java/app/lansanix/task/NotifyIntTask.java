/*
 * Runnable that delivers one int to a data callback when it runs, and does nothing when the
 * callback is null, so it can be posted without checking first.
 */
package app.lansanix.task;

import com.jieli.jl_lansanix.FatFileSystem;

import app.callback2.DataCallback;

public final class NotifyIntTask implements Runnable {
    public final DataCallback callback;

    public final int value;

    @Override
    public final void run() {
        DataCallback dataCallback = this.callback;
        int value = this.value;
        String[] strArr = FatFileSystem.m;
        if (dataCallback != null) {
            dataCallback.onData(value);
        }
    }

    public NotifyIntTask(DataCallback dataCallback, int value) {
        this.callback = dataCallback;
        this.value = value;
    }
}
