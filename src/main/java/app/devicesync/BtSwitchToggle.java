package app.devicesync;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

/**
 * Turns the watch's Bluetooth switch on or off through the BLE connection, stores the new state
 * locally only when the device accepts it, and emits whether the call succeeded.
 */
public final class BtSwitchToggle implements ObservableOnSubscribe {
    public final UteAtbSdkManager manager;
    public final boolean enabled;

    public BtSwitchToggle(UteAtbSdkManager managerparam, boolean stateparam)
    {
        manager = managerparam;
        enabled = stateparam;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter)
    {
        Response response = manager.uteBleConnection.openDeviceBt3(enabled);
        LogUtils.d("UteAtbSdkManager", (new StringBuilder("openDeviceBt response is ")).append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
        // The state is saved only on success, so the stored config follows the device. A failed
        // call keeps the previous stored value.
        if (response.isSuccess())
        {
            DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.BtSwitch, enabled);
        }
        // Emits a single Boolean, the same success flag used for the save.
        emitter.onNext(response.isSuccess());
    }
}
