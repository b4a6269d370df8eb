// Stand-in for the vendor SDK's WorkoutData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorkoutData {
    private String calendar;
    public void setCalendar(String calendar) { this.calendar = calendar; }
    public void setCalories(int calories) { this.calories = calories; }
    private int count;
    public void setCount(int count) { this.count = count; }
    private String endTime;
    public void setEndTime(String endTime) { this.endTime = endTime; }
    private int floorsDown;
    public void setFloorsDown(int floorsDown) { this.floorsDown = floorsDown; }
    private int floorsUp;
    public void setFloorsUp(int floorsUp) { this.floorsUp = floorsUp; }
    private int freeTime;
    public void setFreeTime(int freeTime) { this.freeTime = freeTime; }
    private int frequency;
    public void setFrequency(int frequency) { this.frequency = frequency; }
    private int highestAltitude;
    public void setHighestAltitude(int highestAltitude) { this.highestAltitude = highestAltitude; }
    private int longestStreak;
    public void setLongestStreak(int longestStreak) { this.longestStreak = longestStreak; }
    private int lowestAltitude;
    public void setLowestAltitude(int lowestAltitude) { this.lowestAltitude = lowestAltitude; }
    public void setMaxHeart(int maxHeart) { this.maxHeart = maxHeart; }
    public void setMinHeart(int minHeart) { this.minHeart = minHeart; }
    public void setPace(int pace) { this.pace = pace; }
    private int pullTime;
    public void setPullTime(int pullTime) { this.pullTime = pullTime; }
    public void setSportsType(int sportsType) { this.sportsType = sportsType; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public void setStep(int step) { this.step = step; }
    private int stride;
    public void setStride(int stride) { this.stride = stride; }
    private int swimAverageSwolf;
    public void setSwimAverageSwolf(int swimAverageSwolf) { this.swimAverageSwolf = swimAverageSwolf; }
    private int swimType;
    public void setSwimType(int swimType) { this.swimType = swimType; }
    private int tripTimes;
    public void setTripTimes(int tripTimes) { this.tripTimes = tripTimes; }
    private int tripped;
    public void setTripped(int tripped) { this.tripped = tripped; }
    private int verSpeed;
    public void setVerSpeed(int verSpeed) { this.verSpeed = verSpeed; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setGpsDataList(String gpsDataList) { this.gpsDataList = gpsDataList; }
    public void setHeart(int heart) { this.heart = heart; }
    public void setRecordDetailDataList(String recordDetailDataList) { this.recordDetailDataList = recordDetailDataList; }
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
