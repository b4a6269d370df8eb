// Stand-in for the vendor SDK's FitnessStepData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessStepData {
    public void setCalendar(String calendar) { this.calendar = calendar; }
    public void setCalendarTime(String calendarTime) { this.calendarTime = calendarTime; }
    public void setCalories(int calories) { this.calories = calories; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
    private int offset;
    public void setOffset(int offset) { this.offset = offset; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public void setStep(int step) { this.step = step; }
    private int time;
    public void setTime(int time) { this.time = time; }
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
