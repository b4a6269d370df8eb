/*
 * Holds the app's Bluetooth UUID constants as static finals, each parsed once when the class is
 * first loaded. Most use the standard base suffix 00805f9b34fb and differ only in their leading 32
 * bits. The five uuid16186f fields use a different suffix, 00807f9b34fb. Fields without a value on
 * their declaration are filled in the static block, which also parses some strings it does not
 * keep.
 */
package ble2;

import java.util.UUID;

public final class BleUuids {
    public final static UUID uuidFe78 = UUID.fromString("0000fe78-0000-1000-8000-00805f9b34fb");
    /**
     * Short UUID 0x2902 is the standard Bluetooth Client Characteristic Configuration descriptor,
     * written to switch notifications or indications on or off.
     */
    public final static UUID uuidCccd = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final static UUID uuid0001 = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    /**
     * Blank static finals must be assigned exactly once in the static block, or the class will not
     * compile.
     */
    public final static UUID uuid0003;
    public final static UUID uuid3e01;
    public final static UUID uuid3e03;
    public final static UUID uuid2c01;
    public final static UUID uuid2c03;
    public final static UUID uuid1601;
    public final static UUID uuid1603;
    public final static UUID uuid16186f00;
    public final static UUID uuid16186f01;
    public final static UUID uuid16186f02;
    public final static UUID uuid16186f03;
    public final static UUID uuid16186f04;
    public final static UUID uuid2001;
    public final static UUID uuid2003;

    static {
        // Some UUIDs are parsed but not kept
        UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
        uuid0003 = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
        uuid3e01 = UUID.fromString("00003e01-0000-1000-8000-00805f9b34fb");
        uuid3e03 = UUID.fromString("00003e03-0000-1000-8000-00805f9b34fb");
        uuid2c01 = UUID.fromString("00002c01-0000-1000-8000-00805f9b34fb");
        uuid2c03 = UUID.fromString("00002c03-0000-1000-8000-00805f9b34fb");
        // The result is dropped, but a malformed string here would still throw from
        // UUID.fromString and fail class initialization.
        UUID.fromString("00003d01-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00003d02-0000-1000-8000-00805f9b34fb");
        uuid1601 = UUID.fromString("00001601-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00001602-0000-1000-8000-00805f9b34fb");
        uuid1603 = UUID.fromString("00001603-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00001701-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00001703-0000-1000-8000-00805f9b34fb");
        // UUID equality compares all 128 bits, so these only match peers using the 00807f9b34fb
        // suffix, not the base UUID.
        uuid16186f00 = UUID.fromString("16186f00-0000-1000-8000-00807f9b34fb");
        uuid16186f01 = UUID.fromString("16186f01-0000-1000-8000-00807f9b34fb");
        uuid16186f02 = UUID.fromString("16186f02-0000-1000-8000-00807f9b34fb");
        uuid16186f03 = UUID.fromString("16186f03-0000-1000-8000-00807f9b34fb");
        uuid16186f04 = UUID.fromString("16186f04-0000-1000-8000-00807f9b34fb");
        uuid2001 = UUID.fromString("00002001-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002002-0000-1000-8000-00805f9b34fb");
        uuid2003 = UUID.fromString("00002003-0000-1000-8000-00805f9b34fb");
    }
}
