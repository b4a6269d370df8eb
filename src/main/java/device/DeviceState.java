/*
 * Mutable device record in which connectParam defaults to 0.
 */
package device;

/** What is known of a connected device. */
public class DeviceState {
    public int connectParam;
}
