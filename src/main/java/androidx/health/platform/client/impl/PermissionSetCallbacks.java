/*
 * Adapts two callback interfaces. execute sends a permission Set, the bound IHealthDataService and
 * a result future through the client's helper k. invoke only dereferences its RcspEventListener
 * argument. The fields are final, so an instance never changes after construction.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.service.IHealthDataService;

import java.util.Set;

import params.ParamsHost;

import rcsp.RcspEventListener;

/**
 * execute casts target to the client and payload to a Set. invoke ignores target and payload, and
 * kind selects between identical branches.
 */
public final class PermissionSetCallbacks implements RemoteFutureOperation, ParamsHost.ListenerAction {
    /**
     * Read only by invoke, where every value behaves the same.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public PermissionSetCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        // The cast to Set is unchecked, so element types are not verified here. A non-Set payload
        // fails before the service is used.
        ServiceBackedHealthDataClient.k((ServiceBackedHealthDataClient) this.target, (Set) this.payload, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches are the same. The only effect is a NullPointerException when obj is null.
        switch (this.kind) {
            case 1:
                ((RcspEventListener) obj).getClass();
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
