/*
 * Holds, as static constants, the Bluetooth LE service and characteristic UUIDs the ring code
 * works with: the standard Device Information service with its Software Revision String
 * characteristic, a service and two characteristics sharing one 6E40…-B5A3 base, and a custom
 * service plus data, command and status characteristics on two other bases.
 */
package app.ring.ble2;

import java.util.UUID;

public final class BleUuids {
   public static final UUID deviceInfoService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
   public static final UUID softwareRevisionCharacteristic = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
   public static final UUID uartService = UUID.fromString("6E40FFF0-B5A3-F393-E0A9-E50E24DCCA9E");
   public static final UUID uartRxCharacteristic = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
   public static final UUID uartTxCharacteristic = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
   public static final UUID customService = UUID.fromString("de5bf728-d711-4e47-af26-65e3012a5dc7");
   public static final UUID customDataCharacteristic;
   public static final UUID customCommandCharacteristic;
   public static final UUID customStatusCharacteristic;

   static {
      UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7");
      // Each of the three final fields without an initializer must be assigned exactly once in
      // this block; the other fromString calls only parse their strings, and a malformed one would
      // throw IllegalArgumentException and fail class initialization.
      customDataCharacteristic = UUID.fromString("de5bf729-d711-4e47-af26-65e3012a5dc7");
      UUID.fromString("0000E852-0000-1000-8000-00805F9B34FB");
      UUID.fromString("0000E853-0000-1000-8000-00805F9B34FB");
      UUID.fromString("0000E854-0000-1000-8000-00805F9B34FB");
      UUID.fromString("0000E855-0000-1000-8000-00805F9B34FB");
      UUID.fromString("0000E856-0000-1000-8000-00805F9B34FB");
      UUID.fromString("0000E857-0000-1000-8000-00805F9B34FB");
      UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
      customCommandCharacteristic = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");
      customStatusCharacteristic = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");
   }
}
