/*
 * Carries an app-to-device sport request: a timestamp, a sport type, a state and a
 * supported-versions value. These are read from the SESportRequest protobuf message or set through
 * plain getters and setters that do no checks.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

/**
 * 运动 app---> 设备
 */
public class SportRequestBean {
    /**
     * 时间戳
     */
    public long timestamp;
    /**
     * 运动类型
     */
    public int sportType;
    /**
     * 状态
     */
    public int state;
    public int supportVersions;

    /**
     * Leaves all four fields at zero for the caller to fill through the setters or the public
     * fields.
     */
    public SportRequestBean() {
    }

    /**
     * Sport type and state are protobuf enums stored as their wire numbers via getNumber();
     * timestamp and supportVersions are copied as read.
     */
    public SportRequestBean(SportingProtos.SESportRequest request) {
        this.timestamp = request.getTimestamp();
        this.sportType = request.getSportType().getNumber();
        this.state = request.getState().getNumber();
        this.supportVersions = request.getSupportVersions();
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSupportVersions() {
        return supportVersions;
    }

    public void setSupportVersions(int supportVersions) {
        this.supportVersions = supportVersions;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SportRequestBean{" +
                "timestamp=" + timestamp +
                ", sportType=" + sportType +
                ", state=" + state +
                ", supportVersions=" + supportVersions +
                '}';
    }
}
