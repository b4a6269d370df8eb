/*
 * Holds the device and app configuration singletons that SportTracker reads the user id and device
 * address from, and builds record keys.
 */
package com.evnenex.devices.zhblesdk;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;

public final class SportDataHelper {

    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public AppConfigs appConfigs = AppConfigs.getInstance();

    /**
     * Plain concatenation with no separator, e.g. 7, "AA", "100" gives "7AA100".
     */
    public static String makeKey(int userId, String deviceId, String startTime) {
        return userId + deviceId + startTime;
    }


}
