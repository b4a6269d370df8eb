// Stand-in for the vendor SDK's VersionConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class VersionConfig {
    private String versionNumber;
    private int size;
    private int checkTime;
    private boolean detected;

    public String getVersionNumber() { return versionNumber; }

    public int getSize() { return size; }

    public int getCheckTime() { return checkTime; }

    public boolean getDetected() { return detected; }
}
