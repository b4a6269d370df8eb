/*
 * Bundles callbacks that drive device SDK calls and upload bookkeeping. subscribe either turns
 * ContactPerson entries into SosCallInfo and syncs them to the device, or applies a watch face.
 * Each branch logs the SDK Response as JSON and emits one item. accept marks a watch sport record
 * uploaded when the result succeeds, and execute forwards a GetChangesRequest to the health
 * client's helper r. The SDK calls run synchronously inside subscribe, on the thread the
 * Observable is subscribed on.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import l5.DevicePowerListener;
import params.ParamsHost;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * kind 1 makes emitResult sync SOS contacts, and any other kind applies a watch face. accept and
 * execute ignore kind.
 */
public final class SosAndWatchFaceCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, Consumer, ParamsHost.Listener {
    /**
     * Picks the subscribe branch, with 1 meaning SOS contacts. It also labels notifyCallback cases
     * that behave the same.
     */
    public final int kind;
    /**
     * The UteAtbSdkManager for subscribe, the DataPageRequest for accept or the client for
     * execute.
     */
    public final Object owner;
    public final Object payload;

    public SosAndWatchFaceCallbacks(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        // owner must be a DataPageRequest here whatever kind is.
        DataPageRequest dataPageRequest = (DataPageRequest) owner;
        WatchSportEntity watchSportEntity = (WatchSportEntity) payload;
        DataResult dataResult = (DataResult) obj;
        
        // A null owner throws here before the result is looked at.
        dataPageRequest.getClass();
        // The watch sport entry is set to post 1 and saved only on success.
        if (dataResult.isSuccess()) {
            watchSportEntity.setPost(1);
            dataPageRequest.sportRepository.database.getWatchSportDao().update(watchSportEntity);
        }
    }

    public final void notifyCallback(Object obj) {
        // Both branches only dereference the listener, so kind changes nothing here.
        switch (kind) {
            case 4:
                DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
                devicePowerListener.getClass();
                break;
            default:
                DevicePowerListener otherListener = (DevicePowerListener) obj;
                otherListener.getClass();
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 1: {
                UteAtbSdkManager manager = (UteAtbSdkManager) owner;
                // The payload must be a List of ContactPerson. The element cast is unchecked, so a
                // wrong element type fails inside the loop. An empty list syncs an empty list.
                List contactPersons = (List) payload;
                
                // An exception in the loop or in the SDK call happens before onNext, so RxJava
                // delivers it to onError and the subscriber gets no item.
                manager.getClass();
                ArrayList<SosCallInfo> sosCallInfoList = new ArrayList<>();
                for (ContactPerson contactPerson : (List<ContactPerson>) contactPersons) {
                    // Each contact becomes a fresh SosCallInfo in list order, with only the name
                    // and phone copied.
                    SosCallInfo sosCallInfo = new SosCallInfo();
                    sosCallInfo.setName(contactPerson.getName());
                    sosCallInfo.setPhone(contactPerson.getPhoneNumber());
                    sosCallInfoList.add(sosCallInfo);
                }
                
                // The whole converted list goes in one call, so the device receives the full set
                // at once.
                Response response = manager.uteBleConnection.syncSosCallInfo(sosCallInfoList);
                LogUtils.d("UteAtbSdkManager", new StringBuilder("syncSosContacts response is ").append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
                // Emits the tag string rather than the contacts, and does not complete.
                emitter.onNext("UteAtbSdkManager");
                break;
            }
            default: {
                UteAtbSdkManager manager = (UteAtbSdkManager) owner;
                ApplyWatchFace applyWatchFace = (ApplyWatchFace) payload;
                
                // Runs synchronously on the subscribing thread, and nothing is emitted until it
                // returns.
                Response<ApplyWatchFace> response = manager.uteBleConnection.applyWatchFace(applyWatchFace);
                LogUtils.d("UteAtbSdkManager", new StringBuilder("applyWatchFace response is ").append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
                // Emits the requested watch face, not the response body. The response is only
                // logged.
                emitter.onNext(applyWatchFace);
            }
        }
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // Forwards to r. Nothing of this instance besides owner and payload is involved, and kind
        // is ignored.
        ServiceBackedHealthDataClient.r((ServiceBackedHealthDataClient) owner, (RequestProto.GetChangesRequest) payload, (IHealthDataService) obj, future);
    }
}
