/*
 * Copies the reminder settings given to the constructor into the SDK's ActivityRemind and sends it
 * with setActivityRemind when the Observable is subscribed; the reply goes with the emitter to
 * logAndEmit.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.ActivityRemind;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Sends the sedentary reminder (on/off, time window, interval in minutes) to the watch.
 */
public final class LongSitRemindTask implements ObservableOnSubscribe {
    public final UteAtbSdkManager manager;
    public final boolean enable;
    /**
     * Hours and minutes of the window's start and end, plus the interval in minutes. None are
     * range-checked here: for hourly reminders from 09:00 to 18:00, pass 9, 0, 18, 0 and 60.
     */
    public final int startHour, startMin, endHour, endMin, interval;

    public LongSitRemindTask(UteAtbSdkManager manager, boolean enable, int startHour, int startMin, int endHour, int endMin, int interval) {
        this.manager = manager;
        this.enable = enable;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.interval = interval;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        ActivityRemind remind = new ActivityRemind();
        remind.setEnable(enable);
        remind.setRemindInterval(interval);
        remind.setFromTimeHour(startHour);
        remind.setFromTimeMinute(startMin);
        remind.setToTimeHour(endHour);
        remind.setToTimeMinute(endMin);
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setActivityRemind(remind),
                new StringBuilder("setActivityRemind response = "), "UteAtbSdkManager", emitter, "UteAtbSdkManager");
    }
}
