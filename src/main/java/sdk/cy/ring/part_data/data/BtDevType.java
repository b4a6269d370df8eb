/*
 * Lists two device kinds: WATCH_RING and BS_ECG.
 */
package sdk.cy.ring.part_data.data;

public enum BtDevType {
    WATCH_RING, BS_ECG,
}
