/*
 * Runs one of two actions chosen by type. Type 0 reconnects to the manager's last stored device
 * address, and any other value logs and sends through bleOperate.
 */
package app.devicesdk;

import com.yc.pedometer.utils.LogUtils;

public final class ConnectOrFindTask implements Runnable {

    public final int           type;
    public final UteSdkManager manager;

    public ConnectOrFindTask(final UteSdkManager manager, final int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
        case 0:
            final String address = manager.lastDeviceAddress;
            // The same stored address is passed as both arguments.
            manager.connect(address, address);
            break;
        default:
            LogUtils.d("UteSdkManager", "findWatch");
            manager.bleOperate.send(new byte[]{});
            break;
        }

    }

}
