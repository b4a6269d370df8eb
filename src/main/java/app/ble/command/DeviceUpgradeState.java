/*
 * getInstance lazily creates one shared instance whose three flags start false. It is
 * synchronized, so two threads' first calls do not each create one.
 */
package app.ble.command;

/** What the watch is busy with: a JL upgrade, a watch-face install or a firmware upgrade. */
public final class DeviceUpgradeState {
    public static DeviceUpgradeState instance;
    public boolean isJlUpgrade;
    public boolean isSetWatchFace;
    public boolean isUpgrading;

    public static synchronized DeviceUpgradeState getInstance() {
        if (instance == null) {
            instance = new DeviceUpgradeState();
        }
        return instance;
    }
}
