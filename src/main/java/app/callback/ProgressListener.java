package app.callback;

/**
 * As the progress callback interface .
 */
public interface ProgressListener {

    /**
     * Start progress listening
     */
    void onStart();

    /**
     * Change the listening progress
     *
     * @param progress Current progress
     */
    void onProgress(long progress);
}
