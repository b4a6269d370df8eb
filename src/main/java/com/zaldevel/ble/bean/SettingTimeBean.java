/*
 * Holds a time of day as hour, minuter, second and millisecond ints, built either from an hour and
 * minute or from the SESettingTime protobuf message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class SettingTimeBean implements Serializable {
    public int hour;
    public int minuter;
    public int second;
    public int millisecond;

    /**
     * second and millisecond are left at zero here; only the protobuf constructor fills all four
     * fields.
     */
    public SettingTimeBean(int hour, int minuter) {
        this.hour = hour;
        this.minuter = minuter;
    }

    public SettingTimeBean(SettingMenuProtos.SESettingTime settingTime) {
        this.hour = settingTime.getHour();
        this.minuter = settingTime.getMinuter();
        this.second = settingTime.getSecond();
        this.millisecond = settingTime.getMillisecond();
    }

    @Override
    public String toString() {
        return "SettingTimeBean{" +
                "hour=" + hour +
                ",minuter=" + minuter +
                ",second=" + second +
                ",millisecond=" + millisecond +
                '}';
    }
}
