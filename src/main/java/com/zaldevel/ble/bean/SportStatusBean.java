/*
 * Holds a snapshot of a workout's status as flat public fields. They are filled either one by one
 * through the setters or all at once from a SportingProtos.SESportStatus message. The protobuf
 * constructor turns the sport-type enum into its integer number, so sportType stays an int and
 * callers compare it against enum numbers. The getters and setters use the same public fields, so
 * a write through either route is seen by both, and toString prints every field for logging.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

public class SportStatusBean {
    public int sportType; //SESportType  运动类型
    public long timestamp; //UnixTimestamp  运动状态更新时间戳
    public long duration;  //duration
    public boolean isPaused;   //true ：是否暂停
    public boolean isStandalone;   //true 是否单独记录
    public int selectVersion;  //运动数据支持版本  0:只支持基础心率数据
    public boolean isAppLaunched; // 标识运动是否由手机应用程序触发

    public SportStatusBean() {
    }

    /**
     * Reads each field of the message through its generated getter, and the message must not be
     * null because the first call dereferences it. getNumber keeps the enum's wire number, so an
     * enum constant numbered 3 is stored as sportType 3.
     */
    public SportStatusBean(SportingProtos.SESportStatus status) {
        this.sportType = status.getSportType().getNumber();
        this.timestamp = status.getTimestamp();
        this.duration = status.getDuration();
        this.isPaused = status.getPaused();
        this.isStandalone = status.getStandalone();
        this.selectVersion = status.getSelectVersion();
        this.isAppLaunched = status.getAppLaunched();
    }

    public long getDuration() {
        return duration;
    }

    public int getSelectVersion() {
        return selectVersion;
    }

    public int getSportType() {
        return sportType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isAppLaunched() {
        return isAppLaunched;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isStandalone() {
        return isStandalone;
    }

    public void setAppLaunched(boolean appLaunched) {
        isAppLaunched = appLaunched;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setSelectVersion(int selectVersion) {
        this.selectVersion = selectVersion;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStandalone(boolean standalone) {
        isStandalone = standalone;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SportStatusBean{" +
                "sportType=" + sportType +
                ", timestamp=" + timestamp +
                ", duration=" + duration +
                ", isPaused=" + isPaused +
                ", isStandalone=" + isStandalone +
                ", selectVersion=" + selectVersion +
                ", isAppLaunched=" + isAppLaunched +
                '}';
    }
}
