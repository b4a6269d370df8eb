/*
 * Serializable holder of continuous body-temperature settings: mode, frequency and a start and end
 * time. It is filled field by field after the no-argument constructor, or copied from the protobuf
 * settings message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class BodyTemperatureSettingBean implements Serializable {
    /**
     * 持续体温反馈模式
     */
    public int mode;

    /**
     * 频率
     */
    public int frequency;

    /**
     * 开启时间
     */
    public SettingTimeBean startTime;

    /**
     * 关闭时间
     */
    public SettingTimeBean endTime;

    public BodyTemperatureSettingBean() {

    }

    public BodyTemperatureSettingBean(SettingMenuProtos.SEContinuousBodyTemperature continuousBodyTemperature) {
        // getNumber() gives the enum's protobuf number, so mode holds that int rather than the
        // enum constant.
        this.mode = continuousBodyTemperature.getMode().getNumber();
        this.frequency = continuousBodyTemperature.getFrequency();
        // Each time is a new SettingTimeBean built from the nested protobuf time message, not the
        // message itself.
        this.startTime = new SettingTimeBean(continuousBodyTemperature.getStartTime());
        this.endTime = new SettingTimeBean(continuousBodyTemperature.getEndTime());
    }

    @Override
    public String toString() {
        return "BodyTemperatureSettingBean{" +
                "mode=" + mode +
                ", frequency=" + frequency +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
