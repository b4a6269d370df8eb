/*
 * Plays the watch's side of a BLE link against BluetoothService, using Robolectric's shadow GATT.
 * After connect, the test adds the data service with four notify-and-write characteristics,
 * reports the connection and confirms each descriptor write in turn, since the service waits for
 * each one before moving on. It then waits for the init frame, feeds a battery reply as a start
 * frame plus one numbered packet, and checks each frame the service writes back. Last, it checks
 * that the decoded capacity reaches the static deviceInfoCallBack.
 */
package com.zaldevel.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import ble2.BleUuids;

import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The watch is Robolectric's GATT: the test plays its side of the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WatchConnectionTest {

    @Test
    public void connectsSendsTheInitMessageAndDecodesABatteryReply() throws Exception {
        // ControlBleTools is initialised with the application before the service is created and
        // connected.
        ControlBleTools.getInstance().init(RuntimeEnvironment.getApplication());
        ServiceController<BluetoothService> controller = Robolectric.buildService(BluetoothService.class).create();
        BluetoothService service = controller.get();
        List<Integer> battery = new ArrayList<>();
        // Static callback slot: the battery capacity decoded from the reply is collected here, and
        // the slot is cleared at the end so it does not outlive the test.
        CallBackUtils.deviceInfoCallBack = new DeviceInfoCallBack() {
            @Override
            public void onDeviceInfo(String firmwareVersion, String equipmentNumber, String mac, String serialNumber) {
            }

            @Override
            public void onBatteryInfo(int capacity, int chargeStatus) {
                battery.add(capacity);
            }
        };

        // connect opens the GATT whose shadow the test then drives; the name and MAC are only
        // inputs.
        service.connect("LARK PRO-1", "11:22:33:44:55:66");
        BluetoothGatt gatt = service.gatt;
        BluetoothGattService data = new BluetoothGattService(BleUuids.uuid16186f00, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (java.util.UUID uuid : new java.util.UUID[]{BleUuids.uuid16186f01, BleUuids.uuid16186f02, BleUuids.uuid16186f03, BleUuids.uuid16186f04}) {
            // Each characteristic allows notify and write and carries a CCCD descriptor, which the
            // service writes to switch notifications on.
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(BleUuids.uuidCccd, BluetoothGattDescriptor.PERMISSION_WRITE));
            data.addCharacteristic(c);
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        // This makes the service visible to discovery, and the callback fetched next is the one
        // the service gave when it opened the GATT.
        shadowOf(gatt).addDiscoverableService(data);
        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();

        // Reporting a successful connection starts service discovery and the notification setup.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Robolectric's GATT reports the services; the watch confirms each notification switch-on.
        BluetoothGattCharacteristic confirmed = null;
        // Polls up to 300 times every 10 ms. Whenever the service moves to a new current
        // characteristic while nextChannelReady is false, the test answers its descriptor write
        // with success, and confirmed keeps the same characteristic from being answered twice. The
        // loop ends when notifyFinished is set.
        for (int i = 0; i < 300 && !service.notifyFinished; i++) {
            BluetoothGattCharacteristic current = service.currentCharacteristic;
            if (current != null && current != confirmed && !service.nextChannelReady) {
                confirmed = current;
                callback.onDescriptorWrite(gatt, current.getDescriptor(BleUuids.uuidCccd), BluetoothGatt.GATT_SUCCESS);
            }
            Thread.sleep(10);
        }
        // Waits up to about 4 s, idling the main looper, until the latest write equals the
        // expected start frame.
        for (int i = 0; i < 200 && !java.util.Arrays.equals(new byte[]{0, 0, 0, 0, 1, 0}, shadowOf(gatt).getLatestWrittenBytes()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The init message goes out on DATA2 behind its start frame: one packet.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 1, 0}, shadowOf(gatt).getLatestWrittenBytes());

        // The watch sends a battery reply on DATA1: start frame, then one packet numbered 1.
        byte[] reply = WearProtos.SEWear.newBuilder().setId(33)
                .setDevice(DeviceProtos.SEDevice.newBuilder().setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.newBuilder().setCapacity(64)))
                .build().toByteArray();
        // The reply arrives in two notifications on DATA1, and the first one is the start frame.
        BluetoothGattCharacteristic data1 = data.getCharacteristic(BleUuids.uuid16186f01);
        data1.setValue(new byte[]{0, 0, 0, 0, 1, 0});
        callback.onCharacteristicChanged(gatt, data1);
        shadowOf(Looper.getMainLooper()).idle();
        // The service answers the start frame with its own write before any data packet arrives.
        assertArrayEquals(new byte[]{0, 0, 1, 1, 0, 0}, shadowOf(gatt).getLatestWrittenBytes());
        // The packet is the reply behind a two-byte header: byte 0 is the packet number 1, byte 1
        // stays 0, and the protobuf bytes follow from offset 2.
        byte[] packet = new byte[reply.length + 2];
        packet[0] = 1;
        System.arraycopy(reply, 0, packet, 2, reply.length);
        data1.setValue(packet);
        callback.onCharacteristicChanged(gatt, data1);
        shadowOf(Looper.getMainLooper()).idle();

        // After the packet the service writes another response, and capacity 64 reaches
        // onBatteryInfo exactly once.
        assertArrayEquals(new byte[]{0, 0, 1, 0, 0, 0}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(List.of(64), battery);
        // Destroying the service and nulling the static callback keep this test's state from
        // reaching other tests.
        controller.destroy();
        CallBackUtils.deviceInfoCallBack = null;
    }
}
