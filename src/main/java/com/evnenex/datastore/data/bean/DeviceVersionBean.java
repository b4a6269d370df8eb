/*
 * Holds one device version record: name, notes, URL, watch type, version code and a focus value.
 * All are plain fields with getters and setters, plus a toString for logging.
 */
package com.evnenex.datastore.data.bean;

public class DeviceVersionBean {
    private String versionName;
    private String remark;
    private String url;
    private int focus;
    private String watchType;
    /**
     * Kept as text, whereas DeviceConfig.setDeviceVersion saves an integer DeviceVersionCode, so
     * comparing the two needs a conversion; Integer.parseInt throws on non-numeric text.
     */
    private String versionCode;

    public int getFocus() {
        return focus;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWatchType() {
        return watchType;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null prints as 'null' inside quotes.
        return "DeviceVersionBean{" +
                "versionName='" + versionName + '\'' +
                ", remark='" + remark + '\'' +
                ", url='" + url + '\'' +
                ", focus=" + focus +
                ", watchType='" + watchType + '\'' +
                ", versionCode='" + versionCode + '\'' +
                '}';
    }
}
