/*
 * Runnable that replaces any pending message 259 on the TimeoutWatcher handler with a new one due
 * in 1500 ms; MtuChangeCallback removes that message, so an MTU reply within that time cancels it.
 */
package ble;

import android.os.Message;

import app.ring.ble2.RingGattManager;
import app.ring.ble2.TimeoutWatcher;


public final class ReconnectTimeoutTask implements Runnable {
    public final BleConnectionManager owner;

    public ReconnectTimeoutTask(RingGattManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TimeoutWatcher watcher = TimeoutWatcher.getInstance(((RingGattManager) owner).owner);
        watcher.timeoutHandler.removeMessages(259);
        Message message = new Message();
        message.what = 259;
        watcher.timeoutHandler.sendMessageDelayed(message, 1500L);
    }
}
