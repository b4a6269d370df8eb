/*
 * Callback that reports a start, then progress as current out of total with a message.
 */
package app.iot.callback;

public interface ProgressCallback {
    void onStart();
    void onProgress(int current, int total, String message);
}
