// Stand-in for the vendor SDK's RecordDetailData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordDetailData {
    public void setHeartRate(int heartRate) { this.heartRate = heartRate; }
    private int pace;
    public void setPace(int pace) { this.pace = pace; }
    private int speed;
    public void setSpeed(int speed) { this.speed = speed; }
    public void setStepFrequency(int stepFrequency) { this.stepFrequency = stepFrequency; }
    private String time;
    public void setTime(String time) { this.time = time; }
    private int trashFrequency;
    public void setTrashFrequency(int trashFrequency) { this.trashFrequency = trashFrequency; }
    private int heartRate;
    private int stepFrequency;

    public int getHeartRate() { return heartRate; }

    public int getStepFrequency() { return stepFrequency; }
}
