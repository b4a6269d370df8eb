/*
 * Mutable holder for a user's body and display settings, kept as plain ints. Values can be filled
 * at once through the six-argument constructor or one by one through the setters. The public
 * fields and the getters read the same state, so a direct field write is seen by the matching
 * getter.
 */
package com.evnenex.devices.bean;

/**
 * 个人信息类
 */
public class PersonalInformation {
    /**
     * 身高 cm
     */
    public int heightCm;
    /**
     * 体重 kg
     */
    public int weightKg;
    /**
     * 性别
     */
    public int sex;
    /**
     * 距离单位
     */
    public int distanceUnit;
    /**
     * 时间制式
     */
    public int timeFormat;
    public int syncFrequency; //同步周期

    /**
     * Leaves every field at 0 until it is set through a setter or a public field.
     */
    public PersonalInformation() {
    }

    /**
     * Arguments are stored in this order with no range checks, so any int, including zero or a
     * negative value, is kept as given.
     */
    public PersonalInformation(int heightCm, int weightKg, int sex, int distanceUnit, int timeFormat, int syncFrequency) {
        this.heightCm = heightCm;
        this.weightKg = weightKg;
        this.sex = sex;
        this.distanceUnit = distanceUnit;
        this.timeFormat = timeFormat;
        this.syncFrequency = syncFrequency;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public int getHeightCm() {
        return heightCm;
    }

    public int getSex() {
        return sex;
    }

    public int getSyncFrequency() {
        return syncFrequency;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSyncFrequency(int syncFrequency) {
        this.syncFrequency = syncFrequency;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }
}
