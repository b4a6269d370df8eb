/*
 * Plain holder of a day's sleep. The three arrays run side by side, one entry per segment, and
 * stay null until filled.
 */
package app.model;

import java.util.List;

/** A day's sleep as the sync writes it: totals and, per segment, duration, status and end point. */
public class SleepSummary {
    public String date;
    public int startSleepTime;
    public int endSleepTime;
    public int sleepTotalTime;
    public int deepTime;
    public int lightTime;
    public int activeTime;
    public int activeCount;
    public int remTime;
    public int[] sleepTimeArray;
    public int[] sleepTimeStatusArray;
    public int[] sleepTimePointArray;
    public List<SleepSample> snoozeTimeList;
}
