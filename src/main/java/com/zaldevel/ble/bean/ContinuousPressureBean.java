/*
 * Stress samples for the date from BaseBean: a sampling interval and the list of readings.
 */
package com.zaldevel.ble.bean;

import java.util.List;

/**
 * 连续压力Bean
 */
public class ContinuousPressureBean extends BaseBean {

    /**
     * 压力采样间隔
     */
    public int pressureFrequency;

    /**
     * 压力数据
     */
    public List<Integer> pressureData;

    @Override
    public String toString() {
        // Prints date, interval and readings on one line; a null list prints as null.
        return "ContinuousPressureBean{" +
                "date='" + date + '\'' +
                ", pressureFrequency=" + pressureFrequency +
                ", pressureData=" + pressureData +
                '}';
    }
}
