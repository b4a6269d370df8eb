/*
 * Logs, then sends one command: the data string is encoded by the shared DeviceCommandEncoder with
 * code 12, and the bytes go out through the manager's bleOperate sender without waiting for a
 * reply.
 */
package app.devicesdk;

import app.ble.DeviceCommandEncoder;
import com.yc.pedometer.utils.LogUtils;

public final class SyncBloodOxygenTask implements Runnable {
    public final UteSdkManager manager;
    public final String data;

    public SyncBloodOxygenTask(UteSdkManager manager, String data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public final void run() {
        UteSdkManager uteSdkManager = this.manager;
        String data = this.data;
        LogUtils.e("UteSdkManager", "\u540c\u6b65\u8840\u6c27\u6570\u636e");
        uteSdkManager.bleOperate.sendCommand(DeviceCommandEncoder.getInstance(uteSdkManager.bleOperate.context).encode(12, data));
    }
}
