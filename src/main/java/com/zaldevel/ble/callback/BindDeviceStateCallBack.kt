package com.zaldevel.ble.callback

/**
 * Reports device identity and the bind check outcome together in one call.
 */
interface BindDeviceStateCallBack {
    /**
     * 手环id、mac、固件版本、绑定状态、设备号
     * @param serialNumber String
     * @param deviceNumber String
     * @param bindCheckResult Boolean
     * @param firmwareVersion String
     * @param mac String
     */
    fun onDeviceInfo(
        serialNumber: String,
        deviceNumber: String,
        bindCheckResult: Boolean,
        firmwareVersion: String,
        mac: String
    )
}
