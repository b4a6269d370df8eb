package com.evnenex.devices.uteatbsdk;

import static org.junit.Assert.assertTrue;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.state.BleScanManager;
import app.state.DeviceSdk;

/** The Device tab's settings on a nadal watch, through the stack the screens get: the frames the watch stand-in receives. */
@RunWith(RobolectricTestRunner.class)
public class NadalCommandsTest {

    /**
     * Formats each byte as two upper-case hex digits joined by single spaces, so {1, (byte) 0xA5}
     * gives 01 A5.
     */
    private static String hex(byte[] frame) {
        StringBuilder s = new StringBuilder();
        for (byte b : frame) s.append(String.format("%02X ", b));
        return s.toString().trim();
    }

    @Test
    public void eachSettingReachesTheWatchAsTheStackBuildsIt() throws Exception {
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        AppConfigs.getInstance().setUserBean(user);
        // The bound flag and the device name decide which stack getSdkForName returns.
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceName("Moto Watch 200-1234");
        // the units screen stores miles before it sends
        DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.DistanceUnit, DistanceUnit.MPERIAL.getUnit());
        DeviceSdk sdk = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        UteBleClient watch = UteBleClient.getUteBleClient();
        // Cleared so that only this test's frames are checked.
        watch.written.clear();

        // each call waits for the watch's answer, which the stand-in does not give: they run side by side
        List<Consumer<DeviceSdk>> settings = List.of(
                s -> s.setUnitAndTimeFormat(1, 1),
                s -> s.setDisturbMode(true, true, true, 22 * 60, 7 * 60),
                s -> s.setLongSitRemind(true, 60, 9, 0, 18, 0),
                DeviceSdk::findWatch,
                DeviceSdk::openShakePhoto,
                s -> s.setHeartRateSwitch(true),
                s -> s.setOxygenAutoTest(true, 30));
        List<Thread> calls = new ArrayList<>();
        for (Consumer<DeviceSdk> setting : settings) {
            Thread call = new Thread(() -> setting.accept(sdk));
            call.start();
            calls.add(call);
            // The gap gives each call time to write its frame before the next starts.
            Thread.sleep(50);
        }
        // Each join waits at most 15 s; a call still blocked after that is left running.
        for (Thread call : calls) call.join(15000);

        List<String> frames = new ArrayList<>();
        // Copied under the list's lock, since calls may still be writing to it.
        synchronized (watch.written) {
            for (byte[] frame : watch.written) frames.add(hex(frame));
        }
        // language and distance unit (AB07 = 1: miles) in one sub-packaged frame of command 421
        assertTrue(frames.toString(), frames.stream().anyMatch(f -> f.startsWith("01 A5 AB AB 00 AB 06 01") && f.endsWith("AB 07 01 01")));
        // do-not-disturb 22:00 to 07:00, vibration and message reminders off
        assertTrue(frames.contains("01 EA AB 01 08 00 00 16 00 07 00 01 01"));
        // sedentary reminder on, every 60 minutes, 09:00 to 18:00
        assertTrue(frames.contains("01 C4 AB 01 08 01 00 3C 09 00 12 00 00"));
        assertTrue(frames.contains("01 A5 AB 04 01 01")); // find the watch
        assertTrue(frames.contains("01 A5 AB 03 01 01")); // camera remote
        assertTrue(frames.contains("01 E1 AB 02 01 01")); // heart rate auto-measure
        assertTrue(frames.contains("01 C4 AB 03 01 01")); // oxygen auto-measure
    }
}
