/*
 * Holds one temperature history entry as a time label and minToMax text, with float and String
 * types mixed across its temperature fields.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class TemperatureHistoryBean
{
    String time;
    String minToMax;
    float minTemperature;
    /**
     * maxTemperature is a String while its float neighbours are not, so callers must parse it
     * before comparing it with minTemperature.
     */
    String maxTemperature;
    float maxTemperatureUser;

    public TemperatureHistoryBean(){}

    /**
     * Leaves the float temperature fields at 0 and maxTemperature null.
     */
    public TemperatureHistoryBean(String time, String minToMax)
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

    public float getMinTemperature()
    {
        return minTemperature;
    }

    public void setMinTemperature(float minTemperature)
    {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature()
    {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature)
    {
        this.maxTemperature = maxTemperature;
    }

    public float getMaxTemperatureUser()
    {
        return maxTemperatureUser;
    }

    public void setMaxTemperatureUser(float maxTemperatureUser)
    {
        this.maxTemperatureUser = maxTemperatureUser;
    }

    /**
     * Prints only time and minToMax; the three temperature fields do not appear in the output.
     */
    @Override
    public String toString()
    {
        return "TemperatureHistoryBean{" +
                "time='" + time + '\'' +
                ", minToMax='" + minToMax + '\'' +
                '}';
    }
}
