/*
 * Holds the information-screen display settings: a timing mode, start and end times as
 * SettingTimeBean, and a dial style. The protobuf constructor converts each part of
 * SEInformationScreenDisplay into these beans; the no-argument constructor leaves all three
 * objects null.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ScreenDisplayBean implements Serializable {
    public int timingMode;
    public SettingTimeBean startTime;// 开始时间 时:分
    public SettingTimeBean endTime;// 结束时间 时:分
    public DialStyleBean dialStyle;   // 表盘样式


    public ScreenDisplayBean() {
    }

    public ScreenDisplayBean(int timingMode, SettingTimeBean startTime, SettingTimeBean endTime, DialStyleBean dialStyle) {
        this.timingMode = timingMode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dialStyle = dialStyle;
    }

    /**
     * Both enums are reduced to their wire numbers with getNumber(), and the dial style number is
     * then passed to DialStyleBean's constructor.
     */
    public ScreenDisplayBean(SettingMenuProtos.SEInformationScreenDisplay display) {
        this.timingMode = display.getTimingMode().getNumber();
        this.startTime = new SettingTimeBean(display.getStartTime());
        this.endTime = new SettingTimeBean(display.getEndTime());
        this.dialStyle = new DialStyleBean(display.getDialStyle().getNumber());
    }


    @Override
    public String toString() {
        return "ScreenDisplayBean{" +
                "\ntimingMode=" + timingMode +
                ",\nstartTime=" + startTime +
                ",\nendTime=" + endTime +
                ",\ndialStyle=" + dialStyle +
                "\n}";
    }
}
