/*
 * Holds one day of watch temperature figures as plain mutable fields. These are a date string,
 * sleep maximum, minimum and average, day maximum, minimum and average, a recent reading, and a
 * raw list of detail values. Only the empty constructor exists, so every field is filled by its
 * setter; unset ones read as zero, or null for the date and list. The sleep figures are int while
 * the day and recent figures are float. A fractional sleep reading therefore has to be converted
 * by the caller before it is stored, whereas the day values keep their fractions.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class WatchTemperatureBean {
    private String WoTemperatureDate;
    /**
     * Stored as int, so a value such as 36.6 cannot be held here unless the caller chooses how to
     * round or scale it.
     */
    private int WoTemperatureSleepMax;
    private int WoTemperatureSleepMin;
    private int WoTemperatureSleepAvg;
    private float WoTemperatureDayMax;
    private float WoTemperatureDayMin;
    private float WoTemperatureDayAvg;
    private float WoTemperatureRecent;
    /**
     * Raw List, so the element type is up to whoever fills it, and readers must cast.
     */
    private List WoTemperatureData;

    public WatchTemperatureBean() {
    }

    public String getWoTemperatureDate() {
        return WoTemperatureDate;
    }

    public void setWoTemperatureDate(String woTemperatureDate) {
        WoTemperatureDate = woTemperatureDate;
    }

    public int getWoTemperatureSleepMax() {
        return WoTemperatureSleepMax;
    }

    public void setWoTemperatureSleepMax(int woTemperatureSleepMax) {
        WoTemperatureSleepMax = woTemperatureSleepMax;
    }

    public int getWoTemperatureSleepMin() {
        return WoTemperatureSleepMin;
    }

    public void setWoTemperatureSleepMin(int woTemperatureSleepMin) {
        WoTemperatureSleepMin = woTemperatureSleepMin;
    }

    public int getWoTemperatureSleepAvg() {
        return WoTemperatureSleepAvg;
    }

    public void setWoTemperatureSleepAvg(int woTemperatureSleepAvg) {
        WoTemperatureSleepAvg = woTemperatureSleepAvg;
    }

    public float getWoTemperatureDayMax() {
        return WoTemperatureDayMax;
    }

    public void setWoTemperatureDayMax(float woTemperatureDayMax) {
        WoTemperatureDayMax = woTemperatureDayMax;
    }

    public float getWoTemperatureDayMin() {
        return WoTemperatureDayMin;
    }

    public void setWoTemperatureDayMin(float woTemperatureDayMin) {
        WoTemperatureDayMin = woTemperatureDayMin;
    }

    public float getWoTemperatureDayAvg() {
        return WoTemperatureDayAvg;
    }

    public void setWoTemperatureDayAvg(float woTemperatureDayAvg) {
        WoTemperatureDayAvg = woTemperatureDayAvg;
    }

    public float getWoTemperatureRecent() {
        return WoTemperatureRecent;
    }

    public void setWoTemperatureRecent(float woTemperatureRecent) {
        WoTemperatureRecent = woTemperatureRecent;
    }

    public List getWoTemperatureData() {
        return WoTemperatureData;
    }

    public void setWoTemperatureData(List woTemperatureData) {
        WoTemperatureData = woTemperatureData;
    }

    /**
     * Prints the float fields in Java's float text form, so a day maximum of 36.5 shows as 36.5
     * and one of 37 shows as 37.0.
     */
    @Override
    public String toString() {
        return "WatchTemperatureBean{" +
                "WoTemperatureDate='" + WoTemperatureDate + '\'' +
                ", WoTemperatureSleepMax=" + WoTemperatureSleepMax +
                ", WoTemperatureSleepMin=" + WoTemperatureSleepMin +
                ", WoTemperatureSleepAvg=" + WoTemperatureSleepAvg +
                ", WoTemperatureDayMax=" + WoTemperatureDayMax +
                ", WoTemperatureDayMin=" + WoTemperatureDayMin +
                ", WoTemperatureDayAvg=" + WoTemperatureDayAvg +
                ", WoTemperatureRecent=" + WoTemperatureRecent +
                ", WoTemperatureData=" + WoTemperatureData +
                '}';
    }
}
