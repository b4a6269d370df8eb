// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class OxygenInfo {
    public int oxygenValue, time;
    public String calendar, startDate;

    public int getOxygenValue() { return oxygenValue; }

    public int getTime() { return time; }

    public String getCalendar() { return calendar; }

    public String getStartDate() { return startDate; }
}
