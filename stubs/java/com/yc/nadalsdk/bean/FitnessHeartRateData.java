// Stand-in for the vendor SDK's FitnessHeartRateData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessHeartRateData {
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
