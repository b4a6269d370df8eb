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
 * Serves three interfaces with one instance. Field a only picks the invoke branch. Each method
 * casts b and c to its own pair of types, so an instance built for one method throws
 * ClassCastException in another.
 */
public final class SportsQueryCallbacks implements RemoteFutureOperation, QueryBandDisplaySportsTask.Listener, ParamsHost.ListenerAction {
    public final int a;
    public final Object b;
    public final Object c;

    public SportsQueryCallbacks(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        // obj must be the bound IHealthDataService. A RemoteException from the call propagates to
        // the caller.
        ServiceBackedHealthDataClient.g((ServiceBackedHealthDataClient) this.b, (UpsertDataRequest) this.c, (IHealthDataService) obj, settableFuture);
    }

    public final void invoke(Object obj) {
        // Only a == 3 forwards to the listener. Any other value only throws NullPointerException
        // when obj is null.
        switch (this.a) {
            case 3:
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.b;
                CommandBase commandBase = (CommandBase) this.c;
                ((DeviceSwitchListener) obj).onRcspCommand(bluetoothDevice, commandBase);
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
