/*
 * Syncs the watch clock and display settings on each subscription. It first sends the current Unix
 * time in seconds with the zone offset and logs that response. It then sends the language with a
 * distance-unit flag and hands that second response to logAndEmit. Both commands go over the same
 * connection, in this order.
 */
package app.devicesync;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class TimeClockSyncTask implements Consumer, ObservableOnSubscribe {

    public final UteAtbSdkManager manager;

    public TimeClockSyncTask(UteAtbSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        // The offset is sent in whole hours, and the minutes left over in the minute offset.
        int timeZoneOffsetHours = UteAtbSdkManager.getTimeZoneOffsetHours();
        TimeClock timeClock = new TimeClock();
        timeClock.setTimeSeconds((int) (System.currentTimeMillis() / 1000));
        timeClock.setTimeZone(timeZoneOffsetHours);
        // For UTC+5:30 the offset is 330 minutes, and 330 % 60 = 30; Java's remainder keeps the
        // sign, so UTC-3:30 gives -30.
        timeClock.setMinuteOffset(java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 % 60);
        Response timeClock2 = it.uteBleConnection.setTimeClock(timeClock);
        LogUtils.e("UteAtbSdkManager", "setTimeClock  response = " + com.blankj.utilcode.util.GsonUtils.toJson(timeClock2));
        // The unit flag is 1 only when the stored distance unit equals the imperial unit; an unset
        // value defaults to metric and gives 0.
        androidx.activity.result.WatchResponseLogger.logAndEmit(it.uteBleConnection.setLanguage(it.getLanguageType(), DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit()) == DistanceUnit.MPERIAL.getUnit() ? 1 : 0),
                new StringBuilder("setTimeClock  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }

    @Override
    public void accept(Object o) {
        manager.getClass();
    }
}
