/*
 * Parser contract. Each packet arrives with its sending device, so one parser can serve several
 * devices.
 */
package protocol.parser;

import android.bluetooth.BluetoothDevice;

import protocol.packet.BasePacket;
import protocol.packet.CommandBase;

/** Turns a packet received from a device into its command, or null when the packet is not its own. */
public interface DataParser {
    CommandBase parse(BluetoothDevice device, BasePacket packet);
}
