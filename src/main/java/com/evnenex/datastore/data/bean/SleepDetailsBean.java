/*
 * Mutable record of a sleep_type string with start and end time strings, plus class-wide int codes
 * named AWAKE, DEEP, LIGHT, REM and SNAP.
 */
package com.evnenex.datastore.data.bean;

public class SleepDetailsBean {

    /**
     * The codes are ints while sleep_type is a String, so a caller comparing the two must convert
     * one to the other; for example, sleep_type "3" matches DEEP only after parsing.
     */
    public static int AWAKE = 4;
    public static int DEEP = 3;
    public static int LIGHT = 2;
    public static int REM = 6;
    public static int SNAP = 7;
    private String sleep_type;
    private String startTime;
    private String endTime;


    public SleepDetailsBean() {
    }

    /**
     * endTime is left null until setEndTime is called.
     */
    public SleepDetailsBean(String sleep_type, String startTime) {
        this.sleep_type = sleep_type;
        this.startTime = startTime;
    }


    public String getEndTime() {
        return endTime;
    }

    public String getSleep_type() {
        return sleep_type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSleep_type(String sleep_type) {
        this.sleep_type = sleep_type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SleepDetailsBean{" +
                "sleep_type='" + sleep_type + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
