/*
 * Holds only a static instance field, which stays null until it is assigned.
 */
package app.ble.dispatch;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
