/*
 * Callbacks for the three points in an update's life.
 */
package ota;

/**
 * Told when a firmware update starts, stops or is cancelled.
 */
public interface OtaListener {
    void onStartOTA();

    void onStopOTA();

    void onCancelOTA();
}
