/*
 * Plain holder pairing a sleep type with its start time, both stored as unparsed strings.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 睡眠.
 */
public class SleepData {

    /**
     * Both fields are null after the no-arg constructor, and the setters accept any string,
     * including null, without checking it.
     */
    private String sleep_type;
    private String startTime;

    public SleepData() {
    }

    public SleepData(String sleep_type, String startTime) {
        setSleep_type(sleep_type);
        setStartTime(startTime);
    }

    public String getSleep_type() {
        return sleep_type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setSleep_type(String sleep_type) {
        this.sleep_type = sleep_type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SleepData{" +
                "sleep_type='" + sleep_type + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
