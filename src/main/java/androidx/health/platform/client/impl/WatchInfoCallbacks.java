/*
 * Lets one captured pair of objects answer a remote health-service operation, an RCSP receiver
 * action and a params listener action. execute passes the client, the aggregate request, the bound
 * service and the future to the static l. deliver reports the device and a string as the current
 * watch info. invoke, for kind 2, hands a device and raw bytes to a device-switch listener. Only
 * invoke looks at kind.
 */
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
 * target and payload carry different types per interface. execute expects a client and an
 * AggregateDataRequest, and deliver expects a BluetoothDevice and a String. invoke with kind 2
 * expects a BluetoothDevice and a byte array.
 */
public final class WatchInfoCallbacks implements RemoteFutureOperation, RcspCallbackHub.ReceiverAction, ParamsHost.ListenerAction {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WatchInfoCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        ServiceBackedHealthDataClient.l((ServiceBackedHealthDataClient) this.target, (RequestProto.AggregateDataRequest) this.payload, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void deliver(RcspErrorReceiver rcspErrorReceiver) {
        // A null payload still passes the String cast and reaches onCurrentWatchInfo as null.
        rcspErrorReceiver.onCurrentWatchInfo((BluetoothDevice) this.target, (String) this.payload);
    }

    @Override
    public final void invoke(Object obj) {
        // Any kind other than 2 never calls the listener.
        switch (this.kind) {
            case 2:
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.target;
                // The array is passed by reference. A listener that changes it changes payload for
                // every later invoke on this instance.
                byte[] bArr = (byte[]) this.payload;
                ((DeviceSwitchListener) obj).onPutDataToDataHandler(bluetoothDevice, bArr);
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
