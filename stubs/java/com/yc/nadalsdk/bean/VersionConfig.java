// Stand-in for the vendor SDK's VersionConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class VersionConfig {
    private int versionNumber;
    private int size;
    private int checkTime;
    private int detected;

    public int getVersionNumber() { return versionNumber; }

    public int getSize() { return size; }

    public int getCheckTime() { return checkTime; }

    public int getDetected() { return detected; }
}
