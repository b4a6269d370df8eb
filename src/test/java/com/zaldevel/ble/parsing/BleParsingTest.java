/*
 * Robolectric tests that build wear protobuf frames, pass their bytes to BleParsing.parsing and
 * record which static CallBackUtils callbacks fire, plus a check of ProtoCmdEncoder's start-frame
 * header. Each test first initialises ControlBleTools with the Robolectric application, and listen
 * installs a DeviceInfoCallBack that appends one short line per event to heard. The callbacks are
 * static and shared by every test, so any callback a test sets has to be cleared again afterwards.
 */
package com.zaldevel.ble.parsing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ble2.ProtoCmdEncoder;

import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import com.zaldevel.ble.ControlBleTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleParsingTest {
    /**
     * Holds events in arrival order; JUnit makes a new instance for each test method, so the list
     * starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        ControlBleTools.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        CallBackUtils.deviceInfoCallBack = null;
    }

    private void listen() {
        CallBackUtils.deviceInfoCallBack = new DeviceInfoCallBack() {
            @Override
            public void onDeviceInfo(String firmwareVersion, String equipmentNumber, String mac, String serialNumber) {
                heard.add("info " + firmwareVersion + " " + mac);
            }

            @Override
            public void onBatteryInfo(int capacity, int chargeStatus) {
                heard.add("battery " + capacity);
            }
        };
    }

    @Test
    public void batteryAndDeviceInfoRepliesReachTheListener() {
        listen();
        BleParsing.parsing(WearProtos.SEWear.newBuilder().setId(33)
                .setDevice(DeviceProtos.SEDevice.newBuilder().setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.newBuilder().setCapacity(87)))
                .build().toByteArray());
        BleParsing.parsing(WearProtos.SEWear.newBuilder().setId(32)
                .setDevice(DeviceProtos.SEDevice.newBuilder().setDeviceInfo(DeviceProtos.SEDeviceInfo.newBuilder().setFirmwareVersion("1.2.3").setMac("AA:BB")))
                .build().toByteArray());
        // The assertion comes right after the calls with no wait, so both callbacks must run
        // inside parsing, in the order the frames were fed.
        assertEquals(List.of("battery 87", "info 1.2.3 AA:BB"), heard);
    }

    @Test
    public void emptyBatteryReplyAndBrokenFrameReachNoListener() {
        listen();
        // An id 33 frame that carries no device battery status must not call onBatteryInfo.
        BleParsing.parsing(WearProtos.SEWear.newBuilder().setId(33).build().toByteArray());
        // A one-byte frame that does not parse must neither reach a listener nor throw out of
        // parsing.
        BleParsing.parsing(new byte[]{(byte) 0x99});
        assertEquals(List.of(), heard);
    }

    @Test
    public void startFrameCountsPacketsOfMtuLessTwo() {
        // With 247 - 2 = 245 bytes per packet, 500 bytes need 3 packets (two full, one partial)
        // and 490 need exactly 2, so only a remainder adds a packet; the count sits at index 4.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 3, 0}, ProtoCmdEncoder.buildPacketHeader(247, new byte[500]));
        assertArrayEquals(new byte[]{0, 0, 0, 0, 2, 0}, ProtoCmdEncoder.buildPacketHeader(247, new byte[490]));
    }

    @Test
    public void aRefusedUnbindIsNotReportedAsDone() {
        CallBackUtils.unbindDeviceCallBack = () -> heard.add("unbound");
        // An id 23 reply carrying FAILED must not count as an unbind; only the reply without an
        // error code fires the callback.
        BleParsing.parsing(WearProtos.SEWear.newBuilder().setId(23).setErrorCode(CommonProtos.SEErrorCode.FAILED).build().toByteArray());
        assertEquals(List.of(), heard);
        BleParsing.parsing(WearProtos.SEWear.newBuilder().setId(23).build().toByteArray());
        assertEquals(List.of("unbound"), heard);
        CallBackUtils.unbindDeviceCallBack = null;
    }
}
