/*
 * Completion callback that syncWatchData hands to SyncManager: when the batch ends it clears the
 * shared syncing flag, posts the status again, and saves the finish time in epoch seconds as
 * LastSyncFitnessDataTime, which sets how many days the next sync requests.
 */
package app.misc;

import app.ble.write.WriteListener;

import app.state.DeviceSdk;
import status.DeviceInfoData;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;

public final class SyncCompleteCallback extends WriteListener {

    @Override
    public void onWriteStart() {

    }

    @Override
    public void onWriteComplete() {
        DeviceInfoData instance = DeviceSdk.deviceInfoDefault;
        instance.syncing = false;
        DeviceSdk.deviceInfoLiveData.postValue(instance);
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        int time = (int) (System.currentTimeMillis() / 1000);
        deviceConfig.saveDeviceConfig(DeviceConfigType.LastSyncFitnessDataTime, time);
    }
}
