/*
 * Timeout task posted 10 seconds after a sync starts; it clears the syncing flag without posting
 * the status again.
 */
package app.misc;

import app.state.DeviceSdk;
import status.DeviceInfoData;

public final class SyncFlagReset implements Runnable {
    @Override
    public void run() {
        DeviceInfoData instance = DeviceSdk.deviceInfoDefault;
        instance.syncing = false;
    }
}
