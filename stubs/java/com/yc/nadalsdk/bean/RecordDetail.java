// Stand-in for the vendor SDK's RecordDetail bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

/**
 * Holds one record's id, index, interval, start time and list of Data samples. getDataList returns
 * null until setDataList is called, and RunningPosture is an empty class in this stub.
 */
public class RecordDetail {
    public java.util.List<Data> getDataList() { return dataList; }
    public int getId() { return id; }
    public int getIndex() { return index; }
    public int getInterval() { return interval; }
    public int getStartTime() { return startTime; }
    private int id;
    private int index;
    private int interval;
    private int startTime;

    public void setId(int id) { this.id = id; }

    public void setIndex(int index) { this.index = index; }

    public void setInterval(int interval) { this.interval = interval; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    private ArrayList<RecordDetail.Data> dataList;

    public void setDataList(ArrayList<RecordDetail.Data> dataList) { this.dataList = dataList; }

    public static class Data {
    public int getHeartRate() { return heartRate; }
    public int getPace() { return pace; }
    public int getSpeed() { return speed; }
    public int getStepFrequency() { return stepFrequency; }
    public int getTrashFrequency() { return trashFrequency; }
        private int speed;
        private int calorie;
        private int stepFrequency;
        private int heartRate;
        private int elevation;
        private int trashFrequency;
        private int swimEfficiency;
        private int jumpSpeed;
        private int fatBurnRate;
        private int sugarBurnRate;
        private int pace;

        public void setSpeed(int speed) { this.speed = speed; }

        public void setCalorie(int calorie) { this.calorie = calorie; }

        public void setStepFrequency(int stepFrequency) { this.stepFrequency = stepFrequency; }

        public void setHeartRate(int heartRate) { this.heartRate = heartRate; }

        public void setElevation(int elevation) { this.elevation = elevation; }

        public void setTrashFrequency(int trashFrequency) { this.trashFrequency = trashFrequency; }

        public void setSwimEfficiency(int swimEfficiency) { this.swimEfficiency = swimEfficiency; }

        public void setJumpSpeed(int jumpSpeed) { this.jumpSpeed = jumpSpeed; }

        public void setFatBurnRate(int fatBurnRate) { this.fatBurnRate = fatBurnRate; }

        public void setSugarBurnRate(int sugarBurnRate) { this.sugarBurnRate = sugarBurnRate; }

        public void setPace(int pace) { this.pace = pace; }
    }

    public static class RunningPosture {
    }
}
