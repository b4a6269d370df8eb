// Stand-in for the vendor SDK's WorkoutData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorkoutData {
    private String startTime;
    private int duration;
    private int sportsType;
    private int calories;
    private int pace;
    private int maxHeart;
    private int minHeart;
    private int step;
    private int distance;
    private int heart;
    private String gpsDataList;
    private String recordDetailDataList;

    public String getStartTime() { return startTime; }

    public int getDuration() { return duration; }

    public int getSportsType() { return sportsType; }

    public int getCalories() { return calories; }

    public int getPace() { return pace; }

    public int getMaxHeart() { return maxHeart; }

    public int getMinHeart() { return minHeart; }

    public int getStep() { return step; }

    public int getDistance() { return distance; }

    public int getHeart() { return heart; }

    public String getGpsDataList() { return gpsDataList; }

    public String getRecordDetailDataList() { return recordDetailDataList; }
}
