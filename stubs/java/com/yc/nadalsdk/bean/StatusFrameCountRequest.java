// Stand-in for the vendor SDK's StatusFrameCountRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StatusFrameCountRequest {
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }
}
