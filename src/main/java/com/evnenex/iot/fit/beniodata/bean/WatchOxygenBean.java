/*
 * Carries one day of watch blood-oxygen readings as plain mutable fields: a date string, maximum,
 * minimum and average for sleep and for the day, a recent reading, and a raw list of detail
 * values. Only the no-argument constructor exists, so every field is filled through its setter.
 * Any field not set reads back as null for the date and list, or zero for the numbers. Nothing
 * here checks that minimum, average and maximum are in order or in range; the bean stores whatever
 * it is given.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class WatchOxygenBean {
    private String WoOxygenDate;
    private int WoOxygenSleepMax;
    private int WoOxygenSleepMin;
    private int WoOxygenSleepAvg;
    private int WoOxygenDayMax;
    private int WoOxygenDayMin;
    private int WoOxygenDayAvg;
    private int WoOxygenRecent;
    /**
     * Raw List whose element type is not fixed here, so readers must cast the entries themselves.
     */
    private List WoOxygenData;

    public WatchOxygenBean() {
    }

    public String getWoOxygenDate() {
        return WoOxygenDate;
    }

    public void setWoOxygenDate(String woOxygenDate) {
        WoOxygenDate = woOxygenDate;
    }

    public int getWoOxygenSleepMax() {
        return WoOxygenSleepMax;
    }

    public void setWoOxygenSleepMax(int woOxygenSleepMax) {
        WoOxygenSleepMax = woOxygenSleepMax;
    }

    public int getWoOxygenSleepMin() {
        return WoOxygenSleepMin;
    }

    public void setWoOxygenSleepMin(int woOxygenSleepMin) {
        WoOxygenSleepMin = woOxygenSleepMin;
    }

    public int getWoOxygenSleepAvg() {
        return WoOxygenSleepAvg;
    }

    public void setWoOxygenSleepAvg(int woOxygenSleepAvg) {
        WoOxygenSleepAvg = woOxygenSleepAvg;
    }

    public int getWoOxygenDayMax() {
        return WoOxygenDayMax;
    }

    public void setWoOxygenDayMax(int woOxygenDayMax) {
        WoOxygenDayMax = woOxygenDayMax;
    }

    public int getWoOxygenDayMin() {
        return WoOxygenDayMin;
    }

    public void setWoOxygenDayMin(int woOxygenDayMin) {
        WoOxygenDayMin = woOxygenDayMin;
    }

    public int getWoOxygenDayAvg() {
        return WoOxygenDayAvg;
    }

    public void setWoOxygenDayAvg(int woOxygenDayAvg) {
        WoOxygenDayAvg = woOxygenDayAvg;
    }

    public int getWoOxygenRecent() {
        return WoOxygenRecent;
    }

    public void setWoOxygenRecent(int woOxygenRecent) {
        WoOxygenRecent = woOxygenRecent;
    }

    public List getWoOxygenData() {
        return WoOxygenData;
    }

    public void setWoOxygenData(List woOxygenData) {
        WoOxygenData = woOxygenData;
    }

    /**
     * Builds a debug string of every field in declaration order; a null date prints as 'null'
     * inside the quotes and a null list as null.
     */
    @Override
    public String toString() {
        return "WatchOxygenBean{" +
                "WoOxygenDate='" + WoOxygenDate + '\'' +
                ", WoOxygenSleepMax=" + WoOxygenSleepMax +
                ", WoOxygenSleepMin=" + WoOxygenSleepMin +
                ", WoOxygenSleepAvg=" + WoOxygenSleepAvg +
                ", WoOxygenDayMax=" + WoOxygenDayMax +
                ", WoOxygenDayMin=" + WoOxygenDayMin +
                ", WoOxygenDayAvg=" + WoOxygenDayAvg +
                ", WoOxygenRecent=" + WoOxygenRecent +
                ", WoOxygenData=" + WoOxygenData +
                '}';
    }
}
