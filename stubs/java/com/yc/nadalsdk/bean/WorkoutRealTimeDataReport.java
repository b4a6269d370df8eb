// Stand-in for the vendor SDK's WorkoutRealTimeDataReport bean (vendor AAR not available): live workout figures the watch reports.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {
    private int heartRate;
    private int aerobicEffect;
    private int anaerobicEffect;
    private int avgPace;
    private int cadence;
    private int calorie;
    private int currRopeCombo;
    private int distance;
    private int duration;
    private int eteType;
    private int fatBurnRate;
    private int fatCalorie;
    private int fatGlycogen;
    private int fatPercent;
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int heartRateZone;
    private int jumpRopeFrequency;
    private int maxRopeCombo;
    private int operatorType;
    private int oxygenUptake;
    private int pace;
    private int performanceCondition;
    private int pullTime;
    private int recoveryTime;
    private int step;
    private int stride;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimSwolf;
    private int swimType;
    private int timeInfo;
    private int totalAltitude;
    private int totalDescend;
    private int totalRise;
    private int tripTimes;
    private int tripped;

    public int getHeartRate() { return heartRate; }

    public void setHeartRate(int heartRate) { this.heartRate = heartRate; }

    public void setAerobicEffect(int aerobicEffect) { this.aerobicEffect = aerobicEffect; }

    public void setAnaerobicEffect(int anaerobicEffect) { this.anaerobicEffect = anaerobicEffect; }

    public void setAvgPace(int avgPace) { this.avgPace = avgPace; }

    public void setCadence(int cadence) { this.cadence = cadence; }

    public void setCalorie(int calorie) { this.calorie = calorie; }

    public void setCurrRopeCombo(int currRopeCombo) { this.currRopeCombo = currRopeCombo; }

    public void setDistance(int distance) { this.distance = distance; }

    public void setDuration(int duration) { this.duration = duration; }

    public void setEteType(int eteType) { this.eteType = eteType; }

    public void setFatBurnRate(int fatBurnRate) { this.fatBurnRate = fatBurnRate; }

    public void setFatCalorie(int fatCalorie) { this.fatCalorie = fatCalorie; }

    public void setFatGlycogen(int fatGlycogen) { this.fatGlycogen = fatGlycogen; }

    public void setFatPercent(int fatPercent) { this.fatPercent = fatPercent; }

    public void setFloorsDown(int floorsDown) { this.floorsDown = floorsDown; }

    public void setFloorsUp(int floorsUp) { this.floorsUp = floorsUp; }

    public void setFreeTime(int freeTime) { this.freeTime = freeTime; }

    public void setHeartRateZone(int heartRateZone) { this.heartRateZone = heartRateZone; }

    public void setJumpRopeFrequency(int jumpRopeFrequency) { this.jumpRopeFrequency = jumpRopeFrequency; }

    public void setMaxRopeCombo(int maxRopeCombo) { this.maxRopeCombo = maxRopeCombo; }

    public void setOperatorType(int operatorType) { this.operatorType = operatorType; }

    public void setOxygenUptake(int oxygenUptake) { this.oxygenUptake = oxygenUptake; }

    public void setPace(int pace) { this.pace = pace; }

    public void setPerformanceCondition(int performanceCondition) { this.performanceCondition = performanceCondition; }

    public void setPullTime(int pullTime) { this.pullTime = pullTime; }

    public void setRecoveryTime(int recoveryTime) { this.recoveryTime = recoveryTime; }

    public void setStep(int step) { this.step = step; }

    public void setStride(int stride) { this.stride = stride; }

    public void setSwimPullRate(int swimPullRate) { this.swimPullRate = swimPullRate; }

    public void setSwimPullTimes(int swimPullTimes) { this.swimPullTimes = swimPullTimes; }

    public void setSwimSwolf(int swimSwolf) { this.swimSwolf = swimSwolf; }

    public void setSwimType(int swimType) { this.swimType = swimType; }

    public void setTimeInfo(int timeInfo) { this.timeInfo = timeInfo; }

    public void setTotalAltitude(int totalAltitude) { this.totalAltitude = totalAltitude; }

    public void setTotalDescend(int totalDescend) { this.totalDescend = totalDescend; }

    public void setTotalRise(int totalRise) { this.totalRise = totalRise; }

    public void setTripTimes(int tripTimes) { this.tripTimes = tripTimes; }

    public void setTripped(int tripped) { this.tripped = tripped; }
}
