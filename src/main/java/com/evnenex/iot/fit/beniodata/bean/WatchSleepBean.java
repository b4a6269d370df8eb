/*
 * Holds one night of watch sleep results as plain mutable fields. These are a date string, total,
 * deep, light and stay-up durations, a waking count, a typed list of SDK SleepData segments, and
 * the TotalTime and TimeOut values. Only the empty constructor exists, so callers build the bean
 * field by field through setters. Unset numbers read as zero, and an unset date or list reads as
 * null. The getter hands back the stored list itself, so later changes to that list show up in the
 * bean.
 */
package com.evnenex.iot.fit.beniodata.bean;

import com.melrenia.zhbraceletsdk.bean.SleepData;

import java.util.List;

public class WatchSleepBean {
    private String SleepDate;
    private int SleepTotalTime;
    private int SleepDeepTime;
    private int SleepLightTime;
    private int SleepStayupTime;
    private int SleepWakingNumber;
    /**
     * Typed with the bracelet SDK's SleepData class, so entries come back without a cast.
     */
    private List<SleepData> SleepData;
    /**
     * Kept apart from SleepTotalTime; nothing in this class links the two values.
     */
    private int TotalTime;
    private int TimeOut;

    public WatchSleepBean() {
    }

    public String getSleepDate() {
        return SleepDate;
    }

    public void setSleepDate(String sleepDate) {
        SleepDate = sleepDate;
    }

    public int getSleepTotalTime() {
        return SleepTotalTime;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        SleepTotalTime = sleepTotalTime;
    }

    public int getSleepDeepTime() {
        return SleepDeepTime;
    }

    public void setSleepDeepTime(int sleepDeepTime) {
        SleepDeepTime = sleepDeepTime;
    }

    public int getSleepLightTime() {
        return SleepLightTime;
    }

    public void setSleepLightTime(int sleepLightTime) {
        SleepLightTime = sleepLightTime;
    }

    public int getSleepStayupTime() {
        return SleepStayupTime;
    }

    public void setSleepStayupTime(int sleepStayupTime) {
        SleepStayupTime = sleepStayupTime;
    }

    public int getSleepWakingNumber() {
        return SleepWakingNumber;
    }

    public void setSleepWakingNumber(int sleepWakingNumber) {
        SleepWakingNumber = sleepWakingNumber;
    }

    public List<SleepData> getSleepData() {
        return SleepData;
    }

    public void setSleepData(List<SleepData> sleepData) {
        SleepData = sleepData;
    }

    public int getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    public int getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(int timeOut) {
        TimeOut = timeOut;
    }

    @Override
    public String toString() {
        return "WatchSleepBean{" +
                "SleepDate='" + SleepDate + '\'' +
                ", SleepTotalTime=" + SleepTotalTime +
                ", SleepDeepTime=" + SleepDeepTime +
                ", SleepLightTime=" + SleepLightTime +
                ", SleepStayupTime=" + SleepStayupTime +
                ", SleepWakingNumber=" + SleepWakingNumber +
                ", SleepData=" + SleepData +
                ", TotalTime=" + TotalTime +
                '}';
    }
}
