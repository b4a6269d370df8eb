/*
 * Binds the watch end to end over Robolectric's Bluetooth GATT, with the test playing the watch.
 * It builds the watch's data service with four notify-and-write characteristics. It then reports
 * the connection and MTU, and confirms each descriptor write the app's BluetoothService makes.
 * From then on it polls DATA2 for the app's frames and answers through the GATT callback. Messages
 * are protobuf SEWear frames, each sent after a six-byte start frame. File uploads go over DATA4
 * and are captured by overriding setValue. The single test covers binding, the settings and day
 * sync into the database, a photo-dial upload checked byte by byte, find-my-watch and unbinding.
 */
package com.evnenex.devices.zhblesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import ble2.BleUuids;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.google.protobuf.ByteString;
import com.zaldevel.ble.BluetoothService;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.BindRoute;
import app.state.BleScanManager;
import app.state.DeviceSdk;

/** The Lark Pro, bound from the Device tab over Robolectric's GATT: the test plays the watch's side of the link. */
@RunWith(RobolectricTestRunner.class)
public class ZhBleSdkManagerTest {
    private static final String MAC = "C0:11:22:33:44:99";
    /**
     * Message ids the watch has decoded, in arrival order. The list is never cleared, so waiting
     * for an id heard earlier returns at once.
     */
    private final List<Integer> heard = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;
    private BluetoothGattService data;
    /**
     * The last DATA2 value handled, compared by reference, so each new array the app writes counts
     * as new even when its bytes repeat.
     */
    private byte[] seen;
    /** Everything the app wrote to DATA4, the file channel, in order. */
    private boolean watchSending;
    private final List<byte[]> fileChannel = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Local midnight today in epoch seconds; it is the timestamp of the one fitness day the watch
     * reports.
     */
    private long dayStart;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the value with watchSending raised, so the DATA4 override does not record the watch's
     * own frames. It then delivers the notification through the app's callback and drains the main
     * looper, so the app has reacted before this returns.
     */
    private void notify(java.util.UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = data.getCharacteristic(uuid);
        watchSending = true;
        c.setValue(value);
        watchSending = false;
        callback.onCharacteristicChanged(gatt, c);
        idle();
    }

    /** The watch's message on DATA1: its start frame, then one packet numbered 1. */
    private void send(WearProtos.SEWear.Builder message) {
        byte[] body = message.build().toByteArray();
        notify(BleUuids.uuid16186f01, new byte[]{0, 0, 0, 0, 1, 0});
        // The packet is the body with two leading bytes: the packet number 1, then a zero. A
        // 10-byte body becomes 12 bytes.
        byte[] packet = new byte[body.length + 2];
        packet[0] = 1;
        System.arraycopy(body, 0, packet, 2, body.length);
        notify(BleUuids.uuid16186f01, packet);
    }

