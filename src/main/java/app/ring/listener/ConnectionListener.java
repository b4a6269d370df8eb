/*
 * Implementers must handle state changes and failed connects; identify failures are optional and
 * ignored unless overridden.
 */
package app.ring.listener;

import sdk.cy.ring.part_sdk.enums.BtConnState;

/** The ring link's state changes and failures. */
public interface ConnectionListener {
    void onConnectionStateChanged(BtConnState state);

    void onConnectFailed();

    default void onIdentifyFailed() {
    }
}
