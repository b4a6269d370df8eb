/*
 * Small multi-role callback. As a remote operation it returns the bound health service's API
 * version, and as a settings row listener its click does nothing. As an Rx consumer, kind picks
 * how the value is checked.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteOperation;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;

import io.reactivex.functions.Consumer;

import app.watch.settings.SettingItem;

/**
 * onClick does nothing, and execute ignores kind. kind only selects the accept branch.
 */
public final class ApiVersionCallbacks implements RemoteOperation, Consumer, SettingItem.OnFunctionClickListener {
    public final int kind;

    public ApiVersionCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick() {
    }

    @Override
    public final Object execute(Object obj) throws RemoteException {
        // obj must be the bound IHealthDataService. A RemoteException from the binder call reaches
        // the caller.
        return ((IHealthDataService) obj).getApiVersion();
    }

    @Override
    public final void accept(Object obj) {
        // Only cases 3 and 4 have a visible effect, printing the trace. Cases 3, 4, 5 and default
        // throw ClassCastException for an argument of the wrong type. Cases 1, 2 and 7 accept
        // anything.
        switch (this.kind) {
            case 1:
                boolean isDisabled = UteAtbSdkManager.isDisabled;
                return;
            case 2:
                boolean isDisabled2 = UteAtbSdkManager.isDisabled;
                return;
            case 3:
                // A null obj passes the cast, and then printStackTrace throws
                // NullPointerException; the same holds for case 4.
                Throwable th = (Throwable) obj;
                boolean isDisabled3 = UteAtbSdkManager.isDisabled;
                th.printStackTrace();
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                boolean isDisabled4 = UteAtbSdkManager.isDisabled;
                th2.printStackTrace();
                return;
            case 5:
                // A null obj passes the cast to Boolean, so case 5 throws only for a non-null
                // value of another type.
                Boolean bool = (Boolean) obj;
                return;
            // Kind 7 returns without reading obj at all.
            case 7:
                return;
            default:
                // Every kind not listed, such as 0 or 6, lands here, and null passes the cast.
                Throwable th3 = (Throwable) obj;
                return;
        }
    }
}
