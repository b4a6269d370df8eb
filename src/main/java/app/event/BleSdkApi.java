/*
 * Receiver of a periodic clock tick.
 */
package app.event;

/**
 * A device stack that DeviceEventRegistry ticks with the current time.
 */
public interface BleSdkApi {
    /**
     * Called on the main thread with epoch milliseconds.
     */
    void timeChange(long time);
}
