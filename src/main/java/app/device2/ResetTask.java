/*
 * Queued task that, when run, sends one fixed write (2, 0, with the flag false) to the device's
 * frameWriter. Any IOException is handed to the device's handleIOException, and execute returns -1
 * either way.
 */
package app.device2;

import java.io.IOException;

import tasks.QueuedTask;

public final class ResetTask extends QueuedTask {
    public final Device device;

    @Override
    public final long execute() {
        Device device = this.device;
        try {
            device.frameWriter.write(2, 0, false);
            return -1;
        } catch (IOException e) {
            device.handleIOException(e);
            return -1;
        }
    }

    public ResetTask(final String str, final Device device) {
        this.device = device;
        super(str, true);
    }
}
