/*
 * Holds one sleep segment as read by Gson: its length, start time and type.
 */
package com.evnenex.devices.ycbtsdk;

import com.google.gson.annotations.SerializedName;

public class RingSleepData  {
    /**
     * Gson reads sleepLen, or sleepLong when that key appears instead, but always writes sleepLen;
     * sleepStartTime and stime work the same way.
     */
    @SerializedName(value = "sleepLen", alternate = {"sleepLong"})
    private int sleepLen;//状态持续时长
    @SerializedName(value = "sleepStartTime", alternate = {"stime"})
    private long sleepStartTime;
    private int sleepType;


    public int getSleepLen() {
        return sleepLen;
    }

    public long getSleepStartTime() {
        return sleepStartTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepLen(int sleepLen) {
        this.sleepLen = sleepLen;
    }

    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

}
