/*
 * Packs a kind and two captured objects into one callback object. Callers can then hand the same
 * instance to the health-service future machinery or to a listener dispatcher. execute casts
 * target and payload to the client and the upsert request, then passes them with the bound service
 * and the future to the static g. invoke casts the listener it receives according to kind. The
 * fields are final and set once, so every call sees the values given to the constructor.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.UpsertDataRequest;
import androidx.health.platform.client.service.IHealthDataService;


import app.devicesdk.QueryBandDisplaySportsTask;

import params.ParamsHost;


import protocol.packet.CommandBase;

import rcsp.RcspEventListener;
import rcsp.DeviceSwitchListener;


/**
 * Serves three interfaces with one instance. kind only picks the invoke branch. Each method
 * casts target and payload to its own pair of types, so an instance built for one method throws
 * ClassCastException in another.
 */
public final class SportsQueryCallbacks implements RemoteFutureOperation, QueryBandDisplaySportsTask.Listener, ParamsHost.ListenerAction {
    /**
     * Only invoke reads this. execute treats target and payload the same way whatever kind holds.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * No argument is checked here. A wrong type fails only when a method later casts it, as a
     * ClassCastException at that cast.
     */
    public SportsQueryCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        // obj must be the bound IHealthDataService. A RemoteException from the call propagates to
        // the caller.
        ServiceBackedHealthDataClient.g((ServiceBackedHealthDataClient) this.target, (UpsertDataRequest) this.payload, (IHealthDataService) obj, settableFuture);
    }

    public final void invoke(Object obj) {
        // Only kind 3 forwards to the listener. Any other value only throws NullPointerException
        // when obj is null.
        switch (this.kind) {
            case 3:
                // For kind 3, target must be the device and payload the command. Both are passed
                // unchanged to onRcspCommand.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.target;
                CommandBase commandBase = (CommandBase) this.payload;
                ((DeviceSwitchListener) obj).onRcspCommand(bluetoothDevice, commandBase);
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
