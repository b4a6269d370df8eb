// Stand-in for Health Connect's service interface (Health Connect is another app, not on this
// machine): the call the app's code makes, and the binder conversion of a local service.
package androidx.health.platform.client.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHealthDataService extends IInterface {
    String DESCRIPTOR = "androidx.health.platform.client.service.IHealthDataService";

    int getApiVersion() throws RemoteException;

    abstract class Stub extends Binder implements IHealthDataService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null for a null binder or one that holds no local service: no remote service exists here. */
        public static IHealthDataService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder also gives null here, whereas AIDL-generated asInterface wraps it in
            // a proxy.
            return local instanceof IHealthDataService ? (IHealthDataService) local : null;
        }
    }
}
