/*
 * Serves as the Client.ServiceGetter that turns a connected service binder into an
 * IHealthDataService. It is also an RxJava Consumer whose behaviour kind picks. getService keeps
 * no state, so one instance can serve any number of connections.
 */
package androidx.health.platform.client.impl;

import android.os.IBinder;

import androidx.health.platform.client.impl.ipc.Client;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.devicepage.dial.WatchCenterFragment;

import io.reactivex.functions.Consumer;

/**
 * getService behaves the same for every kind. kind only matters in accept.
 */
public final class ServiceGetterCallbacks implements Client.ServiceGetter, Consumer {
    /**
     * Chooses the accept branch: 1 prints a Throwable, 2 and 3 accept any argument, and 4 and
     * every other value require a Throwable.
     */
    public final int kind;

    public ServiceGetterCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getService(IBinder iBinder) {
        // Standard AIDL conversion: a null binder gives null, and a same-process binder gives the
        // local object. Any other binder gives a proxy.
        return IHealthDataService.Stub.asInterface(iBinder);
    }

    @Override
    public final void accept(Object obj) {
        // Only case 1 has a visible effect, printing the trace. Cases 4 and default throw
        // ClassCastException for a non-Throwable argument.
        switch (this.kind) {
            case 1:
                // A null argument passes the cast and then throws NullPointerException at
                // printStackTrace.
                Throwable th = (Throwable) obj;
                boolean isDisabled = UteAtbSdkManager.isDisabled;
                th.printStackTrace();
                return;
            // Cases 2 and 3 never cast obj, so any value, including null, passes through without
            // effect.
            case 2:
                boolean isDisabled2 = UteAtbSdkManager.isDisabled;
                return;
            case 3:
                boolean isDisabled3 = UteAtbSdkManager.isDisabled;
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                return;
            default:
                Throwable th3 = (Throwable) obj;
                int currentTab = WatchCenterFragment.currentTab;
                return;
        }
    }
}
