// Stand-in for the vendor SDK's DeviceResetNotify bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DeviceResetNotify {
    private boolean resetResult;

    public boolean getResetResult() { return resetResult; }
}
