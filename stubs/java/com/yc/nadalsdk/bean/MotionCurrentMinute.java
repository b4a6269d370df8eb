// Stand-in for the vendor SDK's MotionCurrentMinute bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionCurrentMinute {
    private int timesStamp;
    private int step;
    private int calorie;
    private int distance;
    private int restingHeartRate;
    private int heartRateMax;
    private int heartRateMin;
    private int dynamicHeartRate;
    private int bloodOxygen;
    private int restingHeartRateV2;
    private int height;
    private int heartRateAvg;
    private int restingHeartRateV3;
    private int systolicPressure;
    private int diastolicPressure;
    private int emotionStatus;

    public void setTimesStamp(int timesStamp) { this.timesStamp = timesStamp; }

    public void setStep(int step) { this.step = step; }

    public void setCalorie(int calorie) { this.calorie = calorie; }

    public void setDistance(int distance) { this.distance = distance; }

    public void setRestingHeartRate(int restingHeartRate) { this.restingHeartRate = restingHeartRate; }

    public void setHeartRateMax(int heartRateMax) { this.heartRateMax = heartRateMax; }

    public void setHeartRateMin(int heartRateMin) { this.heartRateMin = heartRateMin; }

    public void setDynamicHeartRate(int dynamicHeartRate) { this.dynamicHeartRate = dynamicHeartRate; }

    public void setBloodOxygen(int bloodOxygen) { this.bloodOxygen = bloodOxygen; }

    public void setRestingHeartRateV2(int restingHeartRateV2) { this.restingHeartRateV2 = restingHeartRateV2; }

    public void setHeight(int height) { this.height = height; }

    public void setHeartRateAvg(int heartRateAvg) { this.heartRateAvg = heartRateAvg; }

    public void setRestingHeartRateV3(int restingHeartRateV3) { this.restingHeartRateV3 = restingHeartRateV3; }

    public void setSystolicPressure(int systolicPressure) { this.systolicPressure = systolicPressure; }

    public void setDiastolicPressure(int diastolicPressure) { this.diastolicPressure = diastolicPressure; }

    public void setEmotionStatus(int emotionStatus) { this.emotionStatus = emotionStatus; }
}
