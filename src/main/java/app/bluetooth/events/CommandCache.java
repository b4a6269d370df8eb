/*
 * Maps string keys built from device address, opcode and sequence number to CommandBase replies.
 */
package app.bluetooth.events;

import android.bluetooth.BluetoothDevice;

import app.protocol.CommandBase;

import java.util.HashMap;

public final class CommandCache {

    public final HashMap<String, CommandBase> cache;

    public CommandCache() {
        this.cache = new HashMap<>();
    }

    public static String buildCacheKey(BluetoothDevice device, int opcode, int seq) {
        // A null device uses a fixed placeholder address, so a key is still built; for example
        // address AA:BB:CC:DD:EE:FF, opcode 3 and seq 7 give AA:BB:CC:DD:EE:FF-3-7.
        String address = device == null ? "00:00:00:00:00:00" : device.getAddress();
        return String.format("%s-%s-%s", address, opcode, seq);
    }

}
