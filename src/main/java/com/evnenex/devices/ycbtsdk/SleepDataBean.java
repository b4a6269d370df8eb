/*
 * The fields are private and have only getters, so nothing here sets them; getSleepData hands back
 * the stored list itself, not a copy.
 */
package com.evnenex.devices.ycbtsdk;

import java.util.List;

/** One night's sleep block from the ring: its start and end in milliseconds and its segments. */
public class SleepDataBean {
    private long startTime;
    private long endTime;
    private List<RingSleepData> sleepData;

    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public List<RingSleepData> getSleepData() { return sleepData; }
}
