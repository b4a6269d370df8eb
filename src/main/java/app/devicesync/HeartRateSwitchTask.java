/*
 * Switches continuous heart-rate measurement on the watch on or off on each subscription, using
 * the flag fixed at construction. The response goes with a log prefix and the emitter to
 * logAndEmit.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class HeartRateSwitchTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final boolean enabled;

    public HeartRateSwitchTask(UteAtbSdkManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        boolean enabled = this.enabled;
        // Log lines appear under the setHeartRateSwitch prefix, not under the name of the
        // connection method called.
        androidx.activity.result.WatchResponseLogger.logAndEmit(it.uteBleConnection.setContinuousHeartRate(enabled),
                new StringBuilder("setHeartRateSwitch  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
