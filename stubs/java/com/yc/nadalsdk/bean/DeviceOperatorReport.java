// Stand-in for the vendor SDK's DeviceOperatorReport bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DeviceOperatorReport {
    private int operatorType;
    private int sportType;
    private int runPlanStartDate;
    private int workoutType;
    private int operationTime;

    public int getOperatorType() { return operatorType; }

    public void setOperatorType(int operatorType) { this.operatorType = operatorType; }

    public void setSportType(int sportType) { this.sportType = sportType; }

    public void setRunPlanStartDate(int runPlanStartDate) { this.runPlanStartDate = runPlanStartDate; }

    public void setWorkoutType(int workoutType) { this.workoutType = workoutType; }

    public void setOperationTime(int operationTime) { this.operationTime = operationTime; }
}
