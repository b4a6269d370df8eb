/*
 * Connection-manager subclass that passes link events back to its RingBleManager owner. onReady
 * copies the gatt to the owner and starts identification. onConnectionStateChanged forwards the
 * state, then clears timeout and sample-sync state so nothing left over from the previous link
 * fires afterwards.
 */
package app.ring.ble2;

import android.content.Context;
import android.os.Handler;

import app.ring.data.RingSampleStore;
import ble.BleConnectionManager;
import sdk.cy.ring.part_sdk.enums.BtConnState;

public final class RingGattManager extends BleConnectionManager {
    public final RingBleManager owner;
    public final ConnectionCallbacks ringConfig;

    public RingGattManager(RingBleManager dataService, Context context, RingResponseParser ringResponseParser) {
        super(context);
        this.owner = dataService;
        this.ringConfig = ringResponseParser;
    }

    /** The ring is identified once the link is ready. */
    @Override
    public final void onReady() {
        owner.gatt = gatt;
        owner.discoveryHandler.sendEmptyMessage(257);
    }

    /**
     * Every state change, not only a disconnect, resets the shared watcher's pending command, data
     * and queued timeouts plus the RingSampleStore buffers; getInstance creates the watcher if
     * none exists yet.
     */
    @Override
    public final void onConnectionStateChanged(BtConnState state) {
        owner.updateConnState(state);

        TimeoutWatcher watcher = TimeoutWatcher.getInstance(owner);

        watcher.pendingCommand = -1;
        watcher.pendingData.clear();
        watcher.pendingBytes = null;

        Handler timeoutHandler = watcher.timeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        RingSampleStore store = RingSampleStore.instance;
        store.syncing = false;
        store.history.clear();
        store.buffer.clear();
        store.pending.clear();

        TimeoutWatcher.commandTimes.clear();
        this.owner.discoveryHandler.removeCallbacksAndMessages(null);
    }
}
