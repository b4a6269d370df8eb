/*
 * Holds captured objects behind several callback interfaces, so one instance can act as an Rx
 * consumer of an upload result, a remote health-service operation, an RCSP command callback or a
 * params listener. accept checks the DataResult and, on success, writes the updated step day
 * through the sport repository's step day DAO. execute passes the client, the unregister request,
 * the bound service and the future to the static j. dispatchEvent forwards the captured device and
 * power to the error receiver.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.functions.Consumer;
import e6.DevicePower;
import l5.DevicePowerListener;
import m5.RcspErrorReceiver;
import app.ble.bond.RcspCallbackHub;
import params.ParamsHost;

/**
 * Field types depend on the method called: a page request and step day in accept, the client and
 * an unregister request in execute, and a device and power in dispatchEvent.
 */
public final class StepUploadCallbacks implements RemoteFutureOperation, Consumer, RcspCallbackHub.RcspCommandCallback, ParamsHost.Listener {
    /**
     * Only notifyCallback switches on this. accept, execute and dispatchEvent ignore it.
     */
    public final int kind;
    public final Object request;
    public final Object entity;

    public StepUploadCallbacks(int kind, Object request, Object entity) {
        this.kind = kind;
        this.request = request;
        this.entity = entity;
    }

    @Override
    public final void accept(Object obj) {
        DataPageRequest dataPageRequest = (DataPageRequest) request;
        StepDayEntity stepDayEntity = (StepDayEntity) entity;
        DataResult dataResult = (DataResult) obj;
        
        // The request is dereferenced before the result is checked, so a null request throws
        // NullPointerException even for a failed upload.
        dataPageRequest.getClass();
        // The step day is marked post 1 and persisted only when the upload succeeded.
        if (dataResult.isSuccess()) {
            stepDayEntity.setPost(1);
            // The entity updated is the same object captured at construction. A later successful
            // accept on this instance writes it again, with post still 1.
            dataPageRequest.sportRepository.database.getStepDayDao().update(stepDayEntity);
        }
    }

    @Override
    public final void notifyCallback(Object obj) {
        // Both branches only dereference the listener, so kind does not change the outcome.
        switch (kind) {
            case 3:
                DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
                devicePowerListener.getClass();
                break;
            default:
                DevicePowerListener otherListener = (DevicePowerListener) obj;
                otherListener.getClass();
        }
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // execute ignores kind. request and entity must be the client and the unregister request
        // here, or the casts throw ClassCastException.
        ServiceBackedHealthDataClient.j((ServiceBackedHealthDataClient) request, (RequestProto.UnregisterFromDataNotificationsRequest) entity, (IHealthDataService) obj, future);
    }

    @Override
    public final void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        // Forwards the device and its power reading to the receiver.
        rcspErrorReceiver.onDevicePower((BluetoothDevice) request, (DevicePower) entity);
    }
}
