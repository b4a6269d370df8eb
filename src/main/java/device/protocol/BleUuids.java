/*
 * Holds the Bluetooth LE UUIDs the device code reads through public static fields. Every field
 * except cccdDescriptorUuid is parsed into a UUID object when the class loads. The descriptor is
 * kept as a string, so code that uses it must parse it itself. If UUID.fromString rejects any
 * string in the static block or in a field initializer, the class fails to initialize.
 */
package device.protocol;

import java.util.UUID;

/**
 * Collection of BLE service, characteristic and descriptor UUIDs.
 */
public final class BleUuids {

    static {
        // Parsed at class load, results are not kept
        UUID.fromString("0000fef5-0000-1000-8000-00805f9b34fb");
        UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");
        UUID.fromString("724249f0-5ec3-4b5f-8804-42345af08651");
        UUID.fromString("6c53db25-47a1-45fe-a022-7c92fb334fd4");
        UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");
        UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");
        UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");
    }

    public static UUID primaryServiceUuid =
            UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");

    public static UUID controlCharacteristicUuid =
            UUID.fromString("0000ffd3-0000-1000-8000-00805f9b34fb");

    /** Client characteristic configuration descriptor. */
    public static String cccdDescriptorUuid =
            "00002902-0000-1000-8000-00805f9b34fb";

    /** Heart rate measurement characteristic. */
    public static UUID heartRateMeasureUuid =
            UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    public static UUID notifyCharacteristicUuid =
            UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");
}
