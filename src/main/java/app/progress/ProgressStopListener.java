/*
 * Progress listener that reads each update as a thread id and clears the session's running thread
 * when the ids match; onStart is ignored.
 */
package app.progress;

import app.callback.ProgressListener;

public final class ProgressStopListener implements ProgressListener {
    public final WatchSession session;

    public ProgressStopListener(WatchSession session) {
        this.session = session;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(long update) {
        Thread thread = session.runningThread;
        if ((thread != null) && (thread.getId() == update)) {
            session.runningThread = null;
        }
    }
}
