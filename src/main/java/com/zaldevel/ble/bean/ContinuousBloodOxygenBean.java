/*
 * Blood-oxygen samples for the date from BaseBean: a sampling interval and the list of readings.
 */
package com.zaldevel.ble.bean;

import java.util.List;

/**
 * 连续血氧Bean
 */
public class ContinuousBloodOxygenBean extends BaseBean {

    /**
     * 血氧采样间隔
     */
    public int bloodOxygenFrequency;

    /**
     * 血氧数据
     */
    public List<Integer> bloodOxygenData;

    @Override
    public String toString() {
        // Prints date, interval and readings on one line; a null list prints as null.
        return "ContinuousBloodOxygenBean{" +
                "date='" + date + '\'' +
                ", bloodOxygenFrequency=" + bloodOxygenFrequency +
                ", bloodOxygenData=" + bloodOxygenData +
                '}';
    }
}
