/*
 * Listener that receives a ScanDeviceBean through onBleScan for scanned devices.
 */
package com.zaldevel.ble.callback

import com.zaldevel.ble.bean.ScanDeviceBean

interface ScanDeviceCallBack {
    fun onBleScan(device: ScanDeviceBean)
}
