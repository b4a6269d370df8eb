/*
 * Holds a heart summary as flat fields: a date string, maximum, minimum and average values for
 * sleep and for the day, a recent value, and an untyped data list, each mapped one-to-one by a
 * getter and setter and all printed by toString.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class WatchHeartBean
{
    /**
     * Field names start with an upper-case letter, unlike the setter parameters, so each setter
     * can assign without this.
     */
    private String WoHeartDate;
    private int WoHeartSleepMax;
    private int WoHeartSleepMin;
    private int WoHeartSleepAvg;
    private int WoHeartDayMax;
    private int WoHeartDayMin;
    private int WoHeartDayAvg;
    private int WoHeartRecent;
    /**
     * This is a raw List, so its elements come back as Object and callers must cast them; the
     * compiler checks nothing about what is added.
     */
    private List WoHeartData;

    public String getWoHeartDate()
    {
        return WoHeartDate;
    }

    public void setWoHeartDate(String woHeartDate)
    {
        WoHeartDate = woHeartDate;
    }

    public int getWoHeartSleepMax()
    {
        return WoHeartSleepMax;
    }

    public void setWoHeartSleepMax(int woHeartSleepMax)
    {
        WoHeartSleepMax = woHeartSleepMax;
    }

    public int getWoHeartSleepMin()
    {
        return WoHeartSleepMin;
    }

    public void setWoHeartSleepMin(int woHeartSleepMin)
    {
        WoHeartSleepMin = woHeartSleepMin;
    }

    public int getWoHeartSleepAvg()
    {
        return WoHeartSleepAvg;
    }

    public void setWoHeartSleepAvg(int woHeartSleepAvg)
    {
        WoHeartSleepAvg = woHeartSleepAvg;
    }

    public int getWoHeartDayMax()
    {
        return WoHeartDayMax;
    }

    public void setWoHeartDayMax(int woHeartDayMax)
    {
        WoHeartDayMax = woHeartDayMax;
    }

    public int getWoHeartDayMin()
    {
        return WoHeartDayMin;
    }

    public void setWoHeartDayMin(int woHeartDayMin)
    {
        WoHeartDayMin = woHeartDayMin;
    }

    public int getWoHeartDayAvg()
    {
        return WoHeartDayAvg;
    }

    public void setWoHeartDayAvg(int woHeartDayAvg)
    {
        WoHeartDayAvg = woHeartDayAvg;
    }

    public int getWoHeartRecent()
    {
        return WoHeartRecent;
    }

    public void setWoHeartRecent(int woHeartRecent)
    {
        WoHeartRecent = woHeartRecent;
    }

    public List getWoHeartData()
    {
        return WoHeartData;
    }

    /**
     * Stores the given list reference itself, so later changes made by the caller show through
     * getWoHeartData.
     */
    public void setWoHeartData(List woHeartData)
    {
        WoHeartData = woHeartData;
    }

    @Override
    public String toString()
    {
        // The data list is printed through its own toString.
        return "WatchHeartBean{" +
                "WoHeartDate='" + WoHeartDate + '\'' +
                ", WoHeartSleepMax=" + WoHeartSleepMax +
                ", WoHeartSleepMin=" + WoHeartSleepMin +
                ", WoHeartSleepAvg=" + WoHeartSleepAvg +
                ", WoHeartDayMax=" + WoHeartDayMax +
                ", WoHeartDayMin=" + WoHeartDayMin +
                ", WoHeartDayAvg=" + WoHeartDayAvg +
                ", WoHeartRecent=" + WoHeartRecent +
                ", WoHeartData=" + WoHeartData +
                '}';
    }
}
