/*
 * Plain public fields with no checks; every figure apart from the timestamp is a float, including
 * the swim style.
 */
package sdk.cy.ring.part_data.data.ring.swim;

/** One lap's figures; timestamp in seconds. */
public class SwimPartLapInfo {
    public long timestamp;
    public float strokes;
    public float swimStyle;
    public float swimTime;
    public float averageStrokeRate;
    public float averagePace;
    public float swimEfficiency;
    public float maxStrokeRate;
}
