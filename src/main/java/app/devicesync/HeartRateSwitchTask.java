package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import emitters.Emitter;
import observable.ObservableFactory;

/**
 * Sends the continuous heart-rate switch to the watch.
 */
public final class HeartRateSwitchTask implements ObservableFactory.EmitterProvider {

    public final UteAtbSdkManager manager;
    public final boolean enabled;

    public HeartRateSwitchTask(UteAtbSdkManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public void subscribe(Emitter emitter) {
        UteAtbSdkManager it = manager;
        // Fixed at construction, so every subscription resends the same value.
        boolean z = this.enabled;
        androidx.activity.result.c_2.f(it.uteBleConnection.setContinuousHeartRate(z),
                androidx.appcompat.widget.a_2.d("setHeartRateSwitch  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
