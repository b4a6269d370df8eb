/*
 * Holds one sport record spanning a start and an end time, with step count, distance and calories.
 * Steps and distance are longs while calories is an int, so the setters take mixed widths.
 */
package com.evnenex.devices.ycbtsdk;

public class SportDataBean {

    private long sportStartTime;
    private long sportEndTime;
    private long sportStep;
    private long sportDistance;
    private int sportCalorie;

    public int getSportCalorie() {
        return sportCalorie;
    }

    public long getSportDistance() {
        return sportDistance;
    }

    public long getSportEndTime() {
        return sportEndTime;
    }

    public long getSportStartTime() {
        return sportStartTime;
    }

    public long getSportStep() {
        return sportStep;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public void setSportDistance(long sportDistance) {
        this.sportDistance = sportDistance;
    }

    /**
     * Nothing ties the end to the start time, so an end earlier than the start is stored as given.
     */
    public void setSportEndTime(long sportEndTime) {
        this.sportEndTime = sportEndTime;
    }

    public void setSportStartTime(long sportStartTime) {
        this.sportStartTime = sportStartTime;
    }

    public void setSportStep(long sportStep) {
        this.sportStep = sportStep;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order, e.g. SportDataBean{sportStartTime=0,
        // sportEndTime=0, sportStep=0, sportDistance=0, sportCalorie=0} for a fresh instance.
        return "SportDataBean{" +
                "sportStartTime=" + sportStartTime +
                ", sportEndTime=" + sportEndTime +
                ", sportStep=" + sportStep +
                ", sportDistance=" + sportDistance +
                ", sportCalorie=" + sportCalorie +
                '}';
    }
}
