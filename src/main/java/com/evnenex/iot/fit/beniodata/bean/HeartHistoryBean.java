/*
 * Carries a time label and a minToMax string for one heart history entry, both held as text rather
 * than numbers.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class HeartHistoryBean
{
    String time;
    String minToMax;

    /**
     * Leaves both fields null.
     */
    public HeartHistoryBean(){}

    public HeartHistoryBean(String time, String minToMax)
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

    @Override
    public String toString()
    {
        return "HeartHistoryBean{" +
                "time='" + time + '\'' +
                ", minToMax='" + minToMax + '\'' +
                '}';
    }
}
