/*
 * Marks the shared default device-info object as disconnected and posts that same object to the
 * LiveData so that observers see the change.
 */
package app.devicesdk;

import status.DeviceInfoData;
import app.state.DeviceSdk;

public final class ClearStatusTask implements Runnable {

    @Override
    public void run() {
        final DeviceInfoData deviceInfo = DeviceSdk.deviceInfoDefault;
        deviceInfo.connected = false;
        DeviceSdk.deviceInfoLiveData.postValue(deviceInfo);
    }
}
