/*
 * Callback with no arguments, so it only signals that OTA has ended.
 */
package app.ota;

/** Told when a watch's firmware update over the Actions OTA route has ended. */
public interface OtaStateListener {
    void onOtaFinished();
}
