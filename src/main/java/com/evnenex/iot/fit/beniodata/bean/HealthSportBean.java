/*
 * Holds one sport session as a mutable bean with type, start time, duration, track, distance,
 * calories, speed, heart values, steps, an order value and three first-prefixed values, all
 * reached through plain getters and setters.
 */
package com.evnenex.iot.fit.beniodata.bean;

public class HealthSportBean
{
    /**
     * ORDER_ONE through ORDER_ELEVEN are the ints 1 to 11 and share the int type of the order
     * field, but nothing in this class ties order to them, so any int can be stored.
     */
    public static final int ORDER_ONE = 1;
    public static final int ORDER_TWO = 2;
    public static final int ORDER_THREE = 3;
    public static final int ORDER_FOUR = 4;
    public static final int ORDER_FIVE = 5;
    public static final int ORDER_SIX = 6;
    public static final int ORDER_SEVEN = 7;
    public static final int ORDER_EIGHT = 8;
    public static final int ORDER_NINE = 9;
    public static final int ORDER_TEN = 10;
    public static final int ORDER_ELEVEN = 11;

    private int sportType;
    private long startTime;
    private int duration;
    private String trackList;
    /**
     * distance and speed are Strings while calories is a float, so callers must parse them before
     * doing arithmetic; a null String prints as null in toString.
     */
    private String distance;
    private float calories;
    private String speed;
    private String heartOrigin;
    private int maxHeart;
    private int minHeart;
    private int step;
    private int order;
    private int averageHeart;

    /**
     * firstCalories, firstStep and firstDuration are not set by the long constructor, so they stay
     * 0 until their setters are called.
     */
    private float firstCalories;
    private int firstStep;
    private int firstDuration;

    /**
     * Leaves every field at its Java default, which is 0 for the numbers and null for the Strings.
     */
    public HealthSportBean ()
    {
    }

    /**
     * Takes thirteen values in field order but leaves out the first-prefixed trio; maxHeart,
     * minHeart, step, order and averageHeart are five adjacent ints, so swapping two of them still
     * compiles.
     */
    public HealthSportBean (int sportType,long startTime, int duration, String trackList, String distance,
                             float calories, String speed, String heartOrigin, int maxHeart, int minHeart, int step,int order, int averageHeart)
    {
        this.sportType = sportType;
        this.startTime = startTime;
        this.duration = duration;
        this.trackList = trackList;
        this.distance = distance;
        this.calories = calories;
        this.speed = speed;
        this.heartOrigin = heartOrigin;
        this.maxHeart = maxHeart;
        this.minHeart = minHeart;
        this.step = step;
        this.order = order;
        this.averageHeart = averageHeart;
    }

    public int getSportType()
    {
        return sportType;
    }

    public void setSportType(int sportType)
    {
        this.sportType = sportType;
    }

    /**
     * startTime is a long while duration is an int, and the class does no unit conversion between
     * them.
     */
    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public String getTrackList()
    {
        return trackList;
    }

    public void setTrackList(String trackList)
    {
        this.trackList = trackList;
    }

    public String getDistance()
    {
        return distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public float getCalories()
    {
        return calories;
    }

    public void setCalories(float calories)
    {
        this.calories = calories;
    }

    public String getSpeed()
    {
        return speed;
    }

    public void setSpeed(String speed)
    {
        this.speed = speed;
    }

    public String getHeartOrigin()
    {
        return heartOrigin;
    }

    public void setHeartOrigin(String heartOrigin)
    {
        this.heartOrigin = heartOrigin;
    }

    public int getMaxHeart()
    {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart)
    {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart()
    {
        return minHeart;
    }

    public void setMinHeart(int minHeart)
    {
        this.minHeart = minHeart;
    }

    public int getStep()
    {
        return step;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public int getAverageHeart()
    {
        return averageHeart;
    }

    public void setAverageHeart(int averageHeart)
    {
        this.averageHeart = averageHeart;
    }

    public float getFirstCalories()
    {
        return firstCalories;
    }

    public void setFirstCalories(float firstCalories)
    {
        this.firstCalories = firstCalories;
    }

    public int getFirstStep()
    {
        return firstStep;
    }

    public void setFirstStep(int firstStep)
    {
        this.firstStep = firstStep;
    }

    public int getFirstDuration()
    {
        return firstDuration;
    }

    public void setFirstDuration(int firstDuration)
    {
        this.firstDuration = firstDuration;
    }

    /**
     * Lists all sixteen fields and wraps the four String fields in single quotes.
     */
    @Override
    public String toString()
    {
        return "HealthSportBean{" +
                "sportType=" + sportType +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", trackList='" + trackList + '\'' +
                ", distance='" + distance + '\'' +
                ", calories=" + calories +
                ", speed='" + speed + '\'' +
                ", heartOrigin='" + heartOrigin + '\'' +
                ", maxHeart=" + maxHeart +
                ", minHeart=" + minHeart +
                ", step=" + step +
                ", order=" + order +
                ", averageHeart=" + averageHeart +
                ", firstCalories=" + firstCalories +
                ", firstStep=" + firstStep +
                ", firstDuration=" + firstDuration +
                '}';
    }
}
