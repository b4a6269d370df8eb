/*
 * Bundles four unrelated callbacks in one class, and each interface method reads the three
 * constructor values as different types. onValueChange stores a ruler reading in a ProfileState
 * and shows it in a TextView in centimetres or inches. notifyCallback either forwards a stored
 * device and error to an RCSP listener or only touches a power listener, depending on kind.
 * subscribe writes a WorkOutManageInfo to the device through uteBleConnection and then re-emits
 * it. execute hands a registration request to a ServiceBackedHealthDataClient helper.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.log.LogUtils;

import app.util.ProfileState;
import l5.DevicePowerListener;
import rcsp.DeviceSwitchListener;
import params.ParamsHost;
import protocol.packet.BaseError;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * target and payload are cast to a different type in each interface method. An instance is only
 * valid for the method whose types it was built with; any other call throws ClassCastException.
 * kind is read only by notifyCallback.
 */
public final class HeightRulerCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, HeightWeightView.OnValueChangeListener, ParamsHost.Listener {
    /**
     * Branch selector for notifyCallback: 3 forwards the stored error, and every other value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is cast or checked here, so construction never fails. A wrong type shows up later as
     * ClassCastException in whichever method casts it.
     */
    public HeightRulerCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onValueChange(float height) {
        // Both casts run before anything is written, so a wrong target or payload type fails
        // before sensorValue changes.
        ProfileState profileState = (ProfileState) this.target;
        TextView tvHeight = (TextView) this.payload;
        
        // The raw value passed in is stored. Only the text shown is converted.
        profileState.sensorValue = height;
        // A CM unit passes the value with 0 as the second argument. Any other unit multiplies it
        // by 0.39370078 and passes 2, so 180 becomes about 70.87.
        if (profileState.heightCm == HeightUnit.CM.getUnit()) {
            tvHeight.setText(com.blankj.utilcode.util.NumberUtils.format(height, 0));
        } else {
            // centimetres to inches
            tvHeight.setText(com.blankj.utilcode.util.NumberUtils.format(height * 0.39370078F, 2));
        }
    }

    /**
     * obj must be a DeviceSwitchListener for kind 3 and a DevicePowerListener for any other kind,
     * or the cast fails.
     */
    public final void notifyCallback(Object obj) {
        // Kind 3 forwards the device and error to onRcspError. Every other kind only dereferences
        // the listener, so a null listener throws NullPointerException.
        switch(this.kind) {
            case 3:
                // The device and error come from the values captured at construction. obj supplies
                // only the listener.
                BluetoothDevice device = (BluetoothDevice) this.target;
                BaseError baseError = (BaseError) this.payload;
                DeviceSwitchListener deviceSwitchListener = (DeviceSwitchListener) obj;
                deviceSwitchListener.onRcspError(device, baseError);
                return;
            default:
                DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
                devicePowerListener.getClass();
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = (UteAtbSdkManager) this.target;
        WorkOutManageInfo workOutManageInfo = (WorkOutManageInfo) this.payload;
        
        // The device write runs synchronously inside subscribe, on whatever thread the Observable
        // is subscribed on. If it throws, RxJava routes the exception to onError instead of
        // onNext.
        Response response = manager.uteBleConnection.setWorkOutManageInfo(workOutManageInfo);
        LogUtils.d("UteAtbSdkManager", new StringBuilder("setWorkOutManageInfo response is ").append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
        // The payload is emitted and the stream completed whatever the response held. The response
        // is only logged.
        emitter.onNext(workOutManageInfo);
        emitter.onComplete();
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // Pure forwarding: the casts are the only work done here. The client, the registration
        // request, the bound service and the future go to helper n, and a RemoteException from it
        // propagates to the caller.
        ServiceBackedHealthDataClient.n((ServiceBackedHealthDataClient) this.target, (RequestProto.RegisterForDataNotificationsRequest) this.payload, (IHealthDataService) obj, future);
    }
}
