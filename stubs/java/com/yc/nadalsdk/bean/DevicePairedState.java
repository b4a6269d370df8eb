// Stand-in for the vendor SDK's DevicePairedState bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DevicePairedState {
    private int pairedState;

    public int getPairedState() { return pairedState; }
}
