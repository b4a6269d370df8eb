/*
 * This is only a namespace: the private constructor keeps it from being instantiated, and the
 * interface is used by name.
 */
package app.ble.bond;

import m5.RcspErrorReceiver;

/** The RCSP stack's callback roles: a command callback hands one event to a receiver. */
public final class RcspCallbackHub {
    private RcspCallbackHub() {
    }

    public interface RcspCommandCallback {
        void dispatchEvent(RcspErrorReceiver receiver);
    }
}
