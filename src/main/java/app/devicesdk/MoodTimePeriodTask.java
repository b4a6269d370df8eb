/*
 * When run, has the MoodCommandUtil instance for the sender's context build a time-period command
 * from the enable flag and the fixed bounds 0 and 1439, then sends it through bleOperate.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.MoodCommandUtil;

public final class MoodTimePeriodTask implements Runnable {

    public final UteSdkManager manager;
    public final boolean enable;

    public MoodTimePeriodTask(final UteSdkManager manager, final boolean enable) {
        this.manager = manager;
        this.enable = enable;
    }

    @Override
    public void run() {
        final BandCommandSender commandSender = manager.bleOperate;
        commandSender.send(MoodCommandUtil.getInstance(commandSender.context)
                                          .getMoodComandTimePeriod(enable, 0, 1439));
    }

}
