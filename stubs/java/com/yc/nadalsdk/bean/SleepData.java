// Stand-in for the vendor SDK's SleepData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

/**
 * Holds one sleep segment. calendarTime and time have setters but no getters in this stub, so they
 * cannot be read back.
 */
public class SleepData {
    private String calendarTime;
    private int time;
    private int sleepTime;
    private String calendar;
    private boolean snooze;
    private int startTime;
    private int endTime;
    private int sleepType;

    public void setCalendarTime(String calendarTime) { this.calendarTime = calendarTime; }

    public void setTime(int time) { this.time = time; }

    public int getSleepTime() { return sleepTime; }

    public String getCalendar() { return calendar; }

    public void setCalendar(String calendar) { this.calendar = calendar; }

    public boolean isSnooze() { return snooze; }

    public void setSnooze(boolean snooze) { this.snooze = snooze; }

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }

    public int getSleepType() { return sleepType; }

    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setSleepType(int sleepType) { this.sleepType = sleepType; }
}
