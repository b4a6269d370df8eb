// Stand-in for the vendor SDK's RecordSummary bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

/**
 * Holds one workout's summary values, all of them ints except courseId. Each setter just stores
 * its argument, with no range check. Only some fields have getters in this stub. Values such as
 * id, status, sportsLoad, epoc, courseId, and the golf, ski and score fields can be set but not
 * read back.
 */
public class RecordSummary {
    public int getAvgPace() { return avgPace; }
    public int getAvgStride() { return avgStride; }
    public int getCalorie() { return calorie; }
    public int getDistance() { return distance; }
    public int getEndTime() { return endTime; }
    public int getFloorsDown() { return floorsDown; }
    public int getFloorsUp() { return floorsUp; }
    public int getFreeTime() { return freeTime; }
    public int getHighestAltitude() { return highestAltitude; }
    public int getHrAbsMaxPeak() { return hrAbsMaxPeak; }
    public int getHrAbsMinPeak() { return hrAbsMinPeak; }
    public int getLongestStreak() { return longestStreak; }
    public int getLowestAltitude() { return lowestAltitude; }
    public int getPullTime() { return pullTime; }
    public int getSpeed() { return speed; }
    public int getStartTime() { return startTime; }
    public int getStep() { return step; }
    public int getStepFrequency() { return stepFrequency; }
    public int getSwimAverageSwolf() { return swimAverageSwolf; }
    public int getSwimPullRate() { return swimPullRate; }
    public int getSwimPullTimes() { return swimPullTimes; }
    public int getSwimType() { return swimType; }
    public int getTotalTime() { return totalTime; }
    public int getTripTimes() { return tripTimes; }
    public int getTripped() { return tripped; }
    public int getType() { return type; }
    private int id;
    private int status;
    private int startTime;
    private int endTime;
    private int calorie;
    private int distance;
    private int step;
    private int totalTime;
    private int speed;
    private int totalRiseHeight;
    private int hrAbsMinPeak;
    private int hrAbsMaxPeak;
    private int sportsLoad;
    private int sportsEffect;
    private int epoc;
    private int maxMet;
    private int recoveryTime;
    private int sportsTime;
    private int type;
    private int swimType;
    private int swimPullTimes;
    private int swimPullRate;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    private int totalDropHeight;
    private int highestAltitude;
    private int lowestAltitude;
    private int swolfBaseKilometer;
    private int swolfBaseMile;
    private int anaerobicSportsEffect;
    private int halfMarathonTime;
    private int totalMarathonTime;
    private int recordFlag;
    private int heartRateType;
    private String courseId;
    private int activeTime;
    private int jumpTimes;
    private int jumpHeight;
    private int maxJumpTime;
    private int maxRunSpeed;
    private int runScore;
    private int moveScore;
    private int jumpScore;
    private int totalScore;
    private int maxAccelerationScore;
    private int lowerExtremityStrengthScore;
    private int highestBloodOxygen;
    private int lowestBloodOxygen;
    private int golfSwingCount;
    private int golfAvgBackSwingTime;
    private int golfAvgDownSwingTime;
    private int golfAvgSwingSpeed;
    private int golfMaxSwingSpeed;
    private int golfTempo;
    private int skiMaxSlopeDegree;
    private int skiMaxSlopePercent;
    private int skiTotalTime;
    private int skiTotalDistance;
    private int temperature;
    private int weather;
    private int circleNumber;
    private int maxCadence;
    private int avgCadence;
    private int targetPercent;
    private int targetPercentType;
    private int longestStreak;
    private int tripped;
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

    public void setId(int id) { this.id = id; }

    public void setStatus(int status) { this.status = status; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }

    public void setCalorie(int calorie) { this.calorie = calorie; }

    public void setDistance(int distance) { this.distance = distance; }

    public void setStep(int step) { this.step = step; }

    public void setTotalTime(int totalTime) { this.totalTime = totalTime; }

    public void setSpeed(int speed) { this.speed = speed; }

    public void setTotalRiseHeight(int totalRiseHeight) { this.totalRiseHeight = totalRiseHeight; }

    public void setHrAbsMinPeak(int hrAbsMinPeak) { this.hrAbsMinPeak = hrAbsMinPeak; }

    public void setHrAbsMaxPeak(int hrAbsMaxPeak) { this.hrAbsMaxPeak = hrAbsMaxPeak; }

    public void setSportsLoad(int sportsLoad) { this.sportsLoad = sportsLoad; }

    public void setSportsEffect(int sportsEffect) { this.sportsEffect = sportsEffect; }

    public void setEpoc(int epoc) { this.epoc = epoc; }

    public void setMaxMet(int maxMet) { this.maxMet = maxMet; }

    public void setRecoveryTime(int recoveryTime) { this.recoveryTime = recoveryTime; }

    public void setSportsTime(int sportsTime) { this.sportsTime = sportsTime; }

    public void setType(int type) { this.type = type; }

    public void setSwimType(int swimType) { this.swimType = swimType; }

    public void setSwimPullTimes(int swimPullTimes) { this.swimPullTimes = swimPullTimes; }

