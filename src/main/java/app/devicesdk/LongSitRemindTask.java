/*
 * Builds a reminder command from the on/off flag, interval and time window captured at
 * construction, and sends it through bleOperate when run. The array length depends on a device
 * capability check: 12 bytes with the window, 7 without. Bytes 0 to 6 share one layout in both
 * cases.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;

public final class LongSitRemindTask implements Runnable {

    public final UteSdkManager                                                              manager;
    public final boolean                                                                    enable;

    public final int                                                                        intervalMinutes;
    public final int                                                                        startHour;
    public final int                                                                        startMinute;
    public final int                                                                        endHour;
    public final int                                                                        endMinute;

    public LongSitRemindTask(final UteSdkManager manager, final boolean enable, final int intervalInMinute, final int startHour,
            final int startMinute, final int endHour, final int endMinute) {
        this.manager = manager;
        this.enable = enable;
        intervalMinutes = intervalInMinute;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @Override
    public void run() {
        LogUtils.d("UteSdkManager",
                "setLongSitRemind onOff " + enable + " intervalInMinute: " + intervalMinutes + " startHour: " + startHour
                + " startMinute: " + startMinute + " endHour: " + endHour + " endMinute: " + endMinute);
        final BandCommandSender commandSender = manager.bleOperate;
        final byte[] command;
        // Devices with this function also take the start and end time
        if (GetFunctionList.isSupportFunction_Second(commandSender.context, 16)) {
            // Bytes 7 to 11 exist only in this longer array, so they are filled inside the branch.
            // Byte 11 is always 1 here.
            command = new byte[12];
            command[7] = (byte) (startHour & 0xff);
            command[8] = (byte) (startMinute & 0xff);
            command[9] = (byte) (endHour & 0xff);
            command[10] = (byte) (endMinute & 0xff);
            command[11] = 1;
        } else {
            command = new byte[7];
        }
        command[0] = -45;
        if (enable) {
            command[1] = 1;
        } else {
            command[1] = 0;
        }
        // The mask and cast keep the low eight bits, so an interval of 300 is sent as 44. Values
        // from 128 to 255 appear as negative Java bytes with the same bit pattern.
        command[2] = (byte) (intervalMinutes & 0xff);
        command[3] = 2;
        command[4] = 3;
        command[5] = 1;
        command[6] = 0;
        commandSender.send(command);
    }

}
