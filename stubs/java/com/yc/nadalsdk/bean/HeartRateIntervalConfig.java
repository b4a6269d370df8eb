// Stand-in for the vendor SDK's HeartRateIntervalConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class HeartRateIntervalConfig {
    private boolean enable;
    public boolean getEnable() { return enable; }
    private int interval;
    public int getInterval() { return interval; }
}
