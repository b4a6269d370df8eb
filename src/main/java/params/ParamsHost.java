/*
 * Container that cannot be instantiated, holding two empty marker interfaces.
 */
package params;

/** Callback roles the device-sync handlers take; no caller reads them through these types. */
public final class ParamsHost {
    private ParamsHost() {
    }

    public interface Listener {
    }

    public interface ListenerAction {
    }
}
