/*
 * Serializable record of a Bluetooth device's name, MAC address, signal strength and raw scan
 * bytes, with a multi-line debug string.
 */
package sdk.cy.ring.part_bt.device;

import java.io.Serializable;

import app.util.RingByteUtil;

public class BleDevice implements Serializable {
    public String name;//蓝牙名称
    public String mac;//蓝牙mac地址
    public int rssi;//蓝牙rssi
    /**
     * Raw scan bytes; this stays null when the two-argument constructor is used.
     */
    public byte[] scanBytes;

    /**
     * rssi is left at 0 by both constructors until it is assigned.
     */
    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public BleDevice(String name, String mac, byte[] scanBytes) {
        this.name = name;
        this.mac = mac;
        this.scanBytes = scanBytes;
    }

    @Override
    public final String toString() {
        // scanBytes is printed through RingByteUtil.toHex on its own line.
        return "BleDevice{" +
                "mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", rssi=" + rssi +
                "\n scanBytesByHex=" + RingByteUtil.toHex(scanBytes)+
                "\n" +
                '}';
    }
}
