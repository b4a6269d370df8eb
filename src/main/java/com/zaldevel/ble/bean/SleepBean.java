/*
 * Holds one sleep record for the date inherited from BaseBean: a night-sleep flag, start and end
 * timestamps as longs, total duration and score, and the time and share of the awake, light, deep
 * and REM stages. A list of SleepDistributionData segments completes the record. All values are
 * set directly on the public fields, and the segment list starts empty so callers can append to it
 * at once.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠
 */
public class SleepBean extends BaseBean {

    public boolean isNightSleep;
    public long startSleepTimestamp;
    public long endSleepTimestamp;
    public int sleepDuration;//睡眠时长
    public int sleepScore;//睡眠评分
    public int awakeTime;// 清醒时间
    public int awakeTimePercentage;// 清醒时间占比
    public int lightSleepTime;// 浅睡时间
    public int lightSleepTimePercentage;// 浅睡时间占比
    public int deepSleepTime;// 深睡时间
    public int deepSleepTimePercentage;// 深睡时间占比
    public int rapidEyeMovementTime;// REM时间
    public int rapidEyeMovementTimePercentage;// REM时间占比

    public List<SleepDistributionData> list = new ArrayList<>();


    @Override
    public String toString() {
        return "SleepBean{" +
                "date='" + date + '\'' +
                ", startSleepTimestamp=" + startSleepTimestamp +
                ", endSleepTimestamp=" + endSleepTimestamp +
                ", sleepDuration=" + sleepDuration +
                ", sleepScore='" + sleepScore + '\'' +
                ", awakeTime=" + awakeTime +
                ", awakeTimePercentage=" + awakeTimePercentage +
                ", lightSleepTime=" + lightSleepTime +
                ", lightSleepTimePercentage=" + lightSleepTimePercentage +
                ", deepSleepTime=" + deepSleepTime +
                ", deepSleepTimePercentage=" + deepSleepTimePercentage +
                ", rapidEyeMovementTime=" + rapidEyeMovementTime +
                ", rapidEyeMovementTimePercentage=" + rapidEyeMovementTimePercentage +
                ", list=" + list +
                '}';
    }

    /**
     * Each segment is a long start timestamp, an int duration and an int type code; segments
     * implement Serializable so they can go through Java serialization.
     */
    public static class SleepDistributionData implements Serializable {
        public long startTimestamp;  //开始时间戳
        public int sleepDuration; //睡眠持续时长
        public int sleepDistributionType; //睡眠分布类型

        @Override
        public String toString() {
            return "SleepDistributionData{" +
                    "startTimestamp=" + startTimestamp +
                    ", sleepDuration=" + sleepDuration +
                    ", sleepDistributionType=" + sleepDistributionType +
                    '}';
        }
    }
}