    public void setSwimPullRate(int swimPullRate) { this.swimPullRate = swimPullRate; }

    public void setSwimPoolLength(int swimPoolLength) { this.swimPoolLength = swimPoolLength; }

    public void setTripTimes(int tripTimes) { this.tripTimes = tripTimes; }

    public void setSwimAverageSwolf(int swimAverageSwolf) { this.swimAverageSwolf = swimAverageSwolf; }

    public void setTotalDropHeight(int totalDropHeight) { this.totalDropHeight = totalDropHeight; }

    public void setHighestAltitude(int highestAltitude) { this.highestAltitude = highestAltitude; }

    public void setLowestAltitude(int lowestAltitude) { this.lowestAltitude = lowestAltitude; }

    public void setSwolfBaseKilometer(int swolfBaseKilometer) { this.swolfBaseKilometer = swolfBaseKilometer; }

    public void setSwolfBaseMile(int swolfBaseMile) { this.swolfBaseMile = swolfBaseMile; }

    public void setAnaerobicSportsEffect(int anaerobicSportsEffect) { this.anaerobicSportsEffect = anaerobicSportsEffect; }

    public void setHalfMarathonTime(int halfMarathonTime) { this.halfMarathonTime = halfMarathonTime; }

    public void setTotalMarathonTime(int totalMarathonTime) { this.totalMarathonTime = totalMarathonTime; }

    public void setRecordFlag(int recordFlag) { this.recordFlag = recordFlag; }

    public void setHeartRateType(int heartRateType) { this.heartRateType = heartRateType; }

    public void setCourseId(String courseId) { this.courseId = courseId; }

    public void setActiveTime(int activeTime) { this.activeTime = activeTime; }

    public void setJumpTimes(int jumpTimes) { this.jumpTimes = jumpTimes; }

    public void setJumpHeight(int jumpHeight) { this.jumpHeight = jumpHeight; }

    public void setMaxJumpTime(int maxJumpTime) { this.maxJumpTime = maxJumpTime; }

    public void setMaxRunSpeed(int maxRunSpeed) { this.maxRunSpeed = maxRunSpeed; }

    public void setRunScore(int runScore) { this.runScore = runScore; }

    public void setMoveScore(int moveScore) { this.moveScore = moveScore; }

    public void setJumpScore(int jumpScore) { this.jumpScore = jumpScore; }

    public void setTotalScore(int totalScore) { this.totalScore = totalScore; }

    public void setMaxAccelerationScore(int maxAccelerationScore) { this.maxAccelerationScore = maxAccelerationScore; }

    public void setLowerExtremityStrengthScore(int lowerExtremityStrengthScore) { this.lowerExtremityStrengthScore = lowerExtremityStrengthScore; }

    public void setHighestBloodOxygen(int highestBloodOxygen) { this.highestBloodOxygen = highestBloodOxygen; }

    public void setLowestBloodOxygen(int lowestBloodOxygen) { this.lowestBloodOxygen = lowestBloodOxygen; }

    public void setGolfSwingCount(int golfSwingCount) { this.golfSwingCount = golfSwingCount; }

    public void setGolfAvgBackSwingTime(int golfAvgBackSwingTime) { this.golfAvgBackSwingTime = golfAvgBackSwingTime; }

    public void setGolfAvgDownSwingTime(int golfAvgDownSwingTime) { this.golfAvgDownSwingTime = golfAvgDownSwingTime; }

    public void setGolfAvgSwingSpeed(int golfAvgSwingSpeed) { this.golfAvgSwingSpeed = golfAvgSwingSpeed; }

    public void setGolfMaxSwingSpeed(int golfMaxSwingSpeed) { this.golfMaxSwingSpeed = golfMaxSwingSpeed; }

    public void setGolfTempo(int golfTempo) { this.golfTempo = golfTempo; }

    public void setSkiMaxSlopeDegree(int skiMaxSlopeDegree) { this.skiMaxSlopeDegree = skiMaxSlopeDegree; }

    public void setSkiMaxSlopePercent(int skiMaxSlopePercent) { this.skiMaxSlopePercent = skiMaxSlopePercent; }

    public void setSkiTotalTime(int skiTotalTime) { this.skiTotalTime = skiTotalTime; }

    public void setSkiTotalDistance(int skiTotalDistance) { this.skiTotalDistance = skiTotalDistance; }

    public void setTemperature(int temperature) { this.temperature = temperature; }

    public void setWeather(int weather) { this.weather = weather; }

    public void setCircleNumber(int circleNumber) { this.circleNumber = circleNumber; }

    public void setMaxCadence(int maxCadence) { this.maxCadence = maxCadence; }

    public void setAvgCadence(int avgCadence) { this.avgCadence = avgCadence; }

    public void setTargetPercent(int targetPercent) { this.targetPercent = targetPercent; }

    public void setTargetPercentType(int targetPercentType) { this.targetPercentType = targetPercentType; }

    public void setLongestStreak(int longestStreak) { this.longestStreak = longestStreak; }

    public void setTripped(int tripped) { this.tripped = tripped; }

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
