/*
 * Holds one oxygen history entry as a time label, a minToMax string and separate int minimum and
 * maximum values, so a row carries both text and numbers.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class OxygenHistoryBean
{
    String time;
    String minToMax;
    int minOxygen;
    int maxOxygen;

    public OxygenHistoryBean() {}

    /**
     * Sets only time and minToMax; minOxygen and maxOxygen stay 0 until their setters run.
     */
    public OxygenHistoryBean(String time, String minToMax)
    {
        this.time = time;
        this.minToMax = minToMax;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getMinToMax()
    {
        return minToMax;
    }

    public void setMinToMax(String minToMax)
    {
        this.minToMax = minToMax;
    }

    public int getMinOxygen()
    {
        return minOxygen;
    }

    public void setMinOxygen(int minOxygen)
    {
        this.minOxygen = minOxygen;
    }

    public int getMaxOxygen()
    {
        return maxOxygen;
    }

    public void setMaxOxygen(int maxOxygen)
    {
        this.maxOxygen = maxOxygen;
    }

    /**
     * The two int fields are printed inside single quotes in the same way as the Strings, so in
     * logs they read like text.
     */
    @Override
    public String toString()
    {
        return "OxygenHistoryBean{" +
                "time='" + time + '\'' +
                ", minToMax='" + minToMax + '\'' +
                ", minOxygen='" + minOxygen + '\'' +
                ", maxOxygen='" + maxOxygen + '\'' +
                '}';
    }
}
