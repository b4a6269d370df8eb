/*
 * Queued task that writes the stored from and to values to the device's frameWriter with the flag
 * set true. An IOException goes to device.handleIOException, and execute returns -1 in both cases.
 */
package app.device2;

import java.io.IOException;

import tasks.QueuedTask;

public final class WriteTask extends QueuedTask {
    public final Device device;
    public final int from;
    public final int to;

    @Override
    public final long execute() {
        Device device = this.device;
        int from = this.from;
        int to = this.to;
        try {
            device.frameWriter.write(from, to, true);
            return -1;
        } catch (IOException e) {
            device.handleIOException(e);
            return -1;
        }
    }

    /**
     * The first int becomes from and the second becomes to; str and true are passed on to
     * QueuedTask.
     */
    public WriteTask(final String str, final Device device, final int i, final int i2) {
        this.device = device;
        this.from = i;
        this.to = i2;
        super(str, true);
    }
}
