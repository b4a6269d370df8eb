/*
 * Posted with a delay by TimeoutWatcher for command 21; when it runs it hands the watcher to
 * handleTimeout.
 */
package app.ring.ble2;

public final class CommandTimeoutTask implements Runnable {
    public final TimeoutWatcher owner;

    public CommandTimeoutTask(TimeoutWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public final void run() {
        TimeoutWatcher.handleTimeout(owner);
    }
}
