// Stand-in for the vendor SDK's WorkoutPace bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class WorkoutPace {
    private int recordId;
    private int paceIndex;

    public int getRecordId() { return recordId; }

    public void setRecordId(int recordId) { this.recordId = recordId; }

    public int getPaceIndex() { return paceIndex; }

    public void setPaceIndex(int paceIndex) { this.paceIndex = paceIndex; }

    private ArrayList<WorkoutPace.PaceData> paceDataList;

    public void setPaceDataList(ArrayList<WorkoutPace.PaceData> paceDataList) { this.paceDataList = paceDataList; }

    public static class PaceData {
        private int time;
        private int time2;
        private int currSpeed;
        private int avgSpeed;
        private int distance;

        public PaceData(int time, int time2, int currSpeed, int avgSpeed, int distance) { this.time = time; this.time2 = time2; this.currSpeed = currSpeed; this.avgSpeed = avgSpeed; this.distance = distance; }
    }
}
