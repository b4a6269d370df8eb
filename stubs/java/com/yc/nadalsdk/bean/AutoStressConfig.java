// Stand-in for the vendor SDK's AutoStressConfig bean (vendor AAR not available): automatic stress measuring.
package com.yc.nadalsdk.bean;

public class AutoStressConfig {
    private boolean enable;
    private int interval;

    public boolean getEnable() { return enable; }

    public void setEnable(boolean enable) { this.enable = enable; }

    public int getInterval() { return interval; }

    public void setInterval(int interval) { this.interval = interval; }
}
