package app.devicesync;

/**
 * Told how many contacts are selected whenever the contact list's selection changes.
 */
public interface BleTaskContext {
    void onSelectCountChanged(int count);
}
