package app.callback2;

/**
 * Progress listener.
 */
public interface ProgressListener {

    void onStart(final String msg);

    /**
     * Progress arrives as an int here but as a float in onProgress.
     */
    void onStop(final int progress);

    /**
     * Reports the current progress.
     */
    void onProgress(final float progress);
}
