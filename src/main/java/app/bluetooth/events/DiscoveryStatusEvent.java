/*
 * Stores the discovering and started flags when built and, when invoked with a listener, replays
 * them as an onDiscoveryStatus call on it. The argument must be an A2dpProfileListener, or the
 * cast throws.
 */
package app.bluetooth.events;

import callbacks.A2dpProfileListener;

public final class DiscoveryStatusEvent implements A2dpCallback {

    public final boolean discovering;
    public final boolean started;

    public DiscoveryStatusEvent(boolean discovering, boolean started) {
        this.discovering = discovering;
        this.started = started;
    }

    @Override
    public final void invoke(Object obj) {
        boolean discovering = this.discovering;
        boolean started = this.started;
        ((A2dpProfileListener) obj).onDiscoveryStatus(discovering, started);
    }

}
