// Stand-in for the vendor SDK's DeviceOperatorConfig bean (vendor AAR not available): a workout operation the phone sends.
package com.yc.nadalsdk.bean;

public class DeviceOperatorConfig {
    public int operatorType;
    public int startTime;
    public int workoutType;
    private int allDayEnable;
    private int appUpgradeStatus;
    private int calorie;
    private int closeMessageRemind;
    private int closeVibration;
    private int content;
    private int distance;
    private int duration;
    private boolean forbidPause;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int interval;
    private int networkConfirm;
    private int operationTime;
    private int planStartDate;
    private int pressure;
    private int pressureDecimal;
    private int runCourseVersion;
    private int sportType;
    private int timingEnable;
    private int toTimeHour;
    private int toTimeMinute;
    private int unit;
    private int version;

    public int getOperatorType() { return operatorType; }

    public int getStartTime() { return startTime; }

    public int getWorkoutType() { return workoutType; }

    public int getAllDayEnable() { return allDayEnable; }

    public int getAppUpgradeStatus() { return appUpgradeStatus; }

    public int getCalorie() { return calorie; }

    public int getCloseMessageRemind() { return closeMessageRemind; }

    public int getCloseVibration() { return closeVibration; }

    public int getContent() { return content; }

    public int getDistance() { return distance; }

    public int getDuration() { return duration; }

    public boolean getForbidPause() { return forbidPause; }

    public int getFromTimeHour() { return fromTimeHour; }

    public int getFromTimeMinute() { return fromTimeMinute; }

    public int getInterval() { return interval; }

    public int getNetworkConfirm() { return networkConfirm; }

    public int getOperationTime() { return operationTime; }

    public int getPlanStartDate() { return planStartDate; }

    public int getPressure() { return pressure; }

    public int getPressureDecimal() { return pressureDecimal; }

    public int getRunCourseVersion() { return runCourseVersion; }

    public int getSportType() { return sportType; }

    public int getTimingEnable() { return timingEnable; }

    public int getToTimeHour() { return toTimeHour; }

    public int getToTimeMinute() { return toTimeMinute; }

    public int getUnit() { return unit; }

    public int getVersion() { return version; }
}
