/*
 * Plain holder of a day's sleep with naps. Its span and group lists stay null until set, and no
 * field is checked.
 */
package app.model;

import java.util.List;

/** A day's sleep as the band stores it with naps: totals, spans and the night's groups. */
public class SnoozeSleepInfo {
    public String date;
    public int deepTime;
    public int lightTime;
    public int activeTime;
    public int activeCount;
    public int remTime;
    public int startSleepTime;
    public int endSleepTime;
    public int sleepTotalTime;
    public List<SleepSample> snoozeTimeList;
    public List<SleepGroup> sleepGroupList;
}
