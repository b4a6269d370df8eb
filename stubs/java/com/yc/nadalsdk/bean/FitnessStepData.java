// Stand-in for the vendor SDK's FitnessStepData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessStepData {
    private String calendar;
    private int startTime;
    private int endTime;
    private String calendarTime;
    private int step;
    private int distance;
    private int calories;

    public String getCalendar() { return calendar; }

    public int getStartTime() { return startTime; }

    public int getEndTime() { return endTime; }

    public String getCalendarTime() { return calendarTime; }

    public int getStep() { return step; }

    public int getDistance() { return distance; }

    public int getCalories() { return calories; }
}
