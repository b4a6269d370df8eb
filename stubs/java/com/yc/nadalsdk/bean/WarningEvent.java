// Stand-in for the vendor SDK's WarningEvent bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WarningEvent {
    private int eventType;

    public void setEventType(int eventType) { this.eventType = eventType; }
}
