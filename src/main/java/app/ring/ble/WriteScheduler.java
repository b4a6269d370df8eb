/*
 * Adapts the write-listener callback to the ring manager: each onWriteReady logs, then sends the
 * owner's next data chunk.
 */
package app.ring.ble;

import app.ble.write.WriteListener;

import logging.AppContextHolder;

public final class WriteScheduler extends WriteListener {
    public final BleRingManager owner;

    public WriteScheduler(BleRingManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onWriteReady() {
        AppContextHolder.log("writeCharacteristic 1");
        this.owner.writeNextChunk();
    }
}
