/*
 * Runnable that sets connected to false on DeviceSdk's default device info, then posts it through
 * postValue.
 */
package app.devicesdk

import status.DeviceInfoData
import app.state.DeviceSdk

class ResetStateTask : Runnable {
    override fun run() {
        val oldState: DeviceInfoData = DeviceSdk.deviceInfoDefault
        oldState.connected = false
        DeviceSdk.deviceInfoLiveData.postValue(oldState)
    }
}
