// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class SleepTimeInfo {
    public String calendar;
    public int deepTime, lightTime, sleepTotalTime, awakeCount, awakeTime, beginTime, endTime;
    public int[] sleepStatueArray, durationTimeArray, timePointArray;

    public String getCalendar() { return calendar; }

    public int getDeepTime() { return deepTime; }

    public int getLightTime() { return lightTime; }

    public int getSleepTotalTime() { return sleepTotalTime; }

    public int getAwakeCount() { return awakeCount; }

    public int getAwakeTime() { return awakeTime; }

    public int getBeginTime() { return beginTime; }

    public int getEndTime() { return endTime; }

    public int[] getSleepStatueArray() { return sleepStatueArray; }

    public int[] getDurationTimeArray() { return durationTimeArray; }

    public int[] getTimePointArray() { return timePointArray; }
}
