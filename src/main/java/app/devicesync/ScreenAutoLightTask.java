package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import emitters.Emitter;
import observable.ObservableFactory;

/**
 * Sends the screen auto-light switch to the watch.
 */
public final class ScreenAutoLightTask implements ObservableFactory.EmitterProvider {

    public final UteAtbSdkManager manager;
    public final boolean enabled;

    public ScreenAutoLightTask(UteAtbSdkManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public void subscribe(Emitter emitter) {
        UteAtbSdkManager it = manager;
        // Fixed at construction, so every subscription resends the same value.
        boolean z = this.enabled;
        androidx.activity.result.c_2.f(it.uteBleConnection.setScreenAutoLight(z),
                androidx.appcompat.widget.a_2.d("setScreenAutoLight  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
