// Stand-in for Health Connect's IPC operation type (the Health Connect client is not served here):
// an operation on a bound service that completes a future.
package androidx.health.platform.client.impl.ipc;

import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

public interface RemoteFutureOperation<S, R> {
    void execute(S service, SettableFuture<R> resultFuture) throws RemoteException;
}
