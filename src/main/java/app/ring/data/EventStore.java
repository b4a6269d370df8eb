/*
 * Process-wide shared list of events, reached through the static instance.
 */
package app.ring.data;

import java.util.ArrayList;

public final class EventStore {
    public static EventStore instance = new EventStore();

    public ArrayList events = new ArrayList();
}
