/*
 * Sends a do-not-disturb window to the watch on each subscription. The start and end arrive as
 * minutes since midnight and are split into hour and minute fields. One muted flag switches both
 * vibration and message reminders off, and the response goes to logAndEmit.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class DoNotDisturbTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final int fromMinute;
    public final int toMinute;
    public final boolean muted;

    public DoNotDisturbTask(UteAtbSdkManager manager, int fromMinute, int toMinute, boolean muted) {
        this.manager = manager;
        this.fromMinute = fromMinute;
        this.toMinute = toMinute;
        this.muted = muted;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = this.manager;
        int fromMinute = this.fromMinute;
        int toMinute = this.toMinute;
        int isChecked = this.muted ? 1 : 0;
        manager.getClass();
        DoNotDisturbInfo info = new DoNotDisturbInfo();
        // Integer division and remainder split the minutes, so fromMinute 1350 becomes 22:30 and
        // toMinute 420 becomes 7:00.
        info.setFromTimeHour(fromMinute / 60);
        info.setFromTimeMinute(fromMinute % 60);
        info.setToTimeHour(toMinute / 60);
        info.setToTimeMinute(toMinute % 60);
        // Both close flags follow muted together, so one cannot be closed without the other.
        info.setCloseVibration(isChecked != 0);
        info.setCloseMessageRemind(isChecked != 0);
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setDoNotDisturb(info),
                new StringBuilder("setDoNotDisturb  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
