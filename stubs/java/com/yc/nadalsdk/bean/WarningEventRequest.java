// Stand-in for the vendor SDK's WarningEventRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WarningEventRequest {
    private int startTime;
    private int endTime;
    private int type;

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }

    public int getType() { return type; }
}
