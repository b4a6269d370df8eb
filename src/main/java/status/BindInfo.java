/*
 * Holds one mutable state field, which is null until something assigns it.
 */
package status;

/** Last bind step the device reported. */
public class BindInfo {
    public com.evnenex.devices.connect.BindState state;
}
