// Stand-in for the vendor SDK's MotionSummary bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class MotionSummary {
    private int calorieSum;

    public void setCalorieSum(int calorieSum) { this.calorieSum = calorieSum; }

    public ArrayList<MotionSummary.MotionDetail> getMotionDetailList() { return motionDetailList; }

    private MotionSummary.HeartRate heartRate;
    private ArrayList<MotionSummary.MotionDetail> motionDetailList = new ArrayList<>(); // a summary with no motions reads as empty

    public void setHeartRate(MotionSummary.HeartRate heartRate) { this.heartRate = heartRate; }

    public void setMotionDetailList(ArrayList<MotionSummary.MotionDetail> motionDetailList) { this.motionDetailList = motionDetailList; }

    public static class HeartRate {
        private int rate;
        private int timestamp;

        public void setRate(int rate) { this.rate = rate; }

        public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    }

    public static class MotionDetail {
        private int type;
        private int calorie;
        private int distance;
        private int elevation;
        private int sleepTime;
        private int step;

        public void setType(int type) { this.type = type; }

        public int getCalorie() { return calorie; }

        public void setCalorie(int calorie) { this.calorie = calorie; }

        public int getDistance() { return distance; }

        public void setDistance(int distance) { this.distance = distance; }

        public void setElevation(int elevation) { this.elevation = elevation; }

        public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }

        public int getStep() { return step; }

        public void setStep(int step) { this.step = step; }
    }
}
