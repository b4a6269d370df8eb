// Stand-in for Health Connect's IPC client (the Health Connect client is not served here): the
// service getter type, and running an operation on a bound service into a future.
package androidx.health.platform.client.impl.ipc;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

public abstract class Client {
    public interface ServiceGetter<S> {
        S getService(IBinder binder);
    }

    /** Completes the future with the operation's result, or with the RemoteException it throws. */
    public static <S, R> void b(RemoteOperation<S, R> operation, S service, SettableFuture<R> future) {
        try {
            future.set(operation.execute(service));
        } catch (RemoteException e) {
            future.setException(e);
        }
    }

    public static <S, R> void c(RemoteOperation<S, R> operation, S service, SettableFuture<R> future) {
        b(operation, service, future);
    }

    public static <S, R> void d(RemoteOperation<S, R> operation, S service, SettableFuture<R> future) {
        b(operation, service, future);
    }
}
