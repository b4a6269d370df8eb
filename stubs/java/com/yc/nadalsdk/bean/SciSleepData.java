// Stand-in for the vendor SDK's SciSleepData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * Holds a sleep span and its SleepDetailData segments. startTime, endTime and sleepTotalTime have
 * no getters in this stub, and getSleepDetailList returns null until the list is set.
 */
public class SciSleepData {
    private int startTime;
    private int endTime;
    private int sleepTotalTime;

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setSleepTotalTime(int sleepTotalTime) { this.sleepTotalTime = sleepTotalTime; }

    public List<SciSleepData.SleepDetailData> getSleepDetailList() { return sleepDetailList; }

    private List<SciSleepData.SleepDetailData> sleepDetailList;

    public void setSleepDetailList(List<SciSleepData.SleepDetailData> sleepDetailList) { this.sleepDetailList = sleepDetailList; }

    public static class SleepDetailData {
        private int startTime;
        private int endTime;
        private int sleepTime;
        private int sleepType;

        public int getStartTime() { return startTime; }

        public void setStartTime(int startTime) { this.startTime = startTime; }

        public int getEndTime() { return endTime; }

        public void setEndTime(int endTime) { this.endTime = endTime; }

        public int getSleepTime() { return sleepTime; }

        public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }

        public int getSleepType() { return sleepType; }

        public void setSleepType(int sleepType) { this.sleepType = sleepType; }
    }
}
