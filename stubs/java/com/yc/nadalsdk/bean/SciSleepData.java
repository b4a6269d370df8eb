// Stand-in for the vendor SDK's SciSleepData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class SciSleepData {
    private int startTime;
    private int endTime;
    private int sleepTotalTime;
    private int sleepDetailList;

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setSleepTotalTime(int sleepTotalTime) { this.sleepTotalTime = sleepTotalTime; }

    public int getSleepDetailList() { return sleepDetailList; }
}
