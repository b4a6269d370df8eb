/*
 * Moves bytes from a writer to a reader in whole buffers: write fills writeBuffer, and only a
 * completely filled buffer is queued into chunks, under lock, with one signal on notEmpty. A
 * partly filled buffer never appears in chunks.
 */
package app.bluetooth2;

import java.util.ArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ReadDataBuffer {

    public ArrayList<byte[]> chunks = new ArrayList<>();
    public byte[] currentChunk = null;
    public int readPosition = 0;
    public int totalBytes = 0;

    public byte[] writeBuffer=null;
    public int writePosition=0;

    /**
     * Guards chunks between threads and owns notEmpty; a thread waiting on notEmpty must hold this
     * lock, as Condition requires.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();

    public ReadDataBuffer() {
        chunks.clear();
    }

    /**
     * Appends bytes at writePosition. The caller must already have set writeBuffer with enough
     * room left, or arraycopy throws.
     */
    public void write(byte[] bytes) {
        int dataLen=bytes.length;
        System.arraycopy(bytes,0,writeBuffer,writePosition,dataLen);
        writePosition+=dataLen;
        // Once the buffer is full it is queued as a single chunk, and one waiting consumer is
        // woken while the lock is held.
        if(writePosition>=writeBuffer.length) {
            lock.lock();
            chunks.add(writeBuffer);
            notEmpty.signal();  // 通知消费者
            lock.unlock();
        }
    }

}
