/*
 * Process-wide singleton that holds a single readiness flag for the screen.
 */
package listeners;

/**
 * Shared state of the sport manager screen. prepare() marks it ready; the screen calls it for the
 * models that need no device answer first.
 */
public final class SportManagerState {
    public static final SportManagerState INSTANCE = new SportManagerState();
    /**
     * Starts false. prepare() only sets it to true, and nothing here sets it back.
     */
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
