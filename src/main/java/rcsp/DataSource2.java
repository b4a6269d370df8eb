package rcsp;

/**
 * Listener for the ring stack's (RCSP) device events; subclasses override the events they take.
 */
public abstract class DataSource2 {
    public void onCallStatusChange(int status) {
    }

    public void onProgress(int progress) {
    }
}
