/*
 * Bundles callbacks chosen per kind. The RCSP callback passes kind as the argument of
 * onWatchSystemInit, and invoke tells an OtaListener to stop OTA. As a Consumer, it clears the
 * syncing flag or prints errors.
 */
package app.devicesync;

import app.bluetooth.events.A2dpCallback;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import status.DeviceInfoData;
import io.reactivex.functions.Consumer;
import ota.OtaListener;
import m5.RcspErrorReceiver;
import app.ble.bond.RcspCallbackHub;
import app.state.DeviceSdk;

public final class MultiConsumer implements Consumer, A2dpCallback, RcspCallbackHub.RcspCommandCallback {

    public final int kind;

    public MultiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        rcspErrorReceiver.onWatchSystemInit(kind);
    }

    @Override
    public void invoke(Object entity) {
        ((OtaListener) entity).onStopOTA();
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                // This is the shared DeviceSdk object itself, not a copy, so clearing syncing (set by syncWatchData)
                // changes it for every reader.
                DeviceInfoData copy = DeviceSdk.deviceInfoDefault;
                copy.syncing = false;
                // postValue hands the value to LiveData observers on the main thread, so this
                // branch can run on a background scheduler.
                DeviceSdk.deviceInfoLiveData.postValue(copy);
                break;
            case 1:
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            case 2:
            // Kinds 2 and 3 print the Throwable's stack trace, while kind 1 and any kind outside 0
            // to 3 leave the value alone.
            case 3:
                ((Throwable) o).printStackTrace();
                break;
            default:
                break;
        }
    }
}
