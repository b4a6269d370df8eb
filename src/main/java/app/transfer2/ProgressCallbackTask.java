/*
 * Runnable that forwards one progress value to the owner's progressListener, read at run time;
 * nothing happens when no listener is set.
 */
package app.transfer2;

import app.callback2.ProgressListener;

public final class ProgressCallbackTask implements Runnable {

    public final FileTransfer owner;
    public final float progress;

    public ProgressCallbackTask(FileTransfer owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        ProgressListener listener = owner.progressListener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
