/*
 * Adapts two captured objects to five callbacks. A ruler value change stores a weight and shows it
 * in the profile's unit. An Rx source sends a message through the device connection. A data
 * callback routes a list to a result listener. The other two are a params listener and a remote
 * health-service operation. Each method casts owner and data to its own types, so an instance
 * works only through the interface it was built for. execute hands the client, the delete request,
 * the service and the future to the static f.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;
import android.widget.TextView;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.yc.nadalsdk.bean.MessageInfo;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.ProfileState;
import l5.DevicePowerListener;
import m5.ResultListener;
import params.ParamsHost;
import app.progress.ProgressUtils;
import protocol.handler.DataHandler;
import app.callback2.DataCallback;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * owner and data are cast per method: profile state and text view, handler and listener, manager
 * and message, or client and request.
 */
public final class WeightRulerCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, HeightWeightView.OnValueChangeListener, ParamsHost.Listener, DataCallback {
    public final Object owner;
    public final Object data;

    public WeightRulerCallbacks(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onValueChange(float weight) {
        ProfileState profileState = (ProfileState) owner;
        TextView tvWeight = (TextView) data;
        
        // The raw weight is stored. Only the text shown is converted.
        profileState.weight = weight;
        // KG passes the weight with 0 as the second argument. Otherwise it is multiplied by
        // 2.2046225 with 2 passed, so 70 becomes about 154.32.
        if (profileState.unit == WeightUnit.KG.getUnit()) {
            // Only a unit equal to the KG unit code takes this branch. Every other unit value, not
            // just pounds, is shown converted.
            tvWeight.setText(com.blankj.utilcode.util.NumberUtils.format(weight, 0));
        } else {
            // kilograms to pounds
            tvWeight.setText(com.blankj.utilcode.util.NumberUtils.format(weight * 2.2046225F, 2));
        }
    }

    @Override
    public final void onData(Serializable serializable) {
        DataHandler dataHandler = (DataHandler) owner;
        ResultListener resultListener = (ResultListener) data;
        // The cast is unchecked. A non-null Serializable that is not an ArrayList throws
        // ClassCastException before the null check.
        ArrayList items = (ArrayList) serializable;
        
        // A null list reports error 24 through notifyError. A non-null list, even an empty one,
        // reaches onSuccess only when a listener is set.
        if (items == null) {
            dataHandler.getClass();
            // The listener goes to notifyError without a null check, unlike the onSuccess path
            // below.
            ProgressUtils.notifyError(resultListener, 24);
        } else {
            dataHandler.getClass();
            if (resultListener != null) {
                resultListener.onSuccess(items);
            }
        }
    }

    public final void notifyCallback(Object obj) {
        // Only dereferences the listener; a null listener throws NullPointerException.
        DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
        devicePowerListener.getClass();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = (UteAtbSdkManager) owner;
        MessageInfo messageInfo = (MessageInfo) data;
        
        // What gets emitted is decided inside logAndEmit. It receives the sendMessage response,
        // the log prefix, the tag and the emitter.
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.sendMessage(messageInfo), new StringBuilder("sendMessage response ="),
                "UteAtbSdkManager", emitter, "UteAtbSdkManager");
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // owner must be the client and data a DeleteDataRequest here, whatever ruler or list state
        // the instance was built for.
        ServiceBackedHealthDataClient.f((ServiceBackedHealthDataClient) owner, (DeleteDataRequest) data, (IHealthDataService) obj, future);
    }
}
