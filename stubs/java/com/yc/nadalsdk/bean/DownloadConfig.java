// Stand-in for the vendor SDK's DownloadConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DownloadConfig {
    private int appUpgradeStatus;
    public int getAppUpgradeStatus() { return appUpgradeStatus; }
    public boolean getNetworkConfirm() { return networkConfirm; }
    private boolean networkConfirm;

    public void setNetworkConfirm(boolean networkConfirm) { this.networkConfirm = networkConfirm; }
}
