/*
 * Heart-rate series for the date from BaseBean: a sampling interval, the sample list, and max, min
 * and resting rate as separate fields. Nothing here computes those three values from the list, so
 * whoever fills the bean must set them.
 */
package com.zaldevel.ble.bean;

import java.util.List;

/**
 * 连续心率Bean
 */
public class ContinuousHeartRateBean extends BaseBean {

    /**
     * 心率采样间隔
     */
    public int continuousHeartRateFrequency;

    /**
     * 心率数据
     */
    public List<Integer> heartRateData;

    /**
     * 最大
     */
    public int max;

    /**
     * 最小
     */
    public int min;

    /**
     * 静息心率
     */
    public int restingRate;


    @Override
    public String toString() {
        // Prints every field, including the three summary values.
        return "ContinuousHeartRateBean{" +
                "date='" + date + '\'' +
                ", continuousHeartRateFrequency=" + continuousHeartRateFrequency +
                ", heartRateData=" + heartRateData +
                ", max=" + max +
                ", min=" + min +
                ", restingRate=" + restingRate +
                '}';
    }
}
