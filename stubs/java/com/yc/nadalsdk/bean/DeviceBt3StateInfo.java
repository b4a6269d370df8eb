// Stand-in for the vendor SDK's DeviceBt3StateInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DeviceBt3StateInfo {
    private int deviceBtSwitch;
    public String address;
    public int state;

    public int getDeviceBtSwitch() { return deviceBtSwitch; }
}
