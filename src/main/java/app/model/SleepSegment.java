/*
 * Plain holder of one status run; the constructor stores duration as given rather than working it
 * out from start and end.
 */
package app.model;

/** A run of one sleep status, minutes of the day. */
public class SleepSegment {
    public int startTime;
    public int endTime;
    public int duration;
    public int status;

    public SleepSegment(int startTime, int endTime, int duration, int status) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.status = status;
    }
}
