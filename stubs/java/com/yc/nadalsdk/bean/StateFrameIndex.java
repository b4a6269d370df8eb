// Stand-in for the vendor SDK's StateFrameIndex bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StateFrameIndex {
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }

    private int frameCount;

    public int getFrameCount() { return frameCount; }

    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
}
