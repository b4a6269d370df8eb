/*
 * Saves the do-not-disturb settings to SPUtil preferences and then sends them to the band as one
 * seven-byte command when run. Start and end times arrive as minute counts and are split into hour
 * and minute before they are saved and packed. The end-call switch is not a parameter: the stored
 * value is read and written back, so the band gets it unchanged alongside the new message and
 * motor switches. Preferences are written before the command is sent, so they hold the new values
 * even if the send does not reach the band.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

public final class DisturbModeSetter implements Runnable {
    public final UteSdkManager manager;
    public final boolean isMessageOn;
    public final boolean isMotorOn;
    public final boolean disturbTimeSwitch;
    /**
     * Together with endTimeInMinutes, this is split as minutes / 60 and minutes % 60, so 1350
     * means 22:30.
     */
    public final int startTimeInMinutes;
    public final int endTimeInMinutes;

    public DisturbModeSetter(UteSdkManager uteSdkManager, boolean isMessageOn, boolean isMotorOn, boolean disturbTimeSwitch, int startTimeInMinutes, int endTimeInMinutes) {
        this.manager = uteSdkManager;
        this.isMessageOn = isMessageOn;
        this.isMotorOn = isMotorOn;
        this.disturbTimeSwitch = disturbTimeSwitch;
        this.startTimeInMinutes = startTimeInMinutes;
        this.endTimeInMinutes = endTimeInMinutes;
    }

    @Override
    public final void run() {
        UteSdkManager manager = this.manager;
        boolean isMessageOn = this.isMessageOn;
        boolean isMotorOn = this.isMotorOn;
        boolean disturbTimeSwitch = this.disturbTimeSwitch;
        int startTimeInMinutes = this.startTimeInMinutes;
        int endTimeInMinutes = this.endTimeInMinutes;
        LogUtils.d("UteSdkManager",
                "setDisturbMode isMessageOn= " + isMessageOn + " isMotorOn= " + isMotorOn + " disturbTimeSwitch=" + disturbTimeSwitch
                + " startTimeInMinutes=" + startTimeInMinutes + " endTimeInMinutes=" + endTimeInMinutes);
        BandCommandSender sender = manager.bleOperate;
        // There is no range check: 1500 gives hour 25, minute 0, and that value is both stored and
        // sent.
        int fromHour = startTimeInMinutes / 60;
        int fromMinute = startTimeInMinutes % 60;
        int toHour = endTimeInMinutes / 60;
        int toMinute = endTimeInMinutes % 60;
        // The current end-call value is read first so that it can be packed into the mode byte
        // next to the caller's switches.
        boolean endCallSwitch = SPUtil.getInstance(sender.context).getEndCallSwitch();
        SPUtil.getInstance(sender.context).setEndCallSwitch(endCallSwitch);
        SPUtil.getInstance(sender.context).setDoNotDisturbMotorSwitch(isMotorOn);
        SPUtil.getInstance(sender.context).setDoNotDisturbMessageSwitch(isMessageOn);
        SPUtil.getInstance(sender.context).setDoNotDisturbTimeSwitch(disturbTimeSwitch);
        SPUtil.getInstance(sender.context).setDoNotDisturbFromHour(fromHour);
        SPUtil.getInstance(sender.context).setDoNotDisturbFromMinute(fromMinute);
        SPUtil.getInstance(sender.context).setDoNotDisturbToHour(toHour);
        SPUtil.getInstance(sender.context).setDoNotDisturbToMinute(toMinute);
        // Pack the switches into one byte: end call (8), message (4), motor (2), unused (1)
        boolean[] switches = {endCallSwitch, isMessageOn, isMotorOn};
        // The fourth entry is never set, so the lowest bit of mode is always 0. For example, end
        // call on, message off and motor on give 8 + 0 + 2 + 0 = 10.
        int[] bits = {0, 0, 0, 0};
        for (int k = 0; k < 3; k++) {
            bits[k] = switches[k] ? 1 : 0;
        }
        int endCallBits = bits[0] * 8;
        int messageBits = bits[1] * 4 + endCallBits;
        int mode = bits[2] * 2 + messageBits + bits[3];
        LogUtils.d("a =" + mode);
        byte[] command = new byte[7];
        // -41 is the signed Java form of the byte 0xD7.
        command[0] = -41;
        command[1] = (byte) mode;
        // The & 0xff masks keep only the low byte, so hours and minutes must be below 256 to
        // arrive intact.
        command[2] = (byte) (fromHour & 0xff);
        command[3] = (byte) (fromMinute & 0xff);
        command[4] = (byte) (toHour & 0xff);
        command[5] = (byte) (toMinute & 0xff);
        // The last byte turns the time window on (1) or off (0) and is sent even when the window
        // is off.
        if (disturbTimeSwitch) {
            command[6] = 1;
        } else {
            command[6] = 0;
        }
        sender.sendCommand(command);
    }
}
