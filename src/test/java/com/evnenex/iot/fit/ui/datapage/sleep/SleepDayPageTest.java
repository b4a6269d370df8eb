/*
 * Drives the sleep day page's request against a freshly built database and checks what the page's
 * state and awake-span list show. setUp wires the fragment's state, request and list adapter by
 * hand and subscribes a callback to the request's day result, so loadDay's result is pushed
 * straight into the page. Each test then stores a night, or none, and calls loadDay for today.
 */
package com.evnenex.iot.fit.ui.datapage.sleep;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.iot.fit.request.SleepDayRequest;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapter.DayListAdapter;
import app.watch.settings.ChartConfig;
import callback.SportCallBackImpl;
import storage.DatabaseHolder;

// The sleep day page's rules (figures, stages, awake spans, an empty day), its parts joined as its
// onViewCreated joins them; DataScreensTest opens the page from the Data tab.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SleepDayPageTest {
    private Application app;
    private SleepDayFragment page;

    @Before
    public void setUp() throws Exception {
        // Sets the database's static instantce field to null so each test gets a new database
        // instead of one still holding an earlier test's rows.
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        page = new SleepDayFragment();
        page.sleepState = new SleepDayFragment.SleepDayState();
        page.request = new SleepDayRequest();
        page.chartAdapter = new DayListAdapter(app);
        // observeForever needs no lifecycle owner, so results reach the page even though the
        // fragment is never attached.
        page.request.dayResult.observeForever(new SportCallBackImpl(page, 0));
    }

    @Test
    public void storedNightShowsItsFiguresStagesAndAwakeSpans() {
        String data = "[{\"sleep_type\":\"1\",\"startTime\":\"23:00\",\"endTime\":\"01:00\"},"
                + "{\"sleep_type\":\"3\",\"startTime\":\"01:00\",\"endTime\":\"03:00\"},"
                + "{\"sleep_type\":\"7\",\"startTime\":\"03:00\",\"endTime\":\"03:20\"},"
                + "{\"sleep_type\":\"2\",\"startTime\":\"03:20\",\"endTime\":\"06:00\"}]";
        long now = System.currentTimeMillis();
        // The record is stamped six hours into today, so loadDay for now finds it.
        EvnenexSportDB.Companion.getInstance(app).getSleepDayDao().insert(new SleepDayEntity("s1", "",
                DatabaseHolder.startOfDay(now) + 6 * 3600, 0, 420, 120, 280, 1, 20, "23:00", 420, data, 0, 0));

        page.request.loadDay(app, now);

        SleepDayFragment.SleepDayState state = page.sleepState;
        assertEquals("07:00", state.statValue7.get());
        // 28% is 120 of 420 minutes, 28.6, rounded down.
        assertEquals("28%", state.statValue6.get());
        assertEquals("87%", state.statValue5.get());
        assertEquals("23:00", state.startTime.get());
        assertEquals("06:00", state.endTime.get());
        ChartConfig chart = state.chartData.get();
        assertEquals(2, chart.zoneColors.length);
        // The first zone ends 240 minutes in, covering 23:00 to 03:00.
        assertEquals(240, chart.upperBounds[0]);
        assertEquals("#7c6cf8", chart.zoneColors[1]);
        assertEquals(1, page.chartAdapter.getCount());
        // Only the 03:00-03:20 record of type 7 becomes an awake-span row.
        assertEquals("03:00-03:20", page.chartAdapter.getItem(0));
    }

    @Test
    public void dayWithoutRecordShowsZerosAndTheWholeDay() {
        page.request.loadDay(app, System.currentTimeMillis());

        assertEquals("00:00", page.sleepState.statValue7.get());
        assertEquals("0%", page.sleepState.statValue5.get());
        // With no record the chart spans the whole day, ending at 23:59.
        assertEquals("23:59", page.sleepState.endTime.get());
        assertEquals(0, page.chartAdapter.getCount());
    }
}
