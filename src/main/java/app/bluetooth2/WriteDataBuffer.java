/*
 * Queues outgoing byte chunks and tracks the chunk being written: its data, length, write offset
 * and the packet size used to split it. removeHead drops the head under the lock and loads the
 * next chunk, and the WriteListener is told on each load.
 */
package app.bluetooth2;

import android.util.Log;

import app.ble.callback.WriteListener;
import app.ble.connection.WriteListenerImpl;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WriteDataBuffer {
    public ArrayList<byte[]> queue = new ArrayList<>();
    public byte[] currentData = null;
    public int currentLength = 0;
    public int offset = 0;
    public int maxPacketSize = 240;
    public final ReentrantLock lock = new ReentrantLock();

    public boolean resetPending=false;
    public int defaultPacketSize=20;
    public WriteListener reloadCallback;
    public WriteDataBuffer(WriteListenerImpl callback) {
        Log.i("WriteDataBuffer", "WriteDataBuffer");
        queue.clear();
        reloadCallback=callback;
    }

    /**
     * The queue must not be empty here. If a chunk remains after the removal, it becomes current;
     * otherwise the old current fields stay as they are.
     */
    public void removeHead() {
        lock.lock();
        queue.remove(0);
        Log.i("WriteDataBuffer", "next remove 0 size:" + queue.size());
        if (queue.size() > 0) {
            reloadCurrent();
        }
        lock.unlock();
    }

    // Makes the head of the queue the current chunk and notifies the callback.
    public void reloadCurrent() {
        currentData = queue.get(0);
        currentLength = currentData.length;
        offset = 0;
        // A pending reset takes effect only at the next chunk load, when maxPacketSize drops, for
        // example, from 240 to defaultPacketSize 20.
        if (resetPending) {
             maxPacketSize = defaultPacketSize;
             resetPending=false;
        }
        if(reloadCallback!=null) {
            reloadCallback.onDataReload();
        }
        else {
            Log.i("WriteDataBuffer", "reload callback null!");
        }

    }



}
