/*
 * Nothing here keeps state between calls, so each helper can be called on its own in any order.
 * The public static fields are not read by any method in this class. Byte parsing feeds
 * fixed-layout records such as CustomModelData. describeDevice passes the device address through
 * maskMacAddress, so only the first two octets and the last octet appear in its text. describeGatt
 * relies on GattFlags to turn property and permission bits into words. create satisfies
 * ObjectFactory by handing out a new sorted set on every call.
 */
package bluetooth.util;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import factory.ObjectFactory;
import gatt.GattFlags;
import logging.BleLog;

/**
 * Static helpers for byte parsing, bitmap conversion, logging and Bluetooth text dumps; the only
 * instance method is create.
 */
public final class BluetoothUtils implements ObjectFactory {
  public static final byte[] magicBytes = {(byte) 254, (byte) 220, (byte) 186};
  public static byte reserved = 0;

  public BluetoothUtils() {
    super();
  }

  // Reads a big-endian unsigned value of 1 to 4 bytes; any other length yields 0.
  public static int bytesToInt(int oridnal, int rawdata, byte[] usr_data) {
    // The copy fails with an index exception if oridnal plus rawdata runs past the end of
    // usr_data. A negative rawdata fails when the array is allocated. For example, bytes 0x12 0x34
    // with rawdata 2 give 4660.
    byte[] bytes = new byte[rawdata];
    System.arraycopy(usr_data, oridnal, bytes, 0, rawdata);
    int value = 0;
    if (rawdata == 1) {
      value = bytes[0] & 255;
    }
    else if (rawdata == 2) {
      value = (bytes[0] & 255) << 8 | bytes[1] & 255;
    }
    else if (rawdata == 3) {
      value = (bytes[0] & 255) << 16 | (bytes[1] & 255) << 8 | bytes[2] & 255;
    }
    else if (rawdata == 4) {
      // With four bytes the top bit becomes the int sign bit, so bytes FF 00 00 01 return
      // -16777215 rather than a positive value.
      value = (bytes[0] & 255) << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | bytes[3] & 255;
    }
    return value;
  }

