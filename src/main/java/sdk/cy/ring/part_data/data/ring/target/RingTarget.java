package sdk.cy.ring.part_data.data.ring.target;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * Adds no fields; an instance holds only what RingData holds.
 */
public class RingTarget extends RingData {
}
