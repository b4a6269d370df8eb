package app.devicesdk;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;

/**
 * Holds sync progress counters and a ratio, and takes the DeviceConfig and AppConfigs singletons
 * once, when it is constructed.
 */
public final class SyncState {
    public int total;
    public int count;
    public final DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public final AppConfigs appConfigs = AppConfigs.getInstance();
    public float ratio;
}
