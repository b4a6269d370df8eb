/*
 * Single-method contract for a Bluetooth object that can drop its link.
 */
package app.bluetooth2;

public interface BleDisconnectable {
    void disconnect();
}
