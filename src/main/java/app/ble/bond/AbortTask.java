/*
 * Runnable bound to one BleRequest, which it keeps as its only field when constructed.
 */
package app.ble.bond;

public final class AbortTask implements Runnable {
    public final BleRequest owner;

    public AbortTask(BleRequest owner, int kind, String from, float maximumAge) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getClass();
        throw null;
    }
}
