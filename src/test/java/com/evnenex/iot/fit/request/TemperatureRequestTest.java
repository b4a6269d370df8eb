/*
 * Checks TemperatureRequest's day, week and month results against temperature day rows written
 * straight into a fresh EvnenexSportDB. Each test inserts rows with the day helper and calls load
 * with a page index (0 day, 1 week, 2 month) and the current time. It then reads the posted
 * GaugeData from dayResult, weekResult or monthResult. setUp resets the database singleton and
 * initialises MMKV and Utils before opening it, so each test sees only its own rows.
 */
package com.evnenex.iot.fit.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.watch.settings.GaugeData;
import storage.DatabaseHolder;

// EvnenexApplication is not in the build yet; a plain Application stands in until it is.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TemperatureRequestTest {
    private Application app;
    private EvnenexSportDB db;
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
     * Max and min are stored as avg ± 0.5 and both average fields as avg, so the expected extremes
     * below follow from avg alone.
     */
    private void day(String id, int daysAgo, float avg, String data) {
        // Places the row an hour after the day's start and uses long arithmetic for the day
        // offset, as the heart-rate rows do.
        int time = DatabaseHolder.startOfDay(now - daysAgo * 86_400_000L) + 3600;
        db.getTemperatureDayDao().insert(new TemperatureDayEntity(id, "", time, 0, 0f, 0f, 0f, avg + 0.5f, avg - 0.5f, avg, avg, data, 0));
    }

    @Test
    public void dayPageAveragesEachHourOverItsNonZeroSamples() {
        StringBuilder data = new StringBuilder("[0");
        // Slot 0 is 0 and slots 1–11 are 36.6, so hour 0 has eleven real readings and one zero.
        // Every later slot is 0.
        for (int i = 1; i < 288; i++) data.append(i < 12 ? ",36.6" : ",0");
        day("t0", 0, 36.5f, data.append("]").toString());
        TemperatureRequest request = new TemperatureRequest();

        request.load(app, 0, now);

        GaugeData result = request.dayResult.getValue();
        // The day's avg 36.5 comes from the row, and max 37 is 36.5 + 0.5.
        assertEquals(36.5f, result.avg, 0.001f);
        assertEquals(37f, result.max, 0.001f);
        assertEquals(24, result.points.size());
        // The zero in slot 0 is skipped, so hour 0 averages to 36.6 instead of being pulled down.
        // Hour 1 holds only zeros and gets no value.
        assertEquals("36.6", ((ColumnarItem) result.points.get(0)).getValue());
        assertNull(((ColumnarItem) result.points.get(1)).getValue());
    }

    @Test
    public void weekPageCoversSevenDaysEndingTodayAndAveragesDaysWithData() {
        day("t0", 0, 36f, "[]");
        day("t2", 2, 37f, "[]");
        day("t8", 8, 40f, "[]");
        TemperatureRequest request = new TemperatureRequest();

        request.load(app, 1, now);

        GaugeData week = request.weekResult.getValue();
        assertEquals(7, week.points.size());
        // Today (36) and two days ago (37) are in the window; the row eight days back is not. So
        // avg is (36 + 37) / 2 = 36.5, max is 37 + 0.5 = 37.5 and min is 36 − 0.5 = 35.5.
        assertEquals(36.5f, week.avg, 0.001f);
        assertEquals(37.5f, week.max, 0.001f);
        assertEquals(35.5f, week.min, 0.001f);
        // Points run oldest first, so index 6 is today, index 4 is two days ago and index 5 is
        // yesterday. Yesterday has no row and so no value.
        assertEquals("36.0", ((ColumnarItem) week.points.get(6)).getValue());
        assertEquals("37.0", ((ColumnarItem) week.points.get(4)).getValue());
        assertNull(((ColumnarItem) week.points.get(5)).getValue());
    }

    @Test
    public void emptyMonthPostsNothing() {
        TemperatureRequest request = new TemperatureRequest();

        request.load(app, 2, now);

        // With no rows in the month, nothing is posted and monthResult keeps no value.
        assertNull(request.monthResult.getValue());
    }
}
