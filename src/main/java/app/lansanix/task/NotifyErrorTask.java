/*
 * Runnable that passes an error code to the file system's error listener h, read when the task
 * runs rather than when it is built; with no listener set it does nothing.
 */
package app.lansanix.task;

import com.jieli.jl_lansanix.FatFileSystem;

import app.callback2.ErrorListener;

public final class NotifyErrorTask implements Runnable {
    public final FatFileSystem fileSystem;

    public final int code;

    @Override
    public final void run() {
        FatFileSystem fatFileSystem = this.fileSystem;
        int code = this.code;
        ErrorListener errorListener = fatFileSystem.h;
        if (errorListener != null) {
            errorListener.onError(code);
        }
    }

    public NotifyErrorTask(FatFileSystem fatFileSystem, int code) {
        this.fileSystem = fatFileSystem;
        this.code = code;
    }
}
