/*
 * Sends a single fixed command byte to the band through the manager's bleOperate when run, after
 * logging a tag.
 */
package app.devicesdk;

import com.yc.pedometer.utils.LogUtils;

public final class BatteryQueryTask implements Runnable {
    public final UteSdkManager manager;

    public BatteryQueryTask(UteSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        LogUtils.e("UteSdkManager", "查询电量");
        manager.bleOperate.writeCommand(new byte[]{-94});
    }
}
