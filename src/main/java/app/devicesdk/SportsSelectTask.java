/*
 * When run, loads the workout info's added sports and the SDK's supported sports into the shared
 * BandCommandSender, resets its transfer offsets, reads the stored maximum communication length,
 * and starts the sports sync.
 */
package app.devicesdk;

import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.MultipleSportsUtil;
import com.yc.pedometer.utils.SPUtil;

import app.ble.BandCommandSender;
import com.google.gson.Gson;

public final class SportsSelectTask implements Runnable {
    public final UteSdkManager manager;
    public final WorkOutManageInfo info;

    public SportsSelectTask(UteSdkManager manager, WorkOutManageInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        BandCommandSender sender = BandCommandSender.getInstance(manager.app);
        sender.selectedSports = info.getAddedSportsList();
        sender.supportedSports = MultipleSportsUtil.getInstance(sender.context).getSportSupList();
        LogUtils.i("selectSports=" + new Gson().toJson(sender.selectedSports));
        LogUtils.i("supSports=" + new Gson().toJson(sender.supportedSports));
        // Both offsets must be reset before startSportsSync, so the transfer begins at the first
        // sport and the first packet.
        sender.sportsOffset = 0;
        sender.packetOffset = 0;
        sender.maxCommunicationLength = SPUtil.getInstance(sender.context).getMaxCommunicationLength();
        sender.startSportsSync();
    }
}
