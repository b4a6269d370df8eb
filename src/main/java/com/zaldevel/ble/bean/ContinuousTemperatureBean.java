/*
 * Body-temperature samples for the date from BaseBean: a sampling interval and the list of
 * readings.
 */
package com.zaldevel.ble.bean;

import java.util.List;

/**
 * 体温数据Bean
 */
public class ContinuousTemperatureBean extends BaseBean {

    /**
     * 体温采样间隔
     */
    public int temperatureFrequency;

    /**
     * 体温数据
     */
    public List<Integer> temperatureData;

    @Override
    public String toString() {
        // The printed label is ContinuousTemperatureData, not the class name, so search logs for
        // that string.
        return "ContinuousTemperatureData{" +
                "date='" + date + '\'' +
                ", temperatureFrequency=" + temperatureFrequency +
                ", temperatureData=" + temperatureData +
                '}';
    }
}
