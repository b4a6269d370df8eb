/*
 * Stores the raise-to-wake settings: a mode number, a start and an end time, and a sensitivity
 * number. The protobuf constructor turns both enums into their numbers and wraps the two time
 * messages in new SettingTimeBean objects. The four-value constructor keeps whatever objects it is
 * given, and toString puts each field on its own line.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

/**
 * 抬腕亮屏时间段
 */
public class WristScreenBean implements Serializable {
    /**
     *  总开关
     *  0:NONE
     *  1:全天开启
     *  2: 定时开启
     */
    public int timingMode = 0;
    /**
     * 抬腕亮屏开启时间
     */
    public SettingTimeBean startTime;
    /**
     *  抬腕亮屏关闭时间
     */
    public SettingTimeBean endTime;
    /**
     *   抬腕亮屏灵敏度
     *   1 低
     *   2 中
     *   3 高
     */
    public  int sensitivityMode;

    public WristScreenBean() {
    }

    /**
     * Stores the passed SettingTimeBean references, so later changes to those objects show in this
     * bean.
     */
    public WristScreenBean(int timingMode, SettingTimeBean startTime, SettingTimeBean endTime, int sensitivityMode) {
        this.timingMode = timingMode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sensitivityMode = sensitivityMode;
    }


    public WristScreenBean(SettingMenuProtos.SEWristScreen seWristScreen) {
        this.timingMode = seWristScreen.getTimingMode().getNumber();
        startTime = new SettingTimeBean(seWristScreen.getStartTime());
        endTime = new SettingTimeBean(seWristScreen.getEndTime());
        this.sensitivityMode = seWristScreen.getSensitivityMode().getNumber();
    }



    @Override
    public String toString() {
        return "WristScreenBean{" +
                "\ntimingMode=" + timingMode +
                ",\nstartTime=" + startTime +
                ",\nendTime=" + endTime +
                ",\nsensitivityMode=" + sensitivityMode +
                "\n}";
    }
}
