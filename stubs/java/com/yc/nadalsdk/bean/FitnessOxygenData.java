// Stand-in for the vendor SDK's FitnessOxygenData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FitnessOxygenData {
    private String calendar;
    private int time;
    private int oxygenValue;

    public String getCalendar() { return calendar; }

    public int getTime() { return time; }

    public int getOxygenValue() { return oxygenValue; }
}
