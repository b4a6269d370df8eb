/*
 * Tests UteSdkManager through the DeviceSdk interface against a BluetoothLeService whose written
 * frames, connect requests and connection state the test can read and drive. setUp stores a user,
 * a bound address and a device name that matches no model, then initializes the holder's single
 * instance. Frames are matched by their leading bytes, and live data is read after the main looper
 * runs. The cases cover connecting, syncing and reconnecting; band records becoming daily heart,
 * oxygen, temperature and sleep rows; the bytes each setting writes; the sports-display
 * subscriber; no writes while the link is down; and tick registration.
 */
package app.devicesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.request.TemperatureRequest;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.health.platform.client.impl.SleepPlanCallbacks;

import app.bean.ResponseData;
import app.event.DeviceEventRegistry;
import app.state.DeviceSdk;

// The default stack against the band SDK stand-in. BleScanManager (and EvnenexApplication) enter
// the build only with every stack, so the stack is taken from its holder, as getSdkFor does.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UteSdkManagerTest {
    /**
     * The same value is the bound address and the band's own address, so DAO lookups and step rows
     * use one key.
     */
    private static final String ADDRESS = "C0:11:22:33:44:55";
    private BluetoothLeService band;
    private DeviceSdk sdk;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        // Marks a device as bound, so timeChange does not return early.
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceAddress(ADDRESS);
        band = BluetoothLeService.getInstance();
        band.deviceName = "Band X1";
        band.deviceAddress = ADDRESS;
        // Cleared under the same lock that awaitWrite holds while reading the list.
        synchronized (band.written) {
            band.written.clear();
        }
        // a name with no model in it gets the default stack
        assertEquals(null, DeviceModelEnum.fromDeviceName(band.deviceName));
        // The holder's instance lives across tests, so each initSdk call here adds one more
        // registry entry; the last test relies on this.
        sdk = UteSdkManager.Holder.INSTANCE;
        sdk.initSdk(app);
    }

    /**
     * Compares bytes unsigned, so a prefix of 0xA2 matches the byte -94; it scans the whole list,
     * so the order of writes is not checked, and it gives up after 1000 polls of 10 ms (10 s).
     */
    private byte[] awaitWrite(int... prefix) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            synchronized (band.written) {
                for (byte[] b : band.written) {
                    boolean match = b.length >= prefix.length;
                    for (int k = 0; match && k < prefix.length; k++) match = (b[k] & 0xff) == prefix[k];
                    if (match) return b;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("not written: " + Arrays.toString(prefix));
    }

    private ConnectionState.State state() {
        // Runs the main looper so a value passed to postValue has been delivered before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return DeviceSdk.connectStateLiveData.getValue().state;
    }

    @Test
    public void connectsSyncsAndReconnectsAfterADrop() throws Exception {
        sdk.connect(ADDRESS, band.deviceName);
        assertEquals(ConnectionState.State.READY, state());
        // on connect: battery and version queries, then the step and blood-oxygen sync requests
        awaitWrite(0xA2);
        awaitWrite(0xA1);
        awaitWrite(0xB2, 0xFA);
        awaitWrite(0x34, 0xFA);
        // the band's answers: battery and firmware version reach the Device tab's live data
        ResponseData answer = new ResponseData();
        answer.battery = 76;
        answer.version = "V1.2.3";
        band.reportResult(0, 0, answer);
        // The device info is also sent through postValue, so the looper must run before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(76, DeviceSdk.deviceInfoLiveData.getValue().battery);
        assertEquals("V1.2.3", DeviceSdk.deviceInfoLiveData.getValue().version);

        // State 0 is the disconnected state, which also stamps lastReconnectTime.
        band.setConnectState(0);
        assertEquals(ConnectionState.State.DISCONNECTED, state());
        // the 1 s tick reconnects the bound device once 8 s have passed since the drop
        ((UteSdkManager) sdk).timeChange(System.currentTimeMillis() + 9000);
        assertEquals(ConnectionState.State.READY, state());
        assertEquals(ADDRESS, band.connectRequests.get(band.connectRequests.size() - 1));
    }

    /**
     * Rows of the rate table have no StartDate; for the other tables StartDate is the calendar
     * string followed by the time.
     */
    private static ContentValues row(String calendar, String valueColumn, int time, Object value) {
        ContentValues row = new ContentValues();
        row.put("calendar", calendar);
        if (!valueColumn.equals("rate")) row.put("StartDate", calendar + time);
        row.put("time", time);
        if (value instanceof Float) row.put(valueColumn, (Float) value);
        else row.put(valueColumn, (Integer) value);
        return row;
    }

    @Test
    public void syncedRecordsReachTheHealthDatabaseAsDays() {
        Application app = RuntimeEnvironment.getApplication();
        sdk.connect(ADDRESS, band.deviceName);
        String today = CalendarUtils.getCalendar(0);
        // Three readings at 62, 480 and 600 with values 70, 81 and 0.
        band.reportRecords(app, "rate_24_hour_table_name", row(today, "rate", 62, 70), row(today, "rate", 480, 81), row(today, "rate", 600, 0));
        band.reportRecords(app, "oxygen_table", row(today, "oxygen_value", 300, 97), row(today, "oxygen_value", 305, 95));
        band.reportRecords(app, "temperature_table", row(today, "body_surface_temperature", 5 * 3600, 36.5f));

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        HeartDayEntity heart = db.getHeartDayDao().getAll(userId, ADDRESS).get(0);
        assertEquals(DateUtils.dateToSeconds(DateUtils.formatDate(System.currentTimeMillis())), heart.getTime());
        // zero readings stay out of the average but count for the minimum; the latest reading is the recent one
        assertEquals(81, heart.getHeartDayMax());
        assertEquals(0, heart.getHeartDayMin());
        // Only the non-zero readings are averaged: (70 + 81) / 2 = 75.5, stored as 75; the last
        // reading, at 600, is 0.
        assertEquals(75, heart.getHeartDayAvg());
        assertEquals(0, heart.getRecentHeart());
        OxygenDayEntity oxygen = db.getOxygenDayDao().getAll(userId, ADDRESS).get(0);
        assertEquals(97, oxygen.getOxygenDayMax());
        // (97 + 95) / 2 = 96.
        assertEquals(96, oxygen.getOxygenDayAvg());
        // the Data tab's temperature day page shows the synced day (band times in seconds): 05:00 holds the reading
        TemperatureRequest temperature = new TemperatureRequest();
        temperature.load(app, 0, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36.5f, temperature.dayResult.getValue().max, 0.001f);
        // 5 * 3600 = 18000 s falls in hour bucket 5.
        assertEquals("36.5", ((ColumnarItem) temperature.dayResult.getValue().points.get(5)).getValue());

        // a night of spans 23:00-01:00 light, 01:00-03:00 light, 03:00-05:00 deep: runs of one status merge
        ContentValues sleep = new ContentValues();
        sleep.put("date", today);
        sleep.put("time", 360);
        sleep.put("sleep_time_status_array", "[{startTime:1380,endTime:60,status:1},{startTime:60,endTime:180,status:1},{startTime:180,endTime:300,status:0}]");
        band.reportRecords(app, "sleep_total_table", sleep);
        SleepDayEntity night = db.getSleepDayDao().getAll(userId, ADDRESS).get(0);
        // 1380 minutes is 23:00; deep time is 300 - 180 = 120, and the two light spans of 120 each
        // give 240.
        assertEquals(360, night.getTotal_minutes());
        assertEquals(120, night.getDeep_minutes());
        assertEquals(240, night.getShallow_minutes());
        assertEquals("23:00", night.getBegin_time());
    }

    @Test
    public void settingsReachTheBandAsTheTasksBuildThem() throws Exception {
        sdk.connect(ADDRESS, band.deviceName);
        sdk.setHeartRateSwitch(false);
        assertArrayEquals(new byte[]{(byte) 0xF7, 2}, awaitWrite(0xF7));
        sdk.setUnitAndTimeFormat(2, 1);
        assertArrayEquals(new byte[]{(byte) 0xA0, 2, 1}, awaitWrite(0xA0));
        sdk.setDisturbMode(true, false, true, 22 * 60 + 30, 7 * 60);
        // Minutes become hour and minute bytes: 1350 gives 22, 30 and 420 gives 7, 0.
        assertArrayEquals(new byte[]{(byte) 0xD7, 4, 22, 30, 7, 0, 1}, awaitWrite(0xD7));
        sdk.setTemperatureAutoTestTimeRange(true, 8 * 60, 20 * 60 + 15);
        // 480 gives 8, 0 and 1215 gives 20, 15.
        assertArrayEquals(new byte[]{0x24, 4, 1, 8, 0, 20, 15}, awaitWrite(0x24, 4));
        sdk.setAlarmInfo(1, 7, 30, 0, true);
        // no repeat days: sent for weekdays (0x3E) without repeat, switch flag last
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x3E, 7, 30, 0, 0, 0, 0, 1}, awaitWrite(0xAB));
        sdk.closeShakePhoto();
        assertArrayEquals(new byte[]{(byte) 0xC4, 3}, awaitWrite(0xC4));
    }

    @Test
    public void settingTheShownSportsSignalsItsSubscriber() {
        WorkOutManageInfo info = new WorkOutManageInfo();
        // kind 0 with this manager as target and the info as payload goes through subscribe; the
        // info is emitted and the stream completes once the task is queued, without waiting for it
        // to run.
        Observable.create(new SleepPlanCallbacks(0, sdk, info)).test().assertValue(info).assertComplete();
    }

    @Test
    public void nothingIsWrittenWhileTheLinkIsDown() throws Exception {
        band.disconnect();
        List<byte[]> before;
        synchronized (band.written) {
            before = new ArrayList<>(band.written);
        }
        sdk.setHeartRateSwitch(true);
        // Gives the queued task time to run; the count of written frames must stay the same.
        Thread.sleep(300);
        synchronized (band.written) {
            assertEquals(before.size(), band.written.size());
        }
    }

    @Test
    public void aSleepSpanEndingAfterMidnightStartsTheEveningBefore() {
        Application app = RuntimeEnvironment.getApplication();
        sdk.connect(ADDRESS, band.deviceName);
        // 23:00-23:30 light, 23:30-01:00 deep, 01:00-02:00 light
        ContentValues sleep = new ContentValues();
        sleep.put("date", CalendarUtils.getCalendar(0));
        sleep.put("time", 180);
        sleep.put("sleep_time_status_array", "[{startTime:1380,endTime:1410,status:1},{startTime:1410,endTime:60,status:0},{startTime:60,endTime:120,status:1}]");
        band.reportRecords(app, "sleep_total_table", sleep);
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        String details = EvnenexSportDB.Companion.getInstance(app).getSleepDayDao().getAll(userId, ADDRESS).get(0).getData();
        // The span from 23:30 to 01:00 keeps its clock times across midnight instead of being
        // split at 00:00.
        assertTrue(details, details.contains("\"startTime\":\"23:30\",\"endTime\":\"01:00\""));
    }

    @Test
    public void aBandConnectedAgainAfterADisconnectIsTickedAgain() {
        DeviceEventRegistry registry = DeviceEventRegistry.Holder.INSTANCE;
        // each setUp's initSdk registered the stack once more
        while (registry.listeners.contains(sdk)) sdk.disConnect(ADDRESS);
        // connect adds exactly one entry back, because it checks for one before adding.
        sdk.connect(ADDRESS, band.deviceName);
        // the 1 s tick drives auto-reconnect and the periodic sync
        assertTrue(registry.listeners.contains(sdk));
    }
}
