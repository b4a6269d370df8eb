/*
 * instance stays null until a caller assigns it, and resultCode starts at 100000.
 */
package app.ble.dispatch;

/** Result of the last raw data hand-over to the watch's JL side. */
public final class DataTransferState {
    public static DataTransferState instance;
    public int resultCode = 100000;
}
