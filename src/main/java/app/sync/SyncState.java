/*
 * Shared holder of a single syncing flag, false until set.
 */
package app.sync;

/**
 * 同步状态
 */
public final class SyncState {

    /**
     * 是否在同步中
     */
    public boolean syncing = false;

    public static SyncState INSTANCE = new SyncState();
}
