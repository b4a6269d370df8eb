/*
 * When run, asks the MoodCommandUtil instance for the sender's context for its query command, then
 * sends the returned bytes unchanged through the manager's bleOperate sender.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.MoodCommandUtil;

public final class MoodAlgorithmQueryTask implements Runnable {

    public final UteSdkManager manager;

    public MoodAlgorithmQueryTask(final UteSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final BandCommandSender commandSender = manager.bleOperate;
        commandSender.send(MoodCommandUtil.getInstance(commandSender.context)
                                          .getMoodComandQueryAlgorithmActivated());
    }

}
