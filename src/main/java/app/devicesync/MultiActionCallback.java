/*
 * Serves three roles chosen by the calling interface, and target and extra hold different types in
 * each. As a Consumer, it marks a heart-day entity as posted and updates it in the database after
 * a successful upload. As an observable source, it sends an operator config to the watch unless
 * the static disabled flag is set. As an RCSP callback, it forwards a device and extended config
 * to the error receiver.
 */
package app.devicesync;

import android.bluetooth.BluetoothDevice;

import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import config.ExtendedConfig;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import params.ParamsHost;
import app.ble.bond.RcspCallbackHub;
import m5.RcspErrorReceiver;

public final class MultiActionCallback implements ObservableOnSubscribe, Consumer, RcspCallbackHub.RcspCommandCallback, ParamsHost.Listener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        // In this role, target must be a DataPageRequest and extra must be a HeartDayEntity, or
        // the casts throw.
        DataPageRequest dataPageRequest = (DataPageRequest)this.target;
        HeartDayEntity heartDayEntity = (HeartDayEntity)this.extra;
        DataResult dataResult = (DataResult)obj;
        // A failed result leaves the entity and the database untouched.
        if (dataResult.isSuccess()) {
            // Sets the post field to 1 before the update, so the stored row carries the posted
            // value.
            heartDayEntity.setPost(1);
            dataPageRequest.sportRepository.database.getHeartDayDao().update(heartDayEntity);
        }
    }

    public final void onParams(Object obj) {
        // the received data source is not used
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // In this role, target must be the SDK manager and extra must be a DeviceOperatorConfig.
        UteAtbSdkManager manager = (UteAtbSdkManager)this.target;
        DeviceOperatorConfig deviceOperatorConfig = (DeviceOperatorConfig)this.extra;
        // When the static disabled flag is set, the tag is emitted at once and the device is never
        // contacted.
        if (UteAtbSdkManager.isDisabled) {
            emitter.onNext((Object)"UteAtbSdkManager");
        } else {
            // Otherwise the config is sent, and the response goes to the shared helper for logging
            // and emission.
            androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setDeviceOperator(deviceOperatorConfig),
                    new StringBuilder("setDeviceOperator response ="), "UteAtbSdkManager", emitter,
                    "UteAtbSdkManager");
        }
    }

    @Override
    public final void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        // In this role, target must be a BluetoothDevice and extra must be an ExtendedConfig.
        BluetoothDevice bluetoothDevice = (BluetoothDevice)this.target;
        ExtendedConfig extendedConfig = (ExtendedConfig)this.extra;
        // Forwards both values to the receiver's external-flash message handler, without checking
        // them.
        rcspErrorReceiver.onExternalFlashMsg(bluetoothDevice, extendedConfig);
    }
}
