/*
 * Callback pair: one method gets each characteristic event with its bytes, the other the bytes and
 * command of an unanswered request.
 */
package app.ring.ble2;

import device.CharacteristicEvent;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/** What the ring's GATT layer hands up: notified bytes, and commands left unanswered. */
public interface ConnectionCallbacks {
    void onDataReceived(CharacteristicEvent event, byte[] data);

    void onCommandTimeout(byte[] data, RingCommandEnum command);
}
