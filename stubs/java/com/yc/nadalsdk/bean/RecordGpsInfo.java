// Stand-in for the vendor SDK's RecordGpsInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordGpsInfo {
    private int dataItemList;
    private int startTime;
    private int endTime;
    private int fileSize;

    public int getDataItemList() { return dataItemList; }

    public int getStartTime() { return startTime; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public int getEndTime() { return endTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setFileSize(int fileSize) { this.fileSize = fileSize; }
}
