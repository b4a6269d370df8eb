// Stand-in for the vendor SDK's StressData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class StressData {
    private String calendarTime;
    private String calendar;
    private int time;
    private int pressureValue;

    public void setCalendarTime(String calendarTime) { this.calendarTime = calendarTime; }

    public String getCalendar() { return calendar; }

    public void setCalendar(String calendar) { this.calendar = calendar; }

    public int getTime() { return time; }

    public void setTime(int time) { this.time = time; }

    public int getPressureValue() { return pressureValue; }

    public void setPressureValue(int pressureValue) { this.pressureValue = pressureValue; }
}
