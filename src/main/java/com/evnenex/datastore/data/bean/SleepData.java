/*
 * Mutable record of a sleep_type string with start and end time strings, none of them parsed or
 * checked.
 */
package com.evnenex.datastore.data.bean;

public class SleepData {

    private String sleep_type;
    private String startTime;
    private String endTime;

    /**
     * Routes both values through the setters; endTime stays null here, and in the no-argument
     * constructor, until setEndTime is called.
     */
    public SleepData(String sleep_type, String startTime){
        this.setSleep_type(sleep_type);
        this.setStartTime(startTime);
    }

    /**
     * Leaves all three fields null.
     */
    public SleepData(){}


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
        return "SleepStatusInfoData{" +
                "sleep_type='" + sleep_type + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
