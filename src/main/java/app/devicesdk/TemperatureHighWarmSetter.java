/*
 * Sends a seven-byte high-temperature warning setting to the band when run, holding a switch, a
 * maximum scaled by 100, and a minimum that is always 0.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class TemperatureHighWarmSetter implements Runnable {
    public final UteSdkManager manager;
    public final boolean onOff;
    public final float maxAlarm;

    public TemperatureHighWarmSetter(UteSdkManager uteSdkManager, boolean onOff, float maxAlarm) {
        this.manager = uteSdkManager;
        this.onOff = onOff;
        this.maxAlarm = maxAlarm;
    }

    @Override
    public final void run() {
        UteSdkManager manager = this.manager;
        boolean onOff = this.onOff;
        float maxAlarm = this.maxAlarm;
        LogUtils.d("UteSdkManager", "setTemperatureHighWarmValue onOff is " + onOff + "maxAlarm is " + maxAlarm);
        BandCommandSender sender = manager.bleOperate;
        // The threshold is multiplied by 100 and truncated: 37.5 gives 3750, sent as 0x0E then
        // 0xA6, and only its low 16 bits are sent.
        int maxValue = (int) (maxAlarm * 100.0F);
        // The minimum is always 0, so bytes 5 and 6 are always zero.
        int minValue = (int) 0.0F;
        byte[] command = new byte[7];
        command[0] = 36;
        command[1] = 6;
        if (onOff) {
            command[2] = 1;
        } else {
            command[2] = 0;
        }
        command[3] = (byte) ((maxValue & 0xff00) >> 8);
        command[4] = (byte) (maxValue & 0xff);
        command[5] = (byte) ((0xff00 & minValue) >> 8);
        command[6] = (byte) (minValue & 0xff);
        sender.sendCommand(command);
    }
}
