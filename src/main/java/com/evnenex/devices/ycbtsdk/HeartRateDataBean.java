/*
 * Holds one heart rate value with its start time, read and written through plain accessors.
 */
package com.evnenex.devices.ycbtsdk;

public class HeartRateDataBean {
    private int heartValue;
    private long heartStartTime;

    public long getHeartStartTime() {
        return heartStartTime;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public void setHeartStartTime(long heartStartTime) {
        this.heartStartTime = heartStartTime;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }

    @Override
    public String toString() {
        // The label is DataBean, not the class name, e.g. DataBean{heartValue=0, heartStartTime=0}
        // for a fresh instance.
        return "DataBean{" +
                "heartValue=" + heartValue +
                ", heartStartTime=" + heartStartTime +
                '}';
    }
}
