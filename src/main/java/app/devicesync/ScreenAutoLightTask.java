/*
 * Sets the watch's automatic screen-light option on each subscription from the flag fixed at
 * construction. The response goes with a log prefix, a tag and the emitter to logAndEmit.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class ScreenAutoLightTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final boolean enabled;

    public ScreenAutoLightTask(UteAtbSdkManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        boolean enabled = this.enabled;
        // A new command is sent on every subscription, so subscribing again repeats it.
        androidx.activity.result.WatchResponseLogger.logAndEmit(it.uteBleConnection.setScreenAutoLight(enabled),
                new StringBuilder("setScreenAutoLight  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
