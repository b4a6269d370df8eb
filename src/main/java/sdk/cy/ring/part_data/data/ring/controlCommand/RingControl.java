/*
 * RingData subtype that adds no fields or behaviour of its own.
 */
package sdk.cy.ring.part_data.data.ring.controlCommand;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingControl extends RingData {
}
