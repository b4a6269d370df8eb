/*
 * Sends a three-byte command whose second and third bytes select the unit and the time format. It
 * records the unit choice in SPUtil as a metric flag before the command is sent.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

public final class UnitFormatTask implements Runnable {

    public final UteSdkManager manager;
    public final int           unitType;
    public final int           timeFormat;

    public UnitFormatTask(final UteSdkManager manager, final int unitType, final int timeFormat) {
        this.manager = manager;
        this.unitType = unitType;
        this.timeFormat = timeFormat;
    }

    @Override
    public void run() {
        LogUtils.d("UteSdkManager", "setUnitAndTimeFormat unitType=" + unitType + " timeFormat=" + timeFormat);
        final BandCommandSender commandSender = manager.bleOperate;
        final byte[] command = new byte[3];
        command[0] = -96;
        // Only 2 selects the non-metric byte and stores false. Any other value, such as 0 or 3,
        // gives 1 with the metric flag true, and timeFormat follows the same rule where only 2
        // gives 2.
        if (unitType == 2) {
            command[1] = 2;
            SPUtil.getInstance(commandSender.context).setMetriceUnit(false);
        } else {
            command[1] = 1;
            SPUtil.getInstance(commandSender.context).setMetriceUnit(true);
        }
        if (timeFormat == 2) {
            command[2] = 2;
        } else {
            command[2] = 1;
        }
        commandSender.send(command);
    }

}
