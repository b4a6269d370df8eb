// Stand-in for the vendor SDK's RemindConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RemindConfig {
    public boolean getEnable() { return enable; }
    public int getWarningLimit() { return warningLimit; }
    private boolean enable;
    private int warningLimit;

    public RemindConfig() {}

    public RemindConfig(boolean enable, int warningLimit) { this.enable = enable; this.warningLimit = warningLimit; }

    public void setEnable(boolean enable) { this.enable = enable; }

    public void setWarningLimit(int warningLimit) { this.warningLimit = warningLimit; }
}
