// Stand-in for the vendor SDK's ContinuousHeartRate bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ContinuousHeartRate {
    private boolean enable;

    public ContinuousHeartRate() {}

    public ContinuousHeartRate(boolean enable) { this.enable = enable; }

    public void setEnable(boolean enable) { this.enable = enable; }

}
