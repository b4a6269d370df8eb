/*
 * Builds a nine-byte alarm command from the values captured at construction and sends it through
 * the manager's bleOperate sender when run. Nothing is sent when switchFlag is zero.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class AlarmSetTask implements Runnable {

    public final UteSdkManager manager;
    public final int           switchFlag;
    public final int           repeatDays;
    public final int           hour;
    public final int           minute;
    public final boolean       repeatEnabled;

    public AlarmSetTask(final UteSdkManager manager, final int switchFlag, final int repeatDays,
            final int hour, final int minute, final boolean repeatEnabled) {
        this.manager = manager;
        this.switchFlag = switchFlag;
        this.repeatDays = repeatDays;
        this.hour = hour;
        this.minute = minute;
        this.repeatEnabled = repeatEnabled;
    }

    @Override
    public void run() {
        LogUtils.d("UteSdkManager", "sendToSetAlarmCommand \u8bbe\u7f6e\u95f9\u949f");
        final BandCommandSender commandSender = manager.bleOperate;
        // The cast keeps only the low eight bits. A repeatDays of 256 therefore becomes 0 and is
        // then replaced by 62, so a zero day byte is never sent.
        byte days = (byte) repeatDays;
        if (days == 0) {
            days = 62;
        }
        final byte hourByte = (byte) hour;
        final byte minuteByte = (byte) minute;
        // Any nonzero switchFlag sends the command, including a multiple of 256 such as 256. That
        // value still carries 0 in byte 8.
        if (switchFlag != 0) {
            final byte[] command = new byte[9];
            // Bytes 0 to 3 are the same in every branch, and only bytes 4 to 6 differ. They are 2,
            // 10, 2 when repeat is on with a nonzero day byte, and 0, 0, 0 when repeat is off.
            if (repeatEnabled) {
                if (days == 0) {
                    command[0] = -85;
                    command[1] = days;
                    command[2] = hourByte;
                    command[3] = minuteByte;
                    command[4] = 2;
                    command[5] = 0;
                    command[6] = 0;
                } else {
                    command[0] = -85;
                    command[1] = days;
                    command[2] = hourByte;
                    command[3] = minuteByte;
                    command[4] = 2;
                    command[5] = (byte) 10;
                    command[6] = 2;
                }
            } else {
                command[0] = -85;
                command[1] = days;
                command[2] = hourByte;
                command[3] = minuteByte;
                command[4] = 0;
                command[5] = 0;
                command[6] = 0;
            }
            command[7] = 0;
            // Only the low byte of switchFlag is carried, so 258 is sent as 2.
            command[8] = (byte) (switchFlag & 0xff);
            commandSender.send(command);
        }
    }

}
