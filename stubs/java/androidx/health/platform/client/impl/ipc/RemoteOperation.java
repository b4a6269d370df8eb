// Stand-in for Health Connect's IPC operation type (the Health Connect client is not served here):
// an operation on a bound service that returns its result.
package androidx.health.platform.client.impl.ipc;

import android.os.RemoteException;

public interface RemoteOperation<S, R> {
    R execute(S service) throws RemoteException;
}
