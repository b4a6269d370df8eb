/*
 * Turns ring task requests into framed BLE commands, queues them on the ring's GATT connection,
 * and provides file helpers for watch face files. handleCommand is the entry point. It picks a
 * case through RingCommandMapping's table, builds a payload (clock fields as decimal-digit bytes,
 * timestamps as little-endian Unix seconds), frames it with RingFrameBuilder.buildFrame and hands
 * it to sendCommand, which writes it to the RX characteristic. MTU changes and the software
 * revision read bypass sendCommand and queue their own GATT requests. All BLE paths read shared
 * state from the singleton RingParserHost.instance. The file helpers are independent and work on
 * plain filesystem paths.
 */
package watchface.sync;

import android.bluetooth.BluetoothGattCharacteristic;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;

import ble.CharacteristicDataCallback;
import ble.MtuChangeCallback;
import ble.NotifyWriteTask;
import ble.ReconnectTimeoutTask;
import ble.WriteCommandTask;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.datetime.RingDateTime;
import sdk.cy.ring.part_data.data.ring.datetime.RingTimestamp;
import sdk.cy.ring.part_data.data.ring.dayOrNo.RingDayOrNo;
import sdk.cy.ring.part_data.data.ring.timing.RingTimingReq;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import sdk.cy.ring.part_sdk.enums.RingInteractiveStateEnum;
import sdk.cy.ring.part_sdk.manager.command.CommandSendResult;

import app.protocol.CommandBase;
import app.ring.ble2.BleUuids;
import app.ring.ble2.RingBleManager;
import app.ring.ble2.RingCommandMapping;
import app.ring.ble2.RingParserBase;
import app.ring.ble2.RingGattManager;
import app.ring.ble2.RingParserHost;
import app.ring.ble2.TimeoutWatcher;
import app.ring.data.RingHealthEnumMap;
import logging.AppContextHolder;
import content.TextPayload;
import factory.ObjectFactory;
import listener.PacketListener;
import bt.util.PrefixedLog;
import message.MessageCommand;
import ring.RingTaskInfo;

