/*
 * Holds one blood reading made of a start time and two int values named DBP and SBP, each read and
 * written through plain accessors.
 */
package com.evnenex.devices.ycbtsdk;

public class BloodDataBean {

    private long bloodStartTime;
    private int bloodDBP;
    private int bloodSBP;

    public int getBloodDBP() {
        return bloodDBP;
    }

    public int getBloodSBP() {
        return bloodSBP;
    }

    public long getBloodStartTime() {
        return bloodStartTime;
    }

    public void setBloodDBP(int bloodDBP) {
        this.bloodDBP = bloodDBP;
    }

    public void setBloodSBP(int bloodSBP) {
        this.bloodSBP = bloodSBP;
    }

    public void setBloodStartTime(long bloodStartTime) {
        this.bloodStartTime = bloodStartTime;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order, e.g. BloodDataBean{bloodStartTime=0,
        // bloodDBP=0, bloodSBP=0} for a fresh instance.
        return "BloodDataBean{" +
                "bloodStartTime=" + bloodStartTime +
                ", bloodDBP=" + bloodDBP +
                ", bloodSBP=" + bloodSBP +
                '}';
    }
}
