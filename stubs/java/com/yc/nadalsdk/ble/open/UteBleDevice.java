// Stand-in for the vendor SDK's UteBleDevice bean (vendor AAR not available): the connected watch.
package com.yc.nadalsdk.ble.open;

public class UteBleDevice {
    private final String deviceName;
    private final String deviceAddress;

    public UteBleDevice(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() { return deviceName; }

    public String getDeviceAddress() { return deviceAddress; }
}
