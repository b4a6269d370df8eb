package sdk.cy.ring.part_data.data.ring;

/**
 * The wearing state byte the ring reports.
 */
public class RingWearingState extends RingData {
    public int state;
}
