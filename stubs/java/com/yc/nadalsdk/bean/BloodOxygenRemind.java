// Stand-in for the vendor SDK's BloodOxygenRemind bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class BloodOxygenRemind {
    public boolean getEnable() { return enable; }
    public int getLimit() { return limit; }
    private boolean enable;
    private int limit;

    public void setEnable(boolean enable) { this.enable = enable; }

    public void setLimit(int limit) { this.limit = limit; }
}
