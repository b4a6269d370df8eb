/*
 * Plain public fields, zero until assigned; even the counts and the paused flag are held as
 * floats, so compare them with care.
 */
package sdk.cy.ring.part_data.data.ring.swim;

/** A swim's live figures; timestamp in seconds. */
public class SwimPartRealtimeInfo {
    public long timestamp;
    public float totalStrokes;
    public float totalLaps;
    public float totalSwimTime;
    public float strokeRate;
    public float totalCalories;
    public float distance;
    public float paused;
    public float heartRateZone;
}
