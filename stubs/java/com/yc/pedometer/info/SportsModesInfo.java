// Stand-in for the band SDK's SportsModesInfo bean (vendor AAR not available): one sport-mode
// record as the band reports it; a run fills the public fields.
package com.yc.pedometer.info;

public class SportsModesInfo {
    public int sportsModes;
    public String calendar;
    public String startDateTime, endDateTime;
    public int bleStepCount, bleSportsCalories, bleAverageRate;
    public float bleSportsDistance;

    public int getCurrentSportsModes() { return sportsModes; }

    public String getCalendar() { return calendar; }

    public String getStartDateTime() { return startDateTime; }

    public String getEndDateTime() { return endDateTime; }

    public int getBleStepCount() { return bleStepCount; }

    public int getBleSportsCalories() { return bleSportsCalories; }

    public float getBleSportsDistance() { return bleSportsDistance; }

    public int getBleAverageRate() { return bleAverageRate; }
}
