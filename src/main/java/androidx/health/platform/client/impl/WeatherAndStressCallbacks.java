/*
 * Reuses two captured objects for four unrelated callbacks: an Rx consumer that syncs weather for
 * a location, an Rx source that sets auto stress on the device, a remote health-service operation,
 * and an RCSP command callback. There is no kind field, so the correct casts depend only on which
 * interface method the caller invokes. accept passes the weather data and the captured location to
 * the callback's manager. subscribe calls setAutoStress, logs the response as JSON and emits a
 * tag. execute hands the client, the changes-token request, the service and the future to the
 * static p.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.location.Location;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.service.IHealthDataService;

import app.devicesync.LocationReportCallback;

import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;

import io.reactivex.functions.Consumer;
import m5.RcspErrorReceiver;
import app.ble.bond.RcspCallbackHub;
import protocol.packet.CommandBase;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * owner and data are cast per method: callback and Location, manager and AutoStressConfig, client
 * and request, or device and command.
 */
public final class WeatherAndStressCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, Consumer, RcspCallbackHub.RcspCommandCallback {
    public final Object owner;
    public final Object data;

    public WeatherAndStressCallbacks(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void accept(Object obj) {
        LocationReportCallback callback = (LocationReportCallback) owner;
        Location location = (Location) data;
        DataResult dataResult = (DataResult) obj;
        
        // A null callback throws NullPointerException here, before the result is examined.
        callback.getClass();
        // Weather is synced only when the call succeeded and returned data. The location used is
        // the one fixed at construction.
        if (dataResult.isSuccess() && dataResult.getData() != null) {
            // getData is cast to WeatherWeekBean, so a result carrying any other type throws
            // ClassCastException.
            callback.manager.syncWeather((WeatherWeekBean) dataResult.getData(), location);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = (UteAtbSdkManager) owner;
        AutoStressConfig autoStressConfig = (AutoStressConfig) data;
        
        // The Response is only logged. Whether the call succeeded or failed, the same tag is
        // emitted afterwards.
        Response response = manager.uteBleConnection.setAutoStress(autoStressConfig);
        LogUtils.d("UteAtbSdkManager", new StringBuilder("setAutoStress response is ").append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
        // Emits only the tag string, not the config, and never calls onComplete.
        emitter.onNext("UteAtbSdkManager");
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // owner must be the client and data the changes-token request here. Instances built for
        // accept or subscribe fail at these casts.
        ServiceBackedHealthDataClient.p((ServiceBackedHealthDataClient) owner, (RequestProto.GetChangesTokenRequest) data, (IHealthDataService) obj, future);
    }

    @Override
    public final void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        // This goes to onRcspDataCmd, not onRcspCommand.
        rcspErrorReceiver.onRcspDataCmd((BluetoothDevice) owner, (CommandBase) data);
    }
}
