// Stand-in for the vendor SDK's WarningEvent bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class WarningEvent {
    private int eventType;

    public void setEventType(int eventType) { this.eventType = eventType; }

    private ArrayList<WarningEvent.DetailSummary> summaryList;

    public void setSummaryList(ArrayList<WarningEvent.DetailSummary> summaryList) { this.summaryList = summaryList; }

    public static class DetailItem {
        private int time;
        private int heartRate;

        public DetailItem(int time, int heartRate) { this.time = time; this.heartRate = heartRate; }
    }

    public static class DetailSummary {
        private int startTime;
        private int endTime;
        private int minHeartRate;
        private int maxHeartRate;
        private int warningLimit;
        private ArrayList<WarningEvent.DetailItem> itemList;

        public void setStartTime(int startTime) { this.startTime = startTime; }

        public void setEndTime(int endTime) { this.endTime = endTime; }

        public void setMinHeartRate(int minHeartRate) { this.minHeartRate = minHeartRate; }

        public void setMaxHeartRate(int maxHeartRate) { this.maxHeartRate = maxHeartRate; }

        public void setWarningLimit(int warningLimit) { this.warningLimit = warningLimit; }

        public void setItemList(ArrayList<WarningEvent.DetailItem> itemList) { this.itemList = itemList; }
    }
}
