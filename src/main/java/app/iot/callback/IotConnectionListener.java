/*
 * Callback for connection events: connected, disconnected, or a failure with a message and a code.
 */
package app.iot.callback;

public interface IotConnectionListener {
    void onIotConnected();
    void onIotDisconnected();
    void onIotConnectFailure(String message, int code);
}
