/*
 * Posted with a delay by TimeoutWatcher for command 27; it follows the same handleTimeout path as
 * CommandTimeoutTask.
 */
package app.ring.ble2;

public final class ReadTimeoutTask implements Runnable {
    public final TimeoutWatcher owner;

    public ReadTimeoutTask(TimeoutWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public final void run() {
        TimeoutWatcher.handleTimeout(owner);
    }
}
