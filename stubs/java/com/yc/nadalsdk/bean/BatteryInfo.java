// Stand-in for the vendor SDK's BatteryInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class BatteryInfo {
    private int percents;
    private int status;
    private int otherPercents;
    private int lastFullChargedTime;
    private int lastChargedDurationTime;
    private int lastChargedTime;

    public void setPercents(int percents) { this.percents = percents; }

    public int getPercents() { return percents; }

    public void setStatus(int status) { this.status = status; }

    public void setOtherPercents(int otherPercents) { this.otherPercents = otherPercents; }

    public void setLastFullChargedTime(int lastFullChargedTime) { this.lastFullChargedTime = lastFullChargedTime; }

    public void setLastChargedDurationTime(int lastChargedDurationTime) { this.lastChargedDurationTime = lastChargedDurationTime; }

    public void setLastChargedTime(int lastChargedTime) { this.lastChargedTime = lastChargedTime; }
}
