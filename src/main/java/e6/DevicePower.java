package e6;

/** A device's battery power report, handed on to DevicePowerListener. */
public class DevicePower {
}
