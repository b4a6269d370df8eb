package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.service.IHealthDataService;

import app.ble.bond.RcspCallbackHub;

import params.ParamsHost;

import rcsp.RcspEventListener;
import rcsp.DeviceSwitchListener;

import receiver.RcspErrorReceiver;

/**
 * b and c carry different types per interface. execute expects a client and an
 * AggregateDataRequest, and deliver expects a BluetoothDevice and a String. invoke with a == 2
 * expects a BluetoothDevice and a byte array.
 */
public final class WatchInfoCallbacks implements RemoteFutureOperation, RcspCallbackHub.ReceiverAction, ParamsHost.ListenerAction {
    public final int a;
    public final Object b;
    public final Object c;

    public WatchInfoCallbacks(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        ServiceBackedHealthDataClient.l((ServiceBackedHealthDataClient) this.b, (RequestProto.AggregateDataRequest) this.c, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void deliver(RcspErrorReceiver rcspErrorReceiver) {
        rcspErrorReceiver.onCurrentWatchInfo((BluetoothDevice) this.b, (String) this.c);
    }

    @Override
    public final void invoke(Object obj) {
        // Any a other than 2 never calls the listener.
        switch (this.a) {
            case 2:
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.b;
                byte[] bArr = (byte[]) this.c;
                ((DeviceSwitchListener) obj).onPutDataToDataHandler(bluetoothDevice, bArr);
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
