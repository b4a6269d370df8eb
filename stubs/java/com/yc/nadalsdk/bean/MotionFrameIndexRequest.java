// Stand-in for the vendor SDK's MotionFrameIndexRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionFrameIndexRequest {
    public void setEndTime(int endTime) { this.endTime = endTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }
}
