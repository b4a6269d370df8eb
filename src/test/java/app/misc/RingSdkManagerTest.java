/*
 * Binds the ring through the Device tab, fakes its GATT services on Robolectric's shadow, and
 * answers each request the app writes by injecting a notification on tx through the captured GATT
 * callback. The results are then read back from DeviceSdk's LiveData, DeviceConfig, the sport
 * database and the data tab. The other tests cover the send path while no link exists, how the
 * step listener counts activity across days, and the response parser on its own with a registered
 * listener. The holders, LiveData and database are process-wide singletons, so each test sees what
 * the others leave behind.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.devices.connect.ConnectionState;
import com.tencent.mmkv.MMKV;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bluetooth.prefs.PrefsConfig;
import app.devicesdk.DateUtils;
import app.ring.ble2.BleUuids;
import app.ring.ble2.RingParserHost;
import app.ring.ble2.RingResponseParser;
import app.ring.listener.DataListener;
import app.state.BindRoute;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.ui.fragments.DataTabTest;
import device.CharacteristicEvent;
import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.RingWearingHabits;
import sdk.cy.ring.part_data.data.ring.RingWearingState;
import sdk.cy.ring.part_data.data.ring.name.RingAdvName;
import sdk.cy.ring.part_data.data.ring.target.RingTarget;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;
import sdk.cy.ring.part_data.data.ring.step.RingStepDetail;
import sdk.cy.ring.part_data.data.ring.step.RingStepPartData;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import sdk.cy.ring.part_sdk.manager.command.CommandSendResult;
import watchface.sync.RingCommandUtils;

// The M1 ring over Robolectric's GATT, bound from the Device tab.
@RunWith(RobolectricTestRunner.class)
public class RingSdkManagerTest {
    /**
     * One address serves the binding, the shadow device, the stored preference and every database
     * query below.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * Both characteristics get the same properties, so either can be written to or notified.
     */
    private static final int NOTIFY_WRITE = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

    /**
     * Runs the tasks already due on the paused main looper, without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Waits for the app's next request on the ring's rx, whose first byte is its command code. */
    private static byte[] awaitRequest(BluetoothGatt gatt, int code) {
        // Polls up to 100 times, 20 ms apart (about 2 s of real time), running the main looper
        // each round so queued work can reach the write.
        for (int i = 0; i < 100; i++) {
            idle();
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            // Only the most recent write is compared; null means nothing has been written yet, and
            // the first byte is matched against the command's enum ordinal.
            if (written != null && written[0] == code) return written;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no request " + code);
    }

    @Test
    public void bindsFromTheDeviceTabThenTheRingsBatteryVersionAndTodaysStepsHeartRateAndSleepReachRoomAndTheTabs() {
        // The name selects the ring SDK, as the next line checks, and the state reads CONNECTING
        // before any GATT link is simulated.
        ScanDeviceActivity scan = BindRoute.bind("S1-66", MAC);
        assertTrue(BleScanManager.Holder.INSTANCE.getSdkForName("S1-66") instanceof RingSdkManager);
        assertEquals(ConnectionState.State.CONNECTING, DeviceSdk.connectStateLiveData.getValue().state);

        // the ring's UART service: the app writes on rx, the ring answers on tx
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // The first GATT opened on this device is the one the SDK created when binding.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService uart = new BluetoothGattService(BleUuids.uartService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.uartRxCharacteristic, NOTIFY_WRITE, 0));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(BleUuids.uartTxCharacteristic, NOTIFY_WRITE, 0);
        uart.addCharacteristic(tx);
        // Services are registered before the connection change so that discovery, started by that
        // change, finds them.
        shadowOf(gatt).addDiscoverableService(uart);
        // and the Device Information service, whose software revision is the firmware version
        BluetoothGattService info = new BluetoothGattService(BleUuids.deviceInfoService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(BleUuids.softwareRevisionCharacteristic, BluetoothGattCharacteristic.PROPERTY_READ, 0);
        revision.setValue("M1_1.0.7");
        info.addCharacteristic(revision);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // service discovery runs on the library's own clock
        for (int i = 0; i < 20 && DeviceSdk.connectStateLiveData.getValue().state != ConnectionState.State.READY; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateLiveData.getValue().state);
        // Runs the work posted on reaching READY, which the finishing check on the scan screen
        // relies on.
        idle();
        assertTrue(scan.isFinishing());
        assertEquals(MAC, DeviceConfig.getInstance().getDeviceAddress());
        // the bound MAC is stored for the next start
        assertEquals(MAC, app.getSharedPreferences(PrefsConfig.prefsName, Context.MODE_PRIVATE).getString("bt_mac", ""));

        // the sync's requests, each answered as the parser reads it: [command][...]
        BluetoothGattCallback ring = shadowOf(gatt).getGattCallback();
        // The sync asks in a fixed order (date/time, battery, today's steps, sleep, heart rate,
        // then timing data); each answer is injected only once its request has been written.
        awaitRequest(gatt, RingCommandEnum.DATE_TIME.ordinal());
        ring.onCharacteristicChanged(gatt, tx, new byte[]{4, 2});
        awaitRequest(gatt, RingCommandEnum.DEVICE_BATTERY.ordinal());
        // Command 2 with value 85, the battery asserted further down.
        ring.onCharacteristicChanged(gatt, tx, new byte[]{2, 85});
        byte[] partSport = awaitRequest(gatt, RingCommandEnum.PART_SPORT.ordinal());
        // The byte after the command selects the day, with 0 meaning today.
        assertEquals(0, partSport[1]); // today
        // one step frame: day, month, year, packet 0 of 1, quarter 36 (09:00), run steps,
        // distance 800, steps 1234, calories 80 (little-endian)
        Calendar today = Calendar.getInstance();
        // The frame is dated from the device clock so it counts as today; the month is shifted by
        // one because Calendar months start at 0, and the year is sent as its offset from 2000.
        byte d = (byte) today.get(Calendar.DAY_OF_MONTH), m = (byte) (today.get(Calendar.MONTH) + 1), y = (byte) (today.get(Calendar.YEAR) - 2000);
        // Quarter 36 × 15 min = 540 min = 09:00; little-endian pairs give 0x0320 = 800, 0x04D2 =
        // 1234 and 0x0050 = 80.
        ring.onCharacteristicChanged(gatt, tx, new byte[]{13, d, m, y, 0, 1, 36, 0, 0, 0x20, 0x03, (byte) 0xD2, 0x04, 0x50, 0});
        // last night in two frames, the step frames' header then (state, hour, minute) parts: from
        // 22:30 light to 23:30, deep to 01:30, REM (12) to 02:00, light to 05:30, awake to 06:00
        awaitRequest(gatt, RingCommandEnum.PART_SLEEP.ordinal());
        // Packet 0 of 2: light from 22:30, light from 23:30, deep (2) from 01:30.
        ring.onCharacteristicChanged(gatt, tx, new byte[]{11, d, m, y, 0, 2, 1, 22, 30, 1, 23, 30, 2, 1, 30});
        // Packet 1 of 2: REM from 02:00, light from 05:30, awake (3) at 06:00; this gives 450
        // minutes in total, of which 120 are deep.
        ring.onCharacteristicChanged(gatt, tx, new byte[]{11, d, m, y, 1, 2, 12, 2, 0, 1, 5, 30, 3, 6, 0});
        // the day's heart rate in 5-minute slots: a start frame, then [command][index][day time][9 slots],
        // 21 frames of 13 slots and 6 slots: 60 at 00:00, 90 at 08:20 (slot 100), 72 at 23:55
        byte[] timingHr = awaitRequest(gatt, RingCommandEnum.TIMING_HR.ordinal());
        // There are 24 frames of 15 bytes: command 14 and frame index first, then for frames 0 and
        // 1 the four day-time bytes copied from the request. This gives 9 + 21 × 13 + 6 = 288
        // slots, which is 24 hours × 12.
        byte[][] hr = new byte[24][15];
        for (int k = 0; k < 24; k++) {
            hr[k][0] = 14;
            hr[k][1] = (byte) k;
            if (k < 2) System.arraycopy(timingHr, 1, hr[k], 2, 4);
        }
        // Frame 1's slots start at byte 6, so this is slot 0, 00:00.
        hr[1][6] = 60;
        // Frame 9 starts at slot 9 + 13 × 7 = 100, which is 500 min, or 08:20.
        hr[9][2] = 90;
        // Frame 23 starts at slot 9 + 13 × 21 = 282; byte 7 is slot 287, 1435 min, or 23:55.
        hr[23][7] = 72;
        for (byte[] frame : hr) ring.onCharacteristicChanged(gatt, tx, frame);
        // The timing-data request shows the heart-rate frames were consumed and the sync moved on.
        awaitRequest(gatt, RingCommandEnum.TIMING_DATA.ordinal());

        // 85 comes from the battery answer and the version from the software-revision
        // characteristic, which is read into both LiveData and DeviceConfig.
        assertEquals(85, DeviceSdk.deviceInfoLiveData.getValue().battery);
        assertEquals("M1_1.0.7", DeviceSdk.deviceInfoLiveData.getValue().version);
        assertEquals("M1_1.0.7", DeviceConfig.getInstance().getDeviceVersion());
        List<StepDayEntity> days = EvnenexSportDB.Companion.getInstance(app).getStepDayDao().getAll(7, MAC);
        assertEquals(1, days.size());
        assertEquals(1234, days.get(0).getStep());
        HeartDayEntity heart = EvnenexSportDB.Companion.getInstance(app).getHeartDayDao().getAll(7, MAC).get(0);
        assertEquals(90, heart.getHeartDayMax());
        // Most slots are 0 yet the minimum is 60, so empty slots are left out of the minimum.
        assertEquals(60, heart.getHeartDayMin());
        SleepDayEntity sleep = EvnenexSportDB.Companion.getInstance(app).getSleepDayDao().getAll(7, MAC).get(0);
        assertEquals(450, sleep.getTotal_minutes());
        assertEquals(120, sleep.getDeep_minutes());
        DataPageFragment page = DataTabTest.openDataTab();
        android.view.ViewGroup tab = (android.view.ViewGroup) page.getView();
        // Child 3 of the tab's root view holds today's step count.
        assertEquals("1234", ((TextView) tab.getChildAt(3)).getText().toString());
        RecyclerView cards = DataTabTest.laidOut(page);
        // The first card shows the latest heart rate (72 at 23:55), and the second shows 450 sleep
        // minutes / 60 = 7.5 hours.
        assertEquals("72", DataTabTest.valueOf(cards, 0));
        assertEquals("7.5", DataTabTest.valueOf(cards, 1));
    }

    @Test
    public void nothingIsSentWhileDisconnected() {
        // The SDK is initialised without any GATT link, so a battery frame is refused with
        // NOT_CONNECTED instead of being written.
        RingSdkManager.Holder.instance.initSdk(app);
        assertEquals(CommandSendResult.NOT_CONNECTED, RingCommandUtils.sendCommand(
                com.bumptech.glide.manager.RingFrameBuilder.buildFrame(RingCommandEnum.DEVICE_BATTERY, null, (byte[]) null)));
    }

    @Test
    public void anEarlierDaysStepsLeaveTodaysActivityCountsAsTheyAre() {
        MMKV.initialize(app);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        // A fresh manager rather than the holder's, with its application set by hand.
        RingSdkManager ring = new RingSdkManager();
        ring.app = app;
        long now = System.currentTimeMillis();
        // a multi-day sync: today first, then yesterday; one minute of 600 steps each
        for (long day : new long[]{now, now - 86_400_000L}) {
            RingStepDetail detail = new RingStepDetail();
            detail.date = DateUtils.formatDate(day);
            detail.stepSum = 600;
            RingStepPartData minute = new RingStepPartData();
            minute.date = detail.date + " 09:00:00";
            minute.step = 600;
            detail.minuteDetails.add(minute);
            ring.dataListener.onData(detail);
        }
        // Each counter stays at 1 from today's 600-step minute; yesterday's identical minute adds
        // nothing to either.
        assertEquals(1, DeviceSdk.deviceInfoDefault.lightStepCount);
        assertEquals(1, DeviceSdk.deviceInfoDefault.heavyStepCount);
    }

    @Test
    public void theRingsReadAnswersCarryTheirValues() {
        RingSdkManager.Holder.instance.initSdk(app);
        List<RingData> seen = new ArrayList<>();
        // The listener records every parsed result in arrival order, so the list indexes below
        // match the frames sent.
        RingParserHost.instance.dispatcher.listeners.put(new DataListener() {
            public void onData(RingData data) {
                seen.add(data);
            }

            public void onTimeout(RingTimeout timeout) {
            }
        }, true);
        // Bytes are fed straight to the parser, without any GATT.
        RingResponseParser parser = new RingResponseParser(RingParserHost.instance);
        CharacteristicEvent tx = new CharacteristicEvent(BleUuids.uartTxCharacteristic);
        // [command][read][...]: wearing habit 1; goals 8000 steps, 100 kcal, 10000 m; name "S1-66"; wearing state 1
        parser.onDataReceived(tx, new byte[]{18, 1, 0, 1});
        // Little-endian: 0x1F40 = 8000 steps, 100 kcal, and 0x2710 = 10000 m, which the target
        // exposes as distance 10.
        parser.onDataReceived(tx, new byte[]{9, 1, 0x40, 0x1F, 0, 100, 0, 0, 0x10, 0x27, 0});
        // A length byte of 5 is followed by the five name characters.
        parser.onDataReceived(tx, new byte[]{6, 1, 5, 'S', '1', '-', '6', '6'});
        parser.onDataReceived(tx, new byte[]{26, 1});
        assertEquals(1, ((RingWearingHabits) seen.get(0)).habit);
        RingTarget target = (RingTarget) seen.get(1);
        assertEquals(8000, target.step);
        assertEquals(100, target.calorie);
        assertEquals(10, target.distance);
        assertEquals("S1-66", ((RingAdvName) seen.get(2)).advName);
        assertEquals(1, ((RingWearingState) seen.get(3)).state);
    }
}
