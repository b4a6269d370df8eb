/*
 * Runnable that restarts one delayed message on the shared TimeoutWatcher handler when its UUID is
 * the software revision characteristic; for any other UUID, run has no effect.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;

import java.util.UUID;

import app.ring.ble2.BleUuids;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.TimeoutWatcher;

public final class NotifyWriteTask implements Runnable {
    public final BluetoothGattCharacteristic characteristic;
    public final UUID uuid;
    public final BleConnectionManager owner;

    public NotifyWriteTask(RingGattManager owner, BluetoothGattCharacteristic characteristic, UUID uuid) {
        this.owner = owner;
        this.characteristic = characteristic;
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        TimeoutWatcher watcher = TimeoutWatcher.getInstance(((RingGattManager) owner).owner);
        // Only the software revision read schedules 258, with obj 512, after 1500 ms.
        if (BleUuids.softwareRevisionCharacteristic.equals(uuid)) {
            // Removing first leaves at most one such message pending, so each run pushes the
            // deadline back 1500 ms instead of adding another.
            watcher.timeoutHandler.removeMessages(258);
            Message message = new Message();
            message.what = 258;
            message.obj = 512;
            watcher.timeoutHandler.sendMessageDelayed(message, 1500L);
        }
    }
}
