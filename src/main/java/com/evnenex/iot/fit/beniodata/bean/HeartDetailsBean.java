/*
 * Pairs a duration string with a list of integer heart values, storing and returning the list
 * reference as given, so a change made through either side shows up in the other.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class HeartDetailsBean
{
    String duration;
    List<Integer> heart;

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public List<Integer> getHeart()
    {
        return heart;
    }

    public void setHeart(List<Integer> heart)
    {
        this.heart = heart;
    }

    @Override
    public String toString()
    {
        return "HeartDetailsBean{" +
                "duration='" + duration + '\'' +
                ", heart=" + heart +
                '}';
    }
}
