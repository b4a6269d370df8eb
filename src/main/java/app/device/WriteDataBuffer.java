/*
 * Holds the state of a chunked write, with a lock field meant to guard it, and a listener to
 * report to.
 */
package app.device;

import android.util.Log;

import app.ring.ble.WriteScheduler;

import app.ble.write.WriteListener;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 写入数据缓冲区。
 */
public final class WriteDataBuffer {

    public final ReentrantLock lock = new ReentrantLock();
    public ArrayList<byte[]> chunks = new ArrayList<>();
    public byte[] currentChunk = null;
    public int chunkIndex = 0;
    public int bytesWritten = 0;
    public int maxChunkSize = 240;
    public boolean writing = false;
    public int chunkSize = 20;
    public WriteListener listener;

    /**
     * The WriteScheduler is stored as the WriteListener, so it must implement that interface.
     */
    public WriteDataBuffer(WriteScheduler writeScheduler) {
        Log.i("WriteDataBuffer", "WriteDataBuffer");
        chunks.clear();
        listener = writeScheduler;
    }
}
