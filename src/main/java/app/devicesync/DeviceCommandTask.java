/*
 * Serves two roles, and the meaning of target and value depends on the entry point. As an
 * observable source, target is the SDK manager and value is a screen-on duration. As an A2DP
 * callback, target is a Bluetooth device and value is a connection status. Using the wrong pairing
 * throws ClassCastException.
 */
package app.devicesync;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.events.A2dpCallback;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import callbacks.A2dpProfileListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class DeviceCommandTask implements ObservableOnSubscribe, A2dpCallback {
    public final Object target;
    public final int value;

    public DeviceCommandTask(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // subscribe is valid only when target was built as the SDK manager.
        UteAtbSdkManager manager = (UteAtbSdkManager)this.target;
        int duration = this.value;
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setScreenOnDuration(duration),
                new StringBuilder("setScreenOnDuration  response = "), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }

    @Override
    public final void invoke(Object object) {
        // invoke is valid only when target is a BluetoothDevice. The listener argument must be an
        // A2dpProfileListener.
        BluetoothDevice bluetoothDevice = (BluetoothDevice)this.target;
        int status = this.value;
        ((A2dpProfileListener)object).onBtDeviceConnection(bluetoothDevice, status);
    }
}
