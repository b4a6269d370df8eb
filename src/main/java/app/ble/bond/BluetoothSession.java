/*
 * A sent command is recorded under its device's address so that a later reply can be matched to
 * it. Both methods lock the instance, so they may be called from different threads.
 */
package app.ble.bond;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import protocol.packet.CommandBase;

/** Commands sent to each device, so that a reply finds its command by op code and sequence number. */
public final class BluetoothSession {
    private static final BluetoothSession INSTANCE = new BluetoothSession();
    private final List<Object[]> sent = new ArrayList<>();

    public static BluetoothSession getInstance() {
        return INSTANCE;
    }

    public synchronized void addCommand(BluetoothDevice device, CommandBase command) {
        // Scanning from the end lets entries be removed without skipping the next one. At most one
        // entry stays per address, op code and sequence number.
        for (int i = sent.size() - 1; i >= 0; i--) {
            CommandBase old = (CommandBase) sent.get(i)[1];
            if (sent.get(i)[0].equals(device.getAddress()) && old.opCode == command.opCode && old.opCodeSn == command.opCodeSn) {
                sent.remove(i);
            }
        }
        sent.add(new Object[]{device.getAddress(), command});
    }

    public synchronized CommandBase findCommand(BluetoothDevice device, int opCode, int opCodeSn) {
        for (Object[] entry : sent) {
            CommandBase command = (CommandBase) entry[1];
            // A null device matches nothing, so the result is null.
            if (device != null && entry[0].equals(device.getAddress()) && command.opCode == opCode && command.opCodeSn == opCodeSn) {
                return command;
            }
        }
        return null;
    }
}
