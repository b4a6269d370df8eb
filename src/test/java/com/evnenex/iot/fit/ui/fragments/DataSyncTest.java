/*
 * Tests the Data tab's exchanges with a StubServer that all tests of the class share. Each test
 * registers a fresh account with a signed form, logs in through DataTabTest.loggedIn, stores the
 * token, sets HealConnectSwitch and inserts rows before opening the tab. A battery report from the
 * band then sets off the upload, and await polls the database, the server or Health Connect until
 * the expected state appears. Later steps clear or delete rows and open the tab again, so that
 * downloads from the server must restore them.
 */
package com.evnenex.iot.fit.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.datastore.data.enums.UserDataType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yc.pedometer.sdk.BluetoothLeService;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.records.StepsRecord;

import app.bean.ResponseData;
import app.util.KeyUtils;
import app.util.RequestSigner;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseHolder;
import stubserver.StubServer;

/** The Data tab's traffic with the server: phone statistics, upload of unposted days, download of history pages. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
    /**
     * Static, so that one server serves every test; it is started once before the class runs and
     * stopped after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // The property carries the server's real base URL, which includes the port picked at
        // start.
        System.setProperty("fit.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Registers an account with a fixed password and returns the reply's data object, from which
     * the tests read user.userId and token.
     */
    private static JsonObject register(String account) throws Exception {
        // Map.of supplies the first two fields; the TreeMap keeps every field sorted by key for
        // signing and for the form.
        TreeMap<String, Object> form = new TreeMap<>(Map.of("account", account, "password", "secret1"));
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", KeyUtils.generateRandomString());
        // The sign is computed over the four fields already in the map and is then sent along with
        // them.
        form.put("sign", RequestSigner.signParams(form, KeyUtils.readKeyFromAssets()));
        FormBody.Builder body = new FormBody.Builder();
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/public/register").post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Polls up to 300 times at 20 ms, about six seconds, idling the main looper on each pass, then
     * asserts once more so that a timeout fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unpostedDaysGoUpAreMarkedPostedAndComeBackOnANewPhone() throws Exception {
        // A distinct account per test keeps one test's rows apart from another's on the shared
        // server.
        JsonObject session = register("sync@example.com");
        int userId = session.getAsJsonObject("user").get("userId").getAsInt();
        EvnenexSportDB db = DataTabTest.loggedIn(userId);
        AppConfigs.getInstance().setToken(session.get("token").getAsString());
        // Health Connect export is off here, so only the server sync runs.
        AppConfigs.getInstance().saveUserConfig(UserDataType.HealConnectSwitch, false);
        String sn = DataTabTest.ADDRESS;
        // One hour after the start of today, so the row falls in today; the second step row sits
        // 86400 seconds, one day, earlier.
        int today = DatabaseHolder.todayStart() + 3600;
        // The last argument is the post flag, checked through getPost below: this row starts at 0,
        // while the older row is inserted as 1.
        db.getStepDayDao().insert(new StepDayEntity("new", sn, today, userId, 4321, 210f, 3.1f, "[]", 0));
        db.getStepDayDao().insert(new StepDayEntity("old", sn, today - 86400, userId, 999, 50f, 0.5f, "[]", 1));
        db.getWatchSportDao().insert(new WatchSportEntity("run", userId, sn, today, 1200, 1, 80f, "", 150, 90, 2000, 1, 3f, 120, 0, 0, ""));
        db.getHeartDayDao().insert(new HeartDayEntity("h", sn, today, userId, 0, 0, 0, 90, 60, 70, 72, "[70]", 0));
        db.getSleepDayDao().insert(new SleepDayEntity("z", sn, today, userId, 420, 120, 280, 1, 20, "23:00", 420, "[]", 0, 15));
        db.getOxygenDayDao().insert(new OxygenDayEntity("o", sn, today, userId, 0, 0, 0, 99, 95, 97, 97, "[97]", 0));
        db.getTemperatureDayDao().insert(new TemperatureDayEntity("t", sn, today, userId, 0f, 0f, 0f, 36.8f, 36.2f, 36.5f, 36.6f, "[36.5]", 0));

        DataPageFragment tab = DataTabTest.openDataTab();
        // the phone's statistics go out as the tab opens
        await(() -> server.statistics().stream().anyMatch(m -> m.get("userId").equals(userId) && "1".equals(m.get("phoneOS"))));

        // the band answers its battery while not busy: the tab uploads every unposted row
        ResponseData answer = new ResponseData();
        answer.battery = 80;
        BluetoothLeService.getInstance().reportResult(0, 0, answer);
        // Done only when every step row, the older one included, and the first row of each other
        // table read as posted.
        await(() -> db.getStepDayDao().getAll(userId, sn).stream().allMatch(e -> e.getPost() == 1)
                && db.getWatchSportDao().getAll(userId, sn).get(0).getPost() == 1
                && db.getHeartDayDao().getAll(userId, sn).get(0).getPost() == 1
                && db.getSleepDayDao().getAll(userId, sn).get(0).getPost() == 1
                && db.getOxygenDayDao().getAll(userId, sn).get(0).getPost() == 1
                && db.getTemperatureDayDao().getAll(userId, sn).get(0).getPost() == 1);
        // The same battery report also sets the tab's battery level to 80.
        assertEquals(80, (int) tab.state.batteryLevel.get());

        // a new phone: empty database; the tab downloads the history pages
        db.clearAllTables();
        DataTabTest.openDataTab();
        // Exactly one row per table must come back; for steps it is the 4321-step row, not the one
        // inserted as already posted.
        await(() -> db.getStepDayDao().getAll(userId, sn).size() == 1 && db.getWatchSportDao().getAll(userId, sn).size() == 1
                && db.getHeartDayDao().getAll(userId, sn).size() == 1 && db.getSleepDayDao().getAll(userId, sn).size() == 1
                && db.getOxygenDayDao().getAll(userId, sn).size() == 1 && db.getTemperatureDayDao().getAll(userId, sn).size() == 1);
        // Values that differ per table are compared with the inserted ones, so each table's
        // download must map its columns back the same way.
        StepDayEntity back = db.getStepDayDao().getAll(userId, sn).get(0);
        assertEquals(4321, back.getStep());
        assertEquals(today, back.getTime());
        assertEquals(2000, db.getWatchSportDao().getAll(userId, sn).get(0).getStep());
        assertEquals(72, db.getHeartDayDao().getAll(userId, sn).get(0).getRecentHeart());
        assertEquals(15, db.getSleepDayDao().getAll(userId, sn).get(0).getRem_times());
        assertEquals(97, db.getOxygenDayDao().getAll(userId, sn).get(0).getRecentOxygen());
        assertEquals(36.6f, db.getTemperatureDayDao().getAll(userId, sn).get(0).getRecentTemperature(), 0.01f);
    }

    @Test
    public void withHealthConnectOnTheBandsPassAlsoExportsTheDays() throws Exception {
        JsonObject session = register("hc@example.com");
        int userId = session.getAsJsonObject("user").get("userId").getAsInt();
        EvnenexSportDB db = DataTabTest.loggedIn(userId);
        AppConfigs.getInstance().setToken(session.get("token").getAsString());
        AppConfigs.getInstance().saveUserConfig(UserDataType.HealConnectSwitch, true);
        // one hour of 4321 steps
        db.getStepDayDao().insert(new StepDayEntity("s", DataTabTest.ADDRESS, DatabaseHolder.todayStart(), userId, 4321, 210f, 3.1f,
                "[0,0,0,0,0,0,0,0,4321,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]", 0));

        DataTabTest.openDataTab();
        ResponseData answer = new ResponseData();
        answer.battery = 80;
        BluetoothLeService.getInstance().reportResult(0, 0, answer);
        // A StepsRecord with a count of 4321 must show up in the client's records once the upload
        // has run.
        HealthConnectClient client = HealthConnectClient.Companion.getOrCreate(RuntimeEnvironment.getApplication());
        await(() -> client.getRecords().stream().anyMatch(r -> r instanceof StepsRecord && ((StepsRecord) r).getCount() == 4321));
    }

    @Test
    public void aStoredWorkoutKeepsItsTrackWhenTheHistoryBringsANewOne() throws Exception {
        JsonObject session = register("track@example.com");
        int userId = session.getAsJsonObject("user").get("userId").getAsInt();
        EvnenexSportDB db = DataTabTest.loggedIn(userId);
        AppConfigs.getInstance().setToken(session.get("token").getAsString());
        AppConfigs.getInstance().saveUserConfig(UserDataType.HealConnectSwitch, false);
        String sn = DataTabTest.ADDRESS;
        // One hour into today; the next workout starts one hour after this one.
        int start = DatabaseHolder.todayStart() + 3600;
        String track = "[[{\"gpsLatitude\":48.85,\"gpsLongitude\":2.35}]]";
        // The id is userId, address and start time joined, which lets getEntityById find this row
        // again after the download.
        db.getWatchSportDao().insert(new WatchSportEntity(userId + sn + start, userId, sn, start, 1200, 1, 80f, "", 150, 90, 2000, 1, 3f, 120, 0, 0, track));
        WatchSportEntity other = new WatchSportEntity(userId + sn + (start + 3600), userId, sn, start + 3600, 600, 1, 40f, "", 140, 90, 900, 1, 1f, 110, 0, 0, "");
        db.getWatchSportDao().insert(other);
        DataTabTest.openDataTab();
        ResponseData answer = new ResponseData();
        answer.battery = 80;
        BluetoothLeService.getInstance().reportResult(0, 0, answer);
        // Both workouts must be posted before one is deleted, so the server holds them both.
        await(() -> db.getWatchSportDao().getAll(userId, sn).stream().allMatch(e -> e.getPost() == 1));

        // this phone lacks the second workout: the history page brings both back
        db.getWatchSportDao().delete(other);
        // Setting LastGetWatchSportDataTime to 0 lets the next opening ask for workout history
        // from the beginning.
        DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.LastGetWatchSportDataTime, 0);
        DataTabTest.openDataTab();
        // The deleted workout must come back, giving two rows in all.
        await(() -> db.getWatchSportDao().getAll(userId, sn).size() == 2);
        // The first workout still holds the track it was stored with after the history was merged
        // in.
        assertEquals(track, db.getWatchSportDao().getEntityById(userId + sn + start).getGpsDataList());
    }
}
