package app.ble.write;

/** Progress of a write run (a sync queue or a chunked write); each user overrides what it needs. */
public abstract class WriteListener {
    /** A step was sent. */
    public void onWriteStart() {
    }

    /** The device is ready for the next chunk. */
    public void onWriteReady() {
    }

    /** The run is over. */
    public void onWriteComplete() {
    }
}
