/*
 * Wraps one BLE scan result by copying the device, its name, address and RSSI. It then reads the
 * service data stored under BleUuids.uuidFe78 to derive a device type and a hex dump of those
 * bytes.
 */
package com.zaldevel.ble.bean;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import ble2.BleUuids;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import java.util.Locale;

public class ScanDeviceBean {
    public String name;
    public String address;
    public int rssi; //rssi（Received Signal Strength Indication） 被接收的信号强度指示，即信号源接收到的信号功率，带有负号。
    public BluetoothDevice device;
    public boolean isBind;
    public boolean isUserMode;//确认用户模式
    public boolean hasBindingFunction; //有绑定功能
    public String deviceType;
    public String serviceDataString;


    /**
     * The three flags always start false here. deviceType and serviceDataString stay null when
     * there is no service data for BleUuids.uuidFe78.
     */
    public ScanDeviceBean(@NonNull ScanResult scanResult) {
        isBind = false;
        isUserMode = false;
        hasBindingFunction = false;
        device = scanResult.getDevice();
        name = device.getName();
        address = device.getAddress();
        rssi = scanResult.getRssi();
        // Any exception while parsing the service data is caught and printed, leaving deviceType
        // and serviceDataString null while the fields set above keep their values; an array
        // shorter than eight bytes ends here, for example.
        try {
            if (scanResult.getScanRecord() == null || scanResult.getScanRecord().getServiceData() == null)
                return;
            ParcelUuid serviceUuid = new ParcelUuid(BleUuids.uuidFe78);
            byte[] dataArray = scanResult.getScanRecord().getServiceData().get(serviceUuid);
            if (dataArray==null){
                return;
            }
            // Bytes 6 and 7 form a little-endian unsigned 16-bit value: 0x34 then 0x12 give
            // 0x1234, stored as the decimal string "4660".
            int type = dataArray[6] & 0xff;
            int type2 = (dataArray[7] & 0xff) << 8;
            deviceType = "" + (type2 | type);
            //格式化
            StringBuilder sb = new StringBuilder(dataArray.length);
            for (byte byteChar : dataArray) {
                // Each byte becomes two uppercase hex digits and a space, so bytes 0x0A and 0xFF
                // give "0A FF " with a trailing space.
                sb.append(String.format(Locale.ENGLISH, "%02X ", byteChar));
            }
            serviceDataString = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
