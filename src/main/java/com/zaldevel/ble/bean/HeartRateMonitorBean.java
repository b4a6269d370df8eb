/*
 * Holds the heart-rate monitoring settings as four plain public fields. They are filled either
 * directly or from the SEHeartRateMonitor protobuf message, and toString prints them one field per
 * line.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class HeartRateMonitorBean implements Serializable {
    public int mode;
    public int frequency;
    public boolean isWarning;
    public int warningValue;

    public HeartRateMonitorBean() {
    }

    public HeartRateMonitorBean(int mode, int frequency, boolean isWarning, int warningValue) {
        this.mode = mode;
        this.frequency = frequency;
        this.isWarning = isWarning;
        this.warningValue = warningValue;
    }

    /**
     * The mode enum is stored as its protobuf wire number via getNumber(), so mode holds an int
     * code rather than the enum; the other three values are copied as read.
     */
    public HeartRateMonitorBean(SettingMenuProtos.SEHeartRateMonitor source) {
        this.mode = source.getMode().getNumber();
        this.frequency = source.getFrequency();
        this.isWarning = source.getWarning();
        this.warningValue = source.getWarningValue();
    }

    @Override
    public String toString() {
        return "HeartRateMonitorBean{" +
                "\nmode=" + mode +
                ",\nfrequency=" + frequency +
                ",\nisWarning=" + isWarning +
                ",\nwarningValue=" + warningValue +
                "\n}";
    }
}
