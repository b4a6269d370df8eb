/*
 * Two flags for classic Bluetooth, the switch state and the connection state, copied from the
 * protobuf status message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.BindAccountProtos;

/**
 * 经典蓝牙状态的bean
 */
public class ClassicBleStatusBean {

    /**
     * 开关状态
     */
    public boolean isSwitch;

    /**
     * 连接状态
     */
    public boolean isConnect;

    /**
     * This is the only constructor, so every instance is built from a status message. isSwitch
     * takes the inquiry-switch value and isConnect the inquiry-connect-status value.
     */
    public ClassicBleStatusBean(BindAccountProtos.SEClassicBluetoothStatus classicBluetoothStatus){
        this.isSwitch = classicBluetoothStatus.getInquiryClassicBluetoothSwitch();
        this.isConnect = classicBluetoothStatus.getInquiryClassicBluetoothConnectStatus();
    }

    @Override
    public String toString() {
        return "ClassicBleStatusBean{" +
                "isSwitch=" + isSwitch +
                ", isConnect=" + isConnect +
                '}';
    }
}
