/*
 * Runnable tied to a single BleRequest; its constructor stores only that request as owner.
 */
package app.ble.bond;

public final class StopTask implements Runnable {
    public final BleRequest owner;

    public StopTask(int kind, BleRequest owner, String from) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getClass();
        throw null;
    }
}
