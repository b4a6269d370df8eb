/*
 * Walks the ring through bind, history sync, settings and unbind. BindRoute starts the scan flow,
 * YCBTClient collects the app's commands as strings and takes the test's replies, and
 * BindRoute.idle lets the app react. After two seconds of main-looper time the manager has sent
 * its setting and history requests. The test answers them one by one with YCBTClient.reply, so the
 * replies must come in the order the app asked. The closing checks read DeviceSdk's live data,
 * DeviceConfig and the database rows for the bound address.
 */
package com.evnenex.devices.ycbtsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;
import com.yucheng.ycbtsdk.YCBTClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.BindRoute;
import app.state.BleScanManager;
import app.state.DeviceSdk;

/** The R8 ring, bound from the Device tab; the ring's side is the vendor SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YcbtSdkManagerTest {
    private static final String MAC = "C0:11:22:33:44:88";

    /**
     * Builds a HashMap from alternating keys and values. Keys must be Strings, and an odd count
     * throws at kv[i + 1].
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String last() {
        // The newest command the app sent, used right after each action to check exactly what it
        // produced.
        return YCBTClient.commands.get(YCBTClient.commands.size() - 1);
    }

    @Test
    public void bindsSyncsIntoTheDatabaseAndSendsItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ScanDeviceActivity scan = BindRoute.bind("R11M-0A1B", MAC);
        assertEquals("connectBle[" + MAC + "]", last());
        YCBTClient.setConnectState(10);
        BindRoute.idle();
        // Once the link is reported, the app must mark the connection READY, finish the scan
        // screen and start MainActivity.
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        assertTrue(scan.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MAC, DeviceConfig.getInstance().getDeviceAddress());
        DeviceSdk ring = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        assertTrue(ring instanceof YcbtSdkManager);

        // two seconds after the link is up: settings, then the history requests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(YCBTClient.commands.contains("settingGoal[0, 8000, 0, 0]"));
        assertTrue(YCBTClient.commands.contains("settingHeartMonitor[1, 10]"));
        for (int i = 0; i < 5; i++) YCBTClient.reply(0, new HashMap()); // photo switch, clock, units, goal, heart monitor
        // The sixth reply carries battery 76 and version, which must reach deviceInfoLiveData.
        YCBTClient.reply(0, map("data", map("deviceBatteryValue", 76, "deviceVersion", "R8_2.1")));
        Calendar c = Calendar.getInstance();
        // night is 01:00 today, so the 900-step sample, the all-data sample with heart 58 and the
        // hour of sleep from 00:00 all belong to today.
        c.set(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        long night = c.getTimeInMillis();
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(map("sportStartTime", night, "sportEndTime", night + 600_000L, "sportStep", 900, "sportDistance", 600, "sportCalorie", 30));
        // Each history reply carries its own dataType with code 0 and is answered in the order the
        // app sent its requests.
        YCBTClient.reply(0, map("code", 0, "dataType", 1282, "data", steps));
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(map("startTime", night, "heartValue", 58, "OOValue", 97, "tempIntValue", 36, "tempFloatValue", 4));
        YCBTClient.reply(0, map("code", 0, "dataType", 1289, "data", all));
        List<Map<String, Object>> segments = new ArrayList<>();
        segments.add(map("sleepStartTime", night - 3_600_000L, "sleepLen", 3600, "sleepType", 242));
        List<Map<String, Object>> sleep = new ArrayList<>();
        sleep.add(map("startTime", night - 3_600_000L, "endTime", night, "sleepData", segments));
        // The single sleep segment lasts 3600 s, and the test expects it as 60 deep minutes.
        YCBTClient.reply(0, map("code", 0, "dataType", 1284, "data", sleep));
        // Drains what the replies posted, so the live data and database rows are written before
        // the assertions.
        BindRoute.idle();

        assertEquals(76, DeviceSdk.deviceInfoLiveData.getValue().battery);
        assertEquals("R8_2.1", DeviceSdk.deviceInfoLiveData.getValue().version);
        assertEquals(900, DeviceSdk.deviceInfoDefault.steps);
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        assertEquals(900, db.getStepDayDao().getAll(7, MAC).get(0).getStep());
        assertEquals(58, db.getHeartDayDao().getAll(7, MAC).get(0).getHeartDayMax());
        assertEquals(60, db.getSleepDayDao().getAll(7, MAC).get(0).getDeep_minutes());

        // settings the ring takes, and the ring asking for the camera
        ring.setLongSitRemind(true, 60, 9, 0, 18, 0);
        // The 9:00–18:00 window appears twice in the command, followed by the 60-minute interval
        // and the switch.
        assertEquals("settingLongsite[9, 0, 18, 0, 9, 0, 18, 0, 60, 1]", last());
        ring.findWatch();
        assertEquals("appFindDevice[1, 5, 2]", last());
        // A message from the ring itself, not a reply, must open the shake-photo screen.
        YCBTClient.deliverDeviceToApp(0, map("dataType", 1027, "data", 1));
        assertEquals(ShakePhotoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // unbinding restores the ring's factory state, then drops the link
        YCBTClient.pending.clear();
        boolean[] unbound = {false};
        ring.unBindDevice(() -> unbound[0] = true);
        YCBTClient.reply(0, new HashMap());
        BindRoute.idle();
        // The callback has run only after the ring answered, and disconnectBle is the last command
        // sent.
        assertTrue(unbound[0]);
        assertEquals("disconnectBle[]", last());
    }
}
