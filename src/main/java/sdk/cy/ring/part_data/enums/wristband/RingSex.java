/*
 * Sex values for ring user data; RingTimeUnitUser defaults to MAN.
 */
package sdk.cy.ring.part_data.enums.wristband;

public enum RingSex {
    MAN,
    WOMAN
}