  /**
   * Builds an overlay the size of sample_data that keeps each sample pixel's alpha but replaces
   * its colour with (r, g, b). It then paints that overlay over a copy of rawdata, which tints
   * rawdata only where the sample is opaque.
   */
  public static Bitmap tintBitmap(int r, int g, int b, Bitmap rawdata, Bitmap sample_data) {
    int width = sample_data.getWidth();
    int height = sample_data.getHeight();
    // The overlay is built even when rawdata is null, so sample_data must be non-null in every
    // case.
    Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    int y;
    for(y = 0; y < height; ++y) {
      int x;
      for(x = 0; x < width; ++x) {
        int pixel = sample_data.getPixel(x, y);
        overlay.setPixel(x, y, Color.argb(Color.alpha(pixel), r, g, b));
      }
    }
    Bitmap result;
    if(rawdata == null) {
      result = null;
    } else {
      result = Bitmap.createBitmap(rawdata.getWidth(), rawdata.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      canvas.drawBitmap(rawdata, 0.0f, 0.0f, null);
      float offset = 0;
      // The result has rawdata's size and the overlay starts at the top-left corner, so any part
      // of a larger sample is clipped.
      canvas.drawBitmap(overlay, offset, offset, null);
      canvas.save();
      canvas.restore();
    }

    return result;
  }

  /**
   * logDebug, logError, logInfo and logWarning each write to the Android log at their own level.
   * They also send BleLog the tag and message joined by an arrow, so BleLog receives the same text
   * whatever the level.
   */
  public static void logDebug(String tag, String rawdata) {
    Log.d(tag, rawdata);
    BleLog.log(tag + "-------->" + rawdata);
  }

  public static void logError(String tag, String rawdata) {
    Log.e(tag, rawdata);
    BleLog.log(tag + "-------->" + rawdata);
  }

  public static void logInfo(String tag, String rawdata) {
    Log.i(tag, rawdata);
    BleLog.log(tag + "-------->" + rawdata);
  }

  public static void logWarning(String tag, String rawdata) {
    Log.w(tag, rawdata);
    BleLog.log(tag + "-------->" + rawdata);
  }

  /**
   * Packs each pixel into two RGB565 bytes, reading rows top to bottom and left to right. A 2x2
   * bitmap gives 8 bytes. invert true puts the high byte first (big-endian), and false puts the
   * low byte first.
   */
  public static byte[] toRgb565Bytes(Bitmap rawdata, boolean invert) {
    int i, x, pixel;
    int width = rawdata.getWidth();
    int height = rawdata.getHeight();
    // The intermediate buffer holds one signed byte per channel, which drops alpha. Channel values
    // above 127 are stored as negative bytes.
    byte[] rgb = new byte[width * height * 3];
    int rgbIndex = 0;
    for(i = 0; i < height; ++i) {
      for(x = 0; x < width; ++x) {
        pixel = rawdata.getPixel(x, i);
        rgb[rgbIndex] = (byte)Color.red(pixel);
        ++rgbIndex;
        rgb[rgbIndex] = (byte)Color.green(pixel);
        ++rgbIndex;
        rgb[rgbIndex] = (byte)Color.blue(pixel);
        ++rgbIndex;
      }
    }

    int pixelCount = rgb.length / 3;
    byte[] result = new byte[pixelCount * 2];
    int outIndex = 0;
    for(i = 0; i < rgb.length; i += 3) {
      // 5 bits red, 6 bits green, 5 bits blue; invert selects high byte first
      byte green6 = (byte)(rgb[i + 1] >> 2 & 63);
      // The masks after each shift undo sign extension from the negative channel bytes. Traced
      // with white, each channel byte is -1: green6 = 63, high = 248 | 7 = 0xFF, low = 224 | 31 =
      // 0xFF.
      byte high = (byte)((byte)(rgb[i] >> 3 & 31) << 3 & 248 | green6 >> 3 & 31);
      byte low = (byte)(green6 << 5 & 224 | (byte)(rgb[i + 2] >> 3 & 31));
      if(invert) {
        result[outIndex] = high;
        result[outIndex + 1] = low;
      }
      else {
        result[outIndex] = low;
        result[outIndex + 1] = high;
      }
      outIndex += 2;
    }

    return result;
  }

  /**
   * Joins the byte[] elements in list order. An empty list returns null, and any element that is
   * not a byte[] throws ClassCastException. For example, [1,2], [3], [4,5] gives [1,2,3,4,5].
   */
  public static byte[] concatBytes(ArrayList rawdata) {
    byte[] result;
    if(rawdata.size() <= 0) {
      result = null;
    } else if((rawdata.size()) > 1) {
      byte[] first = (byte[])rawdata.get(0);
      byte[] next = (byte[])rawdata.get(1);
      byte[] combined = new byte[first.length + next.length];
      System.arraycopy(first, 0, combined, 0, first.length);
      System.arraycopy(next, 0, combined, first.length, next.length);

      int index = 2;
      // Each further chunk allocates a new array and copies everything joined so far, so the
      // copying cost grows with the square of the chunk count.
      for(result = combined; index < rawdata.size(); ++index) {
        next = (byte[])rawdata.get(index);
        byte[] merged = new byte[result.length + next.length];
        System.arraycopy(result, 0, merged, 0, result.length);
        System.arraycopy(next, 0, merged, result.length, next.length);
        result = merged;
      }
    }
    else {
      // With one element the list's own array is returned as it is, not a copy, so later writes to
      // it show in the result.
      result = (byte[])rawdata.get(0);
    }

    return result;
  }

  /**
   * Builds a multi-line text block with the masked address, the name, the bond state in decimal
   * and the type in hex. A null name appears as "null". Class codes and UUIDs are added only when
   * the device reports them.
   */
  public static String describeDevice(BluetoothDevice rawdata) {
    StringBuilder builder = new StringBuilder();
    builder.append(String.format("BluetoothDevice{ %s/%s", maskMacAddress(rawdata.getAddress()), rawdata.getName()));
    builder.append(String.format(Locale.US, "\n\tbondState=%d, type=0x%02X", rawdata.getBondState(), rawdata.getType()));
    BluetoothClass bluetoothClass = rawdata.getBluetoothClass();
    if(bluetoothClass != null) {
      builder.append(String.format(Locale.US, ", majorDeviceClass=0x%04X", bluetoothClass.getMajorDeviceClass()));
      builder.append(String.format(Locale.US, ", deviceClass=0x%04X", bluetoothClass.getDeviceClass()));
    }

    ParcelUuid[] uuids = rawdata.getUuids();
    if(uuids != null && uuids.length > 0) {
      builder.append("\n\tsupportedFeaturesUuids");
      int count = uuids.length;
      for(int index = 0; index < count; index++) {
        builder.append(String.format("\n\t\t%s", uuids[index].toString()));
      }
    }

    builder.append("\n}");
    return builder.toString();
  }

  /**
   * Walks services, then their characteristics, then their descriptors, indenting each level one
   * tab deeper. Every entry starts with a newline, and a GATT with no services returns an empty
   * string. The method returns only from inside the loop, once the service iterator is exhausted.
   */
  public static String describeGatt(BluetoothGatt rawdata) {
    Iterator serviceIterator = rawdata.getServices().iterator();
    StringBuilder builder = new StringBuilder();
    while(true) {
      if(!serviceIterator.hasNext()) {
        return builder.toString();
      }
      Object service = serviceIterator.next();
      builder.append(String.format(Locale.US, "\nservice: type=%d, %02X/%s", ((BluetoothGattService)service).getType(), ((BluetoothGattService)service).getInstanceId(), ((BluetoothGattService)service).getUuid().toString()));
      Iterator characteristicIterator = ((BluetoothGattService)service).getCharacteristics().iterator();
      while(true) {
        if(!characteristicIterator.hasNext()) {
          break;
        }

        Object characteristic = characteristicIterator.next();
        builder.append(String.format(Locale.US, "\n\tcharacteristic: %02X/%s", ((BluetoothGattCharacteristic)characteristic).getInstanceId(), ((BluetoothGattCharacteristic)characteristic).getUuid().toString()));
        builder.append(String.format("\n\t\tprop= 0x%02X (%s)", ((BluetoothGattCharacteristic)characteristic).getProperties(), GattFlags.describeProperties(((BluetoothGattCharacteristic)characteristic).getProperties())));
        builder.append(String.format("\n\t\tperms= 0x%02X (%s)", ((BluetoothGattCharacteristic)characteristic).getPermissions(), GattFlags.describePermissions(((BluetoothGattCharacteristic)characteristic).getPermissions())));
        List descriptors = ((BluetoothGattCharacteristic)characteristic).getDescriptors();
        // A null or empty descriptor list adds no lines for that characteristic.
        if(descriptors != null) {
          if(descriptors.size() > 0) {
            Iterator descriptorIterator = descriptors.iterator();
            while(true) {
              if(!descriptorIterator.hasNext()) {
                break;
              }

              Object descriptor = descriptorIterator.next();
              builder.append(String.format(Locale.US, "\n\t\t\tdescriptor: UUID: %s", ((BluetoothGattDescriptor)descriptor).getUuid().toString()));
              builder.append(String.format("\n\t\t\t\tperms= 0x%02X (%s)", ((BluetoothGattDescriptor)descriptor).getPermissions(), GattFlags.describePermissions(((BluetoothGattDescriptor)descriptor).getPermissions())));
            }
          }
        }
      }
    }
  }

  /**
   * Uses only the first six bytes. With as_long true the middle three octets are hidden as "**",
   * and with false all six octets are printed. Null input or input shorter than six bytes gives an
   * empty string.
   */
  public static String formatMacAddress(byte[] data, boolean as_long) {
    String formatted;
    if(data != null && data.length >= 6) {
      if(as_long) {
        formatted = String.format("%02X:%02X:**:**:**:%02X", Byte.valueOf(data[0]), Byte.valueOf(data[1]), Byte.valueOf(data[5]));
      }
      else {
        formatted = String.format("%02X:%02X:%02X:%02X:%02X:%02X", Byte.valueOf(data[0]), Byte.valueOf(data[1]), Byte.valueOf(data[2]), Byte.valueOf(data[3]), Byte.valueOf(data[4]), Byte.valueOf(data[5]));
      }
    }
    else {
      formatted = "";
    }

    return formatted;
  }

  // Parses "XX:XX:XX:XX:XX:XX" in reverse byte order and hides the middle octets.
  public static String maskMacAddress(String data) {
    String masked;
    // Only exact 17-character input is parsed. The separator characters are never checked, and any
    // other length yields an empty string.
    if(data != null && data.length() == 17) {
      byte[] bytes = new byte[6];
      if(data.length() >= 17) {
        bytes[0] = (byte)(Character.digit(data.charAt(15), 16) * 16 + Character.digit(data.charAt(16), 16));
        bytes[1] = (byte)(Character.digit(data.charAt(12), 16) * 16 + Character.digit(data.charAt(13), 16));
        bytes[2] = (byte)(Character.digit(data.charAt(9), 16) * 16 + Character.digit(data.charAt(10), 16));
        bytes[3] = (byte)(Character.digit(data.charAt(6), 16) * 16 + Character.digit(data.charAt(7), 16));
        bytes[4] = (byte)(Character.digit(data.charAt(3), 16) * 16 + Character.digit(data.charAt(4), 16));
        bytes[5] = (byte)(Character.digit(data.charAt(0), 16) * 16 + Character.digit(data.charAt(1), 16));
      } else {
        bytes[0] = 0;
        bytes[1] = 0;
        bytes[2] = 0;
        bytes[3] = 0;
        bytes[4] = 0;
        bytes[5] = 0;
      }

      // bytes[5] and bytes[4] hold the first two octets and bytes[0] holds the last, so
      // "AA:BB:CC:DD:EE:FF" becomes "AA:BB:**:**:**:FF".
      masked = String.format("%02X:%02X:**:**:**:%02X", bytes[5], bytes[4], bytes[0]);
    }
    else {
      masked = "";
    }

    return masked;
  }

  /**
   * Maps codes 1 to 12, 16 and 17 to fixed names. Codes 13 to 15 and any other value fall through
   * to "Unknown".
   */
  public static String profileName(int profile) {
    String name;
    switch(profile) {
      case 1:
        name = "HEADSET";
        break;
      case 2:
        name = "A2DP";
        break;
      case 3:
        name = "HEALTH";
        break;
      case 4:
        name = "HID_HOST";
        break;
      case 5:
        name = "PAN";
        break;
      case 6:
        name = "PBAP";
        break;
      case 7:
        name = "GATT";
        break;
      case 8:
        name = "GATT_SERVER";
        break;
      case 9:
        name = "MAP";
        break;
      case 10:
        name = "SAP";
        break;
      case 11:
        name = "A2DP_SINK";
        break;
      case 12:
        name = "AVRCP_CONTROLLER";
        break;
      default:
        switch(profile) {
          case 16:
            name = "HEADSET_CLIENT";
            break;
          case 17:
            name = "PBAP_CLIENT";
            break;
          default:
            name = "Unknown";
        }
    }

    return name;
  }

  /**
   * Codes 0 to 5 each map to a storage label, and any other code returns the final fallback
   * string.
   */
  public static String storageTypeName(int storage_type) {
    String name = storage_type == 1?"SD Card 0":(storage_type == 2?"SD Card 1":(storage_type == 0?"USB":(storage_type == 3?"Flash":(storage_type == 4?"LineIn":(storage_type == 5?"Flash2":"未知类型设备")))));
    return name;
  }

  /**
   * Returns a new, empty TreeSet with natural ordering on each call, so added elements must be
   * mutually comparable.
   */
  @Override
  public Object create() {
    return new TreeSet();
  }
}
