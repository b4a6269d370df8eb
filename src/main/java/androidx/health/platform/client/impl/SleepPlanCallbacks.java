package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.service.IHealthDataService;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.ui.third.SyncThirdDataUtil;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import app.devicesdk.SetBandDisplaySportsTask;
import app.devicesdk.SportsSelectTask;
import app.devicesdk.TaskDispatcher;
import app.devicesdk.UteSdkManager;

import params.ParamsHost;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import rcsp.RcspEventListener;

import io.reactivex.ObservableEmitter;

import app.util.TimePickerDialog;

/**
 * kind is read only by invoke. execute, subscribe and run each cast target and payload to their
 * own pair of types, so an instance suits only one of those methods.
 */
public final class SleepPlanCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, TimePickerDialog.SleepPlanCallback, ParamsHost.ListenerAction {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SleepPlanCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        ServiceBackedHealthDataClient.h((ServiceBackedHealthDataClient) this.target, (ReadDataRangeRequest) this.payload, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteSdkManager uteSdkManager = (UteSdkManager) this.target;
        WorkOutManageInfo workOutManageInfo = (WorkOutManageInfo) this.payload;
        // The work is queued on the shared TaskDispatcher instead of running here, so this returns
        // before the task runs. The queued info is emitted and the stream completed once queued.
        SetBandDisplaySportsTask setBandDisplaySportsTask = new SetBandDisplaySportsTask(uteSdkManager.lastDeviceAddress, new SportsSelectTask(uteSdkManager, workOutManageInfo));
        TaskDispatcher.DispatcherHolder.instance.dispatch(setBandDisplaySportsTask);
        emitter.onNext(workOutManageInfo);
        emitter.onComplete();
    }

    public final void invoke(Object obj) {
        // Both branches are the same. The only effect is a NullPointerException when obj is null.
        switch (this.kind) {
            case 4:
                ((RcspEventListener) obj).getClass();
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }

    public final void run(ObservableEmitter emitter) {
        // The emitter is not used. The helper receives only the util and the lifecycle owner.
        ((SyncThirdDataUtil) this.target).syncDataToHealthConnect((LifecycleOwner) this.payload);
    }
}
