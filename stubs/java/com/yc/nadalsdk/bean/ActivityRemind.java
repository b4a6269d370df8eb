// Stand-in for the vendor SDK's ActivityRemind bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ActivityRemind {
    public int getCyclePeriod() { return cyclePeriod; }
    public boolean getEnable() { return enable; }
    public int getFromTimeHour() { return fromTimeHour; }
    public int getFromTimeMinute() { return fromTimeMinute; }
    public int getRemindInterval() { return remindInterval; }
    public int getToTimeHour() { return toTimeHour; }
    public int getToTimeMinute() { return toTimeMinute; }
    private boolean enable;
    private int remindInterval;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;
    private int cyclePeriod;

    public void setEnable(boolean enable) { this.enable = enable; }

    public void setRemindInterval(int remindInterval) { this.remindInterval = remindInterval; }

    public void setFromTimeHour(int fromTimeHour) { this.fromTimeHour = fromTimeHour; }

    public void setFromTimeMinute(int fromTimeMinute) { this.fromTimeMinute = fromTimeMinute; }

    public void setToTimeHour(int toTimeHour) { this.toTimeHour = toTimeHour; }

    public void setToTimeMinute(int toTimeMinute) { this.toTimeMinute = toTimeMinute; }

    public void setCyclePeriod(int cyclePeriod) { this.cyclePeriod = cyclePeriod; }
}
