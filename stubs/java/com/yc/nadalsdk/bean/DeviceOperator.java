// Stand-in for the vendor SDK's DeviceOperator bean (vendor AAR not available): the watch's workout operation state.
package com.yc.nadalsdk.bean;

public class DeviceOperator {
    private int monitorState;
    private int operatorType;
    private int sportType;
    private int startDate;
    private int workoutType;

    public int getMonitorState() { return monitorState; }

    public void setMonitorState(int monitorState) { this.monitorState = monitorState; }

    public void setOperatorType(int operatorType) { this.operatorType = operatorType; }

    public void setSportType(int sportType) { this.sportType = sportType; }

    public void setStartDate(int startDate) { this.startDate = startDate; }

    public void setWorkoutType(int workoutType) { this.workoutType = workoutType; }
}
