/*
 * Binds an M1 ring through BindRoute, adds the custom and Device Information services and waits
 * for READY. It then registers a DataListener on RingParserHost's dispatcher that records every
 * data item and timeout. With it, the test checks that an MTU request comes back as the granted
 * size less three bytes. It also checks that a firmware read left unanswered yields a RingTimeout
 * between 1.4 s and 1.6 s of looper time.
 */
package ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.evnenex.devices.connect.ConnectionState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ring.ble2.BleUuids;
import app.state.BindRoute;
import app.state.DeviceSdk;
import app.ring.ble2.RingParserHost;
import app.ring.listener.DataListener;
import ring.RingTaskInfo;
import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.dayOrNo.RingDayOrNo;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;
import watchface.sync.RingCommandUtils;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

// The ring's request timeouts, on an M1 bound from the Device tab.
@RunWith(RobolectricTestRunner.class)
public class RingTimeoutTest {
    private static final String MAC = "C0:11:22:33:44:77";
    private static final int NOTIFY_WRITE = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

    @Test
    public void theRingsMtuComesBackAndAnUnansweredFirmwareReadTimesOut() throws InterruptedException {
        BindRoute.bind("S1-77", MAC);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(BleUuids.customService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.customDataCharacteristic, NOTIFY_WRITE, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7"), NOTIFY_WRITE, 0));
        BluetoothGattService info = new BluetoothGattService(BleUuids.deviceInfoService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The software revision characteristic has no value set here.
        info.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.softwareRevisionCharacteristic, BluetoothGattCharacteristic.PROPERTY_READ, 0));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Each round sleeps 100 ms of real time and moves the looper 100 ms, for at most 20
        // rounds.
        for (int i = 0; i < 20 && DeviceSdk.connectStateLiveData.getValue().state != ConnectionState.State.READY; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateLiveData.getValue().state);

        List<RingData> seen = new ArrayList<>();
        // Registered only after READY, so the list starts with what follows.
        RingParserHost.instance.dispatcher.listeners.put(new DataListener() {
            public void onData(RingData data) {
                seen.add(data);
            }

            public void onTimeout(RingTimeout timeout) {
                seen.add(timeout);
            }
        }, true);

        // the MTU the ring grants comes back less the 3-byte header
        RingCommandUtils.handleCommand(new RingTaskInfo(RingCommandEnum.EXT_REQ_MTU, new RingDayOrNo(247)));
        // Polls at most 20 × 50 ms for the answer to be dispatched.
        for (int i = 0; i < 20 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(RingCommandEnum.EXT_REQ_MTU, seen.get(0).command);
        assertEquals(244, ((RingDayOrNo) seen.get(0)).dayBeforeOrNumber);

        // a firmware read the ring leaves unanswered times out after 1.5 s
        seen.clear();
        RingCommandUtils.handleCommand(new RingTaskInfo(RingCommandEnum.EXT_READ_FIRMWARE));
        // The real sleep lets the request go out before the looper clock moves. The clock then
        // runs 1400 ms, short of the 1.5 s limit.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(seen.isEmpty());
        // Another 200 ms reaches 1600 ms, past 1.5 s, so the timeout must fire between the two
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(seen.get(0) instanceof RingTimeout);
        // The timeout names the command that went unanswered.
        assertEquals(RingCommandEnum.EXT_READ_FIRMWARE, seen.get(0).command);
    }
}
