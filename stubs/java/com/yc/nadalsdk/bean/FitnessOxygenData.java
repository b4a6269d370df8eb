// Stand-in for the vendor SDK's FitnessOxygenData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessOxygenData {
    public void setCalendar(String calendar) { this.calendar = calendar; }
    private String calendarTime;
    public void setCalendarTime(String calendarTime) { this.calendarTime = calendarTime; }
    public void setOxygenValue(int oxygenValue) { this.oxygenValue = oxygenValue; }
    public void setTime(int time) { this.time = time; }
    private String calendar;
    private int time;
    private int oxygenValue;

    public String getCalendar() { return calendar; }

    public int getTime() { return time; }

    public int getOxygenValue() { return oxygenValue; }
}
