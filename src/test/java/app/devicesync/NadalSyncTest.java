/*
 * Runs the nadal stack's sync end to end. A logged-in user has a nadal watch bound, a thread plays
 * the watch, and the Data tab is open while the link comes up. The link thread runs the sync,
 * which asks in turn for the sleep file, the workout list and summary, and the stress days. The
 * watch thread waits until each request is pending and feeds its reply frames through the client;
 * the test then reads the stored entities and a laid-out card.
 */
package app.devicesync;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothProfile;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.StressDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.DataTabTest;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.SleepUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ble.dispatch.DataPacketParser;
import app.ble.dispatch.SleepFileCallback;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WorkoutSyncManager;
import storage.DatabaseHolder;

/** A nadal watch bound, its link up while the Data tab is open: what the watch answers lands in the database and on the cards. */
@RunWith(RobolectricTestRunner.class)
public class NadalSyncTest {

    /** Logged in with a nadal watch bound; the stack is created once per process, so it reads this test's settings. */
    static EvnenexSportDB boundNadalWatch() throws Exception {
        EvnenexSportDB db = DataTabTest.loggedIn(7);
        DeviceConfig.getInstance().setDeviceName("Moto Watch 200-5C3D");
        LoginBean.UserBean user = AppConfigs.getInstance().getUserBean();
        user.setBirthday("1990-05-01");
        AppConfigs.getInstance().setUserBean(user);
        // The stack instance lives for the process, so its cached config references are pointed at
        // the current singletons.
        UteAtbSdkManager.InstanceHolder.INSTANCE.stateCache.deviceConfig = DeviceConfig.getInstance();
        UteAtbSdkManager.InstanceHolder.INSTANCE.stateCache.appConfigs = AppConfigs.getInstance();
        return db;
    }

    /** The watch's side: once the sync waits on a request, judged by `asked`, it answers with the frames. */
    static void answerWhen(BooleanSupplier asked, byte[]... frames) throws InterruptedException {
        // Polls up to 9000 times at 10 ms, about 90 s, then stops waiting and sends the frames
        // anyway.
        for (int i = 0; i < 9000 && !asked.getAsBoolean(); i++) Thread.sleep(10);
        Thread.sleep(300); // the request is waiting on its latch by now
        for (byte[] frame : frames) UteBleClient.getUteBleClient().receive(frame);
    }

    static byte[] frame(int... bytes) {
        byte[] b = new byte[bytes.length];
        // Keeps only each int's low byte, so values such as run >> 24 and 0xFD can be listed as
        // ints.
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        return b;
    }

    /** The Data tab open, the bound watch's link comes up on the radio's thread, which runs the stack's sync. */
    static void openDataTabAndConnect() throws InterruptedException {
        DataTabTest.openDataTab();
        // setConnectState runs on its own thread, which then runs the sync; the join waits up to
        // 120 s for it to finish.
        Thread link = new Thread(() -> UteBleClient.getUteBleClient().setConnectState(BluetoothProfile.STATE_CONNECTED));
        link.start();
        link.join(120000);
    }

    /** A sleep record as the watch's sleep file holds it: start (s), minutes, type. */
    private static void record(ByteArrayOutputStream out, int start, int minutes, int type) {
        // The start goes out as four big-endian bytes, the minutes as two and the type as one:
        // seven bytes per record.
        out.write(start >> 24); out.write(start >> 16); out.write(start >> 8); out.write(start);
        out.write(minutes >> 8); out.write(minutes); out.write(type);
    }

