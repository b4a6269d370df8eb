/*
 * Gives out the message kinds list: every call builds a fresh, empty ArrayList, so one caller's
 * changes never reach another caller.
 */
package app.ble.dispatch;

import java.util.ArrayList;

/**
 * The message kinds the push-display masks are read for. The tree names none, so the list is
 * empty.
 */
public final class MessageTypeRegistry {

    public static MessageTypeRegistry instance;

    public static ArrayList getMessageAllKindsList() {
        return new ArrayList();
    }
}