    /**
     * Gives the canned reply for each request id: 16 reports the watch as not bound, 17 a
     * successful bind check, 32 firmware and battery 81, 83 a dial ready to receive, 23 an empty
     * reply, 112 one fitness day at dayStart and 113 that day's data. Any other id gets only the
     * DATA2 acknowledgement.
     */
    private void answer(int id) {
        if (id == 16) {
            send(WearProtos.SEWear.newBuilder().setId(16).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setRequestBindingStatus(false)));
        } else if (id == 17) {
            send(WearProtos.SEWear.newBuilder().setId(17).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder()
                    .setBindCheck(BindAccountProtos.SEBindCheck.newBuilder().setBindCheckResult(BindAccountProtos.SEBindCheckResult.SUCCESS))));
        } else if (id == 32) {
            send(WearProtos.SEWear.newBuilder().setId(32).setDevice(DeviceProtos.SEDevice.newBuilder()
                    .setDeviceInfo(DeviceProtos.SEDeviceInfo.newBuilder().setFirmwareVersion("LP_3.0.2")
                            .setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.newBuilder().setCapacity(81)))));
        } else if (id == 83) {
            send(WearProtos.SEWear.newBuilder().setId(83).setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder()
                    .setWatchFaceResultInfo(WatchFaceProtos.SEWatchFaceResultInfo.newBuilder().setPrepareStatus(WatchFaceProtos.SEPrepareStatus.READY))));
        } else if (id == 23) {
            send(WearProtos.SEWear.newBuilder().setId(23));
        } else if (id == 112) {
            send(WearProtos.SEWear.newBuilder().setId(112).setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(
                    FitnessProtos.SEFitnessTypeId.SEList.newBuilder().addList(FitnessProtos.SEFitnessTypeId.newBuilder().setTimestamp(dayStart).build()))));
        } else if (id == 113) {
            // two step samples, 1200 and 300, as little-endian 16-bit counts
            byte[] two = {(byte) 0xB0, 0x04, 0x2C, 0x01};
            // The same four bytes serve steps, distance and calories, so the stored steps come to
            // 1200 + 300 = 1500.
            send(WearProtos.SEWear.newBuilder().setId(113).setFitness(FitnessProtos.SEFitness.newBuilder().setDailyData(
                    FitnessProtos.SEDailyData.newBuilder().setFitnessTypeId(FitnessProtos.SEFitnessTypeId.newBuilder().setTimestamp(dayStart))
                            .setStepsData(ByteString.copyFrom(two)).setDistanceData(ByteString.copyFrom(two)).setCalorieData(ByteString.copyFrom(two)))));
        } else {
            notify(BleUuids.uuid16186f02, new byte[]{0, 0, 1, 2, 0, 0}); // received, ready for the next
        }
    }

    /**
     * Waits up to 500 × 10 ms for the entry at the cursor, idling the main looper on each pass,
     * then returns it and advances the cursor. If it never arrives, get throws. The one-element
     * array makes the cursor shared across calls.
     */
    private byte[] nextOnFileChannel(int[] read) throws InterruptedException {
        for (int i = 0; i < 500 && fileChannel.size() <= read[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        return fileChannel.get(read[0]++);
    }

    /** The watch's side of a file upload on DATA4: each piece's start frame, its packets, then "piece taken". */
    private byte[] receiveFile() throws InterruptedException {
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        int[] read = {0};
        do {
            byte[] start = nextOnFileChannel(read);
            // A piece's start frame has its first four bytes zero, and byte 4 gives the number of
            // packets that follow.
            assertEquals(0, start[0] | start[1] | start[2] | start[3]);
            notify(BleUuids.uuid16186f04, new byte[]{0, 0, 1, 1, 0, 0});
            for (int n = 0; n < start[4]; n++) {
                byte[] packet = nextOnFileChannel(read);
                // A packet numbered 1 carries six header bytes and later ones two, so only the
                // payload is appended.
                int head = packet[0] == 1 ? 6 : 2;
                file.write(packet, head, packet.length - head);
            }
            notify(BleUuids.uuid16186f04, new byte[]{0, 0, 1, 0, 0, 0});
        } while (protocol.UploadPacketState.getInstance().uploading);
        return file.toByteArray();
    }

    /** Plays the watch until it has heard the given message id. */
    private void watchUntil(int id) throws Exception {
        // Polls DATA2 up to 500 times at 10 ms. A six-byte value with four leading zeros is a
        // start frame and is acknowledged. A value beginning with 1 is a message packet: its two
        // header bytes are stripped, it is parsed, its id is recorded and it is answered. On
        // timeout the assertion lists every id heard.
        for (int i = 0; i < 500 && !heard.contains(id); i++) {
            byte[] v = data.getCharacteristic(BleUuids.uuid16186f02).getValue();
            if (v != null && v != seen) {
                seen = v;
                if (v.length == 6 && v[0] == 0 && v[1] == 0 && v[2] == 0 && v[3] == 0) {
                    notify(BleUuids.uuid16186f02, new byte[]{0, 0, 1, 1, 0, 0}); // start frame taken: send the packets
                } else if (v[0] == 1) {
                    byte[] body = new byte[v.length - 2];
                    System.arraycopy(v, 2, body, 0, body.length);
                    int got = WearProtos.SEWear.parseFrom(body).getId();
                    heard.add(got);
                    answer(got);
                }
            }
            Thread.sleep(10);
            idle();
        }
        assertTrue("watch never got " + id + ", got " + heard, heard.contains(id));
    }

    @Test
    public void bindsSetsUpAndSyncsTheDayIntoTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh process: the SDK facade is not yet bound to any context
        com.zaldevel.ble.ControlBleTools.controlBleService = null;
        // the system's side of bindService: the app's own Bluetooth service
        BluetoothService service = Robolectric.buildService(BluetoothService.class).create().get();
        // Makes bindService for BluetoothService connect to this service instance, so the test can
        // reach its gatt and state fields.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothService.class),
                new ComponentName(app, BluetoothService.class), service.onBind(null));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        dayStart = c.getTimeInMillis() / 1000;

        ScanDeviceActivity scan = BindRoute.bind("Watch Lark Pro-1A2B", MAC);
        assertTrue(BleScanManager.Holder.INSTANCE.getSdkForName("Watch Lark Pro-1A2B") instanceof ZhBleSdkManager);
        // One second of looper time lets the app start connecting, and the gatt it opens is then
        // taken from the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        gatt = service.gatt;
        assertEquals(MAC, gatt.getDevice().getAddress());

        // the watch: its data service with four notify channels
        data = new BluetoothGattService(BleUuids.uuid16186f00, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (java.util.UUID uuid : new java.util.UUID[]{BleUuids.uuid16186f01, BleUuids.uuid16186f02, BleUuids.uuid16186f03, BleUuids.uuid16186f04}) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    if (BleUuids.uuid16186f04.equals(getUuid()) && !watchSending) fileChannel.add(value);
                    return super.setValue(value);
                }
            };
            ch.addDescriptor(new BluetoothGattDescriptor(BleUuids.uuidCccd, BluetoothGattDescriptor.PERMISSION_WRITE));
            data.addCharacteristic(ch);
            // Lets the app's notification enable on this characteristic succeed under the shadow.
            shadowOf(gatt).allowCharacteristicNotification(ch);
        }
        shadowOf(gatt).addDiscoverableService(data);
        callback = shadowOf(gatt).getGattCallback();
        // The test reports the connection and then an MTU of 247 itself, in the order a real link
        // delivers them.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        callback.onMtuChanged(gatt, 247, BluetoothGatt.GATT_SUCCESS);
        BluetoothGattCharacteristic confirmed = null;
        // The service enables one channel at a time. The test confirms each new channel's
        // descriptor write once, tracked by confirmed, and only while nextChannelReady is false.
        // It stops when notifyFinished is set or after about 3 s.
        for (int i = 0; i < 300 && !service.notifyFinished; i++) {
            BluetoothGattCharacteristic current = service.currentCharacteristic;
            if (current != null && current != confirmed && !service.nextChannelReady) {
                confirmed = current;
                callback.onDescriptorWrite(gatt, current.getDescriptor(BleUuids.uuidCccd), BluetoothGatt.GATT_SUCCESS);
            }
            Thread.sleep(10);
        }

        // a new watch: asked whether it is bound, then bound to this account
        watchUntil(17);
        idle();
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        assertTrue(scan.isFinishing());
        assertEquals(MAC, DeviceConfig.getInstance().getDeviceAddress());

        // then the profile, units, language and clock, and the day's history
        watchUntil(113);
        // Id 32 may already be in heard from the sync, in which case this returns at once. The
        // version and battery checks rely on its reply.
        watchUntil(32);
        assertTrue(heard.contains(68));
        assertEquals("LP_3.0.2", DeviceSdk.deviceInfoDefault.version);
        assertEquals("LP_3.0.2", DeviceConfig.getInstance().getDeviceVersion());
        assertEquals(81, DeviceSdk.deviceInfoDefault.battery);
        assertEquals(1500, EvnenexSportDB.Companion.getInstance(app).getStepDayDao().getAll(7, MAC).get(0).getStep());

        // the photo dial: its background goes to the watch as a file with a 22-byte header and a CRC-32
        CustomDialOneActivity dial = Robolectric.buildActivity(CustomDialOneActivity.class).setup().get();
        // A 40 × 40 single-colour bitmap, compressed to PNG here too, so the payload can be
        // compared with what the app sends.
        dial.background = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        dial.background.eraseColor(0xFF3366CC);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        dial.background.compress(Bitmap.CompressFormat.PNG, 100, png);
        dial.binding.syncButton.performClick();
        watchUntil(83);
        byte[] file = receiveFile();
        assertEquals(16, file[1]);
        CRC32 crc = new CRC32();
        // The last four bytes are a little-endian CRC-32 of everything before them. Masking with
        // 0xFFFFFFFFL turns the signed int into the unsigned value CRC32.getValue returns.
        crc.update(file, 0, file.length - 4);
        assertEquals(crc.getValue(), java.nio.ByteBuffer.wrap(file, file.length - 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL);
        // Between the 22-byte header and the CRC lies exactly the PNG.
        assertArrayEquals(png.toByteArray(), java.util.Arrays.copyOfRange(file, 22, file.length - 4));

        // find-my-watch, then unbinding, which the watch confirms
        DeviceSdk watch = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        watch.findWatch();
        watchUntil(161);
        boolean[] unbound = {false};
        // The callback must stay false until the watch's empty reply to id 23 arrives and the
        // looper is drained.
        watch.unBindDevice(() -> unbound[0] = true);
        watchUntil(23);
        idle();
        assertTrue(unbound[0]);
    }
}
