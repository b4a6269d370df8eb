/*
 * Callback for a check that either succeeds or fails with a message and a numeric code.
 */
package app.iot.callback;

public interface FgsCheckListener {
    void onFgsCheckSuccess();
    void onFgsCheckError(String message, int code);
}
