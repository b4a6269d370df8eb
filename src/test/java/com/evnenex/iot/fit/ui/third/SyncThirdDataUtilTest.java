/*
 * Checks SyncThirdDataUtil's export of stored heart, step and sleep days to Health Connect under
 * Robolectric. Days with post 0 are written out and then set to post 2, and a day already at 2 is
 * skipped. Records are read back from the client in the order heart, steps, sleep, which follows
 * the order of the sync calls. The second test checks that the records keep the clock times of the
 * readings they were built from.
 */
package com.evnenex.iot.fit.ui.third;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.StepsRecord;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

// The Health Connect export's rules (what goes out, the exported flag), under a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SyncThirdDataUtilTest {

    /**
     * Builds a JSON array of count numbers in which indices hot to 2 × hot − 1 hold value and the
     * rest hold 0, since i / hot is 1 only there: values(288, 12, 70) puts 70 at 12..23, and
     * values(24, 1, 500) puts 500 at index 1 only.
     */
    private static String values(int count, int hot, int value) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < count; i++) sb.append(i > 0 ? "," : "").append(i / hot == 1 ? value : 0);
        return sb.append("]").toString();
    }

    @Test
    public void unexportedDaysGoToHealthConnectOnceAndAreMarkedExported() throws Exception {
        // the database is a process-wide singleton; this test starts from a fresh one
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        int day = 1_765_756_800;
        // heart: 288 five-minute slots, 12 readings of 70 in the second hour
        db.getHeartDayDao().insert(new HeartDayEntity("h1", "", day, 0, 0, 0, 0, 70, 70, 70, 70, values(288, 12, 70), 0));
        // h0 is a day earlier and already has post 2, so it must not be exported again.
        db.getHeartDayDao().insert(new HeartDayEntity("h0", "", day - 86400, 0, 0, 0, 0, 0, 0, 0, 0, values(288, 12, 70), 2));
        // steps: 24 hourly values, 500 in the second hour
        db.getStepDayDao().insert(new StepDayEntity("s1", "", day, 0, 500, 20f, 0.3f, values(24, 1, 500), 0));
        // sleep: the details every stack stores (fell asleep 23:00, deep 23:30, light 01:00, woke 06:30)
        db.getSleepDayDao().insert(new SleepDayEntity("z1", "", day, 0, 450, 90, 330, 0, 0, "23:00", 0,
                "[{\"sleep_type\":\"1\",\"startTime\":\"23:00\"},{\"sleep_type\":\"3\",\"startTime\":\"23:30\"},"
                + "{\"sleep_type\":\"2\",\"startTime\":\"01:00\"},{\"sleep_type\":\"5\",\"startTime\":\"06:30\"}]", 0, 0));
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The test reads what the util wrote through this client's getRecords list.
        HealthConnectClient client = HealthConnectClient.getOrCreate(app);

        SyncThirdDataUtil util = new SyncThirdDataUtil(app);
        // The call order fixes record positions: the 24 heart records first, the step record at
        // 24, then the sleep stages.
        util.syncHeartRateData(owner);
        util.syncDataToHealthConnect(owner);
        util.syncSleepDataToHealthConnect(owner);

        // one heart-rate record per hour of the one unexported day; the second hour holds the readings
        assertEquals(28, client.getRecords().size());
        // 24 heart + 1 step + 3 sleep = 28 records. Record 1 is the second hour, holding the 12
        // slots of 70.
        HeartRateRecord second = (HeartRateRecord) client.getRecords().get(1);
        assertEquals(12, second.getSamples().size());
        assertEquals(70, second.getSamples().get(0).getBeatsPerMinute());
        // Steps go out as one record carrying the day's 500.
        StepsRecord steps = (StepsRecord) client.getRecords().get(24);
        assertEquals(500, steps.getCount());
        // h1 is marked exported with post 2.
        assertEquals(2, db.getHeartDayDao().getAll(0, "").stream().filter(e -> e.getId().equals("h1")).findFirst().get().getPost());
        // three sleep stages, the last from 01:00 to 06:30: 330 minutes
        SleepSessionRecord light = (SleepSessionRecord) client.getRecords().get(27);
        // Four stage entries give three records, each ending where the next starts, so the wake
        // entry at 06:30 only closes the 01:00 stage.
        assertEquals(330, java.time.Duration.between(light.getStartTime(), light.getEndTime()).toMinutes());
        // The sleep day and the step day are also both marked 2 after export.
        assertEquals(2, db.getSleepDayDao().getAll(0, "").get(0).getPost());
        assertEquals(Collections.singletonList(2), Collections.singletonList(db.getStepDayDao().getAll(0, "").get(0).getPost()));
    }

    @Test
    public void exportedRecordsKeepTheClockTimesOfTheirReadings() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        HealthConnectClient client = HealthConnectClient.getOrCreate(app);
        // Clearing first makes the indices below count only this test's records; the last line
        // clears again so later tests start empty.
        client.getRecords().clear();
        // The day comes from startOfDay on a millisecond instant, and the assertions below compare
        // against local clock times in the system zone.
        int day = storage.DatabaseHolder.startOfDay(1_765_756_800_000L);
        db.getHeartDayDao().insert(new HeartDayEntity("h1", "", day, 0, 0, 0, 0, 70, 70, 70, 70, values(288, 12, 70), 0));
        db.getSleepDayDao().insert(new SleepDayEntity("z1", "", day, 0, 450, 90, 330, 0, 0, "23:00", 0,
                "[{\"sleep_type\":\"1\",\"startTime\":\"23:00\"},{\"sleep_type\":\"3\",\"startTime\":\"23:30\"},"
                + "{\"sleep_type\":\"2\",\"startTime\":\"01:00\"},{\"sleep_type\":\"5\",\"startTime\":\"06:30\"}]", 0, 0));
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        SyncThirdDataUtil util = new SyncThirdDataUtil(app);
        util.syncHeartRateData(owner);
        // Steps are not synced here, so the 24 heart records are followed directly by the sleep
        // stages and the light stage is at index 26.
        util.syncSleepDataToHealthConnect(owner);

        // the hour of 01:00 starts with its first reading
        HeartRateRecord second = (HeartRateRecord) client.getRecords().get(1);
        // Record 1 begins at the time of its first sample.
        assertEquals(second.getSamples().get(0).getTime(), second.getStartTime());
        // the light stage runs from 01:00 to 06:30 on the clock
        SleepSessionRecord light = (SleepSessionRecord) client.getRecords().get(26);
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        assertEquals(java.time.LocalTime.of(1, 0), light.getStartTime().atZone(zone).toLocalTime());
        assertEquals(java.time.LocalTime.of(6, 30), light.getEndTime().atZone(zone).toLocalTime());
        client.getRecords().clear();
    }
}
