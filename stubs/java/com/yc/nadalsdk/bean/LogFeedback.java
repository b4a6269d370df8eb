// Stand-in for the vendor SDK's LogFeedback bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class LogFeedback {
    private int eventType;
    private int eventInfo;

    public void setEventType(int eventType) { this.eventType = eventType; }

    public void setEventInfo(int eventInfo) { this.eventInfo = eventInfo; }
}
