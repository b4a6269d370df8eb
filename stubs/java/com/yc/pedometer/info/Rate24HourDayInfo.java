// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

public class Rate24HourDayInfo {
    public int time, rate;
    public String calendar;

    public int getTime() { return time; }

    public int getRate() { return rate; }

    public String getCalendar() { return calendar; }
}
