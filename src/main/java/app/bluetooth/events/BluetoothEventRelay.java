/*
 * Relays Bluetooth profile, connection, discovery, command, upgrade and error notifications to the
 * listeners held by ListenerDispatcher. Each callback method packs its arguments into a one-shot
 * event object and passes it to dispatch. dispatch then delivers that event to every registered
 * listener on the main thread, either at once or by posting it. The class is itself an
 * A2dpProfileListener, so it can be registered with a single event source and fan out everything
 * that source reports.
 */
package app.bluetooth.events;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

import app.devicesync.DeviceCommandTask;
import app.protocol.BaseError;
import app.protocol.CommandBase;
import app.request.handler.SleepDataConsumer;
import app.request.handler.StepDataCallback;

import com.evnenex.devices.zhblesdk.GenericCallback;
import com.evnenex.iot.fit.ui.third.SleepSyncCallback;

import callbacks.A2dpProfileListener;

public final class BluetoothEventRelay extends ListenerDispatcher<A2dpProfileListener> implements A2dpProfileListener {

    @Override
    public final void onA2dpStatus(BluetoothDevice device, int status) {
        dispatch(new StepDataCallback(device, status));
    }

    @Override
    public final void onAdapterStatus(boolean enabled, boolean discoverable) {
        dispatch(new AdapterStatusEvent(enabled, discoverable));
    }

    @Override
    public final void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
        // This event's constructor takes block and status before the device, which is not this
        // method's parameter order, so keep that order when editing.
        dispatch(new com.google.android.material.search.BleDataBlockChangedEvent(block, status, device));
    }

    @Override
    public final void onBtDeviceConnection(BluetoothDevice device, int status) {
        dispatch(new DeviceCommandTask(device, status));
    }

    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        dispatch(new SleepDataConsumer(device, status));
    }

    @Override
    public final void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage) {
        // The leading 4 is passed unchanged to the event constructor together with the device and
        // the scan message.
        dispatch(new androidx.health.platform.client.impl.PairingAndStepTargetCallbacks(4, device, scanMessage));
    }

    @Override
    public final void onDiscoveryStatus(boolean discovering, boolean started) {
        dispatch(new DiscoveryStatusEvent(discovering, started));
    }

    @Override
    public final void onError(BaseError error) {
        // The 5 here, like the one in onMandatoryUpgrade, is handed to the constructor as given,
        // next to the payload.
        dispatch(new androidx.health.platform.client.impl.ipc.AiHistoryAndErrorCallbacks(error, 5));
    }

    @Override
    public final void onHfpStatus(BluetoothDevice device, int status) {
        dispatch(new HfpStatusEvent(device, status));
    }

    @Override
    public final void onMandatoryUpgrade(BluetoothDevice device) {
        dispatch(new GenericCallback(device, 5));
    }

    @Override
    public final void onReceiveCommand(BluetoothDevice device, CommandBase command) {
        dispatch(new SleepSyncCallback(1, device, command));
    }

}
