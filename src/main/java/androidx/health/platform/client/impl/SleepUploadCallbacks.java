/*
 * Packs four callbacks around two stored values. accept marks a sleep day uploaded after a
 * successful result. notifyCallback only dereferences a power listener. execute forwards a
 * delete-range request to the health client's helper q. dispatchEvent reports a big-data error for
 * a device to an RcspErrorReceiver. There is no kind field, so each method always takes the same
 * path, and the types of request and entity alone decide which method an instance can serve.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.DeleteDataRangeRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.functions.Consumer;
import l5.DevicePowerListener;
import m5.RcspErrorReceiver;
import app.ble.bond.RcspCallbackHub;
import params.ParamsHost;
import protocol.packet.BaseError;

/**
 * In accept the two fields are a DataPageRequest and a SleepDayEntity. In execute they are the
 * client and a DeleteDataRangeRequest, and in dispatchEvent a device and an error.
 */
public final class SleepUploadCallbacks implements RemoteFutureOperation, Consumer, RcspCallbackHub.RcspCommandCallback, ParamsHost.Listener {
    /**
     * Holds a DataPageRequest, a ServiceBackedHealthDataClient or a BluetoothDevice, depending on
     * the method in use.
     */
    public final Object request;
    /**
     * Holds the SleepDayEntity, DeleteDataRangeRequest or BaseError that goes with request.
     */
    public final Object entity;

    public SleepUploadCallbacks(Object request, Object entity) {
        this.request = request;
        this.entity = entity;
    }

    @Override
    public final void accept(Object obj) {
        DataPageRequest dataPageRequest = (DataPageRequest) this.request;
        SleepDayEntity sleepDayEntity = (SleepDayEntity) this.entity;
        DataResult dataResult = (DataResult) obj;
        
        // A null request throws here before the result is inspected.
        dataPageRequest.getClass();
        // The day is set to post 1 and written back only when the result succeeded. On failure the
        // entity is left untouched.
        if (dataResult.isSuccess()) {
            sleepDayEntity.setPost(1);
            dataPageRequest.sportRepository.database.getSleepDayDao().update(sleepDayEntity);
        }
    }

    public final void notifyCallback(Object obj) {
        DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
        // Only dereferences the listener. Nothing happens unless it is null, which throws
        // NullPointerException.
        devicePowerListener.getClass();
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // Only the casts happen here; the client, the range request, the service and the future go
        // unchanged to q.
        ServiceBackedHealthDataClient.q((ServiceBackedHealthDataClient) this.request, (DeleteDataRangeRequest) this.entity, (IHealthDataService) obj, future);
    }

    @Override
    public final void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        // The receiver gets the stored device and error, so obj-independent values reach it. A
        // null receiver throws NullPointerException.
        rcspErrorReceiver.onBigDataError((BluetoothDevice) this.request, (BaseError) this.entity);
    }
}
