// Stand-in for the vendor SDK's GpsDeviceParam bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class GpsDeviceParam {
    private boolean gpsEnable;

    public boolean getGpsEnable() { return gpsEnable; }
}
