/*
 * A static, process-wide string set created at class load.
 */
package app.ring.ble2;

import java.util.HashSet;

public final class AddressSet {
    public static HashSet<String> addresses;

    static {
        AddressSet.addresses = new HashSet<String>();
    }
}
