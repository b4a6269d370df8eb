/*
 * Checks that SportDayRequest sums one day of one sport type from the sport database into a
 * ChartSeries. Four records are seeded for user 9, and only two of them match type 1 and the
 * chosen day. loadDay is called and its LiveData is read right after, so the value must already be
 * set when the call returns.
 */
package com.evnenex.iot.fit.ui.sport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.request.SportDayRequest;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.watch.settings.ChartSeries;
import app.watch.settings.GpsRouteResult;

// The day page of the sport history: one row per workout of that type and day, and the day's totals.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SportDayRecordTest {

    @After
    public void tearDown() {
        // Resets the shared user to an empty bean so that user 9 does not leak into later tests.
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
    }

    @Test
    public void dayPageListsTheDaysRunsWithTheirTotals() throws Exception {
        // Clearing the static instantce field forces getInstance below to build a new database, so
        // records from earlier tests are not counted.
        java.lang.reflect.Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Both are initialised with the test application before any stored config or database
        // access.
        MMKV.initialize(app);
        Utils.init(app);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(9);
        AppConfigs.getInstance().setUserBean(user);
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 3, 8, 0, 0);
        // All records are placed relative to 08:00 of the chosen day.
        long eight = day.getTimeInMillis();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        // Type-1 runs on the day: 1800 s with 5.0 and 150.0, and a 1200 s run two hours later with
        // 3.0 and 90.5. The type-2 record and the one that starts a day earlier and ends at 08:00
        // must both be left out.
        db.getSportDao().insert(new SportEntity("9a", 9, eight, eight + 1_800_000, 1800, "[]", 1, "5.0", "150.0", "360", 0));
        db.getSportDao().insert(new SportEntity("9b", 9, eight + 7_200_000, eight + 8_400_000, 1200, "[]", 1, "3.0", "90.5", "400", 0));
        db.getSportDao().insert(new SportEntity("9c", 9, eight, eight + 600_000, 600, "[]", 2, "4.0", "30.0", "150", 0));
        db.getSportDao().insert(new SportEntity("9d", 9, eight - 86_400_000, eight, 600, "[]", 1, "1.0", "60.0", "600", 0));

        SportDayRequest request = new SportDayRequest();
        request.loadDay(app, 1, eight);
        ChartSeries series = request.dayResult.getValue();

        // count 2 is the two matching runs; min holds 150.0 + 90.5 = 240.5, max the larger single
        // value 150, and the label 1800 + 1200 = 3000 s, shown as 00:50:00.
        assertEquals(2, series.count);
        assertEquals(240.5f, series.min, 1e-3);
        assertEquals(150f, series.max, 1e-3);
        assertEquals("00:50:00", series.label);
        // One point per hour of the day, and one mark per matching run.
        assertEquals(24, series.points.size());
        assertEquals(2, series.marks.size());
        GpsRouteResult first = (GpsRouteResult) series.marks.get(0);
        // The first run takes 1800 s over 5.0, which gives 360 s per unit and is written as
        // 06′00″.
        assertEquals("06′00″", first.pace);
        assertEquals("00:30:00", first.duration);
    }
}
