/*
 * Checks WatchSportDayRequest.loadDayData, which builds the day page's ChartSeries from workout
 * rows written straight into a fresh EvnenexSportDB. setUp resets the database's instantce field
 * and initialises MMKV and Utils before opening it. The test inserts three workouts today and one
 * that starts an hour before today, then reads dayResult after the load.
 */
package com.evnenex.iot.fit.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.watch.settings.ChartSeries;
import app.watch.settings.GpsRouteResult;
import storage.DatabaseHolder;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WatchSportDayRequestTest {
    private Application app;
    private EvnenexSportDB db;
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        db = EvnenexSportDB.Companion.getInstance(app);
    }

    /**
     * Inserts a workout that starts at startTime (in seconds) and lasts the given seconds, with
     * the given kcal and steps. Every other field is the same for all rows, including the 150 in
     * the ninth position.
     */
    private void workout(String id, int startTime, int seconds, float kcal, int steps) {
        db.getWatchSportDao().insert(new WatchSportEntity(id, 0, "", startTime, seconds, 1, kcal, "", 150, 90,
                steps, 1, 5f, 120, 0, 0, ""));
    }

    @Test
    public void dayPageSumsTheDaysWorkoutsOnlyAndColumnsThemByHour() {
        int dayStart = DatabaseHolder.startOfDay(now);
        workout("w1", dayStart + 8 * 3600, 1500, 100f, 3000);
        workout("w2", dayStart + 8 * 3600 + 1800, 600, 50f, 1000);
        workout("w3", dayStart + 20 * 3600, 900, 30f, 500);
        // Starts an hour before today's start, so it must be left out of every figure below.
        workout("yesterday", dayStart - 3600, 3600, 400f, 9000);
        WatchSportDayRequest request = new WatchSportDayRequest();

        request.loadDayData(app, now);

        ChartSeries day = request.dayResult.getValue();
        assertEquals(3, day.marks.size());
        // Sums the steps of the three same-day workouts: 3000 + 1000 + 500 = 4500.
        assertEquals(4500, day.count);
        // min is asserted as 180, the sum of the same-day kcal: 100 + 50 + 30. max 150 equals both
        // the 150 every row carries and hour 8's kcal, 100 + 50.
        assertEquals(180f, day.min, 0.001f);
        assertEquals(150f, day.max, 0.001f);
        assertEquals(24, day.points.size());
        // Hour columns scale by kcal against the largest hour. Hour 8 holds w1 and w2 with 150
        // kcal, giving 1; hour 20 holds w3 with 30, giving 30 / 150 = 0.2.
        assertEquals(1f, ((ColumnarItem) day.points.get(8)).getRatio(), 0.001f);
        assertEquals(0.2f, ((ColumnarItem) day.points.get(20)).getRatio(), 0.001f);
        assertEquals("05′00″", ((GpsRouteResult) day.marks.get(0)).pace);
    }
}
