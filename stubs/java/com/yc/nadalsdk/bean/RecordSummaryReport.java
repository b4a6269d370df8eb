// Stand-in for the vendor SDK's RecordSummaryReport bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

/**
 * Holds a workout summary to report; every field is an int stored by its setter with no check.
 * This stub has no getters at all, so nothing set here can be read back. Some field names, such as
 * recordId, workoutType and trippedCount, differ from RecordSummary's id, type and tripped.
 */
public class RecordSummaryReport {
    private int recordId;
    private int status;
    private int startTime;
    private int endTime;
    private int calorie;
    private int distance;
    private int step;
    private int totalTime;
    private int speed;
    private int climb;
    private int hrAbsMinPeak;
    private int hrAbsMaxPeak;
    private int loadPeak;
    private int trainingEffect;
    private int oxygenConsumption;
    private int oxygenUptake;
    private int recoveryTime;
    private int duration;
    private int workoutType;
    private int swimType;
    private int swimPullTimes;
    private int swimPullRate;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    private int totalDropHeight;
    private int highestAltitude;
    private int lowestAltitude;
    private int longestStreak;
    private int trippedCount;
    private int algType;
    private int fatConsumption;
    private int fatPercentage;
    private int fatWeight;
    private int fitnessAge;
    private int avgPace;
    private int stepFrequency;
    private int avgStride;
    private int pullTime;
    private int freeTime;
    private int floorsUp;
    private int floorsDown;

    public void setRecordId(int recordId) { this.recordId = recordId; }

    public void setStatus(int status) { this.status = status; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setCalorie(int calorie) { this.calorie = calorie; }

    public void setDistance(int distance) { this.distance = distance; }

    public void setStep(int step) { this.step = step; }

    public void setTotalTime(int totalTime) { this.totalTime = totalTime; }

    public void setSpeed(int speed) { this.speed = speed; }

    public void setClimb(int climb) { this.climb = climb; }

    public void setHrAbsMinPeak(int hrAbsMinPeak) { this.hrAbsMinPeak = hrAbsMinPeak; }

    public void setHrAbsMaxPeak(int hrAbsMaxPeak) { this.hrAbsMaxPeak = hrAbsMaxPeak; }

    public void setLoadPeak(int loadPeak) { this.loadPeak = loadPeak; }

    public void setTrainingEffect(int trainingEffect) { this.trainingEffect = trainingEffect; }

    public void setOxygenConsumption(int oxygenConsumption) { this.oxygenConsumption = oxygenConsumption; }

    public void setOxygenUptake(int oxygenUptake) { this.oxygenUptake = oxygenUptake; }

    public void setRecoveryTime(int recoveryTime) { this.recoveryTime = recoveryTime; }

    public void setDuration(int duration) { this.duration = duration; }

    public void setWorkoutType(int workoutType) { this.workoutType = workoutType; }

    public void setSwimType(int swimType) { this.swimType = swimType; }

    public void setSwimPullTimes(int swimPullTimes) { this.swimPullTimes = swimPullTimes; }

    public void setSwimPullRate(int swimPullRate) { this.swimPullRate = swimPullRate; }

    public void setSwimPoolLength(int swimPoolLength) { this.swimPoolLength = swimPoolLength; }

    public void setTripTimes(int tripTimes) { this.tripTimes = tripTimes; }

    public void setSwimAverageSwolf(int swimAverageSwolf) { this.swimAverageSwolf = swimAverageSwolf; }

    public void setTotalDropHeight(int totalDropHeight) { this.totalDropHeight = totalDropHeight; }

    public void setHighestAltitude(int highestAltitude) { this.highestAltitude = highestAltitude; }

    public void setLowestAltitude(int lowestAltitude) { this.lowestAltitude = lowestAltitude; }

    public void setLongestStreak(int longestStreak) { this.longestStreak = longestStreak; }

    public void setTrippedCount(int trippedCount) { this.trippedCount = trippedCount; }

    public void setAlgType(int algType) { this.algType = algType; }

    public void setFatConsumption(int fatConsumption) { this.fatConsumption = fatConsumption; }

    public void setFatPercentage(int fatPercentage) { this.fatPercentage = fatPercentage; }

    public void setFatWeight(int fatWeight) { this.fatWeight = fatWeight; }

    public void setFitnessAge(int fitnessAge) { this.fitnessAge = fitnessAge; }

    public void setAvgPace(int avgPace) { this.avgPace = avgPace; }

    public void setStepFrequency(int stepFrequency) { this.stepFrequency = stepFrequency; }

    public void setAvgStride(int avgStride) { this.avgStride = avgStride; }

    public void setPullTime(int pullTime) { this.pullTime = pullTime; }

    public void setFreeTime(int freeTime) { this.freeTime = freeTime; }

    public void setFloorsUp(int floorsUp) { this.floorsUp = floorsUp; }

    public void setFloorsDown(int floorsDown) { this.floorsDown = floorsDown; }
}
