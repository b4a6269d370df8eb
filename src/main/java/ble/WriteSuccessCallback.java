/*
 * Advances the BleRingManager write buffer when onCharacteristic reports that characteristic,
 * unless a sync is running. A finished chunk is dropped and the next one loaded and announced to
 * the listener; otherwise the rest of the current chunk is sent.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import app.bluetooth.prefs.BtMacStore;
import app.device.WriteDataBuffer;
import app.ring.ble.BleRingManager;
import app.ring.ble2.RingGattManager;
import app.sync.SyncState;
import ble.response.CharacteristicActionCallback;
import app.ble.write.WriteListener;

public final class WriteSuccessCallback extends CharacteristicActionCallback {

    public final BleConnectionManager owner;

    public WriteSuccessCallback(RingGattManager owner, BluetoothGattCharacteristic characteristic, byte[] bytes) {
        super(bytes, characteristic);
        this.owner = owner;
    }

    @Override
    public final void onCharacteristic(BluetoothGattCharacteristic characteristic) {
        owner.getClass();
        if (SyncState.INSTANCE.syncing) {
            // the write buffer is not advanced while syncing
        } else {
            if (characteristic.getUuid().equals(BleRingManager.characteristicUuid)) {
                BleRingManager manager = BleRingManager.getInstance(BtMacStore.appContext);
                WriteDataBuffer buffer = manager.writeBuffer;
                // Zero moves to the next chunk, since chunkIndex is set to a chunk's length when
                // it is loaded; any nonzero value calls writeNextChunk instead.
                if (buffer.chunkIndex == 0) {
                    // The lock covers removing the head and loading the next chunk as one step.
                    buffer.lock.lock();
                    buffer.chunks.remove(0);
                    Log.i("WriteDataBuffer", "next remove 0 size:" + buffer.chunks.size());
                    if (buffer.chunks.size() > 0) {
                        buffer.currentChunk = buffer.chunks.get(0);
                        buffer.chunkIndex = buffer.currentChunk.length;
                        buffer.bytesWritten = 0;
                        // writing is set by MtuChangeCallback; the new MTU takes effect from this
                        // chunk on, and clearing the flag keeps it from being applied again.
                        if (buffer.writing) {
                            buffer.maxChunkSize = buffer.chunkSize;
                            buffer.writing = false;
                        }
                        WriteListener l = buffer.listener;
                        if (l != null) {
                            l.onWriteReady();
                        } else {
                            Log.i("WriteDataBuffer", "reload callback null!");
                        }
                    }
                    buffer.lock.unlock();
                } else {
                    manager.writeNextChunk();
                }
            }
        }
    }
}
