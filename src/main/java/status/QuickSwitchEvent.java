/*
 * Immutable: the three switches are fixed at construction, so a change on the device needs a new
 * event rather than an update to an old one.
 */
package status;

/** Raise-to-wake, do-not-disturb and continuous heart rate switches as the device reports them. */
public class QuickSwitchEvent {
    public final boolean taiwanSwitch;
    public final boolean disturbSwitch;
    public final boolean continuousHeartSwitch;

    public QuickSwitchEvent(boolean taiwanSwitch, boolean disturbSwitch, boolean continuousHeartSwitch) {
        this.taiwanSwitch = taiwanSwitch;
        this.disturbSwitch = disturbSwitch;
        this.continuousHeartSwitch = continuousHeartSwitch;
    }
}
