// Stand-in for the vendor SDK's DoNotDisturbInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DoNotDisturbInfo {
    public boolean getAllDayEnable() { return allDayEnable; }
    public boolean getCloseMessageRemind() { return closeMessageRemind; }
    public boolean getCloseVibration() { return closeVibration; }
    public int getFromTimeHour() { return fromTimeHour; }
    public int getFromTimeMinute() { return fromTimeMinute; }
    public boolean getTimingEnable() { return timingEnable; }
    public int getToTimeHour() { return toTimeHour; }
    public int getToTimeMinute() { return toTimeMinute; }
    private boolean allDayEnable;
    private boolean timingEnable;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;
    private boolean closeVibration;
    private boolean closeMessageRemind;

    public void setAllDayEnable(boolean allDayEnable) { this.allDayEnable = allDayEnable; }

    public void setTimingEnable(boolean timingEnable) { this.timingEnable = timingEnable; }

    public void setFromTimeHour(int fromTimeHour) { this.fromTimeHour = fromTimeHour; }

    public void setFromTimeMinute(int fromTimeMinute) { this.fromTimeMinute = fromTimeMinute; }

    public void setToTimeHour(int toTimeHour) { this.toTimeHour = toTimeHour; }

    public void setToTimeMinute(int toTimeMinute) { this.toTimeMinute = toTimeMinute; }

    public void setCloseVibration(boolean closeVibration) { this.closeVibration = closeVibration; }

    public void setCloseMessageRemind(boolean closeMessageRemind) { this.closeMessageRemind = closeMessageRemind; }
}
