/*
 * Holder of one sleep group of a night; its fields are public and unchecked.
 */
package app.model;

import java.util.List;

/** One sleep of a night: its length, deep and light minutes, point of the day and its segments. */
public class SleepGroup {
    public int duration;
    public int deepTime;
    public int lightTime;
    public int timePoint;
    public List<SleepSegment> segments;
}
