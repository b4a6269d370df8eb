package com.zaldevel.ble.callback

/**
 * Two separate callbacks: identity strings in onDeviceInfo, capacity and charge status in
 * onBatteryInfo.
 */
interface DeviceInfoCallBack {

    /**
     * 手环版本
     * @param firmwareVersion String
     * @param equipmentNumber String
     * @param mac String
     * @param serialNumber String
     */
    fun onDeviceInfo(firmwareVersion: String, equipmentNumber: String, mac: String, serialNumber: String)

    /**
     * 电量信息
     * @param capacity Int
     * @param chargeStatus Int
     */
    fun onBatteryInfo(capacity: Int, chargeStatus: Int)
}
