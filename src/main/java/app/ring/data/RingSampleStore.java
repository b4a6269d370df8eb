/*
 * Process-wide holder for ring sample lists and a syncing flag, all reached through the static
 * instance.
 */
package app.ring.data;

import java.util.ArrayList;

public final class RingSampleStore {

    public static RingSampleStore instance = new RingSampleStore();

    public ArrayList pending = new ArrayList();
    public boolean syncing = false;
    public ArrayList buffer = new ArrayList();
    public ArrayList history = new ArrayList();
}
