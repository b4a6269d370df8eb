// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class TemperatureInfo {
    public int secondTime, type;
    public float bodyTemperature;
    public String calendar, startDate;

    public int getSecondTime() { return secondTime; }

    public float getBodyTemperature() { return bodyTemperature; }

    public String getCalendar() { return calendar; }

    public String getStartDate() { return startDate; }

    public int getType() { return type; }
}
