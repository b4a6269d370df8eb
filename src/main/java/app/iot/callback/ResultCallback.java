/*
 * Callback for an outcome: success, or failure with a code and a message.
 */
package app.iot.callback;

public interface ResultCallback {
    void onSuccess();
    void onFailure(int code, String message);
}
