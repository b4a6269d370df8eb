/*
 * Sends one five-byte automatic-test setting to the band through the manager's BandCommandSender
 * when run. The type field picks the command: 0 builds the one logged as setTemperatureAutoTest,
 * with first byte 36, and any other value builds the one logged as setOxygenAutoTest, with first
 * byte 52. Both forms share one layout: the command byte, 3, a switch byte (1 on, 0 off), then the
 * interval as two bytes, high byte first. All fields are final, so each instance always sends the
 * same command, and other settings need a new instance.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class AutoTestSetter implements Runnable {
    /**
     * Only 0 is matched, so any other value, negative ones included, takes the oxygen branch.
     */
    public final int type;
    public final UteSdkManager manager;
    public final boolean onOff;
    public final int intervalInMinutes;

    public AutoTestSetter(UteSdkManager uteSdkManager, boolean onOff, int intervalInMinutes, int type) {
        this.type = type;
        this.manager = uteSdkManager;
        this.onOff = onOff;
        this.intervalInMinutes = intervalInMinutes;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    UteSdkManager manager = this.manager;
                    boolean onOff = this.onOff;
                    int intervalInMinutes = this.intervalInMinutes;
                    LogUtils.d("UteSdkManager", "setTemperatureAutoTest onOff is " + onOff + " intervalInMinutes is " + intervalInMinutes);
                    // The sender is read from the manager when run() executes, not when the setter
                    // is built, so it must already be set on the manager by then.
                    BandCommandSender sender = manager.bleOperate;
                    byte[] command = new byte[5];
                    command[0] = 36;
                    command[1] = 3;
                    if (onOff) {
                        command[2] = 1;
                    } else {
                        command[2] = 0;
                    }
                    // Only the low 16 bits of the interval are sent. For example, 90 gives 0x00
                    // then 0x5A, and 70000 (0x11170) gives 0x11 then 0x70, with the bits above 16
                    // dropped.
                    command[3] = (byte) ((0xff00 & intervalInMinutes) >> 8);
                    command[4] = (byte) (intervalInMinutes & 0xff);
                    sender.sendCommand(command);
                    return;
                }
            // Same byte layout as case 0; only the first byte (52) and the log text differ.
            default:
                {
                    UteSdkManager manager = this.manager;
                    boolean onOff = this.onOff;
                    int intervalInMinutes = this.intervalInMinutes;
                    LogUtils.d("UteSdkManager", "setOxygenAutoTest onOff is " + onOff + " intervalInMinutes is " + intervalInMinutes);
                    BandCommandSender sender = manager.bleOperate;
                    byte[] command = new byte[5];
                    command[0] = 52;
                    command[1] = 3;
                    if (onOff) {
                        command[2] = 1;
                    } else {
                        command[2] = 0;
                    }
                    command[3] = (byte) ((0xff00 & intervalInMinutes) >> 8);
                    command[4] = (byte) (intervalInMinutes & 0xff);
                    sender.sendCommand(command);
                    return;
                }
        }
    }
}
