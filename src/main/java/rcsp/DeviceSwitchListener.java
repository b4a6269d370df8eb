/*
 * Contract with four callbacks. Every event except the device switch carries a command or an error
 * along with its device.
 */
package rcsp;

import android.bluetooth.BluetoothDevice;

import protocol.packet.BaseError;
import protocol.packet.CommandBase;

/** Listener of the RCSP stack's connection events: commands, data commands, errors and device switches. */
public interface DeviceSwitchListener {
    void onRcspCommand(BluetoothDevice device, CommandBase command);

    void onRcspDataCmd(BluetoothDevice device, CommandBase command);

    void onRcspError(BluetoothDevice device, BaseError error);

    void onSwitchConnectedDevice(BluetoothDevice device);
}
