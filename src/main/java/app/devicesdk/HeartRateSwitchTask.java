/*
 * Sends a two-byte heart rate switch command through the manager's bleOperate sender; the first
 * byte is 0xF7 in both cases.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class HeartRateSwitchTask implements Runnable {
    public final UteSdkManager manager;
    public final boolean enable;

    public HeartRateSwitchTask(UteSdkManager manager, boolean enable) {
        this.manager = manager;
        this.enable = enable;
    }

    @Override
    public final void run() {
        UteSdkManager uteSdkManager = this.manager;
        boolean enable = this.enable;
        LogUtils.d("UteSdkManager", "setHeartRateSwitch");
        BandCommandSender bandCommandSender = uteSdkManager.bleOperate;
        byte[] command = new byte[2];
        // second byte: 1 switches heart rate on, 2 switches it off
        if (enable) {
            command[0] = -9;
            command[1] = 1;
        } else {
            command[0] = -9;
            command[1] = 2;
        }
        // The command goes straight to sendCommand, and the task does not wait for any reply.
        bandCommandSender.sendCommand(command);
    }
}