    @Test
    public void aNightsSleepAWorkoutAndADayOfStressFromTheWatchLandInTheDatabase() throws Exception {
        EvnenexSportDB db = boundNadalWatch();
        // Cleared so the first wait only passes once the sync installs its SleepFileCallback.
        DataPacketParser.getInstance().callback = null;
        int start = DatabaseHolder.todayStart() - 3600; // 23:00 yesterday
        // sleep file: 7 opens the night, 2 light, 1 deep, 4 REM, 3 awake, 8 closes it at 06:00
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The two bytes before the records hold 42: six records at seven bytes each.
        file.write(0); file.write(42);
        record(file, start, 0, 7);
        record(file, start, 120, 2);
        // start + 7200 is 01:00, and the 180 minutes run to 04:00. The later records start at
        // 04:00, 05:30 and 06:00.
        record(file, start + 7200, 180, 1);
        record(file, start + 18000, 90, 4);
        record(file, start + 23400, 30, 3);
        record(file, start + 25200, 0, 8);
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        first.write(new byte[]{1, (byte) 0xC3, (byte) 0xAA, 4, 0, 0});
        first.write(file.toByteArray());
        // start is 23:00 yesterday, so 9 hours plus 1 more lands on 09:00 today.
        int run = start + 9 * 3600 + 3600; // a 30-minute workout from 09:00 today
        WorkoutSyncManager workouts = WorkoutSyncManager.getInstance();
        WearableDataManager stress = WearableDataManager.getInstance();
        // A snapshot of the fields the sync replaces when it sends each request. A changed
        // reference is how the watch thread knows a request is pending.
        Object[] before = {workouts.record, workouts.recordSummary, stress.stressCallback};
        Thread watch = new Thread(() -> {
            try {
                // the sleep file, on its key 0xAA04; then the end frame
                answerWhen(() -> DataPacketParser.getInstance().callback instanceof SleepFileCallback,
                        first.toByteArray(), frame(1, 0xC3, 0xAA, 4, 0xFD, 0xFD, 0));
                // command 492: the workout list (count 1; id 5), then record 5's summary: start, end, calories, steps, time, type 5
                answerWhen(() -> workouts.record != before[0], frame(1, 0xEC, 0xAA, 1, 0, 0, 0, 1, 0, 5, 0, 0, 0, 5, 0, 0),
                        frame(1, 0xEC, 0xAA, 1, 0xFD, 0xFD, 0));
                // The summary's step bytes 0x0B 0xB8 are 3000, and its end is run + 1800, 30
                // minutes later.
                answerWhen(() -> workouts.recordSummary != before[1], frame(1, 0xEC, 0xAA, 2, 0, 0, 3, 4, run >> 24, run >> 16, run >> 8, run,
                        4, 4, (run + 1800) >> 24, (run + 1800) >> 16, (run + 1800) >> 8, run + 1800, 5, 1, 150, 7, 2, 0x0B, 0xB8, 8, 2, 0x07, 0x08, 19, 1, 5),
                        frame(1, 0xEC, 0xAA, 2, 0xFD, 0xFD, 0));
                // command 481, key 0xAA02: a day block from midnight every 720 minutes, stress 40 and 55
                int day = DatabaseHolder.todayStart();
                // The bytes 2, 0xD0 give the 720-minute interval, so two samples cover the day.
                answerWhen(() -> stress.stressCallback != before[2], frame(1, 0xE1, 0xAA, 2, 0, 0, 8, day >> 24, day >> 16, day >> 8, day, 2, 0xD0, 40, 55),
                        frame(1, 0xE1, 0xAA, 2, 0xFD, 0));
            } catch (InterruptedException ignored) {
            }
        });
        watch.start();

        openDataTabAndConnect();
        // openDataTabAndConnect returns only after the link thread's sync has finished, so the
        // watch thread gets just 1 s more.
        watch.join(1000);
        WatchSportEntity workout = db.getWatchSportDao().getAll(7, DataTabTest.ADDRESS).get(0);
        assertEquals(run, workout.getStartTime());
        assertEquals(3000, workout.getStep());
        StressDayEntity stressDay = db.getStressDayDao().getAll(7, DataTabTest.ADDRESS).get(0);
        assertEquals(55, stressDay.getStressDayMax());
        assertEquals(40, stressDay.getStressDayMin());
        SleepDayEntity night = db.getSleepDayDao().getAll(7, DataTabTest.ADDRESS).get(0);
        // The night is filed under the day it ends, today's start, not the evening it began.
        assertEquals(DatabaseHolder.todayStart(), night.getTime());
        assertEquals(180, night.getDeep_minutes());
        // From 23:00 to 06:00 is 420 minutes; the deep total is the single 180-minute type 1
        // record.
        assertEquals(420, night.getTotal_minutes());

        RecyclerView cards = DataTabTest.openDataTab().getView().findViewById(R.id.rv);
        // 0x40000000 is View.MeasureSpec.EXACTLY, so the list is measured at exactly 1080 by 4000
        // and lays out enough cards for position 1 to have a view holder.
        cards.measure(1080 | 0x40000000, 4000 | 0x40000000);
        cards.layout(0, 0, 1080, 4000);
        // 7.0 equals the night's 420 minutes given in hours.
        assertEquals("7.0", ((TextView) cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.value_text)).getText().toString());
    }

    private static SciSleepData.SleepDetailData entry(int type, int start, int end) {
        SciSleepData.SleepDetailData entry = new SciSleepData.SleepDetailData();
        entry.setSleepType(type);
        entry.setStartTime(start);
        entry.setEndTime(end);
        return entry;
    }

    @Test
    public void aNightStillOpenIsClosedAtItsLastEntrysEnd() {
        // 7 opens the night, 60 minutes light, 120 minutes deep, and no 8 has come yet
        int start = 1700000000;
        List<SciSleepData.SleepDetailData> night = new ArrayList<>(List.of(entry(7, start, start),
                entry(2, start, start + 3600), entry(1, start + 3600, start + 10800)));
        SciSleepData sleep = new SciSleepData();
        sleep.setSleepDetailList(night);
        // The list has a type 7 but no type 8, so the check appends a closing entry that starts at
        // the last entry's end, start + 10800.
        SleepUtils.checkSleepIntegrity(sleep);
        SciSleepData.SleepDetailData end = night.get(night.size() - 1);
        assertEquals(8, end.getSleepType());
        assertEquals(start + 10800, end.getStartTime());
    }

    @Test
    public void theDayAfterTheAutumnClockChangeIsTheNextDate() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // 29 October 2023 has 25 hours there
            assertEquals("20231030", CalendarUtils.getDateStr("20231029", 1));
        } finally {
            // The default zone is process-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
