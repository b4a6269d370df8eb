/*
 * Checks HeartRateRequest's day and week summaries against heart-rate day rows written straight
 * into a fresh EvnenexSportDB. Each test inserts rows with the day helper and calls loadHeartRates
 * with a page index (0 for the day page, 1 for the week page) and the current time. It then reads
 * the posted HeartRateResult back from dayData or weekData. setUp clears the database singleton
 * and initialises MMKV and Utils for this test's Application before the database is opened.
 */
package com.evnenex.iot.fit.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.watch.settings.HeartRateResult;
import storage.DatabaseHolder;

// EvnenexApplication is not in the build yet; a plain Application stands in until it is.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class HeartRateRequestTest {
    private Application app;
    private EvnenexSportDB db;
    /**
     * Fixed once per test instance, so the inserted rows and the load call agree on which day is
     * today.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        // the database is a process-wide singleton; each test starts from a fresh one
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        db = EvnenexSportDB.Companion.getInstance(app);
    }

    /**
     * Inserts one day row whose max and min are avg plus and minus 20 and whose two average fields
     * are both avg. The data argument is the per-slot sample array as text.
     */
    private void day(String id, int daysAgo, int avg, String data) {
        // The day's start plus 3600 seconds puts the row an hour into that day, clear of the
        // boundary. The long literal keeps daysAgo times a day's milliseconds from overflowing
        // int.
        int time = DatabaseHolder.startOfDay(now - daysAgo * 86_400_000L) + 3600;
        db.getHeartDayDao().insert(new HeartDayEntity(id, "", time, 0, 0, 0, 0, avg + 20, avg - 20, avg, avg, data, 0));
    }

    @Test
    public void dayPageHasHourlyBarsAndZoneSharesThatAddUpToAHundred() {
        StringBuilder data = new StringBuilder("[");
        // Fills 288 slots, twelve per hour: slots 0–11 read 60, 12–23 read 110, 24–35 read 130 and
        // the rest read 0. So hours 0, 1 and 2 have data and hours 3–23 are empty.
        for (int i = 0; i < 288; i++) data.append(i > 0 ? "," : "").append(i < 12 ? 60 : i < 24 ? 110 : i < 36 ? 130 : 0);
        day("h0", 0, 100, data.append("]").toString());
        HeartRateRequest request = new HeartRateRequest();

        request.loadHeartRates(app, 0, now);

        HeartRateResult result = request.dayData.getValue();
        assertEquals(100, result.average);
        assertEquals(24, result.items.size());
        // Hour 0's column is its samples' value, 60, and hour 2's is 130. Hour 3 holds only zeros,
        // so it gets no value at all.
        assertEquals("60", ((ColumnarItem) result.items.get(0)).getValue());
        assertEquals("130", ((ColumnarItem) result.items.get(2)).getValue());
        assertNull(((ColumnarItem) result.items.get(3)).getValue());
        // Every non-zero sample falls into the first three zones, so their shares sum to 100 and
        // the top two zones are 0.
        assertEquals(100, result.zone1 + result.zone2 + result.zone3);
        assertEquals(0, result.zone4 + result.zone5);
    }

    @Test
    public void weekPageAveragesTheDaysThatHaveData() {
        day("h0", 0, 70, "[]");
        day("h3", 3, 80, "[]");
        day("h9", 9, 150, "[]");
        HeartRateRequest request = new HeartRateRequest();

        request.loadHeartRates(app, 1, now);

        HeartRateResult week = request.weekData.getValue();
        assertEquals(7, week.items.size());
        // Only today (70) and three days ago (80) fall inside the seven-day window, so the average
        // is (70 + 80) / 2 = 75. Max 100 is the 80 day's avg + 20, and min 50 is the 70 day's avg
        // − 20. The 150 row nine days back is ignored.
        assertEquals(75, week.average);
        assertEquals(100, week.max);
        assertEquals(50, week.min);
    }

    @Test
    public void dayWithNoSamplesStillShowsItsSummary() {
        day("h0", 0, 70, "[]");
        HeartRateRequest request = new HeartRateRequest();

        request.loadHeartRates(app, 0, now);

        HeartRateResult result = request.dayData.getValue();
        // With an empty sample array, the summary still comes from the row's average, but no
        // hourly columns are built.
        assertEquals(70, result.average);
        assertEquals(0, result.items.size());
    }
}
