/*
 * Holds step and activity counters, all starting at 0, and the config instances read when the
 * holder is constructed.
 */
package app.devicesync;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;

public final class ConfigHolder {

    public int todaySteps;
    public int activeHours;
    public int activeMinutes;
    public int briskHours;

    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public AppConfigs appConfigs = AppConfigs.getInstance();

    /**
     * There is no separator, so join(7, "ab", "x") gives "7abx".
     */
    public static String join(int userId, String address, String day) {
        return userId + address + day;
    }
}
