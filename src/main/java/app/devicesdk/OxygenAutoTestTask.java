/*
 * Splits a start and an end, each given in minutes, into hour and minute bytes. It sends them with
 * an on/off flag as a seven-byte command through bleOperate when run.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class OxygenAutoTestTask implements Runnable {

    public final UteSdkManager manager;
    public final boolean       enable;
    public final int           startMinute;
    public final int           endMinute;

    public OxygenAutoTestTask(final UteSdkManager manager, final boolean enable,
            final int startTimeInMinute, final int endTimeInMinute) {
        this.manager = manager;
        this.enable = enable;
        this.startMinute = startTimeInMinute;
        this.endMinute = endTimeInMinute;
    }

    @Override
    public void run() {
        LogUtils.d("UteSdkManager",
                "setOxygenAutoTestTimeRange onOff is " + enable + " startTimeInMinute is " + startMinute
                + " endTimeInMinute is " + endMinute);
        final BandCommandSender commandSender = manager.bleOperate;
        final byte[] command = new byte[7];
        command[0] = 52;
        command[1] = 4;
        if (enable) {
            command[2] = 1;
        } else {
            command[2] = 0;
        }
        // Integer division and remainder split each value. A start of 90 gives hour 1 and minute
        // 30, and an end of 1320 gives hour 22 and minute 0.
        final int startHour = startMinute / 60;
        final int startMinuteOfHour = startMinute % 60;
        final int endHour = endMinute / 60;
        final int endMinuteOfHour = endMinute % 60;
        // Values are sent as computed. 1500 minutes yields hour 25, and -30 yields hour 0 with
        // minute -30, which goes out as a byte with that bit pattern.
        command[3] = (byte) (startHour & 0xff);
        command[4] = (byte) (startMinuteOfHour & 0xff);
        command[5] = (byte) (endHour & 0xff);
        command[6] = (byte) (endMinuteOfHour & 0xff);
        commandSender.send(command);
    }

}
