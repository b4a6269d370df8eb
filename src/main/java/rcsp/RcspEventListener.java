/*
 * Both callbacks do nothing by default.
 */
package rcsp;

/**
 * Listener for the ring stack's (RCSP) device events; subclasses override the events they take.
 */
public abstract class RcspEventListener {
    public void onCallStatusChange(int status) {
    }

    public void onProgress(int progress) {
    }
}
