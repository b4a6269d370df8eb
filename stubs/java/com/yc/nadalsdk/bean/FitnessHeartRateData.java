// Stand-in for the vendor SDK's FitnessHeartRateData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessHeartRateData {
    public void setCalendar(String calendar) { this.calendar = calendar; }
    private String calendarTime;
    public void setCalendarTime(String calendarTime) { this.calendarTime = calendarTime; }
    private int dynamicHeartRate;
    public void setDynamicHeartRate(int dynamicHeartRate) { this.dynamicHeartRate = dynamicHeartRate; }
    private int heartRateAvg;
    public void setHeartRateAvg(int heartRateAvg) { this.heartRateAvg = heartRateAvg; }
    public void setHeartRateMax(int heartRateMax) { this.heartRateMax = heartRateMax; }
    public void setHeartRateMin(int heartRateMin) { this.heartRateMin = heartRateMin; }
    public void setRate(int rate) { this.rate = rate; }
    private int restingHeartRate;
    public void setRestingHeartRate(int restingHeartRate) { this.restingHeartRate = restingHeartRate; }
    private int restingHeartRateV2;
    public void setRestingHeartRateV2(int restingHeartRateV2) { this.restingHeartRateV2 = restingHeartRateV2; }
    private int restingHeartRateV3;
    public void setRestingHeartRateV3(int restingHeartRateV3) { this.restingHeartRateV3 = restingHeartRateV3; }
    private int startTime;
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public void setTime(int time) { this.time = time; }
    private String calendar;
    private int time;
    private int heartRateMax;
    private int heartRateMin;
    private int rate;

    public String getCalendar() { return calendar; }

    public int getTime() { return time; }

    public int getHeartRateMax() { return heartRateMax; }

    public int getHeartRateMin() { return heartRateMin; }

    public int getRate() { return rate; }
}