public final class RingCommandUtils
        implements PacketListener,
        ObjectFactory {

          public static boolean debugEnabled = true;

          public static boolean stateFlag;

   /**
    * Checks run in a fixed order: connected, then IDLE, then non-null bytes. A disconnected ring
    * therefore reports NOT_CONNECTED even for null input. Every case of handleCommand that sends a
    * frame ends here.
    */
   public static CommandSendResult sendCommand(byte[] bytes)
          {
                    RingParserBase conn =
                            RingParserHost.instance;

               if (!conn.isConnected()) {
                    return CommandSendResult.NOT_CONNECTED;
             }
             // A non-IDLE interactive state means another exchange is running, and the caller gets
             // PLS_WAIT without anything being queued.
             if (conn.interactiveState
                       != RingInteractiveStateEnum.IDLE) {
                      return CommandSendResult.PLS_WAIT;
             }
             if (bytes == null) {
                  return CommandSendResult.NOT_FOUND;
           }

             RingBleManager mgr =
                     conn.bleManager;

             // The frame is staged on the RX characteristic itself, then its uuid and value are
             // read back so the queued request and its WriteCommandTask carry the same bytes.
             if (mgr.rxCharacteristic != null) {
                    mgr.rxCharacteristic.setValue(bytes);
                   // WRITE_TYPE_NO_RESPONSE asks the peripheral not to acknowledge the write at
                   // the GATT level.
                   mgr.rxCharacteristic.setWriteType(
                          BluetoothGattCharacteristic
                                     .WRITE_TYPE_NO_RESPONSE);

                    RingGattManager gatt =
                           mgr.connection2;

                 BluetoothGattCharacteristic chr =
                           mgr.rxCharacteristic;

              UUID uuid = chr.getUuid();
               byte[] data = chr.getValue();

                  // enqueue places the write on RingGattManager's request queue rather than
                  // writing at once; the WriteCommandTask is attached through before with the same
                  // characteristic, uuid, manager and bytes.
                  gatt.writeRequest(chr, data).before(d -> new WriteCommandTask(chr, uuid, gatt, data).run()).enqueue();
             }

              return CommandSendResult.SUCCESSFUL;
       }

        /**
         * Unlike sendCommand, this checks neither connection nor interactive state. It only needs
         * bleManager and its connection2 to exist; otherwise it returns without logging anything.
         */
        public static void requestMtu(int mtu) {
            RingParserBase conn =
                    RingParserHost.instance;

          RingBleManager mgr = conn.bleManager;

              if (mgr == null) return;
         if (mgr.connection2
                      == null) return;

              AppContextHolder.log(
                     "申请MTU = " + mtu);

                 RingGattManager gatt =
                         mgr.connection2;
                // The request is queued with a ReconnectTimeoutTask attached through before and a
                // MtuChangeCallback through with; requestMtu itself returns nothing to its caller.
                gatt.mtuRequest(mtu).before(d -> new ReconnectTimeoutTask(gatt).run()).with(new MtuChangeCallback(gatt)).enqueue();
   }

    /**
     * Removes a file or a whole directory tree. Null or missing paths are ignored, and the boolean
     * results of delete are never checked, so a failed delete is not reported.
     */
    public static void deleteRecursive(String path) {
        if (path == null) {
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        if (f.isFile()) {
            f.delete();
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. listFiles
        // can return null on an I/O error, in which case only the final delete is tried.
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null && children.length != 0) {
                for (File child : children) {
                    deleteRecursive(child.getPath());
                }
            }
            f.delete();
        }
    }

    /**
     * Every call with a non-null commandEnum stores 2000L for that enum in
     * TimeoutWatcher.commandTimes before dispatch, even when the chosen case then sends nothing. A
     * null commandEnum does nothing at all.
     */
    public static void handleCommand(RingTaskInfo command) {
        RingCommandEnum cmdEnum =
                command.commandEnum;

        if (cmdEnum != null) {
            TimeoutWatcher.commandTimes.put(cmdEnum, 2000L);

            // Case labels are the values RingCommandMapping's table holds at the enum's ordinal,
            // not the ordinals themselves; that table fixes which command each case handles.
            // Labels not listed here, such as 7 to 9 and 13, fall to default and send nothing.
            switch (
                    RingCommandMapping
                            .$SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[
                            cmdEnum.ordinal()]) {

                // Reads the software revision characteristic of the device information service.
                // When the ring is disconnected or not IDLE it returns without reading, and the
                // caller is not told.
                case 1: {
                    UUID svcTable =
                            BleUuids.deviceInfoService;
                    UUID charTable =
                            BleUuids.softwareRevisionCharacteristic;

                    RingParserBase conn =
                            RingParserHost.instance;
                    if (!conn.isConnected()) {
                        return;
                    }

                    RingInteractiveStateEnum state =
                            conn.interactiveState;

                    if (state
                            == RingInteractiveStateEnum.IDLE) {
                        RingBleManager ble =
                                RingParserHost.instance.bleManager;

                        AppContextHolder
                                .log("读取特征");

                        // Both the service and characteristic are looked up on the live
                        // BluetoothGatt of the manager. The read is queued with NotifyWriteTask
                        // before it, and CharacteristicDataCallback is attached through with.
                        BluetoothGattCharacteristic characteristic =
                                ble.gatt.getService(svcTable).getCharacteristic(charTable);

                        RingGattManager gatt =
                                ble.connection2;

                        UUID uuid = characteristic.getUuid();
                        gatt.readRequest(characteristic).before(d -> new NotifyWriteTask(gatt, characteristic, uuid).run()).with(new CharacteristicDataCallback(gatt, characteristic)).enqueue();
                    }
                    return;
                }

                // When ringData is set, the MTU comes from its dayBeforeOrNumber; ringData of any
                // other type than RingDayOrNo throws ClassCastException here.
                case 2:
                    if (
                            command.ringData != null) {
                        requestMtu(
                                ((RingDayOrNo) command
                                        .ringData)
                                        .dayBeforeOrNumber);
                    } else {
                        // Without data, the size is 512 plus Random.nextInt(10), giving a value
                        // from 512 to 521 inclusive.
                        requestMtu(
                                new java.util.Random()
                                        .nextInt(10)
                                        + 512);
                    }
                    return;

                // START_SYNC_DATA, DEVICE_REAL_NAME, DEVICE_BATTERY, DEVICE_FUNCTION and
                // STOP_SYNC_DATA are all framed with a null payload array; only the command enum
                // distinguishes them.
                case 3: {
                    byte[] data =
                            com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                    RingCommandEnum.START_SYNC_DATA,
                                    null,
                                    (byte[]) null);
                    sendCommand(data);
                    return;
                }

                case 4:
                    // DEVICE_TYPE is the one payload-free query that still carries a single
                    // payload byte, fixed at 2.
                    sendCommand(
                            com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                    RingCommandEnum.DEVICE_TYPE,
                                    null,
                                    (byte) 2));
                         return;

                  case 5:
                         sendCommand(
                              com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                        RingCommandEnum.DEVICE_REAL_NAME,
                                            null,
                                       (byte[]) null));
                         return;

                    // Sets the ring's clock. With no ringData, the current local time from
                    // Calendar is used; Calendar.MONTH is zero-based, hence the +1, so March
                    // becomes 3.
                    case 6: {
                         RingData dateData =
                                   command.ringData;
                           if (dateData == null) {
                               Calendar cal =
                                         Calendar.getInstance();
                                 cal.setTime(
                                         new Date());
                               int year =
                                      cal.get(Calendar.YEAR);
                             int month =
                                     cal.get(Calendar.MONTH) + 1;
                                int day =
                                         cal.get(Calendar.DATE);
                               int hour =
                                      cal.get(Calendar.HOUR_OF_DAY);
                              int min =
                                        cal.get(Calendar.MINUTE);
                               int sec =
                                            cal.get(Calendar.SECOND);

                                 dateData =
                                         new RingDateTime(
                                                  year,
                                                   month,
                                                 day,
                                              hour,
                                                 min,
                                                   sec);
                          }

                        // ringData of any type other than RingDateTime throws ClassCastException
                        // at this cast.
                        RingDateTime dateTime =
                                (RingDateTime) dateData;

                          byte[] payload =
                                 new byte[6];
                           int rawYear =
                                     dateTime.year;
                            // Years above 2000 are cut to two digits, so 2024 becomes 24. This
                            // writes into the RingDateTime held by the task, so the caller's
                            // object changes as well.
                            if (rawYear > 2000) {
                                        dateTime.year =
                                                rawYear - 2000;
                               }

                           // payload holds six plain binary fields in the order year, month, day,
                           // hour, minute, second, each truncated to one byte.
                           payload[0] =
                                 (byte) dateTime.year;
                        payload[1] =
                                   (byte) dateTime.month;
                          payload[2] =
                                  (byte) dateTime.day;
                           payload[3] =
                                 (byte) dateTime.hour;
                          payload[4] =
                                     (byte) dateTime.minute;
                      payload[5] =
                                (byte) dateTime.second;

                        // Each field is written as two decimal digits and read back as hex (BCD)
                        StringBuilder digits = new StringBuilder();
                        // Worked example for 2024-03-05 14:07:59: payload 24,3,5,14,7,59 becomes
                        // the text 240305140759, and each pair read in base 16 gives 0x24 0x03
                        // 0x05 0x14 0x07 0x59.
                        for (int i = 0; i < 6; i++) {
                            digits.append(String.format(Locale.US, "%02d", payload[i] & 0xFF));
                        }
                        String text = digits.toString();
                        int length = text.length();
                        byte[] encoded =
                                 new byte[length / 2];
                        // The pairing relies on every field being 0 to 99, giving exactly twelve
                        // characters and six encoded bytes; a three-digit field would shift every
                        // later pair.
                        for (int i = 0; i < length; i += 2) {
                            encoded[i / 2] = (byte) Integer.parseInt(text.substring(i, i + 2), 16);
                        }

                       byte[] cmdData =
                                com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                    RingCommandEnum
                                        .DATE_TIME,
                                             null,
                                           encoded);
                        sendCommand(cmdData);
                        return;
                    }

                    case 10:
                               sendCommand(
                                    com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                       RingCommandEnum.DEVICE_BATTERY,
                                          null,
                                        (byte[]) null));
                       return;

                   // TOTAL_SPORT takes one byte, dayBeforeOrNumber cut to its low 8 bits. ringData
                   // must be a RingDayOrNo: other types fail the cast, and null fails on the field
                   // access.
                   case 11: {
                       RingDayOrNo dayOrNo =
                               (RingDayOrNo) command.ringData;

                      sendCommand(
                               com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                           RingCommandEnum.TOTAL_SPORT,
                                             null,
                                               (byte) dayOrNo.dayBeforeOrNumber));
                     return;
                  }

                    // The PART_SPORT payload is four bytes in order: the day value, a fixed 15, a
                    // fixed 0, then endIndex, each cast to a byte.
                    case 12: {
                        RingDayOrNo dayOrNo =
                                  (RingDayOrNo) command.ringData;

                        sendCommand(
                                com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                                                RingCommandEnum.PART_SPORT,
                                                      null,
                                                     (byte) dayOrNo.dayBeforeOrNumber,
                                                (byte) 15,
                                          (byte) 0,
                                          (byte) dayOrNo.endIndex));
                        return;
                   }

                case 14:
                   sendCommand(
                               com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                        RingCommandEnum.DEVICE_FUNCTION,
                             null,
                                      (byte[]) null));
                            return;

                // PART_SLEEP sends only the day value, as a single byte taken from
                // dayBeforeOrNumber.
                case 15: {
                   RingDayOrNo dayOrNo =
                           (RingDayOrNo) command.ringData;

                sendCommand(
                                   com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                           RingCommandEnum
                                          .PART_SLEEP,
                                         null,
                                         (byte) dayOrNo.dayBeforeOrNumber));
                         return;
            }

                  case 16:
                     sendCommand(
                                   com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                        RingCommandEnum.STOP_SYNC_DATA,
                                         null,
                                            (byte[]) null));
                      return;

                    // TIMING_HR accepts either an explicit RingTimestamp or a RingDayOrNo day
                    // offset; any other ringData, including null, leaves this case without sending
                    // anything.
                    case 17: {
                        RingData rawData =
                                 command.ringData;

                     if (rawData instanceof RingTimestamp) {
                          long ts =
                                  ((RingTimestamp) rawData)
                                          .timestamp;

                         // The timestamp is split little-endian into its low four bytes, so
                         // 0x65E6F2C0 gives C0 F2 E6 65; any bits above 32 are dropped.
                         byte b0 =
                                 (byte) (((ts & 0xFF) >> 0) & 0xFF);
                          byte b1 =
                                (byte) (((ts & 0xFF00) >> 8) & 0xFF);
                            byte b2 =
                                     (byte) (((ts & 0xFF0000) >> 16) & 0xFF);
                         byte b3 =
                                    (byte) (((ts & 0xFF000000) >> 24) & 0xFF);

                              byte[] cmdData =
                                    com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                       RingCommandEnum
                                                   .TIMING_HR,
                                              null,
                                          b0,
                                       b1,
                                         b2,
                                          b3);
                              sendCommand(cmdData);
                            return;
                        }

                      if (rawData instanceof RingDayOrNo) {
                          RingDayOrNo dayOrNo =
                                     (RingDayOrNo) rawData;

                        // Formatting today and parsing it back with a date-only pattern yields
                        // local midnight. Subtracting dayBeforeOrNumber days then gives that day's
                        // start, so 1 means yesterday at 00:00.
                        DateFormat fmt =
                                new SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.US);

                            byte[] cmdData =
                                 new byte[4];
                        try {
                                Date parsed =
                                        fmt.parse(
                                                fmt.format(
                                                        new Date()));

                                 Calendar cal =
                                        Calendar.getInstance();
                              cal.setTime(parsed);
                                 cal.add(Calendar.DATE, -dayOrNo.dayBeforeOrNumber);

                       // Milliseconds are divided by 1000 to get Unix seconds, which are then laid
                       // out least significant byte first, as in the RingTimestamp branch.
                       long sec =
                                       cal.getTime().getTime() / 1000L;

                           byte b0 =
                                  (byte) (((sec & 0xFF) >> 0) & 0xFF);
                                 byte b1 =
                                  (byte) (((sec & 0xFF00) >> 8) & 0xFF);
                              byte b2 =
                                    (byte) (((sec & 0xFF0000) >> 16) & 0xFF);
                            byte b3 =
                                        (byte) (((sec & 0xFF000000) >> 24) & 0xFF);

                              cmdData =
                                       com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                                RingCommandEnum
                                                  .TIMING_HR,
                                                null,
                                      b0,
                                              b1,
                                         b2,
                                        b3);
                       } catch (java.text.ParseException e) {
                              e.printStackTrace();
                        }
                         sendCommand(cmdData);
                      }
                    return;
                    }

                // The TIMING_DATA payload is five bytes: a type selector derived from the task's
                // health enum, then the start of the requested day in Unix seconds, little-endian.
                case 18: {
                    RingTimingReq req =
                            (RingTimingReq) command.ringData;

                      DateFormat fmt =
                              new SimpleDateFormat(
                                  "yyyy-MM-dd",
                                    Locale.US);
                   byte[] cmdData;
                      try {
                                Date parsed =
                                          fmt.parse(
                                                fmt.format(
                                                          new Date()));

                                  Calendar cal =
                                          Calendar.getInstance();
                        cal.setTime(parsed);
                          // dayBeforeIndex counts whole days back from today's local midnight, the
                          // same way as the RingDayOrNo branch of case 17.
                          cal.add(Calendar.DATE, -req.dayBeforeIndex);

                        long sec =
                                 cal.getTime().getTime() / 1000L;

                      byte[] payload =
                                  new byte[5];
                           // Switch-map positions 2, 3 and 4 select 2, 1 and 3; any other health
                           // kind leaves the selector at its default 0. Which enum each position
                           // stands for is set in RingHealthEnumMap.
                           switch (
                                    RingHealthEnumMap
                                  .$SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum[
                                        req.healthEnum.ordinal()]) {
                            case 2:
                                  payload[0] = 2;
                               break;
                              case 3:
                                     payload[0] = 1;
                                        break;
                                   case 4:
                                        payload[0] = 3;
                                       break;
                             default:
                                    break;
                          }

                             payload[1] =
                                      (byte) (((sec & 0xFF) >> 0) & 0xFF);
                            payload[2] =
                                    (byte) (((sec & 0xFF00) >> 8) & 0xFF);
                           payload[3] =
                                     (byte) (((sec & 0xFF0000) >> 16) & 0xFF);
                         payload[4] =
                                           (byte) (((sec & 0xFF000000) >> 24) & 0xFF);

                          cmdData =
                                   com.bumptech.glide.manager.RingFrameBuilder.buildFrame(
                                          RingCommandEnum.TIMING_DATA,
                       null,
                      payload);
                   } catch (java.text.ParseException e) {
                          e.printStackTrace();
                      cmdData =
                                new byte[4];
                  }
                       sendCommand(cmdData);
                    return;
               }

              default:
                   return;
              }
       }
    }

         // ------------------------------------------------------------
            // Static file utilities
            // ------------------------------------------------------------

            public static String getFileName(String path) {
                   // Returns the last path component, ignoring one trailing slash: "/a/b/" gives
                   // "b", and "dial.bin" has no slash so it comes back unchanged. Null or exactly
                   // "/" gives null.
                   if (path != null && !path.equals("/")) {
                              if (path.endsWith("/")) {
                                     path = path.substring(0, path.lastIndexOf("/"));
                              }
                              int lastSlash=path.lastIndexOf("/");
                        if (lastSlash != -1
                            && lastSlash + 1 < path.length()) {
                       path = path.substring(lastSlash + 1);
                 }
              return path;
         }
                   return null;
    }

    /**
     * Swaps the extension of the last path component for .json, cutting only at the last dot:
     * "/w/face.v2.bin" gives "face.v2.json" and "face" gives "face.json". A null name stays null
     * and is still logged.
     */
    public static String getJsonFileName(String relativePath) {
        String path = getFileName(relativePath);
        if (path != null) {
            if (path.contains(".")) {
                path = path.substring(0, path.lastIndexOf("."));
            }
            path = path + ".json";
        }
        PrefixedLog.debug("WatchFileUtil",
                "getJsonFileName : filePath = " + relativePath
                        + ", jsonName = " + path);
        return path;
    }

    /**
     * Depth-first search that returns the first path ending in suffix. The match is a string test
     * on the path, not a file type check, and the root itself counts when it is a file.
     */
    public static String findFileWithSuffix(String root, String suffix) {
        if (root == null) return null;
        File f = new File(root);
        if (!f.exists()) {
            return null;
        }
        String result = null;
        if (f.isFile()) {
            if (root.endsWith(suffix)) {
                return root;
            }
            return null;
        }
        if (f.isDirectory()) {
            // Siblings are visited in listFiles order, which is unsorted, so with several matches
            // the one returned is not fixed.
            File[] children = f.listFiles();
            if (children != null) {
                for (File child : children) {
                    result = findFileWithSuffix(child.getPath(), suffix);
                    if (result != null) {
                       return result;
                   }
               }
           }
       }
        return result;
    }

    /**
     * Reads a whole file with a single read call sized by available(), then copies exactly the
     * count read into the result. Null, missing paths, directories and I/O errors all return null.
     */
    public static byte[] readFileBytes(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            PrefixedLog.error("WatchFileUtil",
                    "file path not exist.");
            return null;
        }
        byte[] result = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] tmp = new byte[fis.available()];
            int count = fis.read(tmp);
            result = new byte[count];
            System.arraycopy(tmp, 0, result, 0, count);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            PrefixedLog.error("WatchFileUtil", "file not found");
        } catch (IOException e) {
            e.printStackTrace();
            PrefixedLog.error("WatchFileUtil",
                    "error : " + e.getMessage());
        } finally {
            // The stream is closed in finally whether or not the read succeeded; a failure while
            // closing is only printed.
            if (fis != null) {
                try {
                   fis.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
       }
        return result;
    }

   /**
    * Copies the stream into dir + fileName in 4 KB chunks. dir is joined by plain concatenation,
    * so it must end with a separator. in is read to its end but not closed here, so the caller
    * keeps ownership of it.
    */
   public static File writeStreamToFile(String dir, String fileName,
             InputStream in) {
               File file = null;
               OutputStream out = null;
               try {
                       createDirectory(dir);
                      // If creation throws, file stays null and null is returned; a failure later
                      // in the copy returns the partly written file.
                      file = createFile(dir + fileName);
                       // createFile keeps an existing file, and FileOutputStream then truncates
                       // it, so old contents are replaced.
                       out = new FileOutputStream(file);
                        byte[] buf = new byte[4096];
                        int count;
                         while ((count = in.read(buf)) != -1) {
                                  out.write(buf, 0, count);
                              out.flush();
                         }
                  } catch (IOException e) {
                         e.printStackTrace();
                    } finally {
                      if (out != null) {
                          try {
                               out.close();
                         } catch (IOException e) {
                               e.printStackTrace();
                           }
                      }
                  }
              return file;
       }

   /**
    * mkdir makes only the last path component and its result is ignored, so with a missing parent
    * the directory is not created and the later createFile throws.
    */
   public static void createDirectory(String path) {
                new File("" + path).mkdir();
           }

   /**
    * createNewFile returns false rather than failing when the file already exists. The File is
    * returned either way, and an IOException passes to the caller.
    */
   public static File createFile(String path)
             throws IOException {
               File file = new File("" + path);
                file.createNewFile();
           return file;
       }

   // ------------------------------------------------------------
    // Interface implementations
    // ------------------------------------------------------------

     @Override
    public void reset() {
            }

        @Override
         public Object create() {
                    // Each call builds a fresh concurrent map sorted by its String keys, so no
                    // state is shared between calls.
                    return new ConcurrentSkipListMap<String, Object>();
                     }

      @Override
    public Object describe(CommandBase command) {
         // Only a MessageCommand yields text, read from its payload, which must be a TextPayload
         // for the cast to succeed; every other command gives an empty string.
         if (command instanceof MessageCommand) {
                     TextPayload payload =
                                        (TextPayload) ((MessageCommand) command).payload;
                  return payload.text;
          }
                return "";
            }
}
