package sdk.cy.ring.part_data.data.ring;

/**
 * Carries nothing beyond the inherited command field.
 */
public class RingWearingState extends RingData {
}
