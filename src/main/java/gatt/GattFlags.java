/*
 * Turns GATT characteristic property and permission bit masks into readable names for logging.
 * Each public method passes its mask to names() with two parallel arrays, where bit i goes with
 * name i. names() walks the arrays in order and joins the name of every set bit with "|".
 */
package gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/** Names of the GATT property and permission bits, for log dumps. */
public final class GattFlags {
    private GattFlags() {}

    /**
     * This array is kept in the same order as PROPERTY_NAMES, so a new bit needs its name at the
     * same index.
     */
    private static final int[] PROPERTY_BITS = {BluetoothGattCharacteristic.PROPERTY_BROADCAST, BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS};
    private static final String[] PROPERTY_NAMES = {"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE", "EXTENDED_PROPS"};
    /**
     * This array is kept in the same order as PERMISSION_NAMES.
     */
    private static final int[] PERMISSION_BITS = {BluetoothGattCharacteristic.PERMISSION_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM, BluetoothGattCharacteristic.PERMISSION_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM, BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED, BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM};
    private static final String[] PERMISSION_NAMES = {"READ", "READ_ENCRYPTED", "READ_ENCRYPTED_MITM", "WRITE", "WRITE_ENCRYPTED", "WRITE_ENCRYPTED_MITM", "WRITE_SIGNED", "WRITE_SIGNED_MITM"};

    public static String describeProperties(int value) {
        return names(value, PROPERTY_BITS, PROPERTY_NAMES);
    }

    public static String describePermissions(int value) {
        return names(value, PERMISSION_BITS, PERMISSION_NAMES);
    }

    private static String names(int value, int[] bits, String[] names) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bits.length; i++) {
            // The separator goes in only after the first match: READ plus NOTIFY gives
            // "READ|NOTIFY", 0 gives an empty string, and bits not in the table are ignored.
            if ((value & bits[i]) != 0) sb.append(sb.length() == 0 ? "" : "|").append(names[i]);
        }
        return sb.toString();
    }
}
