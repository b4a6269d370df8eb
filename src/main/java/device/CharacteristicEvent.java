/*
 * Wraps one mutable UUID, set at construction, as an event object.
 */
package device;

import java.util.UUID;

public final class CharacteristicEvent {
    public UUID uuid;

    public CharacteristicEvent(UUID uuid) {
        this.uuid = uuid;
    }
}
