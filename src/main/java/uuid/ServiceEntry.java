/*
 * Immutable: the three UUIDs are fixed at construction, and the class has no behaviour of its own
 * beyond holding them.
 */
package uuid;

import java.util.UUID;

/** One alternative GATT layout of the ring: its service and the rx (write) and tx (notify) characteristics. */
public final class ServiceEntry {
    public final UUID serviceUuid;
    public final UUID rxUuid;
    public final UUID txUuid;

    public ServiceEntry(UUID serviceUuid, UUID rxUuid, UUID txUuid) {
        this.serviceUuid = serviceUuid;
        this.rxUuid = rxUuid;
        this.txUuid = txUuid;
    }
}
