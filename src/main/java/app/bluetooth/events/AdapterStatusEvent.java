/*
 * Stores an adapter's enabled and discoverable flags when built and, when invoked with a listener,
 * replays them as an onAdapterStatus call on it. The argument must be an A2dpProfileListener, or
 * the cast throws.
 */
package app.bluetooth.events;

import callbacks.A2dpProfileListener;

public final class AdapterStatusEvent implements A2dpCallback {

    public final boolean enabled;
    public final boolean discoverable;

    public AdapterStatusEvent(boolean enabled, boolean discoverable) {
        this.enabled = enabled;
        this.discoverable = discoverable;
    }

    @Override
    public final void invoke(Object obj) {
        boolean enabled = this.enabled;
        boolean discoverable = this.discoverable;
        ((A2dpProfileListener) obj).onAdapterStatus(enabled, discoverable);
    }

}
