/*
 * Holds one watch motion record as a plain mutable object: a date string, calorie and distance as
 * floats, a step count and a raw list of detail entries. Three constructors let callers fill all
 * fields, none, or only the three totals. Anything not passed stays at its Java default, so the
 * date and list start null and the numbers start at zero.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

public class WatchMotionBean {
    private String MotionDate;
    private float MotionCalorie;
    private float MotionDistance;
    private int MotionStep;
    /**
     * Raw List with no element type, so callers must cast each entry they read back.
     */
    private List MotionData;

    public WatchMotionBean(String MotionDate, float MotionCalorie,
            float MotionDistance, int MotionStep, List MotionData) {
        this.MotionDate = MotionDate;
        this.MotionCalorie = MotionCalorie;
        this.MotionDistance = MotionDistance;
        this.MotionStep = MotionStep;
        this.MotionData = MotionData;
    }

    public WatchMotionBean() {
    }

    /**
     * Leaves MotionDate and MotionData null, so toString prints them as null until the setters
     * fill them.
     */
    public WatchMotionBean(float motionCalorie, float motionDistance, int motionStep) {
        MotionCalorie = motionCalorie;
        MotionDistance = motionDistance;
        MotionStep = motionStep;
    }

    public String getMotionDate() {
        return MotionDate;
    }

    public void setMotionDate(String motionDate) {
        MotionDate = motionDate;
    }

    public float getMotionCalorie() {
        return MotionCalorie;
    }

    public void setMotionCalorie(float motionCalorie) {
        MotionCalorie = motionCalorie;
    }

    public float getMotionDistance() {
        return MotionDistance;
    }

    public void setMotionDistance(float motionDistance) {
        MotionDistance = motionDistance;
    }

    public int getMotionStep() {
        return MotionStep;
    }

    public void setMotionStep(int motionStep) {
        MotionStep = motionStep;
    }

    public List getMotionData() {
        return MotionData;
    }

    public void setMotionData(List motionData) {
        MotionData = motionData;
    }

    @Override
    public String toString() {
        return "WatchMotionBean{" +
                "MotionDate='" + MotionDate + '\'' +
                ", MotionCalorie=" + MotionCalorie +
                ", MotionDistance=" + MotionDistance +
                ", MotionStep=" + MotionStep +
                ", MotionData=" + MotionData +
                '}';
    }
}
