package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.service.IHealthDataService;

import java.util.Set;

import params.ParamsHost;

import rcsp.RcspEventListener;

/**
 * execute casts b to the client and c to a Set. invoke ignores b and c, and a selects between
 * identical branches.
 */
public final class PermissionSetCallbacks implements RemoteFutureOperation, ParamsHost.ListenerAction {
    public final int a;
    public final Object b;
    public final Object c;

    public PermissionSetCallbacks(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        ServiceBackedHealthDataClient.k((ServiceBackedHealthDataClient) this.b, (Set) this.c, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches are the same. The only effect is a NullPointerException when obj is null.
        switch (this.a) {
            case 1:
                ((RcspEventListener) obj).getClass();
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
