package com.evnenex.devices.uteatbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.contacts.ContactsSyncListener;
import app.state.BleScanManager;
import app.state.DeviceSdk;

// The watch-side stack for the "Moto Watch 200" models, entered through BleScanManager as the app
// picks it. The app's own connection class is not in the build yet, so the watch's side is a
// recorder of the calls the stack makes, answering each with success.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UteAtbSdkManagerTest {
    private static final String ADDRESS = "C0:11:22:33:44:66";
    private final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
    private UteAtbSdkManager sdk;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        user.setBirthday("1990-05-01");
        AppConfigs.getInstance().setUserBean(user);
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceAddress(ADDRESS);
        UteBleClient client = UteBleClient.initialize(app);
        client.connection = (UteBleConnection) Proxy.newProxyInstance(UteBleConnection.class.getClassLoader(),
                new Class[]{UteBleConnection.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("hashCode")) return 0;
                    if (name.equals("equals")) return proxy == args[0];
                    if (name.equals("toString")) return "watch";
                    calls.add(new Object[]{name, args, Thread.currentThread()});
                    if (method.getReturnType() != Response.class) return null;
                    // the empty BT3 request gets no answer: it ends in 408 (a short wait here); asked on the
                    // main thread it is answered, so that a stuck main thread fails the test instead of hanging it
                    if (name.equals("openDeviceBt3") && !Looper.getMainLooper().isCurrentThread()) {
                        Thread.sleep(50);
                        return new Response<>(408, null);
                    }
                    return new Response<>(Response.SUCCESS, name.equals("queryAutoStressInterval") ? 45 : null);
                });
        BleScanManager scanManager = BleScanManager.Holder.INSTANCE;
        scanManager.application = app;
        scanManager.bleClient = client;
        DeviceSdk picked = scanManager.getSdkFor(DeviceModelEnum.fromDeviceName("Moto Watch 200-1234"));
        assertTrue(picked instanceof UteAtbSdkManager);
        sdk = (UteAtbSdkManager) picked;
        // the stack is created once per process; each test gives it this test's recorder
        sdk.uteBleConnection = client.connection;
    }

    private Object[] call(String name) {
        synchronized (calls) {
            for (Object[] c : calls) if (c[0].equals(name)) return c;
        }
        throw new AssertionError("not sent: " + name);
    }

    @Test
    public void connectSendsProfileAndClockStoresStressPeriodAndDefaultAlarms() {
        sdk.connectStateListener.onConnecteStateChange(2);
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        call("setUserPhysicalInfo");
        call("setTimeClock");
        assertEquals(45, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 0));
        assertEquals(3, EvnenexSportDB.Companion.getInstance(app).getAlarmDao().getAll(7, ADDRESS).size());
    }

    @Test
    public void inAHalfHourZoneTheWatchClockGetsTheMinutesToo() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            sdk.connectStateListener.onConnecteStateChange(2);
        } finally {
            TimeZone.setDefault(zone);
        }
        int clocks = 0;
        synchronized (calls) {
            for (Object[] c : calls) {
                if (!c[0].equals("setTimeClock")) continue;
                // UTC+5:30: 5 hours and 30 minutes
                TimeClock clock = (TimeClock) ((Object[]) c[1])[0];
                assertEquals(5, clock.getTimeZone());
                assertEquals(30, clock.getMinuteOffset());
                clocks++;
            }
        }
        // as the link comes up, then by the data sync it starts
        assertEquals(2, clocks);
    }

    @Test
    public void theUnansweredBt3RequestAfterConnectLeavesTheMainThreadFree() throws Exception {
        DeviceConfig.getInstance().setDeviceName("Moto Watch 200-1234");
        sdk.connectStateListener.onConnecteStateChange(2);
        // pairing starts 3 s after connect; the looper runs it and stays free
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        List<Thread> asked = new ArrayList<>();
        for (int i = 0; i < 100 && asked.size() < 2; i++) {
            Thread.sleep(20);
            asked.clear();
            synchronized (calls) {
                for (Object[] c : calls) if (c[0].equals("openDeviceBt3")) asked.add((Thread) c[2]);
            }
        }
        // the watch is asked again and again, never from the main thread
        assertTrue(asked.size() >= 2);
        assertFalse(asked.contains(Looper.getMainLooper().getThread()));
    }

    @Test
    public void alarmsGoToTheWatchAsOneListFromTheStore() {
        sdk.connectStateListener.onConnecteStateChange(2);
        sdk.setAlarmInfo(1, 6, 0, 127, true);
        List<Alarm> alarms = (List<Alarm>) ((Object[]) call("setAlarmList")[1])[0];
        assertEquals(3, alarms.size());
        for (Alarm alarm : alarms) {
            // the defaults are 06:00, 08:00 and 10:00 for indexes 1 to 3
            assertEquals(4 + 2 * alarm.getIndex(), alarm.getHour());
            assertEquals(0, alarm.getMinute());
        }
    }

    @Test
    public void sosContactsTellTheListenerWhenSent() {
        int[] state = {0};
        sdk.syncSosContacts(Collections.singletonList(new ContactPerson("Ann", "123", "A")), new ContactsSyncListener() {
            @Override
            public void onContactsSyncStart() {
            }

            @Override
            public void onContactsSyncState(int s) {
                state[0] = s;
            }
        });
        call("syncSosCallInfo");
        assertEquals(2, state[0]);
    }
}
