/*
 * Plain holder in which only the fields of the sample's kind carry meaning; the rest keep Java's
 * defaults of 0 or null.
 */
package app.ring.timing;

/** One timed reading of the ring: its time (seconds and text) and the value of its kind. */
public class TimingSample {
    public long timestamp;
    public String time;
    public int heartRate;
    public int extraValue;
    public int bloodOxygen;
    public int systolic;
    public int diastolic;
    public float temperature;
}
