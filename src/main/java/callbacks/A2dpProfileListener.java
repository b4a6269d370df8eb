/*
 * Declares one callback for each kind of Bluetooth event: adapter and discovery state, scan
 * results, connections, A2DP and HFP profile status, data blocks, received commands, forced
 * upgrades and errors. The interface has no default bodies, so an implementer must provide every
 * method, even ones it ignores.
 */
package callbacks;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

import app.protocol.BaseError;
import app.protocol.CommandBase;

/**
 * A listener of the Bluetooth events that BluetoothEventRelay hands on to every registered listener.
 */
public interface A2dpProfileListener {
    void onA2dpStatus(BluetoothDevice device, int status);

    void onAdapterStatus(boolean enabled, boolean discoverable);

    void onBleDataBlockChanged(BluetoothDevice device, int block, int status);

    void onBtDeviceConnection(BluetoothDevice device, int status);

    void onConnection(BluetoothDevice device, int status);

    void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage);

    void onDiscoveryStatus(boolean discovering, boolean started);

    void onError(BaseError error);

    void onHfpStatus(BluetoothDevice device, int status);

    void onMandatoryUpgrade(BluetoothDevice device);

    void onReceiveCommand(BluetoothDevice device, CommandBase command);
}
