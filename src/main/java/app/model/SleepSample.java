/*
 * Plain holder of one span's start, end and status.
 */
package app.model;

/** One span of the band's sleep status list, minutes of the day. */
public class SleepSample {
    public int startTime;
    public int endTime;
    public int status;
}
