// Stand-in for the vendor SDK's ContinuousBloodOxygen bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ContinuousBloodOxygen {
    private boolean enable;

    public void setEnable(boolean enable) { this.enable = enable; }
}
