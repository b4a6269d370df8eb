/*
 * Pairs a duration string with a list of integer oxygen values; the setter keeps the caller's list
 * reference and the getter returns that same reference, so edits to it change this bean.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class OxygenDetailsBean
{
    String duration;
    List<Integer> oxygen;

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public List<Integer> getOxygen()
    {
        return oxygen;
    }

    public void setOxygen(List<Integer> oxygen)
    {
        this.oxygen = oxygen;
    }

    @Override
    public String toString()
    {
        return "OxygenDetailsBean{" +
                "duration='" + duration + '\'' +
                ", oxygen=" + oxygen +
                '}';
    }
}
