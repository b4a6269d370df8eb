package sdk.cy.ring.part_data.data.ring;

/**
 * The wearing habit the ring reports on a read.
 */
public class RingWearingHabits extends RingData {
    public int habit;
}
