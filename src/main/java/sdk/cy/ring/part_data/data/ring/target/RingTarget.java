package sdk.cy.ring.part_data.data.ring.target;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * The ring's goals, in the order the target frame carries them: steps, calories, distance
 * (sent in metres, kept here in kilometres).
 */
public class RingTarget extends RingData {
    public int step;
    public int calorie;
    public int distance;
}
