// Stand-in for the vendor SDK's WorkoutRealTimeData bean (vendor AAR not available): live workout figures the phone sends.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeData {
    private int aerobicEffect;
    private int altitude;
    private int anaerobicEffect;
    private int avgPace;
    private int avgSpeed;
    private int avgSpeedNew;
    private int benefitIndex;
    private int fatBurnRate;
    private int fatCalorie;
    private int fatGlycogen;
    private int fatPercent;
    private int linkageCadence;
    private int linkagePower;
    private int linkagePulpFrequency;
    private int linkageResistanceLevel;
    private int linkageResistanceRange;
    private int linkageSlurry;
    private int operator;
    private int realTimeHeartRate;
    private int runCourseActionCount;
    private int runCourseContent;
    private int runCourseLeftType;
    private int runCourseNumber;
    private int speed;
    private int speedNew;
    private int totalDescend;
    private int totalRise;
    private int calorie;
    private int distance;
    private int pace;
    private int stepCadence;
    private int steps;
    private int workoutDuration;

    public int getAerobicEffect() { return aerobicEffect; }

    public int getAltitude() { return altitude; }

    public int getAnaerobicEffect() { return anaerobicEffect; }

    public int getAvgPace() { return avgPace; }

    public int getAvgSpeed() { return avgSpeed; }

    public int getAvgSpeedNew() { return avgSpeedNew; }

    public int getBenefitIndex() { return benefitIndex; }

    public int getFatBurnRate() { return fatBurnRate; }

    public int getFatCalorie() { return fatCalorie; }

    public int getFatGlycogen() { return fatGlycogen; }

    public int getFatPercent() { return fatPercent; }

    public int getLinkageCadence() { return linkageCadence; }

    public int getLinkagePower() { return linkagePower; }

    public int getLinkagePulpFrequency() { return linkagePulpFrequency; }

    public int getLinkageResistanceLevel() { return linkageResistanceLevel; }

    public int getLinkageResistanceRange() { return linkageResistanceRange; }

    public int getLinkageSlurry() { return linkageSlurry; }

    public int getOperator() { return operator; }

    public int getRealTimeHeartRate() { return realTimeHeartRate; }

    public void setRealTimeHeartRate(int realTimeHeartRate) { this.realTimeHeartRate = realTimeHeartRate; }

    public int getRunCourseActionCount() { return runCourseActionCount; }

    public int getRunCourseContent() { return runCourseContent; }

    public int getRunCourseLeftType() { return runCourseLeftType; }

    public int getRunCourseNumber() { return runCourseNumber; }

    public int getSpeed() { return speed; }

    public int getSpeedNew() { return speedNew; }

    public int getTotalDescend() { return totalDescend; }

    public int getTotalRise() { return totalRise; }

    public int getCalorie() { return calorie; }

    public void setCalorie(int calorie) { this.calorie = calorie; }

    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    public int getPace() { return pace; }

    public void setPace(int pace) { this.pace = pace; }

    public int getStepCadence() { return stepCadence; }

    public void setStepCadence(int stepCadence) { this.stepCadence = stepCadence; }

    public int getSteps() { return steps; }

    public void setSteps(int steps) { this.steps = steps; }

    public int getWorkoutDuration() { return workoutDuration; }

    public void setWorkoutDuration(int workoutDuration) { this.workoutDuration = workoutDuration; }
}
