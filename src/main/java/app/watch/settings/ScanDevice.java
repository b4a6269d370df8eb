/*
 * Plain holder set once by its constructor; rssi carries the signal strength used to order the
 * list, and address identifies the watch.
 */
package app.watch.settings;

/**
 * A watch found by the scan: listed by signal, and handed to GlobalRequest.bindDevice once chosen.
 */
public class ScanDevice {
    public String deviceName;
    public String address;
    public String model;
    public int rssi;

    public ScanDevice(String deviceName, String address, String model, int rssi) {
        this.deviceName = deviceName;
        this.address = address;
        this.model = model;
        this.rssi = rssi;
    }
}
