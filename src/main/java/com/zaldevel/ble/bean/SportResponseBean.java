/*
 * Carries a device-to-app sport response: a result code, GPS accuracy, a SportStatusBean and a
 * selected version. All four are public fields with matching getters and setters that do no
 * checks.
 */
package com.zaldevel.ble.bean;

/**
 * 运动 设备--->app
 */
public class SportResponseBean {

    public int code;// 结果码
    public int gpsAccuracy;// gps精度
    public SportStatusBean sportStatus;// 运动状态
    public int selectVersion;

    public SportResponseBean() {
    }

    /**
     * Sets only the code and GPS accuracy, leaving sportStatus null and selectVersion zero until
     * they are set.
     */
    public SportResponseBean(int code, int gpsAccuracy) {
        this.code = code;
        this.gpsAccuracy = gpsAccuracy;
    }

    public int getSelectVersion() {
        return selectVersion;
    }

    public void setSelectVersion(int selectVersion) {
        this.selectVersion = selectVersion;
    }

    public SportStatusBean getSportStatus() {
        return sportStatus;
    }

    public void setSportStatus(SportStatusBean sportStatus) {
        this.sportStatus = sportStatus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(int gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    @Override
    public String toString() {
        // sportStatus prints through its own toString, or as "null" when unset.
        return "SportResponseBean{" +
                "code=" + code +
                ", gpsAccuracy=" + gpsAccuracy +
                ", sportStatus=" + sportStatus +
                ", selectVersion=" + selectVersion +
                '}';
    }
}
