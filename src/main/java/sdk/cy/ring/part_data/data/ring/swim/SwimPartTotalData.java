/*
 * Plain holder for a swim's summary, with totals, averages and bests side by side. All are floats
 * apart from the timestamp and stay zero until assigned; nothing here is checked or derived.
 */
package sdk.cy.ring.part_data.data.ring.swim;

/** The figures over all laps; timestamp in seconds. */
public class SwimPartTotalData {
    public long timestamp;
    public float totalStrokes;
    public float totalCalories;
    public float totalLaps;
    public float totalSwimTime;
    public float averageStrokeRate;
    public float averagePace;
    public float averageSwimEfficiency;
    public float maxStrokeRate;
    public float bestPace;
    public float bestSwimEfficiency;
    public float swimStyle;
    public float totalDistance;
}
