// Stand-in for the vendor SDK's WorkoutPace bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorkoutPace {
    private int recordId;
    private int paceIndex;

    public int getRecordId() { return recordId; }

    public void setRecordId(int recordId) { this.recordId = recordId; }

    public int getPaceIndex() { return paceIndex; }

    public void setPaceIndex(int paceIndex) { this.paceIndex = paceIndex; }
}
